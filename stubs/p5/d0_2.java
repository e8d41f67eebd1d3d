/* Stand-in for a lambda-group class of the Firestore SDK: kind 1 marks that a row was found. */
package p5;

import android.database.Cursor;

import java.util.function.Consumer;

public final class d0_2 implements Consumer<Cursor> {
    public final int a;
    public final Object b;

    public d0_2(int kind, Object b) {
        this.a = kind;
        this.b = b;
    }

    @Override
    public void accept(Cursor row) {
        if (a != 1) {
            throw new IllegalArgumentException("kind " + a);
        }
        ((Boolean[]) b)[0] = Boolean.TRUE;
    }
}
