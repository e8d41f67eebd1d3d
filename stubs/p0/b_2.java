/* Stand-in for a lambda-group class of ExoPlayer: kind 0 tells the audio offload listener its new session id. */
package p0;

public final class b_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public b_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.c = kind;
    }

    @Override
    public void run() {
        if (c != 0) {
            throw new IllegalArgumentException("kind " + c);
        }
        ((f5.b_2) a).e = b;
    }
}
