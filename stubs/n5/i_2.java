/* Stand-in for a Firestore internal: a filter's operator (the two these files name). */
package n5;

public enum i_2 {
    ARRAY_CONTAINS,
    ARRAY_CONTAINS_ANY
}
