/* Stand-in for AndroidX DataStore's ReplaceFileCorruptionHandler (a corruption handler). */
package a6;

public class c_2 {
}
