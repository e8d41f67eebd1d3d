/* Stand-in for a function type passed as DataStore's produceMigrations. */
package i5;

public interface a_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
