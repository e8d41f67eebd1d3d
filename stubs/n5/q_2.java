/* Stand-in for a Firestore SDK internal: FirestoreClient, whose components i hold the remote store e. */
package n5;

public final class q_2 {
    public final Components i = new Components();

    public static final class Components {
        public Object e;
    }
}
