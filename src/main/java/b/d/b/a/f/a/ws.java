package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;
import ads.di.component.ProducerListBuilder;
import ads.di.component.StringProvider;

// Dagger subcomponent; I0 is the enclosing component.
public final class ws extends gw {
    /**
     * Parent component; many providers here come from it or from its n2 member, so the parent must
     * be fully built before this constructor runs.
     */
    public final xs I0;
    public final xz a = new xz();
    public final vf0 b_4 = new vf0();
    public final kw c;
    public final sy d;
    public final vz e;
    public final d10 f;
    public ds1<v41> g;
    public ds1 h;
    public ds1<c60<s10>> i;
    public ds1<r8> j;
    public ds1<JSONObject> k;
    public ds1<q12> l;
    public ds1<xu> m;
    public ds1<qu> n;
    public ds1<av> o;
    public ds1<Set<c60<s10>>> p;
    public ds1<hp> q;
    public ds1<tf0> r;
    public ds1<c60<s10>> s;
    public ds1<Set<c60<s10>>> t;
    public ds1<v10> u;
    public ds1<c51> v;
    public ds1<View> w;
    public ds1<ou> x;
    public ds1<c60<g10>> y;
    public ds1<Set<c60<g10>>> z;
    public ds1<c20> A;
    public ds1<c60<z42>> B;
    public ds1<Set<c60<z42>>> C;
    public ds1<f10> D;
    public ds1<qx> E;
    public ds1<c60<t10>> F;
    public ds1<mh0> G;
    public ds1<c60<t10>> H;
    public ds1<Set<c60<l30>>> I;
    public ds1<g30> J;
    public ds1<c60<t10>> K;
    public ds1<c60<t10>> L;
    public ds1<Set<c60<t10>>> M;
    public ds1<Set<c60<t10>>> N;
    public ds1<o10> O;
    public ds1<k60> P;
    public ds1<c60<h60>> Q;
    public ds1<Set<c60<h60>>> R;
    public ds1<g60> S;
    public ds1<c60<v20>> T;
    public ds1<Set<c60<v20>>> U;
    public ds1<q20> V;
    public ds1<sx> W;
    public ds1<c60<m20>> X;
    public ds1<wy> Y;
    public ds1<c60<b.d.b.a.a.v.a.o>> Z;
    public ds1<Set<c60<b.d.b.a.a.v.a.o>>> a0;
    public ds1<u20> b0;
    public ds1<Set<c60<b.d.b.a.a.o.a_2>>> c0;
    public ds1<q60> d0;
    public ds1<c60<a40>> e0;
    public ds1<Set<c60<a40>>> f0;
    public ds1<z30> g0;
    public ds1<Set<c60<m20>>> h0;
    public ds1<c60<m20>> i0;
    public ds1<c60<m20>> j0;
    public ds1<c60<m20>> k0;
    public ds1<Set<c60<m20>>> l0;
    public ds1<l20> m0;
    public ds1<String> n0;
    public ds1<b10> o0;
    public ds1<by> p0;
    public ds1<u41> q0;
    public ds1<zx> r0;
    public ds1<vs0> s0;
    public ds1 t0;
    public ds1<dw> u0;
    public ds1<Set<c60<u12>>> v0;
    public ds1<jg> w0;
    public ds1<xx> x0;
    public ds1<c60<u12>> y0;
    public ds1<Set<c60<u12>>> z0;
    public ds1<Set<c60<u12>>> A0;
    public ds1<b60> B0;
    public ds1<gg> C0;
    public ds1<b.d.b.a.a.v.d_2> D0;
    public ds1<c60<w30>> E0;
    public ds1<Set<c60<w30>>> F0;
    public ds1<v30> G0;
    public ds1<gf0> H0;

    /**
     * Fields are assigned in dependency order. Each provider must exist before a later line passes
     * it on; moving a line above its inputs hands a null field downstream.
     */
    public ws(xs parent, sy configModule, kw viewModule, os unused) {
        super();
        this.I0 = parent;
        this.c = viewModule;
        this.d = configModule;
        this.e = new vz();
        this.f = new d10();
        this.g = new ry(configModule);
        this.h = ur1.a(new l00(I0.R, this.g, I0.n2.N));
        this.i = ur1.a(new b00(this.a, this.h));
        this.j = ur1.a(new fv(I0.n2.O));
        this.k = ur1.a(new nv(this.g));
        this.l = ur1.a(new gv(this.g, I0.n2.j, this.k, ix.a));
        this.m = ur1.a(new wu(I0.m, this.l));
        this.n = ur1.a(new ev(this.l, this.j, (ds1) m71.a));
        this.o = ur1.a(bv.a(this.j, this.m, I0.n2.c, this.n, I0.n2.g));
        this.p = ur1.a(new iv(this.o, (ds1) o71.a, this.k));
        this.q = new bx(viewModule);
        this.r = new wf0(this.q);
        this.s = new yf0(this.b_4, this.r);
        // The counts passed to as1.a match the adds that follow: the first is the number of
        // single-element providers added to a, the second the number of set providers added to b.
        // Here that is 2 (i, s) and 3 (C1, D1, p). Change them together with the adds.
        ProducerListBuilder setBuilder = as1.a(2, 3);
        setBuilder.collectionProducers.add(I0.C1);
        setBuilder.collectionProducers.add(I0.D1);
        setBuilder.producers.add(this.i);
        setBuilder.collectionProducers.add(this.p);
        setBuilder.producers.add(this.s);
        this.t = setBuilder.build();
        this.u = ur1.a(new y10(this.t));
        this.v = new ty(configModule);
        this.w = new ow(viewModule);
        this.x = ur1.a(ru.a(I0.m, this.v, this.g, I0.b1, this.w, I0.n2.x));
        this.y = new rz(this.x, (ds1) o71.a);
        setBuilder = as1.a(2, 2);
        setBuilder.producers.add(I0.E1);
        setBuilder.collectionProducers.add(I0.F1);
        setBuilder.collectionProducers.add(I0.G1);
        setBuilder.producers.add(this.y);
        this.z = setBuilder.build();
        this.A = ur1.a(new h20(this.z));
        this.B = new oz(this.x, (ds1) o71.a);
        setBuilder = as1.a(3, 2);
        setBuilder.producers.add(I0.H1);
        setBuilder.producers.add(I0.I1);
        setBuilder.collectionProducers.add(I0.J1);
        setBuilder.collectionProducers.add(I0.K1);
        setBuilder.producers.add(this.B);
        this.C = setBuilder.build();
        this.D = ur1.a(new h10(this.C));
        this.E = ur1.a(new tx(I0.m, this.q, this.g, I0.n2.j));
        this.F = new uw(viewModule, this.E);
        this.G = ur1.a(new ph0(I0.w, I0.n2.q, this.g, I0.m));
        this.H = ur1.a(new yz(this.G, (ds1) o71.a));
        // (0, 1): only the parent's P1 set is contributed, with nothing local.
        setBuilder = as1.a(0, 1);
        setBuilder.collectionProducers.add(I0.P1);
        this.I = setBuilder.build();
        this.J = ur1.a(new i30(this.I, this.g));
        this.K = new bz(this.J, (ds1) o71.a);
        this.L = new qz(this.x, (ds1) o71.a);
        this.M = ur1.a(new dv(this.o, (ds1) o71.a, this.k));
        setBuilder = as1.a(6, 3);
        setBuilder.producers.add(I0.L1);
        setBuilder.producers.add(I0.M1);
        setBuilder.collectionProducers.add(I0.N1);
        setBuilder.collectionProducers.add(I0.O1);
        setBuilder.producers.add(this.F);
        setBuilder.producers.add(this.H);
        setBuilder.producers.add(this.K);
        setBuilder.producers.add(this.L);
        setBuilder.collectionProducers.add(this.M);
        this.N = setBuilder.build();
        this.O = ur1.a(new q10(this.N));
        this.P = ur1.a(new j60(this.g, I0.b1));
        this.Q = new pz(this.P, (ds1) o71.a);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.Q1);
        setBuilder.producers.add(this.Q);
        this.R = setBuilder.build();
        this.S = ur1.a(new i60(this.R));
        this.T = new az(this.J, (ds1) o71.a);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.V1);
        setBuilder.producers.add(this.T);
        this.U = setBuilder.build();
        this.V = ur1.a(new s20(this.U));
        this.W = ur1.a(new vx(this.g, this.O, this.V));
        this.X = ur1.a(new a00(this.a, this.h));
        this.Y = ur1.a(new vy(this.A));
        this.Z = new wz(this.a, this.Y);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.a2);
        setBuilder.producers.add(this.Z);
        this.a0 = setBuilder.build();
        this.b0 = ur1.a(new h30(this.a0));
        setBuilder = as1.a(0, 1);
        setBuilder.collectionProducers.add(I0.b2);
        this.c0 = setBuilder.build();
        this.d0 = ur1.a(new v60(this.c0));
        this.e0 = ur1.a(new zz(this.G, (ds1) o71.a));
        // (1, 0): only the local e0 element, with no set contributions.
        setBuilder = as1.a(1, 0);
        setBuilder.producers.add(this.e0);
        this.f0 = setBuilder.build();
        this.g0 = ur1.a(new b40(this.f0));
        this.h0 = new rw(viewModule, this.W);
        this.i0 = new tw(viewModule, this.E);
        this.j0 = new sw(viewModule, I0.R, I0.n2.j, this.g, I0.W);
        this.k0 = new tz(this.x, (ds1) o71.a);
        // 8 single providers (R1, S1, T1, U1, i0, j0, X, k0) and 4 set providers (d2, e2, f2, h0).
        setBuilder = as1.a(8, 4);
        setBuilder.producers.add(I0.R1);
        setBuilder.producers.add(I0.S1);
        setBuilder.producers.add(I0.T1);
        setBuilder.collectionProducers.add(I0.d2);
        setBuilder.collectionProducers.add(I0.e2);
        setBuilder.collectionProducers.add(I0.f2);
        setBuilder.producers.add(I0.U1);
        setBuilder.collectionProducers.add(this.h0);
        setBuilder.producers.add(this.i0);
        setBuilder.producers.add(this.j0);
        setBuilder.producers.add(this.X);
        setBuilder.producers.add(this.k0);
        this.l0 = setBuilder.build();
        this.m0 = new lw(viewModule, this.l0);
        this.n0 = new StringProvider(configModule);
        this.o0 = new a10(this.g, this.n0);
        this.p0 = sz.a(this.v, this.g, this.u, this.m0, I0.g2, this.o0);
        this.q0 = new nw(viewModule);
        this.r0 = new qw(viewModule);
        // Delegate provider, its target is set once u0 exists.
        this.s0 = new sr1<>();
        // t0 receives s0 before s0 has a target. us0 below needs u0, and u0 needs t0, so the
        // delegate breaks that cycle.
        this.t0 = new hw(this.p0, I0.R, this.q0, this.w, this.q, this.r0, I0.h2, this.S, this.s0, I0.n2.c);
        this.u0 = new pw(viewModule, this.t0);
        // This must run after u0 is assigned and before anything reads s0; otherwise s0 has no
        // target.
        sr1.a(this.s0, new us0(I0.R, I0.c2, I0.W, this.u0));
        this.v0 = new ww(viewModule, this.W);
        this.w0 = new vw(viewModule, I0.m, I0.W);
        this.x0 = ur1.a(new ay(this.w0));
        this.y0 = new zw(viewModule, this.x0, (ds1) o71.a);
        this.z0 = ur1.a(new hv(this.o, (ds1) o71.a, this.k));
        // 1 single provider (y0) and 3 set providers (l2, v0, z0).
        setBuilder = as1.a(1, 3);
        setBuilder.collectionProducers.add(I0.l2);
        setBuilder.collectionProducers.add(this.v0);
        setBuilder.producers.add(this.y0);
        setBuilder.collectionProducers.add(this.z0);
        this.A0 = setBuilder.build();
        this.B0 = ur1.a(new d60(I0.R, this.A0, this.g));
        this.C0 = ur1.a(c10.a(this.f, I0.R, I0.n2.j, this.g, I0.n2.P));
        this.D0 = ur1.a(new uz(this.e, I0.R, this.C0));
        this.E0 = new yw(viewModule, I0.g1);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.m2);
        setBuilder.producers.add(this.E0);
        this.F0 = setBuilder.build();
        this.G0 = ur1.a(new x30(this.F0));
        this.H0 = ur1.a(pf0.a(this.D, this.A, I0.k2, this.b0, I0.Z1, I0.n2.c, this.B0, this.o, this.D0, this.u, this.C0, I0.n2.x, this.G0));
    }

    @Override
    public final v10 a() {
        return this.u.get();
    }

    @Override
    public final o10 b() {
        return this.O.get();
    }

    @Override
    public final or0 c() {
        // Each call builds a new or0, and f() is rebuilt as well. The other inputs come from their
        // providers' get().
        return new or0(this.D.get(), this.O.get(), this.A.get(), f(), I0.Z1.get(), this.b0.get(), this.d0.get(), this.g0.get());
    }

    @Override
    public final ir0 d() {
        // Same inputs in the same order as c(), but passed to ir0.
        return new ir0(this.D.get(), this.O.get(), this.A.get(), f(), I0.Z1.get(), this.b0.get(), this.d0.get(), this.g0.get());
    }

    @Override
    public final dw e() {
        by resourceModule = new by(ty.a(this.d), ry.a(this.d), this.u.get(), f(), I0.i.k, new b10(ry.a(this.d), StringProvider.provideString(this.d)));
        Context context = I0.R.get();
        u41 adData = this.c.c;
        fl1.b(adData, "Cannot return null from a non-@Nullable @Provides method");
        View view = this.c.b;
        fl1.b(view, "Cannot return null from a non-@Nullable @Provides method");
        kw module = this.c;
        hp handler = module.d;
        zx clickHandler = module.a;
        fl1.b(clickHandler, "Cannot return null from a non-@Nullable @Provides method");
        fw adView = hw.a(resourceModule, context, adData, view, handler, clickHandler, r80.a(I0.j), this.S.get(), ur1.b(this.s0), I0.n2.c.get());
        fl1.b(adView, "Cannot return null from a non-@Nullable @Provides method");
        return adView;
    }

    /**
     * Rebuilds the l20 on every call rather than reading a stored provider.
     */
    public final l20 f() {
        kw module = this.c;
        // 12 matches the contributions below: eight single entries through b() and four sets
        // through a(). Keep it in step when entries change.
        eb1 builder = fb1.f(12);
        builder.b((c60<m20>) I0.R1.get());
        builder.b((c60<m20>) I0.S1.get());
        builder.b((c60<m20>) I0.T1.get());
        Set entries = gi0.a((pi0) I0.z.get(), p71.a());
        fl1.b(entries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(entries);
        Set<c60<m20>> parentEntries = I0.i.e;
        fl1.b(parentEntries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(parentEntries);
        r40 parentModule = I0.i;
        // The empty set still counts as one of the four set contributions.
        Set emptyEntries = Collections.emptySet();
        fl1.b(emptyEntries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(emptyEntries);
        builder.b((c60<m20>) I0.U1.get());
        // W is wrapped as a one-element set with bl.f, so it goes through a() like the other sets.
        Set singleEntries = Collections.singleton(new c60<>(this.W.get(), bl.f));
        fl1.b(singleEntries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(singleEntries);
        c60 entry = new c60<>(this.E.get(), bl.e);
        fl1.b(entry, "Cannot return null from a non-@Nullable @Provides method");
        builder.b(entry);
        // jw is created fresh from the parent's context and config for each call.
        entry = new c60<>(new jw(I0.R.get(), es.a(I0.n2.b_4), ry.a(this.d), z00.a(I0.c)), bl.f);
        fl1.b(entry, "Cannot return null from a non-@Nullable @Provides method");
        builder.b(entry);
        builder.b((c60<m20>) this.X.get());
        entry = new c60<>(this.x.get(), p71.a());
        fl1.b(entry, "Cannot return null from a non-@Nullable @Provides method");
        builder.b(entry);
        // module.a turns the collected entries into the l20, and that result gets the same
        // non-null check as the inputs.
        l20 result = module.a(builder.a());
        fl1.b(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
