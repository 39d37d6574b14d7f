/*
 * Builds a Dagger object graph for one ad view: the constructor wires providers from the parent
 * component I0, the config module sy and the view module kw, and merges related providers into
 * sets that feed aggregate objects. Wiring order matters because each provider must exist before a
 * later one takes it as input, and s0 is filled in afterwards to close a cycle. Providers wrapped
 * in DoubleCheck keep one cached instance for the life of this subcomponent. a and b hand out
 * those cached instances, c and d build new results from the same eight inputs, and e and f
 * assemble their objects directly instead of going through the matching providers.
 */
package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;
import ads.di.component.ProducerListBuilder;
import ads.di.component.StringProvider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger subcomponent; I0 is the enclosing component.
public final class ws extends gw {
    /**
     * Parent component: I0.R supplies the Context (see e), and many shared providers are reached
     * through I0.n2 and I0.i.
     */
    public final xs I0;
    /**
     * Created here rather than passed in; a is given to b00, a00 and wz, and b_4 to yf0.
     */
    public final xz a = new xz();
    public final vf0 b_4 = new vf0();
    public final kw c;
    public final sy d;
    public final vz e;
    public final d10 f;
    /**
     * Built from configModule first because l00, nv, gv, ru, ph0, i30, j60, vx and others take it
     * as input.
     */
    public Provider<v41> g;
    public Provider h;
    public Provider<c60<s10>> i;
    public Provider<r8> j;
    public Provider<JSONObject> k;
    public Provider<q12> l;
    public Provider<xu> m;
    public Provider<qu> n;
    public Provider<av> o;
    public Provider<Set<c60<s10>>> p;
    public Provider<hp> q;
    public Provider<tf0> r;
    public Provider<c60<s10>> s;
    public Provider<Set<c60<s10>>> t;
    public Provider<v10> u;
    public Provider<c51> v;
    public Provider<View> w;
    public Provider<ou> x;
    public Provider<c60<g10>> y;
    public Provider<Set<c60<g10>>> z;
    public Provider<c20> A;
    public Provider<c60<z42>> B;
    public Provider<Set<c60<z42>>> C;
    public Provider<f10> D;
    public Provider<qx> E;
    public Provider<c60<t10>> F;
    public Provider<mh0> G;
    public Provider<c60<t10>> H;
    public Provider<Set<c60<l30>>> I;
    public Provider<g30> J;
    public Provider<c60<t10>> K;
    public Provider<c60<t10>> L;
    public Provider<Set<c60<t10>>> M;
    public Provider<Set<c60<t10>>> N;
    public Provider<o10> O;
    public Provider<k60> P;
    public Provider<c60<h60>> Q;
    public Provider<Set<c60<h60>>> R;
    public Provider<g60> S;
    public Provider<c60<v20>> T;
    public Provider<Set<c60<v20>>> U;
    public Provider<q20> V;
    public Provider<sx> W;
    public Provider<c60<m20>> X;
    public Provider<wy> Y;
    public Provider<c60<b.d.b.a.a.v.a.o>> Z;
    public Provider<Set<c60<b.d.b.a.a.v.a.o>>> a0;
    public Provider<u20> b0;
    public Provider<Set<c60<b.d.b.a.a.o.a_2>>> c0;
    public Provider<q60> d0;
    public Provider<c60<a40>> e0;
    public Provider<Set<c60<a40>>> f0;
    public Provider<z30> g0;
    public Provider<Set<c60<m20>>> h0;
    public Provider<c60<m20>> i0;
    public Provider<c60<m20>> j0;
    public Provider<c60<m20>> k0;
    public Provider<Set<c60<m20>>> l0;
    public Provider<l20> m0;
    public Provider<String> n0;
    public Provider<b10> o0;
    public Provider<by> p0;
    public Provider<u41> q0;
    public Provider<zx> r0;
    public Provider<vs0> s0;
    public Provider t0;
    public Provider<dw> u0;
    public Provider<Set<c60<u12>>> v0;
    public Provider<jg> w0;
    public Provider<xx> x0;
    public Provider<c60<u12>> y0;
    public Provider<Set<c60<u12>>> z0;
    public Provider<Set<c60<u12>>> A0;
    public Provider<b60> B0;
    public Provider<gg> C0;
    public Provider<b.d.b.a.a.v.d_2> D0;
    public Provider<c60<w30>> E0;
    public Provider<Set<c60<w30>>> F0;
    public Provider<v30> G0;
    public Provider<gf0> H0;

    public ws(xs parent, sy configModule, kw viewModule, os unused) {
        super();
        this.I0 = parent;
        this.c = viewModule;
        this.d = configModule;
        this.e = new vz();
        this.f = new d10();
        this.g = new ry(configModule);
        // Each DoubleCheck.provider keeps one instance per ws; unwrapped providers such as q, r
        // and s are not cached here.
        this.h = DoubleCheck.provider(new l00(I0.R, this.g, I0.n2.N));
        this.i = DoubleCheck.provider(new b00(this.a, this.h));
        this.j = DoubleCheck.provider(new fv(I0.n2.O));
        this.k = DoubleCheck.provider(new nv(this.g));
        this.l = DoubleCheck.provider(new gv(this.g, I0.n2.j, this.k, ix.a));
        this.m = DoubleCheck.provider(new wu(I0.m, this.l));
        this.n = DoubleCheck.provider(new ev(this.l, this.j, (Provider) m71.a));
        this.o = DoubleCheck.provider(bv.a(this.j, this.m, I0.n2.c, this.n, I0.n2.g));
        this.p = DoubleCheck.provider(new iv(this.o, (Provider) o71.a, this.k));
        this.q = new bx(viewModule);
        this.r = new wf0(this.q);
        this.s = new yf0(this.b_4, this.r);
        // The two arguments match the single producers and collection producers added next (2 and
        // 3 here: i, s; C1, D1, p), and every builder below follows the same pattern.
        ProducerListBuilder setBuilder = as1.a(2, 3);
        setBuilder.collectionProducers.add(I0.C1);
        setBuilder.collectionProducers.add(I0.D1);
        setBuilder.producers.add(this.i);
        setBuilder.collectionProducers.add(this.p);
        setBuilder.producers.add(this.s);
        // t feeds u (y10), which a() returns and which p0 and H0 also use.
        this.t = setBuilder.build();
        this.u = DoubleCheck.provider(new y10(this.t));
        this.v = new ty(configModule);
        this.w = new ow(viewModule);
        this.x = DoubleCheck.provider(ru.a(I0.m, this.v, this.g, I0.b1, this.w, I0.n2.x));
        this.y = new rz(this.x, (Provider) o71.a);
        setBuilder = as1.a(2, 2);
        setBuilder.producers.add(I0.E1);
        setBuilder.collectionProducers.add(I0.F1);
        setBuilder.collectionProducers.add(I0.G1);
        setBuilder.producers.add(this.y);
        this.z = setBuilder.build();
        this.A = DoubleCheck.provider(new h20(this.z));
        this.B = new oz(this.x, (Provider) o71.a);
        setBuilder = as1.a(3, 2);
        setBuilder.producers.add(I0.H1);
        setBuilder.producers.add(I0.I1);
        setBuilder.collectionProducers.add(I0.J1);
        setBuilder.collectionProducers.add(I0.K1);
        setBuilder.producers.add(this.B);
        this.C = setBuilder.build();
        this.D = DoubleCheck.provider(new h10(this.C));
        this.E = DoubleCheck.provider(new tx(I0.m, this.q, this.g, I0.n2.j));
        this.F = new uw(viewModule, this.E);
        this.G = DoubleCheck.provider(new ph0(I0.w, I0.n2.q, this.g, I0.m));
        this.H = DoubleCheck.provider(new yz(this.G, (Provider) o71.a));
        // This builder takes only one collection, I0.P1, and its set feeds J, which both K and T
        // wrap.
        setBuilder = as1.a(0, 1);
        setBuilder.collectionProducers.add(I0.P1);
        this.I = setBuilder.build();
        this.J = DoubleCheck.provider(new i30(this.I, this.g));
        this.K = new bz(this.J, (Provider) o71.a);
        this.L = new qz(this.x, (Provider) o71.a);
        this.M = DoubleCheck.provider(new dv(this.o, (Provider) o71.a, this.k));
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
        this.O = DoubleCheck.provider(new q10(this.N));
        this.P = DoubleCheck.provider(new j60(this.g, I0.b1));
        this.Q = new pz(this.P, (Provider) o71.a);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.Q1);
        setBuilder.producers.add(this.Q);
        this.R = setBuilder.build();
        this.S = DoubleCheck.provider(new i60(this.R));
        this.T = new az(this.J, (Provider) o71.a);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.V1);
        setBuilder.producers.add(this.T);
        this.U = setBuilder.build();
        this.V = DoubleCheck.provider(new s20(this.U));
        // W needs O and V, so both of their set groups must be built first.
        this.W = DoubleCheck.provider(new vx(this.g, this.O, this.V));
        this.X = DoubleCheck.provider(new a00(this.a, this.h));
        this.Y = DoubleCheck.provider(new vy(this.A));
        this.Z = new wz(this.a, this.Y);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.a2);
        setBuilder.producers.add(this.Z);
        this.a0 = setBuilder.build();
        this.b0 = DoubleCheck.provider(new h30(this.a0));
        setBuilder = as1.a(0, 1);
        setBuilder.collectionProducers.add(I0.b2);
        this.c0 = setBuilder.build();
        this.d0 = DoubleCheck.provider(new v60(this.c0));
        this.e0 = DoubleCheck.provider(new zz(this.G, (Provider) o71.a));
        setBuilder = as1.a(1, 0);
        setBuilder.producers.add(this.e0);
        this.f0 = setBuilder.build();
        this.g0 = DoubleCheck.provider(new b40(this.f0));
        // W is used twice through viewModule: h0 goes into the l0 set and v0 goes into the A0 set.
        this.h0 = new rw(viewModule, this.W);
        this.i0 = new tw(viewModule, this.E);
        this.j0 = new sw(viewModule, I0.R, I0.n2.j, this.g, I0.W);
        this.k0 = new tz(this.x, (Provider) o71.a);
        // Eight single producers (R1, S1, T1, U1, i0, j0, X, k0) and four collections (d2, e2, f2,
        // h0), matching the (8, 4) arguments.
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
        this.s0 = new DelegateFactory<>();
        this.t0 = new hw(this.p0, I0.R, this.q0, this.w, this.q, this.r0, I0.h2, this.S, this.s0, I0.n2.c);
        this.u0 = new pw(viewModule, this.t0);
        // This must run after u0 exists and before anything calls get on s0.
        DelegateFactory.setDelegate(this.s0, new us0(I0.R, I0.c2, I0.W, this.u0));
        this.v0 = new ww(viewModule, this.W);
        this.w0 = new vw(viewModule, I0.m, I0.W);
        this.x0 = DoubleCheck.provider(new ay(this.w0));
        this.y0 = new zw(viewModule, this.x0, (Provider) o71.a);
        this.z0 = DoubleCheck.provider(new hv(this.o, (Provider) o71.a, this.k));
        setBuilder = as1.a(1, 3);
        setBuilder.collectionProducers.add(I0.l2);
        setBuilder.collectionProducers.add(this.v0);
        setBuilder.producers.add(this.y0);
        setBuilder.collectionProducers.add(this.z0);
        this.A0 = setBuilder.build();
        this.B0 = DoubleCheck.provider(new d60(I0.R, this.A0, this.g));
        this.C0 = DoubleCheck.provider(c10.a(this.f, I0.R, I0.n2.j, this.g, I0.n2.P));
        this.D0 = DoubleCheck.provider(new uz(this.e, I0.R, this.C0));
        this.E0 = new yw(viewModule, I0.g1);
        setBuilder = as1.a(1, 1);
        setBuilder.collectionProducers.add(I0.m2);
        setBuilder.producers.add(this.E0);
        this.F0 = setBuilder.build();
        this.G0 = DoubleCheck.provider(new x30(this.F0));
        // Built last because it takes D, A, b0, B0, o, D0, u, C0 and G0, all of which must already
        // exist.
        this.H0 = DoubleCheck.provider(pf0.a(this.D, this.A, I0.k2, this.b0, I0.Z1, I0.n2.c, this.B0, this.o, this.D0, this.u, this.C0, I0.n2.x, this.G0));
    }

    @Override
    public final v10 a() {
        // Because u and O are DoubleCheck providers, a() and b() return the same instance on every
        // call.
        return this.u.get();
    }

    @Override
    public final o10 b() {
        return this.O.get();
    }

    @Override
    public final or0 c() {
        // Builds a new or0 on each call; f() also makes a new l20 each time, while the other seven
        // inputs are cached.
        return new or0(this.D.get(), this.O.get(), this.A.get(), f(), I0.Z1.get(), this.b0.get(), this.d0.get(), this.g0.get());
    }

    @Override
    public final ir0 d() {
        // Uses the same eight inputs as c(); only the type built differs.
        return new ir0(this.D.get(), this.O.get(), this.A.get(), f(), I0.Z1.get(), this.b0.get(), this.d0.get(), this.g0.get());
    }

    @Override
    public final dw e() {
        by resourceModule = new by(ty.a(this.d), ry.a(this.d), this.u.get(), f(), I0.i.k, new b10(ry.a(this.d), StringProvider.provideString(this.d)));
        Context context = I0.R.get();
        u41 adData = this.c.c;
        // checkNotNull throws NullPointerException with this message if the view module field is
        // null; handler (module.d) is passed without this check.
        Preconditions.checkNotNull(adData, "Cannot return null from a non-@Nullable @Provides method");
        View view = this.c.b;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        kw module = this.c;
        hp handler = module.d;
        zx clickHandler = module.a;
        Preconditions.checkNotNull(clickHandler, "Cannot return null from a non-@Nullable @Provides method");
        // DoubleCheck.lazy(s0) defers reading s0 until first use, by which point the constructor
        // has set its delegate.
        fw adView = hw.a(resourceModule, context, adData, view, handler, clickHandler, r80.a(I0.j), this.S.get(), DoubleCheck.lazy(this.s0), I0.n2.c.get());
        Preconditions.checkNotNull(adView, "Cannot return null from a non-@Nullable @Provides method");
        return adView;
    }

    /**
     * Collects every m20 contribution into one set and passes it to the view module's a method,
     * producing a new l20 on each call.
     */
    public final l20 f() {
        kw module = this.c;
        // 12 equals the eight single b(...) calls plus the four collection a(...) calls below.
        eb1 builder = fb1.f(12);
        builder.b((c60<m20>) I0.R1.get());
        builder.b((c60<m20>) I0.S1.get());
        builder.b((c60<m20>) I0.T1.get());
        // A null set from gi0.a fails at the check below before it is added.
        Set entries = gi0.a((pi0) I0.z.get(), p71.a());
        Preconditions.checkNotNull(entries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(entries);
        Set<c60<m20>> parentEntries = I0.i.e;
        Preconditions.checkNotNull(parentEntries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(parentEntries);
        r40 parentModule = I0.i;
        // An empty set adds nothing, but it still passes through the same null check as the other
        // collections.
        Set emptyEntries = Collections.emptySet();
        Preconditions.checkNotNull(emptyEntries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(emptyEntries);
        builder.b((c60<m20>) I0.U1.get());
        Set singleEntries = Collections.singleton(new c60<>(this.W.get(), bl.f));
        Preconditions.checkNotNull(singleEntries, "Cannot return null from a non-@Nullable @Provides method");
        builder.a(singleEntries);
        c60 entry = new c60<>(this.E.get(), bl.e);
        Preconditions.checkNotNull(entry, "Cannot return null from a non-@Nullable @Provides method");
        builder.b(entry);
        entry = new c60<>(new jw(I0.R.get(), es.a(I0.n2.b_4), ry.a(this.d), z00.a(I0.c)), bl.f);
        Preconditions.checkNotNull(entry, "Cannot return null from a non-@Nullable @Provides method");
        builder.b(entry);
        builder.b((c60<m20>) this.X.get());
        entry = new c60<>(this.x.get(), p71.a());
        Preconditions.checkNotNull(entry, "Cannot return null from a non-@Nullable @Provides method");
        builder.b(entry);
        // The builder's result is passed to viewModule.a, and a null return fails at the check
        // that follows.
        l20 result = module.a(builder.a());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
