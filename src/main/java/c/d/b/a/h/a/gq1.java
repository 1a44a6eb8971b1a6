/*
 * Checked IOException subtype that carries a message and, optionally, a cause.
 */
package c.d.b.a.h.a;

import java.io.IOException;

public class gq1 extends IOException {

    public gq1(String message) {
        super(message);
    }

    public gq1(String message, Throwable cause) {
        super(message, cause);
    }
}
