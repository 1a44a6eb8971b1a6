/*
 * Wires a graph of providers at construction time from an app module ct and a config module ey0,
 * then exposes three entry points. Most fields are in1 factories built from the ct module's
 * context (i) and scheduled-executor (e) providers, the shared n31 source, and providers derived
 * from the config. Later fields take earlier ones as inputs, so the order of the constructor's
 * steps matters. Four nf0 providers are keyed by h41 stage into a map and fed to mf0. The mf0
 * provider is collected into a set and wrapped in s41, which in turn goes into the p41 provider
 * that c() reads. Methods a() and b() build ux0 and cx0 directly from config values rather than
 * through fields.
 */
package c.d.b.a.h.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class gt {
    public final ct v;
    public final ey0 a;
    public in1<xw0> b_4;
    public in1<String> c_4;
    public in1<gx0> d;
    public in1<lx0> e;
    public in1<qx0> f;
    public in1<Boolean> g;
    public in1<ApplicationInfo> h;
    public in1<zx0> i;
    public in1<dy0> j;
    public in1<ny0> k;
    public in1<String> l;
    public in1<nf0> m;
    public in1<nf0> n;
    public in1<nf0> o;
    public in1<nf0> p;
    public in1<Map<h41, nf0>> q;
    public in1<Set<d50<q41>>> r;
    public in1<Set<d50<q41>>> s;
    public in1 t_2;
    public in1<k41> u;

    public gt(ct argAppModule, ey0 argConfigModule, bt dummy) {
        v = argAppModule;
        a = argConfigModule;
        iu argModule = iu.a;
        ct module = this.v;
        in1<Context> contextProvider = module.i;
        in1<ScheduledExecutorService> executorProvider = module.e;
        n31 argSource = n31.a;
        this.b_4 = new yw0(argModule, contextProvider, executorProvider, (in1) argSource);
        // hy0 is kept in a local as well as in c_4, so it can be passed straight to jx0 as its
        // flags source.
        hy0 flagsSource = new hy0(argConfigModule);
        this.c_4 = flagsSource;

        vs storageModule = vs.a;
        in1<Context> contextProvider1 = this.v.i;
        n31 defaultSource = n31.a;
        this.d = new jx0(storageModule, contextProvider1, flagsSource, defaultSource);

        fu dnsModule = fu.a;
        n31 dnsSource = n31.a;
        in1<Context> contextProvider2 = this.v.i;
        this.e = new nx0((in1) dnsModule, dnsSource, contextProvider2);

        hu networkModule = hu.a;
        n31 networkSource = n31.a;
        // Reads c_4, which was assigned above; moving this block before that assignment would pass
        // null into sx0.
        in1<String> flagsProvider = this.c_4;
        this.f = new sx0((in1) networkModule, networkSource, flagsProvider);

        this.g = new ky0(argConfigModule);

        gy0 packageInfoSource = new gy0(argConfigModule);
        this.h = packageInfoSource;

        gu timeoutModule = gu.a;
        in1<ScheduledExecutorService> executorProvider1 = this.v.e;
        // by0 takes the g provider and the package-info source, both created just above, so those
        // assignments must stay ahead of this one.
        in1<Boolean> debugFlagProvider = this.g;
        this.i = new by0((in1) timeoutModule, executorProvider1, debugFlagProvider, packageInfoSource);

        ju cacheModule = ju.a;
        ct argModuleInstance = this.v;
        in1<ScheduledExecutorService> executorProvider2 = argModuleInstance.e;
        in1<Context> contextProvider3 = argModuleInstance.i;
        this.j = new fy0((in1) cacheModule, executorProvider2, contextProvider3);

        n31 clockSource = n31.a;
        this.k = new py0(clockSource);

        this.l = new jy0(argConfigModule);

        // Each nf0 provider is kept in its own field so that the same provider instance goes into
        // the h41 map built below.
        this.m = ym1.a(hf0.a);
        this.n = ym1.a(if0.a);
        this.o = ym1.a(kf0.a);
        this.p = ym1.a(jf0.a);

        // The capacity of 4 matches the four stage entries added next.
        en1 builder = dn1.a(4);
        builder.a(h41.GMS_SIGNALS, this.m);
        builder.a(h41.BUILD_URL, this.n);
        builder.a(h41.HTTP, this.o);
        builder.a(h41.PRE_PROCESS, this.p);

        this.q = builder.a();
        // The cast throws ClassCastException unless builder.a() returns a dn1; mf0 receives the
        // cast value.
        dn1 signalMap = (dn1) this.q;

        in1<String> userAgent = this.l;
        in1<Context> androidContext = this.v.i;
        n31 defaultSource1 = n31.a;

        this.r = ym1.a(new mf0(userAgent, androidContext, (in1) defaultSource1, signalMap));

        // Exactly one set provider, r, is added to this builder's b list before it is built.
        gn1 gnBuilder = fn1.a(0, 1);
        in1<Set<d50<q41>>> signalSetProvider = this.r;
        gnBuilder.b.add(signalSetProvider);

        this.s = gnBuilder.a();
        fn1 signalSets = (fn1) this.s;

        // t_2 is declared as a raw in1, so it is cast back to s41 before being handed to p41.
        this.t_2 = new s41(signalSets);
        s41 signalSource = (s41) this.t_2;

        n31 clock = n31.a;
        in1<ScheduledExecutorService> executor = this.v.e;

        // Combines the n31 clock, the executor and the s41 signal source; c() returns whatever
        // this provider yields.
        this.u = ym1.a(new p41(clock, executor, signalSource));
    }

    public final k41 c() {
        return this.u.get();
    }

    /**
     * Builds a ux0 from a new v52, the n31 clock and the list read from the config module's a.a.g.
     * Both the v52 and the list first pass through b.a.k.t.b with a "Cannot return null" message.
     */
    public final ux0 a() {
        v52 module = new v52();
        b.a.k.t.b(module, "Cannot return null from a non-@Nullable @Provides method");
        d81 clock = n31.a();
        List<String> privacyFeatures = this.a.a.g;
        b.a.k.t.b(privacyFeatures, "Cannot return null from a non-@Nullable @Provides method");
        return new ux0(module, clock, privacyFeatures);
    }

    /**
     * Builds a cx0 from the iu crypto object, the n31 clock, the "ms" string read from a.a.c and
     * the package info a.a.h; only the string goes through the null check.
     */
    public final cx0 b() {
        xh crypto = iu.a();
        d81 clock = n31.a();
        String platform = this.a.a.c.getString("ms");
        b.a.k.t.b(platform, "Cannot return null from a non-@Nullable @Provides method");
        PackageInfo packageInfo = this.a.a.h;
        return new cx0(crypto, clock, platform, packageInfo);
    }
}
