/* Stand-in for AndroidX DataStore's preferences DataStore delegate: the settings a DataStore is made with. */
package g0;

public class b_2 {
    public final String name;
    public final a6.c_2 corruptionHandler;
    public final kotlin.jvm.functions.Function1<?, ?> produceMigrations;
    public final c9.c_2 scope;

    public b_2(String name, a6.c_2 corruptionHandler, kotlin.jvm.functions.Function1<?, ?> produceMigrations, c9.c_2 scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
