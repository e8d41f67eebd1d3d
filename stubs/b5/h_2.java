/* Stand-in for a Firebase core internal: FirebaseApp. */
package b5;

import android.content.Context;

public final class h_2 {
    public final Context a;
    public final String b;
    public final j_2 c;

    public h_2(Context context, String name, j_2 options) {
        this.a = context;
        this.b = name;
        this.c = options;
    }

    /** initializeApp: a new app of that name with those options. */
    public static h_2 i(Context context, j_2 options, String name) {
        return new h_2(context, name, options);
    }
}
