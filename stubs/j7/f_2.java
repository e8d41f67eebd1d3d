/* Stand-in for a FlutterFire core plugin internal: the options the Dart side sends (api key a, application id b, sender id c, project id d, auth domain e, database url f, storage bucket g, tracking id i). */
package j7;

public final class f_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String i;
}
