/* Stand-in for a Firestore internal: AsyncQueue's TimerId. */
package w5;

public enum d_2 {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    HEALTH_CHECK_TIMEOUT
}
