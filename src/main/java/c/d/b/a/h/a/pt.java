/*
 * Wires a graph of providers (in1) for a child component that loads and renders content, reusing
 * providers held by the parent component W1 alongside ones built from the modules passed in. The
 * constructor builds every provider in dependency order and groups them into sets (through fn1)
 * and keyed maps (through dn1) that later providers consume. b() then reads current values from
 * those providers to assemble a listener group, loader, info source, named settings handlers and
 * renderer into one result object. a(ty, md0) creates an rt bound to this component, and a() and
 * c() expose values taken from the held config and cache modules.
 */
package c.d.b.a.h.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Subcomponent that wires the providers used for loading and rendering; W1 is the parent component.
 */
public final class pt extends nd0 {
    /**
     * Parent component; the constructor and b() read shared providers from its fields (for example
     * W1.j, W1.e, W1.G, W1.A) rather than building them here.
     */
    public final ct W1;
    /**
     * Kept after construction because the methods read these modules: a feeds the first listener
     * in b(), c_4 yields every o11 through m00.a, e is passed straight into b()'s result, and f
     * supplies a()'s value.
     */
    public final cz a;
    public final lg0 b_4;
    public final f00 c_4;
    public final i21 d;
    public final n11 e;
    public final p30 f;
    /**
     * Fields from g onward hold providers assigned in the constructor; the raw in1 fields (D, L,
     * Y, K0) hold providers whose element type is not declared.
     */
    public in1<String> g;
    public in1<g21> h;
    public in1<Context> i;
    public in1<ki> j;
    public in1<c21> k;
    public in1<d50<y00>> l;
    public in1<String> m;
    public in1<String> n;
    public in1<f02> o;
    public in1<yz0> p;
    public in1<bf0> q;
    public in1<d50<y00>> r;
    public in1<yf0> s;
    public in1<pf0> t_2;
    public in1<d50<y00>> u;
    public in1<ug0> v;
    public in1<Set<d50<y00>>> w;
    public in1<Set<d50<y00>>> x;
    public in1<nf0> y;
    public in1<nf0> z;
    /**
     * Maps the h41 keys SIGNALS and RENDERER to providers y and z; B combines this map with o.
     */
    public in1<Map<h41, nf0>> A;
    public in1<lf0> B;
    public in1<Set<d50<q41>>> C;
    public in1 D;
    public in1<ag0> E;
    public in1<d50<q41>> F;
    public in1<Set<d50<q41>>> G;
    public in1<dk0> H;
    public in1<fk0> I;
    public in1<d50<q41>> J;
    public in1<Set<d50<q41>>> K;
    public in1 L;
    public in1<k41> M;
    public in1<o11> N;
    public in1<ai> O;
    public in1<jz> P;
    public in1<String> Q;
    public in1<at0> R;
    public in1<ms0> S;
    public in1<cs0> T;
    public in1<Set<String>> U;
    public in1<yu0> V;
    public in1<Context> W;
    public in1<cu0> X;
    public in1 Y;
    public in1<Bundle> Z;
    public in1<hv0> a0;
    public in1<wt0> b0;
    public in1<ApplicationInfo> c0;
    public in1<PackageInfo> d0;
    public in1<fv0> e0;
    public in1<mv0> f0;
    public in1<ew0> g0;
    public in1<rs0> h0;
    public in1<kt0> i0;
    public in1<e81<String>> j0;
    public in1<fs0> k0;
    public in1<zv0> l0;
    public in1<tw0> m0;
    public in1<lu0> n0;
    public in1<vv0> o0;
    public in1<hu0> p0;
    public in1<pu0> q0;
    public in1<ws0> r0;
    public in1<dq0> s0;
    public in1<qv0> t0;
    public in1<dt0> u0;
    public in1<Set<jw0<? extends fw0<Bundle>>>> v0;
    public in1<iw0<Bundle>> w0;
    public in1<e81<Bundle>> x0;
    public in1<vj0> y0;
    public in1<xj0> z0;
    public in1<hk0> A0;
    public in1<bk0> B0;
    public in1<d50<y00>> C0;
    public in1<Set<d50<y00>>> D0;
    public in1<w00> E0;
    public in1<d50<z20>> F0;
    public in1<ni> G0;
    public in1<vz> H0;
    public in1<d50<z20>> I0;
    public in1<d50<z20>> J0;
    public in1 K0;
    public in1<d50<z20>> L0;
    public in1<aj0> M0;
    public in1<e81<String>> N0;
    public in1<e81<ae>> O0;
    public in1<pu> P0;
    public in1<un0> Q0;
    public in1<m11> R0;
    public in1<u41> S0;
    public in1<nd0> T0;
    public in1<wo0> U0;
    public in1<fp0<id0, w11, bm0>> V0;
    public in1<ao0> W0;
    public in1<fp0<id0, w11, cm0>> X0;
    public in1<rk0<id0>> Y0;
    public in1<fo0> Z0;
    public in1<cp0> a1;
    public in1<rk0<id0>> b1;
    public in1<r20> c1;
    public in1<sd0> d1;
    public in1<mo0> e1;
    public in1<f00.a_2> f1;
    public in1<p30> g1;
    public in1<sn0> h1;
    /**
     * Renderer providers keyed by name; j1 wraps this map and b() passes j1's value into the
     * renderer.
     */
    public in1<Map<String, rk0<id0>>> i1;
    public in1<hy<id0>> j1;
    public in1<d50<l30>> k1;
    public in1<Set<d50<l30>>> l1;
    public in1<i30> m1;
    public in1<Set<d50<j10>>> n1;
    public in1<Set<d50<j10>>> o1;
    public in1<d50<x00>> p1;
    public in1<Set<d50<x00>>> q1;
    public in1<Set<d50<x00>>> r1;
    public in1<u40> s1;
    public in1<d50<x00>> t1;
    public in1<d50<g10>> u1;
    public in1<d50<g10>> v1;
    public in1<Set<d50<g10>>> w1;
    public in1<Set<d50<g10>>> x1;
    public in1<d50<l12>> y1;
    public in1<d50<l12>> z1;
    public in1<Set<d50<l12>>> A1;
    public in1<Set<d50<l12>>> B1;
    public in1<Set<d50<i50>>> C1;
    public in1<d50<d20>> D1;
    public in1<d50<d20>> E1;
    public in1<d50<d20>> F1;
    public in1<Set<d50<d20>>> G1;
    public in1<Set<d50<d20>>> H1;
    public in1<Set<d50<d20>>> I1;
    public in1<d50<d20>> J1;
    public in1<Set<d50<c.d.b.a.a.m.a_2>>> K1;
    public in1<Set<d50<c.d.b.a.a.m.a_2>>> L1;
    public in1<Set<d50<c.d.b.a.a.m.a_2>>> M1;
    public in1<d30> N1;
    public in1<Set<d50<c.d.b.a.a.r.a.o>>> O1;
    public in1<Set<d50<c.d.b.a.a.k.a_2>>> P1;
    public in1<Set<d50<c10>>> Q1;
    public in1<Set<d50<c.d.b.a.a.u.a_2>>> R1;
    public in1<Set<d50<c.d.b.a.a.u.a_2>>> S1;
    public in1<c20> T1;
    public in1<Set<d50<cy1>>> U1;
    public in1<Set<d50<e30>>> V1;

    /**
     * Each factory receives earlier fields as arguments, so every field must be assigned before
     * any line that reads it, or the factory would receive null. The signalModule, dataModule and
     * storageModule parameters are not stored; each is used only while building providers here.
     */
    public pt(ct parentComponent, cz dependencies, a21 dataModule, xz signalModule, lg0 threadModule, p30 configModule,
            f00 cacheModule, i21 dispatchModule, n11 adapterModule, yz0 storageModule, bt bundleModule) {
        super();
        W1 = parentComponent;
        this.a = dependencies;
        this.b_4 = threadModule;
        this.c_4 = cacheModule;
        this.d = dispatchModule;
        this.e = adapterModule;
        this.f = configModule;
        this.g = new j00(cacheModule);
        // h combines dispatchModule, the parent's y and g; i, j, G0 and the three h.get() reads in
        // b() all depend on it, so it is built before them.
        this.h = ym1.a(new k21(dispatchModule, W1.y, this.g));
        this.i = new n21(dispatchModule, this.h);
        this.j = new m21(dispatchModule, this.h);
        this.k = ym1.a(new f21(this.i, this.j));
        this.l = new d21(dataModule, this.k);
        this.m = new zh0(this.i);
        this.n = ym1.a(ze0.a);
        this.o = ym1.a(oe0.a(W1.i, this.m, W1.j, rd0.a, this.n));
        // Wraps the storageModule instance itself as a provider so it can join the graph; q and g0
        // read it.
        this.p = an1.b(storageModule);
        this.q = ym1.a(new ef0(this.o, this.p));
        this.r = ym1.a(new qe0(this.q, (in1) n31.a));
        this.s = ym1.a(new xf0(W1.q));
        this.t_2 = ym1.a(new sf0(this.s, W1.q));
        this.u = ym1.a(new uf0(this.t_2, (in1) n31.a));
        this.v = ym1.a(new tg0(W1.z, W1.v));
        this.w = new ng0(threadModule, this.v, (in1) n31.a);
        this.x = new z30(configModule);
        this.y = ym1.a(xe0.a);
        this.z = ym1.a(we0.a);
        // The 2 matches the two entries put next, as dn1.a(4) later matches the four renderer
        // names; keep the count and the entries in step.
        en1 factoryMapBuilder = dn1.a(2);
        factoryMapBuilder.a(h41.SIGNALS, this.y);
        factoryMapBuilder.a(h41.RENDERER, this.z);
        this.A = factoryMapBuilder.a();
        this.B = new qf0(this.o, this.A);
        this.C = ym1.a(new ye0((in1) n31.a, this.B));
        // Every fn1.a(x, y) here is called with x equal to the number of providers added to list a
        // and y equal to the number added to list b; for example fn1.a(2, 2) below puts F and J
        // into a and C and G into b.
        gn1 viewFactoryBuilder = fn1.a(1, 0);
        viewFactoryBuilder.a.add(vf0.a);
        this.D = viewFactoryBuilder.a();
        this.E = ym1.a(new cg0(this.s, this.D, W1.g));
        this.F = ym1.a(new wf0(this.E, (in1) n31.a));
        this.G = new rg0(threadModule, this.v, (in1) n31.a);
        this.H = ym1.a(gk0.a);
        this.I = new ik0(this.H);
        this.J = ym1.a(new wj0(this.I, (in1) n31.a));
        // Mixes single providers (F and J go to list a) with providers of whole sets (C and G go
        // to list b); K feeds L, and L feeds the executor M.
        gn1 listenerSetBuilder = fn1.a(2, 2);
        listenerSetBuilder.b.add(this.C);
        listenerSetBuilder.a.add(this.F);
        listenerSetBuilder.b.add(this.G);
        listenerSetBuilder.a.add(this.J);
        this.K = listenerSetBuilder.a();
        this.L = new s41(this.K);
        // M (a k41) is reused by x0, N0, O0, S0's neighbours V0, X0 and b1, and read twice in b().
        this.M = ym1.a(new p41(n31.a, W1.e, this.L));
        this.N = new m00(cacheModule);
        this.O = ym1.a(new hz(W1.g, this.j, this.N));
        this.P = ym1.a(new iz(W1.g, this.O));
        this.Q = new k00(cacheModule, this.P);
        this.R = ct0.a(this.Q, W1.n, this.P, this.k, this.N);
        this.S = new os0(W1.C, this.N, this.i, W1.x);
        this.T = new gs0(this.N);
        gn1 schemeSetBuilder = fn1.a(1, 0);
        schemeSetBuilder.a.add(qd0.a);
        this.U = schemeSetBuilder.a();
        this.V = new av0(W1.A, this.i, this.U);
        this.W = ym1.a(new i00(cacheModule, this.i));
        this.X = new eu0(this.W, n31.a);
        this.Y = new ps0(this.U);
        this.Z = new l00(cacheModule);
        this.a0 = new jv0(n31.a, this.Z);
        this.b0 = new au0(this.i, n31.a);
        this.c0 = new yh0(this.W);
        // d0 (PackageInfo) is derived from W and the ApplicationInfo provider c0; e0 then combines
        // both.
        this.d0 = ym1.a(new ai0(this.W, this.c0));
        this.e0 = new ev0(this.c0, this.d0);
        this.f0 = new ov0(W1.i, this.g);
        this.g0 = new gw0(this.p);
        this.h0 = new ts0(n31.a, this.N);
        this.i0 = new mt0(n31.a, this.i);
        this.j0 = ym1.a(new th0(W1.D, this.i, n31.a));
        this.k0 = new ks0(this.j0, (in1) n31.a);
        this.l0 = new bw0(n31.a, this.i, W1.j);
        this.m0 = new vw0(n31.a, this.i);
        this.n0 = new nu0(n31.a);
        this.o0 = new xv0(W1.t, n31.a, this.i);
        this.p0 = new ju0(n31.a);
        this.q0 = new ru0(n31.a, W1.G);
        this.r0 = new xs0((in1) n31.a, W1.x);
        this.s0 = ym1.a(new hq0(W1.h));
        this.t0 = tv0.a(n31.a, W1.e, qd0.a, W1.l, this.W, this.N, this.s0);
        this.u0 = new it0(this.i, W1.e, (in1) n31.a);
        // Twenty-five single providers and no set providers; W1.C and W1.F come straight from the
        // parent, the rest were built above.
        gn1 signalSourceBuilder = fn1.a(25, 0);
        signalSourceBuilder.a.add(this.R);
        signalSourceBuilder.a.add(this.S);
        signalSourceBuilder.a.add(this.T);
        signalSourceBuilder.a.add(this.V);
        signalSourceBuilder.a.add(this.X);
        signalSourceBuilder.a.add(this.Y);
        signalSourceBuilder.a.add(this.a0);
        signalSourceBuilder.a.add(this.b0);
        signalSourceBuilder.a.add(this.e0);
        signalSourceBuilder.a.add(this.f0);
        signalSourceBuilder.a.add(this.g0);
        signalSourceBuilder.a.add(this.h0);
        signalSourceBuilder.a.add(this.i0);
        signalSourceBuilder.a.add(this.k0);
        signalSourceBuilder.a.add(this.l0);
        signalSourceBuilder.a.add(W1.C);
        signalSourceBuilder.a.add(this.m0);
        signalSourceBuilder.a.add(W1.F);
        signalSourceBuilder.a.add(this.n0);
        signalSourceBuilder.a.add(this.o0);
        signalSourceBuilder.a.add(this.p0);
        signalSourceBuilder.a.add(this.q0);
        signalSourceBuilder.a.add(this.r0);
        signalSourceBuilder.a.add(this.t0);
        signalSourceBuilder.a.add(this.u0);
        this.v0 = signalSourceBuilder.a();
        this.w0 = new nw0<>((in1) n31.a, this.v0);
        // x0 combines the executor M with w0, the signal collector over v0; both A0 and O0 consume
        // x0.
        this.x0 = ym1.a(new uh0(this.M, this.w0));
        this.y0 = new yj0(this.i);
        this.z0 = new ck0(this.y0, W1.f);
        this.A0 = new lk0(this.i, this.x0, this.H, this.z0);
        this.B0 = ym1.a(new ek0(this.A0));
        this.C0 = ym1.a(new uj0(this.B0, (in1) n31.a));
        // Four single providers (l, r, u, C0) go to list a and two set providers (w, x) to list b;
        // E0 wraps the result with the config module and b() passes E0's value to the renderer.
        gn1 fetcherSetBuilder = fn1.a(4, 2);
        fetcherSetBuilder.a.add(this.l);
        fetcherSetBuilder.a.add(this.r);
        fetcherSetBuilder.a.add(this.u);
        fetcherSetBuilder.b.add(this.w);
        fetcherSetBuilder.b.add(this.x);
        fetcherSetBuilder.a.add(this.C0);
        this.D0 = fetcherSetBuilder.a();
        this.E0 = ym1.a(new t30(configModule, this.D0));
        this.F0 = ym1.a(new ue0(this.q, (in1) n31.a));
        this.G0 = new l21(dispatchModule, this.h);
        this.H0 = ym1.a(uz.a(this.i, this.N, W1.j, this.G0, W1.s));
        this.I0 = ym1.a(new wz(signalModule, this.H0));
        this.J0 = ym1.a(new rf0(this.t_2, (in1) n31.a));
        this.K0 = new wi0(this.i, W1.t);
        this.L0 = ym1.a(new vh0(this.K0, (in1) n31.a));
        // M0 is read by no other provider built here; b() wraps it twice with ym1.b, once for the
        // loader and once for the fallback yi0.
        this.M0 = qj0.a(W1.i, W1.c_4, at.a, W1.H, W1.I, W1.J);
        this.N0 = ym1.a(new wh0(this.M, this.W));
        this.O0 = ym1.a(rh0.a(this.M, this.x0, W1.j, this.c0, this.m, xh0.a, this.d0, this.N0, this.G0, this.n));
        this.P0 = ym1.a(new ou(this.G0));
        this.Q0 = ym1.a(new r40(configModule, W1.g));
        this.R0 = new n00(cacheModule);
        this.S0 = ym1.a(w41.a((in1) n31.a, W1.p, this.Q0, W1.j, this.Q, W1.n, this.W, this.R0, W1.g, W1.D));
        // T0 provides this component itself; U0, W0, Z0 and e1 receive it, and all of them are
        // built after it.
        this.T0 = an1.a(this);
        this.U0 = new zo0(this.W, W1.c_4, this.T0);
        // V0 and X0 share M and W1.A but differ in W1.k versus W1.L and in U0 versus W0, producing
        // the bm0 and cm0 variants that Y0 combines with N.
        this.V0 = new jp0<>(this.M, W1.A, W1.k, this.U0);
        this.W0 = new bo0(this.W, W1.c_4, this.T0);
        this.X0 = new jp0<>(this.M, W1.A, W1.L, this.W0);
        this.Y0 = new pd0(this.V0, this.X0, this.N);
        this.Z0 = new io0(this.W, this.T0);
        this.a1 = new bp0(this.s0);
        this.b1 = new td0(this.M, W1.A, this.Z0, this.a1);
        this.c1 = new e00(W1.O);
        this.d1 = ym1.a(ge0.a(du.a, this.W, this.N, W1.D, W1.j, W1.K, this.o, this.c1, z50.a));
        this.e1 = new to0(this.W, W1.j, this.N, W1.c_4, this.T0, this.d1);
        this.f1 = new p00(cacheModule);
        this.g1 = new n40(configModule);
        this.h1 = new vn0(W1.v, this.f1, this.g1);
        // renderers keyed by their name
        en1 rendererMapBuilder = dn1.a(4);
        // Each call receives the name, the labels "key" and "provider", the backing LinkedHashMap
        // and the provider; because the map is a LinkedHashMap, entries that land in it keep the
        // order they were added in.
        c.a.b.a.a_2.a("ThirdPartyRenderer", "key", this.Y0, "provider", rendererMapBuilder.a, "ThirdPartyRenderer", this.Y0);
        c.a.b.a.a_2.a("RtbRendererRewarded", "key", this.b1, "provider", rendererMapBuilder.a, "RtbRendererRewarded", this.b1);
        c.a.b.a.a_2.a("FirstPartyRenderer", "key", this.e1, "provider", rendererMapBuilder.a, "FirstPartyRenderer", this.e1);
        LinkedHashMap renderers = rendererMapBuilder.a;
        // The last renderer is added directly: its key and provider are each passed to b.a.k.t.b
        // with their label before the put.
        b.a.k.t.b("RecursiveRenderer", "key");
        b.a.k.t.b(this.h1, "provider");
        renderers.put("RecursiveRenderer", this.h1);
        this.i1 = rendererMapBuilder.a();
        this.j1 = ym1.a(new ky<>(this.i1));
        this.k1 = ym1.a(new se0(this.q, (in1) n31.a));
        gn1 dataSetBuilder = fn1.a(1, 0);
        dataSetBuilder.a.add(this.k1);
        this.l1 = dataSetBuilder.a();
        this.m1 = ym1.a(new m30(this.l1));
        this.n1 = new mg0(threadModule, this.v, (in1) n31.a);
        this.o1 = new s30(configModule);
        this.p1 = new dz(dependencies, this.P);
        this.q1 = new kg0(threadModule, this.v, (in1) n31.a);
        this.r1 = new a40(configModule);
        this.s1 = ym1.a(x40.a);
        this.t1 = new od0(this.s1);
        this.u1 = new gz(dependencies, this.P);
        this.v1 = ym1.a(new te0(this.q, (in1) n31.a));
        this.w1 = new sg0(threadModule, this.v, (in1) n31.a);
        this.x1 = new b40(configModule);
        this.y1 = new ez(dependencies, this.P);
        this.z1 = ym1.a(new re0(this.q, (in1) n31.a));
        this.A1 = new pg0(threadModule, this.v, (in1) n31.a);
        this.B1 = new w30(configModule);
        this.C1 = new p40(configModule);
        this.D1 = ym1.a(new fz(dependencies, this.P));
        this.E1 = ym1.a(new ve0(this.q, (in1) n31.a));
        this.F1 = ym1.a(new tf0(this.t_2, (in1) n31.a));
        this.G1 = new og0(threadModule, this.v, (in1) n31.a);
        this.H1 = new j40(configModule);
        this.I1 = new v30(configModule);
        this.J1 = ym1.a(new tj0(this.B0, (in1) n31.a));
        this.K1 = new qg0(threadModule, this.v, (in1) n31.a);
        this.L1 = new k40(configModule);
        gn1 adSetBuilder = fn1.a(0, 2);
        adSetBuilder.b.add(this.K1);
        adSetBuilder.b.add(this.L1);
        this.M1 = adSetBuilder.a();
        this.N1 = ym1.a(new f30(this.M1));
        this.O1 = new u30(configModule);
        this.P1 = new q40(configModule);
        this.Q1 = new y30(configModule);
        this.R1 = new c40(configModule);
        gn1 adLoaderSetBuilder = fn1.a(0, 1);
        adLoaderSetBuilder.b.add(this.R1);
        this.S1 = adLoaderSetBuilder.a();
        this.T1 = ym1.a(new e20(this.S1));
        this.U1 = new m40(configModule);
        this.V1 = new x30(configModule);
    }

    /**
     * Rejects a null module or options with a NullPointerException, since throw null throws one,
     * then returns a new rt built from this component, both arguments and null.
     */
    @Override
    public final kd0 a(ty module, md0 options) {
        if (module == null) {
            throw null;
        }
        if (options == null) {
            throw null;
        }
        return new rt(this, module, options, null);
    }

    /**
     * Builds a new result on each call from the providers' current values and stores nothing in
     * fields.
     */
    @Override
    public final zy<id0> b() {
        f61 listenerBuilder = g61.f(6);
        listenerBuilder.b(b.a.k.t.a(a, P.get()));
        listenerBuilder.b((d50<z20>) F0.get());
        listenerBuilder.b((d50<z20>) I0.get());
        listenerBuilder.b((d50<z20>) J0.get());
        listenerBuilder.a(b.a.k.t.a(v.get(), n31.a()));
        listenerBuilder.b((d50<z20>) L0.get());
        g61 listeners = listenerBuilder.a();
        u20 listenerGroup = new u20(listeners);
        // m00.a(c_4) is called separately for the loader, info and renderer loggers, and again in
        // c(); whether these calls give the same o11 depends on m00.
        o11 loaderLogger = m00.a(c_4);
        d81 primaryExecutor = p31.a();
        d81 executor = n31.a();
        ni0 contextWrapper = b.a.k.t.g(W.get());
        xm1 lazyUserAgent = ym1.b(M0);
        // The loader gets the listener group, a logger, an lh0 built from two executors, a wrapped
        // context and a ym1.b handle on M0, plus another executor, W1.e's value and H's value.
        ci0 loader = b.a.k.t.a(listenerGroup, loaderLogger, new lh0(primaryExecutor, executor, contextWrapper, lazyUserAgent), n31.a(), W1.e.get(), H.get());
        Context context = n21.a(h.get());
        pl versionInfo = ws.a(W1.b);
        o11 infoLogger = m00.a(c_4);
        d81 infoExecutor = n31.a();
        ji0 info = new ji0(context, versionInfo, infoLogger, infoExecutor);
        in1<e81<ae>> renderEvents = O0;
        o11 rendererLogger = m00.a(c_4);
        k41 taskExecutor = M.get();
        Context appContext = W.get();
        tu setCookie = new tu(appContext);
        d11 settings = W1.G.get();
        qu setRenderInBrowser = new qu(settings);
        ni storeLink = l21.a(h.get());
        su storeSetting = new su(storeLink);
        mu contentUrlOptedOutSetting = P0.get();
        ni verticalLink = l21.a(h.get());
        // Five handlers are stored under these exact names; nu wraps the resulting map, so
        // renaming a key changes the name a handler is stored under.
        c61 handlers = c61.a("setCookie", setCookie, "setRenderInBrowser", setRenderInBrowser, "storeSetting", storeSetting, "contentUrlOptedOutSetting",
                contentUrlOptedOutSetting, "contentVerticalOptedOutSetting", new ru(verticalLink));
        nu settingsHandler = new nu(handlers);
        // The renderer draws on M, Q0, the fetcher set E0, S0, the renderer map j1, an n31
        // executor and W1.e.
        zn0 renderer = b.a.k.t.a(M.get(), Q0.get(), E0.get(), S0.get(), j1.get(), n31.a(), W1.e.get());
        i30 dataSource = m1.get();
        n11 adapter = this.e;
        d81 fallbackExecutor = n31.a();
        Context packageContext = os.a(W1.b);
        si0 contextSource = new si0(packageContext);
        xm1 fallbackUserAgent = ym1.b(M0);
        // The final yi0 pairs an executor with a Context from W1.b and a second ym1.b handle on
        // M0, apart from the lh0 given to the loader.
        return b.a.k.t.a(loader, info, renderEvents, rendererLogger, taskExecutor, settingsHandler, renderer, dataSource, adapter, new yi0(fallbackExecutor, contextSource, fallbackUserAgent));
    }

    /**
     * Returns field j of the config module f, the same module many of the constructor's set
     * providers were built from.
     */
    @Override
    public final sz0 a() {
        return f.j;
    }

    /**
     * Calls m00.a with the cache module on each call instead of reading a stored o11.
     */
    @Override
    public final o11 c() {
        return m00.a(c_4);
    }
}
