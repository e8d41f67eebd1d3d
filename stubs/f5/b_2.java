/*
 * Stand-in for a multi-purpose library internal: Firestore's TransactionRunner (queue b, remote store c,
 * update function d), its SQLite mutation queue (batches a, j()) and ExoPlayer's audio offload listener
 * (handler c, session id f, the session id told e).
 */
package f5;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends p5.t_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /** getAllMutationBatches. */
    public List<Object> j() {
        return new ArrayList<>(a);
    }
}
