/* Stand-in for a Firebase internal: Timestamp. */
package b5;

import java.util.Date;

public final class n_2 {
    public final Date a;

    public n_2(Date date) {
        this.a = date;
    }

    public Date b() {
        return a;
    }
}
