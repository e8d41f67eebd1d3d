/*
 * Stand-in for a Firestore internal: SQLitePersistence over a real SQLiteDatabase. The remote document
 * cache f and each user's mutation queue, overlay cache and index manager are kept in memory.
 */
package p5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.function.Consumer;

public class m0_2 {
    /** A query on the database: a0 hands each row to a consumer, s0 opens the cursor. */
    public static final class Query {
        public final SQLiteDatabase db;
        public final String sql;

        public Query(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
        }

        public void a0(Consumer<Cursor> consumer) {
            try (Cursor cursor = s0()) {
                while (cursor.moveToNext()) {
                    consumer.accept(cursor);
                }
            }
        }

        public Cursor s0() {
            return db.rawQuery(sql, null);
        }
    }

    public final SQLiteDatabase db;
    public y_2 f = new y_2();
    public final HashMap<String, f5.b_2> mutationQueues = new HashMap<>();
    public final HashMap<String, a_2> overlayCaches = new HashMap<>();
    public final HashMap<String, Object> indexManagers = new HashMap<>();

    public m0_2(SQLiteDatabase db) {
        this.db = db;
    }

    public Query a0(String sql) {
        return new Query(db, sql);
    }

    /** execute: runs sql with its arguments bound. */
    public void Z(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    /** getDocumentOverlayCache. */
    public a_2 q(l5.c_2 user) {
        return overlayCaches.computeIfAbsent(user.a, uid -> new a_2());
    }

    /** getIndexManager. */
    public Object r(l5.c_2 user) {
        return indexManagers.computeIfAbsent(user.a, uid -> new Object());
    }

    /** getMutationQueue. */
    public t_2 s(l5.c_2 user, Object indexManager) {
        return mutationQueues.computeIfAbsent(user.a, uid -> new f5.b_2());
    }
}
