/*
 * Builds an ad web view after g62.a(context) runs. The flag k0.b picks the path. On the ur path,
 * the renderer is passed through b.a.k.t.a and returned as yp. On the other path, the result of
 * oq.a is wrapped in jq, which is given a web view client from c.d.b.a.a.r.r.B.e and a qp chrome
 * client. A failure on either path becomes kq with the cause attached, and the outer catch
 * rethrows it unchecked.
 */
package c.d.b.a.h.a;

import android.content.Context;
import android.os.StrictMode;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class hq {
    public static yp a(
            Context context,
            lr adRequest,
            String baseUrl,
            boolean useCache,
            boolean isInline,
            ng1 settings,
            pl platformInfo,
            c.d.b.a.a.r.j callback,
            c.d.b.a.a.r.b_2 listener,
            f02 networkConfig,
            a60 adConfig,
            boolean isTest) {
        try {
            g62.a(context);
            // The flag is read again on each call, so one process can build web views both ways if
            // the value changes.
            if (k0.b.a().booleanValue()) {
                try {
                    ur renderer = new ur(
                            context,
                            adRequest,
                            baseUrl,
                            useCache,
                            isInline,
                            settings,
                            platformInfo,
                            null,
                            callback,
                            listener,
                            networkConfig,
                            adConfig,
                            isTest);
                    return (yp) b.a.k.t.a(renderer);
                } catch (Throwable t2) {
                    // Only this path reports the throwable through dd, using the g fields e and f,
                    // before wrapping it in kq.
                    bi reporterSource = c.d.b.a.a.r.r.B.g;
                    dd.a(reporterSource.e, reporterSource.f).a(t2, "AdWebViewFactory.newAdWebView2");
                    throw new kq("Webview initialization failed.", t2);
                }
            } else {
                try {
                    // The saved policy is relaxed only to allow disk reads and writes during
                    // construction. The finally block puts it back even when construction throws,
                    // so the caller's thread keeps its own policy.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                    try {
                        StrictMode.setThreadPolicy(
                                new StrictMode.ThreadPolicy.Builder(oldPolicy)
                                        .permitDiskReads()
                                        .permitDiskWrites()
                                        .build());
                        jq renderer =
                                new jq(
                                        oq.a(
                                                context,
                                                adRequest,
                                                baseUrl,
                                                useCache,
                                                isInline,
                                                settings,
                                                platformInfo,
                                                null,
                                                callback,
                                                listener,
                                                networkConfig,
                                                adConfig,
                                                isTest));
                        // The clients are attached after the renderer exists, because both receive
                        // it; the web view client also depends on networkConfig and isInline.
                        renderer.setWebViewClient(
                                c.d.b.a.a.r.r.B.e.a(renderer, networkConfig, isInline));
                        renderer.setWebChromeClient(new qp(renderer));
                        return renderer;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                } catch (Throwable t2) {
                    // Failures on this path are wrapped without being reported first.
                    throw new kq("Webview initialization failed.", t2);
                }
            }
        } catch (Throwable thrown) {
            // rethrow declares a RuntimeException result only so this throw statement compiles. It
            // throws the original throwable itself, so a kq from above comes out unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
