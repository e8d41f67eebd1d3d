/* Stand-in for Firestore's AbstractStream.State. */
package v5;

public enum x_2 {
    Open,
    Healthy
}
