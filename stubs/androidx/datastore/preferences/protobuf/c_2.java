/* Stand-in for a string helper of the protobuf runtime inside AndroidX DataStore: joins a text and a number. */
package androidx.datastore.preferences.protobuf;

public class c_2 {
    public static String j(String text, int value) {
        return text + value;
    }
}
