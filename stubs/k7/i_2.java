/* Stand-in for a FlutterFire Firestore plugin internal: the AggregateSource enum. */
package k7;

public enum i_2 {
    SERVER,
    CACHE
}
