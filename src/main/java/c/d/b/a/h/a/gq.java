/*
 * Builds a web view through the factory at c.d.b.a.a.r.r.B.d and wraps it in a vl result. It then
 * registers an iq listener holding that result on the view's x() object, loads the stored URL, and
 * returns the result.
 */
package c.d.b.a.h.a;

import android.content.Context;

public final class gq implements j71 {
    public final Context a;
    public final ng1 b;
    public final pl c_4;
    public final c.d.b.a.a.r.b_2 d;
    public final String e;

    @Override
    public final e81 b(Object obj) {
        yp adWebView = c.d.b.a.a.r.r.B.d.a(this.a, lr.b(), "", false, false, this.b, this.c_4, null, this.d, new f02(), null, false);
        vl result = new vl<>(adWebView);
        // The listener is registered before loadUrl runs, so it is in place before loading of the
        // URL begins.
        adWebView.x().a(new iq(result));
        adWebView.loadUrl(this.e);
        return result;
    }

    public gq(Context argContext, ng1 argLoaderConfig, pl argWebClient, c.d.b.a.a.r.b_2 argAdConfig, String argUrl) {
        a = argContext;
        b = argLoaderConfig;
        c_4 = argWebClient;
        d = argAdConfig;
        e = argUrl;
    }
}
