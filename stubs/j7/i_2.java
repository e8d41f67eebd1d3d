/* Stand-in for a FlutterFire Firestore plugin internal: the result handed back to the Dart side, a success value or an error. */
package j7;

public interface i_2 {
    void c(Object result);

    void a(Throwable error);
}
