/* Stand-in for a Firebase core internal: FirebaseOptions. */
package b5;

/**
 * Accepts a blank applicationId, which FirebaseOptions rejects.
 */
public final class j_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;

    public j_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId, String storageBucket, String projectId) {
        this.a = applicationId;
        this.b = apiKey;
        this.c = databaseUrl;
        this.d = gaTrackingId;
        this.e = gcmSenderId;
        this.f = storageBucket;
        this.g = projectId;
    }
}
