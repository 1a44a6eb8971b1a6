/*
 * Builds the dependency graph for one request. The constructor wires providers for config, JSON,
 * the view, listener sets, and the emitters built from those sets, mostly wrapped in ym1.a. Each
 * fn1.a(x, y) builder takes x element providers through a and y set providers through b, and
 * yields one set provider. The accessors read the finished providers, and c() combines seven of
 * them into an ip0.
 */
package c.d.b.a.h.a;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class ht extends uv {
    public final it c0;
    public final tz a = new tz();
    public final ty b;
    public final xv c_4;
    public final rz d;
    public final q00 e;
    /**
     * Each provider field below is assigned in the constructor before any later step captures it.
     * Reordering the steps would hand a null provider to whatever is built from it.
     */
    public in1<r8> f;
    public in1<f11> g;
    public in1<JSONObject> h;
    public in1<yx1> i;
    public in1<dv> j;
    public in1<zu> k;
    public in1<fv> l;
    public in1<Set<d50<j10>>> m;
    public in1<Set<d50<j10>>> n;
    public in1<i10> o;
    public in1<n11> p;
    public in1<View> q;
    public in1<xu> r;
    public in1<d50<x00>> s;
    public in1<Set<d50<x00>>> t;
    public in1<o10> u;
    public in1<d50<l12>> v;
    public in1<Set<d50<l12>>> w;
    public in1<s00> x;
    public in1<d50<g10>> y;
    public in1<Set<d50<g10>>> z;
    public in1<Set<d50<g10>>> A;
    public in1<f10> B;
    public in1<m50> C;
    public in1<d50<i50>> D;
    public in1<Set<d50<i50>>> E;
    public in1<h50> F;
    public in1<Set<d50<i20>>> G;
    public in1<h20> H;
    public in1<xx> I;
    public in1<Set<d50<d20>>> J;
    public in1<d50<d20>> K;
    public in1<Set<d50<d20>>> L;
    public in1<y10> M;
    public in1<xy> N;
    public in1<d50<c.d.b.a.a.r.a.o>> O;
    public in1<Set<d50<c.d.b.a.a.r.a.o>>> P;
    public in1<l20> Q;
    public in1<Set<d50<c.d.b.a.a.k.a_2>>> R;
    public in1<s50> S;
    public in1<Set<d50<cy1>>> T;
    public in1<Set<d50<cy1>>> U;
    public in1<Set<d50<cy1>>> V;
    public in1<c50> W;
    public in1<rg> X;
    public in1<c.d.b.a.a.r.d_2> Y;
    public in1<Set<d50<e30>>> Z;
    public in1<y20> a0;
    public in1<ud0> b0;

    public ht(it component, ty requestSession, xv deps, bt androidContext) {
        super();
        this.c0 = component;
        this.b = requestSession;
        this.c_4 = deps;
        this.d = new rz();
        this.e = new q00();
        this.f = ym1.a(new ov(this.c0.J1.M));
        // Both g and p are built from the same request session, as wy and yy respectively.
        wy configProvider = new wy(requestSession);
        this.g = configProvider;
        this.h = ym1.a(new tv(configProvider));
        this.i = ym1.a(new lv(this.g, this.c0.J1.j, this.h, cw.a));
        this.j = ym1.a(new gv(this.c0.i, this.i));
        this.k = ym1.a(new jv(this.i, this.f, (in1) k31.a));
        // l combines f, j and k with two providers from the J1 component, then feeds the set
        // providers m, z and U.
        this.l = ym1.a(kv.a(this.f, this.j, this.c0.J1.c_4, this.k, this.c0.J1.g));
        this.m = ym1.a(new nv(this.l, (in1) n31.a, this.h));

        // The counts must match the adds that follow. (0, 3) means no element providers and three
        // set providers: c1, d1 and m.
        gn1 setBuilder = fn1.a(0, 3);
        setBuilder.b.add(this.c0.c1);
        setBuilder.b.add(this.c0.d1);
        setBuilder.b.add(this.m);
        this.n = setBuilder.a();
        this.o = ym1.a(new p10((fn1) this.n));
        this.p = new yy(requestSession);
        wv viewProvider = new wv(deps);
        this.q = viewProvider;
        // r receives the view provider q. r then backs four single-listener providers (s, v, y and
        // K), each paired with n31.a.
        this.r = ym1.a(wu.a(this.c0.i, this.p, this.g, this.c0.S0, viewProvider, this.c0.J1.D));
        this.s = new nz(this.r, (in1) n31.a);

        // (2, 2): e1 and s are element providers, while f1 and g1 are set providers.
        gn1 setBuilder2 = fn1.a(2, 2);
        setBuilder2.a.add(this.c0.e1);
        setBuilder2.b.add(this.c0.f1);
        setBuilder2.b.add(this.c0.g1);
        setBuilder2.a.add(this.s);
        this.t = setBuilder2.a();
        this.u = ym1.a(new x10((fn1) this.t));
        this.v = new kz(this.r, (in1) n31.a);

        gn1 setBuilder3 = fn1.a(3, 2);
        setBuilder3.a.add(this.c0.h1);
        setBuilder3.a.add(this.c0.i1);
        setBuilder3.b.add(this.c0.j1);
        setBuilder3.b.add(this.c0.k1);
        setBuilder3.a.add(this.v);
        this.w = setBuilder3.a();
        this.x = ym1.a(new u00((fn1) this.w));
        this.y = new mz(this.r, (in1) n31.a);
        this.z = ym1.a(new mv(this.l, (in1) n31.a, this.h));

        gn1 setBuilder4 = fn1.a(3, 3);
        setBuilder4.a.add(this.c0.l1);
        setBuilder4.a.add(this.c0.m1);
        setBuilder4.b.add(this.c0.n1);
        setBuilder4.b.add(this.c0.o1);
        setBuilder4.a.add(this.y);
        setBuilder4.b.add(this.z);
        this.A = setBuilder4.a();
        // B is read again by b() and c(), and it also feeds I.
        this.B = ym1.a(new h10((fn1) this.A));
        this.C = ym1.a(new l50(this.g, this.c0.S0));
        this.D = new lz(this.C, (in1) n31.a);

        gn1 setBuilder5 = fn1.a(1, 1);
        setBuilder5.b.add(this.c0.p1);
        setBuilder5.a.add(this.D);
        this.E = setBuilder5.a();
        this.F = ym1.a(new k50((fn1) this.E));

        gn1 setBuilder6 = fn1.a(0, 1);
        setBuilder6.b.add(this.c0.x1);
        this.G = setBuilder6.a();
        this.H = ym1.a(new j20((fn1) this.G));
        this.I = ym1.a(new wx(this.g, this.B, this.H));
        this.J = new zv(deps, this.I);
        this.K = new pz(this.r, (in1) n31.a);

        // (5, 4): q1, r1, s1, w1 and K are the five element providers, and t1, u1, v1 and J are
        // the four set providers.
        gn1 setBuilder7 = fn1.a(5, 4);
        setBuilder7.a.add(this.c0.q1);
        setBuilder7.a.add(this.c0.r1);
        setBuilder7.a.add(this.c0.s1);
        setBuilder7.b.add(this.c0.t1);
        setBuilder7.b.add(this.c0.u1);
        setBuilder7.b.add(this.c0.v1);
        setBuilder7.a.add(this.c0.w1);
        setBuilder7.b.add(this.J);
        setBuilder7.a.add(this.K);
        this.L = setBuilder7.a();
        this.M = ym1.a(new z10((fn1) this.L));
        this.N = ym1.a(new bz(this.u));
        // O pairs the tz field a with N, which is derived from u.
        this.O = new sz(this.a, this.N);

        gn1 setBuilder8 = fn1.a(1, 1);
        setBuilder8.b.add(this.c0.C1);
        setBuilder8.a.add(this.O);
        this.P = setBuilder8.a();
        this.Q = ym1.a(new o20((fn1) this.P));

        gn1 setBuilder9 = fn1.a(0, 1);
        setBuilder9.b.add(this.c0.D1);
        this.R = setBuilder9.a();
        this.S = ym1.a(new x50((fn1) this.R));
        this.T = new yv(deps, this.I);
        this.U = ym1.a(new qv(this.l, (in1) n31.a, this.h));

        gn1 setBuilder10 = fn1.a(0, 3);
        setBuilder10.b.add(this.c0.H1);
        setBuilder10.b.add(this.T);
        setBuilder10.b.add(this.U);
        this.V = setBuilder10.a();
        this.W = ym1.a(new e50(this.c0.W, (fn1) this.V, this.g));
        // X is shared by Y and b0, so both see the same provider.
        this.X = ym1.a(t00.a(this.e, this.c0.W, this.c0.J1.j, this.g, this.c0.J1.N));
        this.Y = ym1.a(new qz(this.d, this.c0.W, this.X));

        gn1 setBuilder11 = fn1.a(0, 1);
        setBuilder11.b.add(this.c0.I1);
        this.Z = setBuilder11.a();
        this.a0 = ym1.a(new a30((fn1) this.Z));
        // b0 comes last because it takes thirteen providers, among them x, u, Q, W, l, Y, o, X and
        // a0.
        this.b0 = ym1.a(he0.a(this.x, this.u, this.c0.G1, this.Q, this.c0.B1, this.c0.J1.c_4, this.W, this.l, this.Y, this.o, this.X, this.c0.J1.D, this.a0));
    }

    @Override
    public final i10 a() {
        return this.o.get();
    }

    @Override
    public final f10 b() {
        return this.B.get();
    }

    @Override
    public final ip0 c() {
        // Each call builds a new ip0 from the current values of seven providers, one of which, B1,
        // comes from the component.
        return new ip0(this.x.get(), this.B.get(), this.u.get(), this.M.get(), this.c0.B1.get(), this.Q.get(), this.S.get());
    }
}
