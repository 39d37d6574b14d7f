/*
 * Builds the provider graph for one component scope and exposes a few of its results through five
 * accessors. The constructor creates each provider in dependency order. Its inputs are the parent
 * component n0, its own module instance a and the four module arguments. Several groups of single
 * producers and producer collections are merged into set providers, and each merged set feeds one
 * DoubleCheck-wrapped consumer. Field g0 sits in a dependency cycle, so it starts as an empty
 * DelegateFactory and gets its real provider only as the constructor's last step.
 */
package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzazo;

import java.util.Set;
import java.util.concurrent.Executor;
import ads.di.component.ProducerListBuilder;
import ads.di.component.StringProvider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class rs extends ca0 {
    /**
     * Parent component. Its providers, including those reached through n0.l2, are passed straight
     * into the factories built below.
     */
    public final ps n0;
    /**
     * Module instance shared by the b00, a00 and wz factories created in the constructor.
     */
    public final xz a = new xz();
    public Provider<v41> b_4;
    public Provider c;
    public Provider<c60<s10>> d;
    public Provider<Set<c60<s10>>> e;
    public Provider<v10> f;
    public Provider<c51> g;
    public Provider<View> h;
    public Provider<ou> i;
    public Provider<c60<g10>> j;
    public Provider<Set<c60<g10>>> k;
    public Provider<c20> l;
    public Provider<c60<z42>> m;
    public Provider<Set<c60<z42>>> n;
    public Provider<f10> o;
    public Provider<mh0> p;
    public Provider<c60<t10>> q;
    public Provider<bt0> r;
    public Provider<c60<l30>> s;
    public Provider<Set<c60<l30>>> t;
    public Provider<g30> u;
    public Provider<c60<t10>> v;
    public Provider<c60<t10>> w;
    public Provider<Set<c60<t10>>> x;
    public Provider<o10> y;
    public Provider<k60> z;
    public Provider<c60<h60>> A;
    public Provider<Set<c60<h60>>> B;
    public Provider<g60> C;
    public Provider<c60<m20>> D;
    public Provider<c60<m20>> E;
    public Provider<Set<c60<m20>>> F;
    public Provider<l20> G;
    public Provider<wy> H;
    public Provider<c60<b.d.b.a.a.v.a.o>> I;
    public Provider<Set<c60<b.d.b.a.a.v.a.o>>> J;
    public Provider<u20> K;
    public Provider<aa0> L;
    public Provider<ne0> M;
    public Provider<c60<b.d.b.a.a.o.a_2>> N;
    public Provider<Set<c60<b.d.b.a.a.o.a_2>>> O;
    public Provider<q60> P;
    public Provider<c60<a40>> Q;
    public Provider<Set<c60<a40>>> R;
    public Provider<z30> S;
    public Provider<String> T;
    public Provider<b10> U;
    public Provider<by> V;
    public Provider<w9> W;
    public Provider<x9> X;
    public Provider<da> Y;
    public Provider<pb0> Z;
    public Provider<ia0> a0;
    public Provider<ea0> b0;
    public Provider<gb0> c0;
    public Provider<n90> d0;
    public Provider<v90> e0;
    public Provider<wa0> f0;
    public Provider<p90> g0;
    public Provider<qd0> h0;
    public Provider<od0> i0;
    public Provider<td0> j0;
    public Provider<kd0> k0;
    public Provider<sd0> l0;
    public Provider<jg> m0;

    /**
     * Every field must be assigned before a later factory receives it, because each factory keeps
     * the reference it is given. Passing a field that is still null here would store null. The
     * only forward reference is g0, which is handled through DelegateFactory.
     */
    public rs(ps parentComponent, sy configModule, ma0 appStage, rb0 adsConfigModule, os contextModule) {
        n0 = parentComponent;

        // Not wrapped in DoubleCheck, so each get goes back through ry to the module. It is handed
        // to many of the factories below.
        ry settingsProvider = (ry) (this.b_4 = new ry(configModule));

        // DoubleCheck makes this provider create its value on the first get and return that same
        // instance on every later get.
        Provider contextProvider = this.c = DoubleCheck.provider(new l00(n0.E, settingsProvider, n0.l2.N));

        this.d = DoubleCheck.provider(new b00(a, contextProvider));

        // The two arguments match the number of single producers and collection producers added
        // next. Here that is one single (d) and two collections (E1, F1). Every set builder below
        // follows this rule; for example, the request set passes 6 and 3 for its six singles and
        // three collections.
        ProducerListBuilder adSignalSetBuilder = as1.a(1, 2);
        adSignalSetBuilder.collectionProducers.add(n0.E1);
        adSignalSetBuilder.collectionProducers.add(n0.F1);
        adSignalSetBuilder.producers.add(this.d);
        // The merged set feeds y10, whose result is memoized in f and returned by a().
        as1 adSignalSetProvider = (as1) (this.e = adSignalSetBuilder.build());

        this.f = DoubleCheck.provider(new y10(adSignalSetProvider));

        this.g = new ty(configModule);
        pa0 viewProvider = (pa0) (this.h = new pa0(appStage));

        // Memoized, so one ou instance is shared by the j, m, w and E wrappers created below.
        Provider adDataProvider = this.i
                = DoubleCheck.provider(ru.a(n0.o, this.g, this.b_4, n0.a1, viewProvider, n0.l2.x));

        this.j = new rz(adDataProvider, (Provider) o71.a);

        ProducerListBuilder timingSetBuilder = as1.a(2, 2);
        timingSetBuilder.producers.add(n0.G1);
        timingSetBuilder.collectionProducers.add(n0.H1);
        timingSetBuilder.collectionProducers.add(n0.I1);
        timingSetBuilder.producers.add(this.j);
        as1 timingSetProvider = (as1) (this.k = timingSetBuilder.build());

        this.l = DoubleCheck.provider(new h20(timingSetProvider));

        this.m = new oz(this.i, (Provider) o71.a);

        ProducerListBuilder metricsSetBuilder = as1.a(3, 2);
        metricsSetBuilder.producers.add(n0.J1);
        metricsSetBuilder.producers.add(n0.K1);
        metricsSetBuilder.collectionProducers.add(n0.L1);
        metricsSetBuilder.collectionProducers.add(n0.M1);
        metricsSetBuilder.producers.add(this.m);
        as1 metricsSetProvider = (as1) (this.n = metricsSetBuilder.build());

        this.o = DoubleCheck.provider(new h10(metricsSetProvider));
        Provider bannerProvider = this.p
                = DoubleCheck.provider(new ph0(n0.y, n0.l2.q, this.b_4, n0.o));

        // q is memoized, while the similar wrappers v and w are not. So q's c60 is built once, and
        // theirs come from their factories on each get.
        this.q = DoubleCheck.provider(new yz(bannerProvider, (Provider) o71.a));

        // The memoized r is used by na0 here and is also passed to w90 when g0's delegate is
        // built.
        Provider appStateProvider = this.r = DoubleCheck.provider(oa0.a);

        this.s = new na0(appStateProvider, (Provider) o71.a);

        ProducerListBuilder timeRangeSetBuilder = as1.a(1, 1);
        timeRangeSetBuilder.collectionProducers.add(n0.R1);
        timeRangeSetBuilder.producers.add(this.s);
        as1 timeRangeSetProvider = (as1) (this.t = timeRangeSetBuilder.build());

        Provider timeProvider = this.u
                = DoubleCheck.provider(new i30(timeRangeSetProvider, this.b_4));

        this.v = new bz(timeProvider, (Provider) o71.a);

        this.w = new qz(this.i, (Provider) o71.a);

        // Five singles (N1, O1 and this scope's q, v, w) and two collections (P1, Q1). The
        // memoized consumer y is returned by b().
        ProducerListBuilder tokenSetBuilder = as1.a(5, 2);
        tokenSetBuilder.producers.add(n0.N1);
        tokenSetBuilder.producers.add(n0.O1);
        tokenSetBuilder.collectionProducers.add(n0.P1);
        tokenSetBuilder.collectionProducers.add(n0.Q1);
        tokenSetBuilder.producers.add(this.q);
        tokenSetBuilder.producers.add(this.v);
        tokenSetBuilder.producers.add(this.w);
        as1 tokenSetProvider = (as1) (this.x = tokenSetBuilder.build());

        this.y = DoubleCheck.provider(new q10(tokenSetProvider));

        Provider clockProvider = this.z =
                DoubleCheck.provider(new j60(this.b_4, n0.a1));

        this.A = new pz(clockProvider, (Provider) o71.a);

        ProducerListBuilder clickSetBuilder = as1.a(1, 1);
        clickSetBuilder.collectionProducers.add(n0.S1);
        clickSetBuilder.producers.add(this.A);
        as1 clickSetProvider = (as1) (this.B = clickSetBuilder.build());

        this.C = DoubleCheck.provider(new i60(clickSetProvider));

        this.D = DoubleCheck.provider(new a00(a, this.c));

        this.E = new tz(this.i, (Provider) o71.a);

        // Six singles (T1, U1, V1, Z1, D, E) and three collections (W1, X1, Y1). The merged set is
        // consumed by G.
        ProducerListBuilder requestSetBuilder = as1.a(6, 3);
        requestSetBuilder.producers.add(n0.T1);
        requestSetBuilder.producers.add(n0.U1);
        requestSetBuilder.producers.add(n0.V1);
        requestSetBuilder.collectionProducers.add(n0.W1);
        requestSetBuilder.collectionProducers.add(n0.X1);
        requestSetBuilder.collectionProducers.add(n0.Y1);
        requestSetBuilder.producers.add(n0.Z1);
        requestSetBuilder.producers.add(this.D);
        requestSetBuilder.producers.add(this.E);
        as1 requestSetProvider = (as1) (this.F = requestSetBuilder.build());

        this.G = DoubleCheck.provider(new n20(requestSetProvider));

        // Built on the memoized timing consumer l, so H and the accessors c() and d() see the same
        // l instance.
        Provider viewSourceProvider = this.H
                = DoubleCheck.provider(new vy(this.l));

        this.I = new wz(a, viewSourceProvider);

        ProducerListBuilder listenerSetBuilder = as1.a(1, 1);
        listenerSetBuilder.collectionProducers.add(n0.e2);
        listenerSetBuilder.producers.add(this.I);
        as1 listenerSetProvider = (as1) (this.J = listenerSetBuilder.build());

        this.K = DoubleCheck.provider(new h30(listenerSetProvider));

        // L is not memoized. It goes to M, d0, f0, h0 through l0 and the g0 delegate.
        sa0 appProvider = (sa0) (this.L = new sa0(appStage));
        me0 clickTrackerProvider = (me0) (this.M = new me0(appProvider));

        Executor unused = null;
        this.N = new xb0(adsConfigModule, clickTrackerProvider, n0.l2.c);

        ProducerListBuilder reporterSetBuilder = as1.a(1, 1);
        reporterSetBuilder.collectionProducers.add(n0.f2);
        reporterSetBuilder.producers.add(this.N);
        as1 reporterSetProvider = (as1) (this.O = reporterSetBuilder.build());

        this.P = DoubleCheck.provider(new v60(reporterSetProvider));

        this.Q = DoubleCheck.provider(new zz(this.p, (Provider) o71.a));

        // One single producer and no collections, hence the arguments 1 and 0.
        ProducerListBuilder pingSetBuilder = as1.a(1, 0);
        pingSetBuilder.producers.add(this.Q);
        as1 pingSetProvider = (as1) (this.R = pingSetBuilder.build());

        this.S = DoubleCheck.provider(new b40(pingSetProvider));

        // T reads from configModule without memoization and is passed to U, h0, i0 and j0.
        StringProvider stringProvider = (StringProvider) (this.T = new StringProvider(configModule));

        a10 b10Provider = (a10) (this.U = new a10(this.b_4, stringProvider));

        // V combines the config and settings providers, the f and G consumers, n0.g2 and U. It is
        // used only as the first argument of the g0 delegate.
        this.V = sz.a(
                this.g,
                this.b_4,
                this.f,
                this.G,
                n0.g2,
                b10Provider
        );

        this.W = new tb0(adsConfigModule);
        this.X = new wb0(adsConfigModule);
        yb0 daProvider = (yb0) (this.Y = new yb0(adsConfigModule));
        // Memoized, so a0 below always wraps the same pb0 instance.
        Provider pb0Provider = this.Z = DoubleCheck.provider(new sb0(
                        this.W,
                        this.X,
                        daProvider,
                        this.y,
                        this.o,
                        n0.E,
                        this.b_4,
                        n0.l2.j,
                        n0.l
                )
        );

        this.a0 = new ub0(adsConfigModule, pb0Provider);
        this.b0 = DoubleCheck.provider(new ga0(this.b_4));

        this.c0 = new vb0(adsConfigModule);

        q90 n90Provider = (q90) (this.d0 = new q90(this.L));
        Provider v90Provider = this.e0 = DoubleCheck.provider(new y90(n90Provider));

        this.f0 = ab0.a(
                n0.E,
                n0.v,
                n0.l,
                this.b0,
                this.L,
                this.c0,
                n0.l2.c,
                (Provider) o71.a,
                v90Provider
        );

        // Its delegate is set at the end, once everything it depends on exists.
        DelegateFactory p90Provider = (DelegateFactory) (this.g0 = new DelegateFactory<>());
        // h0 through l0 capture g0 before it has a delegate. Calling get on any of them, or on
        // e(), before setDelegate runs below would throw IllegalStateException from
        // DelegateFactory.
        this.h0 = DoubleCheck.provider(new pd0(this.T, p90Provider, this.L));
        this.i0 = DoubleCheck.provider(new nd0(this.T, this.g0, this.L));
        this.j0 = DoubleCheck.provider(new wd0(this.T, this.g0, this.L));
        this.k0 = DoubleCheck.provider(new ld0(this.g0, this.L));
        this.l0 = DoubleCheck.provider(new ud0(n0.o, this.L, this.f0, this.g0));

        qa0 jgProvider;
        this.m0 = jgProvider = new qa0(appStage, n0.o, n0.l);

        // This closes the cycle: w90 takes h0 through l0, and they in turn take g0. The delegate
        // is DoubleCheck-wrapped, so g0 yields one shared p90 for this component. setDelegate
        // rejects a second call.
        DelegateFactory.setDelegate(
                this.g0,
                DoubleCheck.provider(
                        w90.a(
                                this.V,
                                n0.l2.c,
                                this.L,
                                this.a0,
                                this.f0,
                                this.b0,
                                n0.l0,
                                this.h0,
                                this.i0,
                                this.j0,
                                this.k0,
                                this.l0,
                                jgProvider,
                                n0.l2.x,
                                n0.l2.j,
                                n0.o,
                                this.e0,
                                this.r
                        ))
        );
    }

    /**
     * Returns the memoized v10 built from the merged signal set; every call gets the same
     * instance.
     */
    @Override
    public final v10 a() {
        return f.get();
    }

    /**
     * Returns the memoized o10 built from the merged token set.
     */
    @Override
    public final o10 b() {
        return y.get();
    }

    /**
     * Builds a new or0 on every call from eight resolved values. All of them except n0.d2 come
     * from memoized providers in this class, so those arguments are the same objects on each call.
     */
    @Override
    public final or0 c() {
        return new or0(
                o.get(),
                y.get(),
                l.get(),
                G.get(),
                n0.d2.get(),
                K.get(),
                P.get(),
                S.get()
        );
    }

    /**
     * Builds a new ir0 from the same eight values, in the same order, as c(); only the result type
     * differs.
     */
    @Override
    public final ir0 d() {
        return new ir0(
                o.get(),
                y.get(),
                l.get(),
                G.get(),
                n0.d2.get(),
                K.get(),
                P.get(),
                S.get()
        );
    }

    /**
     * Returns the p90 from the delegate installed at the end of the constructor; the same instance
     * on every call.
     */
    @Override
    public final p90 e() {
        return g0.get();
    }
}
