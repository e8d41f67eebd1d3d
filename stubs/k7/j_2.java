/* Stand-in for a FlutterFire Firestore plugin internal: the AggregateType enum. */
package k7;

public enum j_2 {
    COUNT,
    SUM,
    AVERAGE
}
