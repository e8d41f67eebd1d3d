/* Stand-in for a lambda-group class of Firestore's streams: kind 1 marks an open stream healthy. */
package v5;

public final class a_2 implements Runnable {
    public final b_2 a;
    public final int b;

    public a_2(b_2 stream, int kind) {
        this.a = stream;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b != 1) {
            throw new IllegalArgumentException("kind " + b);
        }
        if (a.h == x_2.Open) {
            a.h = x_2.Healthy;
        }
    }
}
