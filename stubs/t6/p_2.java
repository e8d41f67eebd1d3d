/* Stand-in for a lambda-group class of the webview_flutter plugin: kind 1 reads the Dart side's reply to a call that returns nothing and tells the callback whether it failed. */
package t6;

import java.util.List;
import java.util.function.Consumer;

public final class p_2 implements Consumer<Object> {
    public final int a;
    public final Object b;

    public p_2(int kind, Object b) {
        this.a = kind;
        this.b = b;
    }

    /** A reply that is a list of at most one element is a success; an error list or anything else is a failure. */
    @Override
    public void accept(Object reply) {
        if (a != 1) {
            throw new IllegalArgumentException("kind " + a);
        }
        ((t7.h_2) b).b(!(reply instanceof List) || ((List<?>) reply).size() > 1);
    }
}
