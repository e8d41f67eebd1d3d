/* Stand-in for AndroidX DataStore's InitializerApi: the data updates an initializer may run. */
package d0;

public interface k_2 {
    /** Updates the data with transform (a function of the current data to the new data) and returns the new data. */
    Object a(kotlin.jvm.functions.Function1<Object, Object> transform);
}
