/*
 * Builds and holds a Dagger-style graph of providers for loading and rendering ads, then assembles
 * a loader object from it on demand. The constructor runs first and fills every provider field in
 * order: each factory receives module objects or providers assigned on earlier lines, so moving a
 * line above a field it reads would hand a null into that factory. DoubleCheck-wrapped providers
 * create their value once and share it with every later reader. a() then calls get() on those
 * shared providers and builds the remaining objects afresh on each call. a(sy, e70) hands this
 * component to a child object.
 */
package b.d.b.a.f.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzazo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import ads.di.component.ProducerListBuilder;
import ads.di.component.StringListBundleSupplier;
import ads.di.component.ValueFactory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ys extends u70 {
    /**
     * Module references kept as fields because a(), b() and c() read several of them after
     * construction, for example appModule.b_4, cacheHolder, c, e, f and g.
     */
    public final ms appModule;
    public final gz cacheHolder;
    public final gi0 signalsHolder;
    public final r00 c;
    public final x51 d;
    public final c51 e;
    public final q31 f;
    public final u21 g;
    public final r40 h;
    /**
     * Each provider field is assigned once, in the constructor. Fields typed as raw Provider (F,
     * N, e0, R0) hold results whose generic type is not declared here.
     */
    public Provider<String> i;
    public Provider<v51> j;
    public Provider<Context> k;
    public Provider<zh> l;
    public Provider<r51> m;
    public Provider<c60<l10>> n;
    public Provider<String> o;
    public Provider<String> p;
    public Provider<t32> q;
    public Provider<q31> r;
    public Provider<sg0> s;
    public Provider<c60<l10>> t;
    public Provider<uh0> u;
    public Provider<kh0> v;
    public Provider<c60<l10>> w;
    public Provider<pi0> x;
    public Provider<Set<c60<l10>>> y;
    public Provider<Set<c60<l10>>> z;
    public Provider<ih0> A;
    public Provider<ih0> B;
    public Provider<Map<n81, ih0>> C;
    public Provider<gh0> D;
    public Provider<Set<c60<s81>>> E;
    public Provider F;
    public Provider<wh0> G;
    public Provider<c60<s81>> H;
    public Provider<Set<c60<s81>>> I;
    public Provider<hm0> J;
    public Provider<mm0> K;
    public Provider<c60<s81>> L;
    public Provider<Set<c60<s81>>> M;
    public Provider N;
    public Provider<m81> O;
    public Provider<Context> P;
    public Provider<ApplicationInfo> Q;
    public Provider<PackageInfo> R;
    public Provider<hd1<String>> S;
    public Provider<ci> T;
    public Provider<g51> U;
    public Provider<oh> V;
    public Provider<nz> W;
    public Provider<String> X;
    public Provider<iv0> Y;
    public Provider<tu0> Z;
    public Provider<ku0> a0;
    public Provider<Set<String>> b0;
    public Provider<lx0> c0;
    public Provider<lw0> d0;
    public Provider e0;
    public Provider<Bundle> f0;
    public Provider<tx0> g0;
    public Provider<fw0> h0;
    public Provider<ox0> i0;
    public Provider<ay0> j0;
    public Provider<sy0> k0;
    public Provider<zu0> l0;
    public Provider<rv0> m0;
    public Provider<hd1<String>> n0;
    public Provider<mu0> o0;
    public Provider<ny0> p0;
    public Provider<nz0> q0;
    public Provider<tw0> r0;
    public Provider<jy0> s0;
    public Provider<pw0> t0;
    public Provider<yw0> u0;
    public Provider<ev0> v0;
    public Provider<ks0> w0;
    public Provider<ey0> x0;
    public Provider<lv0> y0;
    public Provider<ty0> z0;
    public Provider<u21> A0;
    public Provider<xv0> B0;
    public Provider<yx0> C0;
    public Provider<Set<dz0<? extends az0<Bundle>>>> D0;
    public Provider<cz0<Bundle>> E0;
    public Provider<k00> F0;
    public Provider<zl0> G0;
    public Provider<bm0> H0;
    public Provider<om0> I0;
    public Provider<fm0> J0;
    public Provider<c60<l10>> K0;
    public Provider<Set<c60<l10>>> L0;
    public Provider<j10> M0;
    public Provider<c60<s30>> N0;
    public Provider<d00> O0;
    public Provider<c60<s30>> P0;
    public Provider<c60<s30>> Q0;
    public Provider R0;
    public Provider<c60<s30>> S0;
    public Provider<dl0> T0;
    public Provider<gu> U0;
    public Provider<aq0> V0;
    public Provider<b51> W0;
    public Provider<z81> X0;
    public Provider<u70> Y0;
    public Provider<wo0> Z0;
    public Provider<hr0> a1;
    public Provider<um0<z60>> b1;
    public Provider<vo0> c1;
    public Provider<lr0<z60, l51, go0>> d1;
    public Provider<k30> e1;
    public Provider<ef0> f1;
    public Provider<no0> g1;
    public Provider<q> h1;
    public Provider<hs0> i1;
    public Provider<wr0<z60>> j1;
    public Provider<zn0> k1;
    public Provider<r00.a_2> l1;
    public Provider<ds0> m1;
    public Provider<r40> n1;
    public Provider<vp0> o1;
    public Provider<Map<String, um0<z60>>> p1;
    public Provider<gy<z60>> q1;
    public Provider<c60<n40>> r1;
    public Provider<Set<c60<n40>>> s1;
    public Provider<e40> t1;
    public Provider<Set<c60<s10>>> u1;
    public Provider<Set<c60<s10>>> v1;
    public Provider<c60<g10>> w1;
    public Provider<Set<c60<g10>>> x1;
    public Provider<Set<c60<g10>>> y1;
    public Provider<u50> z1;
    public Provider<c60<g10>> A1;
    public Provider<c60<t10>> B1;
    public Provider<c60<t10>> C1;
    public Provider<Set<c60<t10>>> D1;
    public Provider<Set<c60<t10>>> E1;
    public Provider<Set<c60<l30>>> F1;
    public Provider<c60<z42>> G1;
    public Provider<c60<z42>> H1;
    public Provider<Set<c60<z42>>> I1;
    public Provider<Set<c60<z42>>> J1;
    public Provider<Set<c60<h60>>> K1;
    public Provider<c60<m20>> L1;
    public Provider<c60<m20>> M1;
    public Provider<c60<m20>> N1;
    public Provider<Set<c60<m20>>> O1;
    public Provider<Set<c60<m20>>> P1;
    public Provider<Set<c60<m20>>> Q1;
    public Provider<c60<m20>> R1;
    public Provider<Set<c60<b.d.b.a.a.q.a_2>>> S1;
    public Provider<Set<c60<b.d.b.a.a.q.a_2>>> T1;
    public Provider<Set<c60<b.d.b.a.a.q.a_2>>> U1;
    public Provider<d40> V1;
    public Provider<Set<c60<b.d.b.a.a.v.a.o>>> W1;
    public Provider<Set<c60<b.d.b.a.a.o.a_2>>> X1;
    public Provider<Set<c60<b.d.b.a.a.y.a_2>>> Y1;
    public Provider<Set<c60<b.d.b.a.a.y.a_2>>> Z1;
    public Provider<p20> a2;
    public Provider<Set<c60<u12>>> b2;
    public Provider<Set<c60<w30>>> c2;
    public Provider pixelBindings;

    /**
     * Modules needed only during wiring (listenerModule, eventModule, valueHolder) are used here
     * and not stored. The assignments must keep their order, because each factory copies the
     * provider references it is given at the moment it is built.
     */
    public ys(
            ms appModule,
            gz cacheHolder,
            p51 listenerModule,
            f00 eventModule,
            gi0 signalsHolder,
            r40 h,
            r00 c,
            x51 d,
            ds0 valueHolder,
            c51 e,
            q31 adConfig,
            u21 g,
            os extraModule) {
        this.appModule = appModule;
        this.cacheHolder = cacheHolder;
        this.signalsHolder = signalsHolder;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = adConfig;
        this.g = g;
        this.h = h;

        // j is memoized, so k, l, T, b() and c() all derive from one shared object that z51 builds
        // on first use.
        this.i = new s00(c);
        this.j = DoubleCheck.provider(new z51(d, this.appModule.A, this.i));
        this.k = new c61(d, this.j);
        this.l = new b61(d, this.j);
        this.m = DoubleCheck.provider(new u51(this.k, this.l));
        this.n = new s51(listenerModule, this.m);
        this.o = new tj0(this.k);
        // Wrapping the shared uj0.a factory in DoubleCheck means q, C0, F0 and a()'s requestTag
        // all see the same String.
        this.p = DoubleCheck.provider(uj0.a);
        this.q = DoubleCheck.provider(gg0.a(this.appModule.i, this.o, this.appModule.j, y70.a, this.p));
        // createNullable accepts a null adConfig. A plain InstanceFactory.create would throw
        // NullPointerException on null.
        this.r = InstanceFactory.createNullable(adConfig);
        this.s = DoubleCheck.provider(new vg0(this.q, this.r));
        this.t = DoubleCheck.provider(new ig0(this.s, (Provider) o71.a));
        this.u = DoubleCheck.provider(new xh0(this.appModule.q));
        this.v = DoubleCheck.provider(new nh0(this.u, this.appModule.q));
        this.w = DoubleCheck.provider(new rh0(this.v, (Provider) o71.a));
        this.x = DoubleCheck.provider(new si0(this.appModule.B, this.appModule.w));
        this.y = new ii0(signalsHolder, this.x, (Provider) o71.a);
        this.z = new b50(h);
        this.A = DoubleCheck.provider(og0.a);
        this.B = DoubleCheck.provider(qg0.a);

        // The map builder is sized for the two entries added below, keyed by n81.SIGNALS and
        // n81.RENDERER.
        xr1 rendererMapBuilder = vr1.a(2);
        rendererMapBuilder.a(n81.SIGNALS, this.A);
        rendererMapBuilder.a(n81.RENDERER, this.B);
        this.C = rendererMapBuilder.a();
        this.D = new lh0(this.q, this.C);
        this.E = DoubleCheck.provider(new pg0((Provider) o71.a, this.D));

        // The arguments (1, 0) match the one single producer and zero collection producers added.
        // The same pattern holds for every ProducerListBuilder in this constructor.
        ProducerListBuilder adSetBuilder = as1.a(1, 0);
        adSetBuilder.producers.add(vh0.a);
        this.F = adSetBuilder.build();
        this.G = DoubleCheck.provider(new yh0(this.u, this.F, this.appModule.g));
        this.H = DoubleCheck.provider(new th0(this.G, (Provider) o71.a));
        this.I = new qi0(signalsHolder, this.x, (Provider) o71.a);
        this.J = DoubleCheck.provider(jm0.a);
        this.K = new lm0(this.J);
        this.L = DoubleCheck.provider(new am0(this.K, (Provider) o71.a));

        // Two set providers (b) and two single providers (a) feed the task set.
        ProducerListBuilder taskSetBuilder = as1.a(2, 2);
        taskSetBuilder.collectionProducers.add(this.E);
        taskSetBuilder.producers.add(this.H);
        taskSetBuilder.collectionProducers.add(this.I);
        taskSetBuilder.producers.add(this.L);
        this.M = taskSetBuilder.build();
        // O is memoized, so every reader shares one instance. a() calls O.get() three times and
        // gets the same object each time.
        this.N = new u81(this.M);
        this.O = DoubleCheck.provider(new v81(o71.a, this.appModule.e, this.N));

        // P is the memoized Context that Q, R, S, d0 and many later factories read. Q and R must
        // follow it.
        this.P = DoubleCheck.provider(new u00(c, this.k));
        this.Q = new qj0(this.P);
        this.R = DoubleCheck.provider(new rj0(this.P, this.Q));
        this.S = DoubleCheck.provider(new oj0(this.O, this.P));
        this.T = new a61(d, this.j);
        this.U = new z00(c);
        this.V = DoubleCheck.provider(new lz(this.appModule.g, this.l, this.U));
        this.W = DoubleCheck.provider(new mz(this.appModule.g, this.V));
        this.X = new w00(c, this.W);
        // Y, Z and a0 are the first three of the 28 signal sources collected into D0 below.
        this.Y = kv0.a(this.X, this.appModule.n, this.W, this.m, this.U);
        this.Z = new wu0(this.appModule.E, this.U, this.k, this.appModule.y);
        this.a0 = new nu0(this.U);

        // a80.a is the only element of this string set, and x0 below also receives a80.a directly.
        ProducerListBuilder stringSetBuilder = as1.a(1, 0);
        stringSetBuilder.producers.add(a80.a);
        this.b0 = stringSetBuilder.build();
        this.c0 = new nx0(this.appModule.C, this.k, this.b0);
        this.d0 = new nw0(this.P, o71.a);
        this.e0 = new xu0(this.b0);
        this.f0 = new t00(c);
        this.g0 = new vx0(o71.a, this.f0);
        this.h0 = new jw0(this.k, o71.a);
        this.i0 = new rx0(this.Q, this.R);
        this.j0 = new cy0(this.appModule.i, this.i);
        this.k0 = new uy0(this.r);
        this.l0 = new bv0(o71.a, this.U);
        this.m0 = new tv0(o71.a, this.k);
        this.n0 = DoubleCheck.provider(new lj0(this.appModule.x, this.k, o71.a));
        this.o0 = new ru0(this.n0, (Provider) o71.a);
        this.p0 = new py0(o71.a, this.k, this.appModule.j);
        this.q0 = new pz0(o71.a, this.k);
        this.r0 = new vw0(o71.a);
        this.s0 = new ly0(this.appModule.t, o71.a, this.k);
        this.t0 = new rw0(o71.a);
        this.u0 = new ax0(o71.a, this.appModule.H);
        this.v0 = new fv0((Provider) o71.a, this.appModule.y);
        this.w0 = DoubleCheck.provider(new ns0(this.appModule.h));
        // w0 is memoized on the line above so x0 and a1 share one ns0 instance.
        this.x0 = hy0.a(o71.a, this.appModule.e, a80.a, this.appModule.l, this.P, this.U, this.w0);
        this.y0 = new pv0(this.k, this.appModule.e, (Provider) o71.a);
        this.z0 = new bz0(o71.a, this.k);
        // Like r, A0 tolerates a null g. a() reads this.g directly for xv0.
        this.A0 = InstanceFactory.createNullable(g);
        this.B0 = new zv0(this.A0);
        this.C0 = new wx0(this.p);

        // Exactly 28 producers are added, matching the first argument. The order here is the same
        // order in which a() later fills its own signal list.
        ProducerListBuilder signalSourceSetBuilder = as1.a(28, 0);
        signalSourceSetBuilder.producers.add(this.Y);
        signalSourceSetBuilder.producers.add(this.Z);
        signalSourceSetBuilder.producers.add(this.a0);
        signalSourceSetBuilder.producers.add(this.c0);
        signalSourceSetBuilder.producers.add(this.d0);
        signalSourceSetBuilder.producers.add(this.e0);
        signalSourceSetBuilder.producers.add(this.g0);
        signalSourceSetBuilder.producers.add(this.h0);
        signalSourceSetBuilder.producers.add(this.i0);
        signalSourceSetBuilder.producers.add(this.j0);
        signalSourceSetBuilder.producers.add(this.k0);
        signalSourceSetBuilder.producers.add(this.l0);
        signalSourceSetBuilder.producers.add(this.m0);
        signalSourceSetBuilder.producers.add(this.o0);
        signalSourceSetBuilder.producers.add(this.p0);
        signalSourceSetBuilder.producers.add(this.appModule.E);
        signalSourceSetBuilder.producers.add(this.q0);
        signalSourceSetBuilder.producers.add(this.appModule.G);
        signalSourceSetBuilder.producers.add(this.r0);
        signalSourceSetBuilder.producers.add(this.s0);
        signalSourceSetBuilder.producers.add(this.t0);
        signalSourceSetBuilder.producers.add(this.u0);
        signalSourceSetBuilder.producers.add(this.v0);
        signalSourceSetBuilder.producers.add(this.x0);
        signalSourceSetBuilder.producers.add(this.y0);
        signalSourceSetBuilder.producers.add(this.z0);
        signalSourceSetBuilder.producers.add(this.B0);
        signalSourceSetBuilder.producers.add(this.C0);
        this.D0 = signalSourceSetBuilder.build();
        // E0 is the collector over D0, and F0 consumes it as its last argument.
        this.E0 = new hz0<>((Provider) o71.a, this.D0);
        // F0 combines ten inputs, including O, R, S, T, p and the signal collector E0. a() builds
        // its own k00 from the same kinds of values instead of calling F0.get().
        this.F0 = m00.a(this.O, this.appModule.j, this.Q, this.o, sj0.a, this.R, this.S, this.T, this.p, this.E0);

        this.G0 = new cm0(this.k);
        this.H0 = new gm0(this.G0, this.appModule.f);
        // The chain G0 → H0 → I0 → J0 runs in that order. Because J0 is memoized, K0 here and R1
        // later wrap the same im0 instance.
        this.I0 = new pm0(this.k, this.F0, this.J, this.H0);
        this.J0 = DoubleCheck.provider(new im0(this.I0));
        this.K0 = DoubleCheck.provider(new yl0(this.J0, (Provider) o71.a));

        // Four single providers (n, t, w, K0) and two set providers (y, z) are added, matching (4,
        // 2).
        ProducerListBuilder listenerSetBuilder = as1.a(4, 2);
        listenerSetBuilder.producers.add(this.n);
        listenerSetBuilder.producers.add(this.t);
        listenerSetBuilder.producers.add(this.w);
        listenerSetBuilder.collectionProducers.add(this.y);
        listenerSetBuilder.collectionProducers.add(this.z);
        listenerSetBuilder.producers.add(this.K0);
        this.L0 = listenerSetBuilder.build();
        // M0 turns the listener set into one memoized v40, which a() passes to the renderer.
        this.M0 = DoubleCheck.provider(new v40(h, this.L0));

        this.N0 = DoubleCheck.provider(new mg0(this.s, (Provider) o71.a));
        this.O0 = DoubleCheck.provider(c00.a(this.k, this.U, this.appModule.j, this.T, this.appModule.s));
        this.P0 = DoubleCheck.provider(new e00(eventModule, this.O0));
        this.Q0 = DoubleCheck.provider(new oh0(this.v, (Provider) o71.a));
        this.R0 = new rk0(this.k, this.appModule.t);
        this.S0 = DoubleCheck.provider(new nj0(this.R0, (Provider) o71.a));
        // T0 is not wrapped in DoubleCheck here. a() wraps it twice with DoubleCheck.lazy, and
        // each Lazy keeps its own cached value unless T0 itself memoizes.
        this.T0 = tl0.a(this.appModule.i, this.appModule.c, ks.a, this.appModule.I, this.appModule.J, this.appModule.K);
        this.U0 = DoubleCheck.provider(new ju(this.T));
        this.V0 = DoubleCheck.provider(new n50(h, this.appModule.g));
        this.W0 = new v00(c);
        this.X0 = DoubleCheck.provider(b91.a(
                (Provider) o71.a,
                this.appModule.p,
                this.V0,
                this.appModule.j,
                this.X,
                this.appModule.n,
                this.P,
                this.W0,
                this.appModule.g,
                this.appModule.x));
        // Exposes this component as a Provider<u70>, whose get() returns this same instance. Z0,
        // c1, g1, i1 and k1 receive it.
        this.Y0 = InstanceFactory.create(this);
        this.Z0 = new ap0(this.P, this.Y0);
        this.a1 = new gr0(this.w0);
        this.b1 = new z70(this.O, this.appModule.C, this.Z0, this.a1);
        this.c1 = new xo0(this.P, this.appModule.j, this.Y0, (Provider) o71.a);
        this.d1 = new pr0<>(this.O, (Provider) this.appModule.C, (Provider) this.appModule.M, this.c1);
        this.e1 = new j00(this.appModule.Q);
        this.f1 = DoubleCheck.provider(sf0.a(
                st.a,
                this.P,
                this.U,
                this.appModule.x,
                this.appModule.j,
                this.appModule.L,
                this.q,
                this.e1,
                a70.a));
        this.g1 = new so0(this.P, this.appModule.j, this.U, this.appModule.c, this.Y0, this.f1);
        // h1 and m1 both read the same valueHolder module through different factories.
        this.h1 = new ValueFactory(valueHolder);
        this.i1 = new ls0(this.P, this.Y0);
        this.j1 = new as0<>(this.O, (Provider) this.appModule.C, this.h1, this.i1);
        this.k1 = new ao0(this.P, this.appModule.c, this.Y0, this.appModule.H);
        this.l1 = new x00(c);
        this.m1 = new fs0(valueHolder);
        this.n1 = new j50(h);
        this.o1 = new zp0(this.appModule.w, this.l1, this.m1, this.n1);

        // Renderers keyed by name; the last entry is null-checked and put into the backing map directly.
        xr1 rendererBuilder = vr1.a(6);
        b.a.b.a.a_2.a("RtbRendererInterstitial", "key", this.b1, "provider", rendererBuilder.a, "RtbRendererInterstitial", this.b1);
        b.a.b.a.a_2.a("ThirdPartyRenderer", "key", this.d1, "provider", rendererBuilder.a, "ThirdPartyRenderer", this.d1);
        b.a.b.a.a_2.a("FirstPartyRenderer", "key", this.g1, "provider", rendererBuilder.a, "FirstPartyRenderer", this.g1);
        b.a.b.a.a_2.a("CustomRenderer", "key", this.j1, "provider", rendererBuilder.a, "CustomRenderer", this.j1);
        b.a.b.a.a_2.a("CustomTabsRenderer", "key", this.k1, "provider", rendererBuilder.a, "CustomTabsRenderer", this.k1);
        // rendererBuilder.a is a LinkedHashMap, so iteration follows insertion order:
        // RtbRendererInterstitial, ThirdPartyRenderer, FirstPartyRenderer, CustomRenderer,
        // CustomTabsRenderer, then RecursiveRenderer. A repeated key would replace the value while
        // keeping its original position.
        LinkedHashMap rendererMap = rendererBuilder.a;
        Preconditions.checkNotNull("RecursiveRenderer", "key");
        Preconditions.checkNotNull(this.o1, "provider");
        rendererMap.put("RecursiveRenderer", this.o1);
        // The map built here holds six renderer providers, and vr1.a(6) above was sized for
        // exactly six. q1 wraps the map once in a memoized fy.
        this.p1 = rendererBuilder.a();
        this.q1 = DoubleCheck.provider(new fy<>(this.p1));

        this.r1 = DoubleCheck.provider(new kg0(this.s, (Provider) o71.a));
        ProducerListBuilder loadListenerSetBuilder = as1.a(1, 0);
        loadListenerSetBuilder.producers.add(this.r1);
        this.s1 = loadListenerSetBuilder.build();
        this.t1 = DoubleCheck.provider(new o40(this.s1));
        // Every signalsHolder-based provider (y, I, u1, x1, D1, I1, O1, S1) takes the same
        // memoized x, so they share one si0 instance.
        this.u1 = new li0(signalsHolder, this.x, (Provider) o71.a);
        this.v1 = new u40(h);
        // w1, B1, G1 and L1 all come from cacheHolder over W. Only L1 is memoized, so the others
        // build a new value on each get().
        this.w1 = new hz(cacheHolder, this.W);
        this.x1 = new ji0(signalsHolder, this.x, (Provider) o71.a);
        this.y1 = new c50(h);
        this.z1 = DoubleCheck.provider(w50.a);
        this.A1 = new w70(this.z1);
        this.B1 = new kz(cacheHolder, this.W);
        this.C1 = DoubleCheck.provider(new hg0(this.s, (Provider) o71.a));
        this.D1 = new ni0(signalsHolder, this.x, (Provider) o71.a);
        this.E1 = new d50(h);
        this.F1 = new h50(h);
        this.G1 = new iz(cacheHolder, this.W);
        this.H1 = DoubleCheck.provider(new fg0(this.s, (Provider) o71.a));
        this.I1 = new oi0(signalsHolder, this.x, (Provider) o71.a);
        this.J1 = new y40(h);
        this.K1 = new l50(h);
        this.L1 = DoubleCheck.provider(new jz(cacheHolder, this.W));
        this.M1 = DoubleCheck.provider(new jg0(this.s, (Provider) o71.a));
        this.N1 = DoubleCheck.provider(new qh0(this.v, (Provider) o71.a));
        this.O1 = new ki0(signalsHolder, this.x, (Provider) o71.a);
        this.P1 = new f50(h);
        this.Q1 = new x40(h);
        this.R1 = DoubleCheck.provider(new xl0(this.J0, (Provider) o71.a));
        this.S1 = new mi0(signalsHolder, this.x, (Provider) o71.a);
        this.T1 = new k50(h);

        // This builder has no single producers and two set providers, matching (0, 2). V1 merges
        // them into one memoized g40.
        ProducerListBuilder adEventSetBuilder = as1.a(0, 2);
        adEventSetBuilder.collectionProducers.add(this.S1);
        adEventSetBuilder.collectionProducers.add(this.T1);
        this.U1 = adEventSetBuilder.build();
        this.V1 = DoubleCheck.provider(new g40(this.U1));
        this.W1 = new w40(h);
        this.X1 = new q50(h);
        this.Y1 = new e50(h);

        // a2 is built from a set containing only Y1's contents.
        ProducerListBuilder rewardSetBuilder = as1.a(0, 1);
        rewardSetBuilder.collectionProducers.add(this.Y1);
        this.Z1 = rewardSetBuilder.build();
        this.a2 = DoubleCheck.provider(new r20(this.Z1));
        this.b2 = new m50(h);
        this.c2 = new z40(h);
    }

    @Override
    public final dz<z60> a() {
        // Six entries are added to a builder sized 6. Five use b(...), and the one from x.get()
        // uses a(...).
        eb1 sourcesBuilder = fb1.f(6);
        sourcesBuilder.b(a.d.b.a_2.a(this.cacheHolder, this.W.get()));
        sourcesBuilder.b(this.N0.get());
        sourcesBuilder.b(this.P0.get());
        sourcesBuilder.b(this.Q0.get());
        sourcesBuilder.a(a.d.b.a_2.a(this.x.get(), p71.a()));
        sourcesBuilder.b(this.S0.get());
        fb1 sources = sourcesBuilder.a();

        // z00.a(this.c) is the direct form of what provider U does. a() calls it several times,
        // and each call evaluates it again.
        zj0 sourceLoader = a.d.b.a_2.a(
                new r30(sources),
                z00.a(this.c),
                new fj0(a.d.b.a_2.j(), p71.a(), a.d.b.a_2.f(this.P.get()), DoubleCheck.lazy(this.T0)),
                p71.a(),
                this.appModule.e.get(),
                this.J.get());
        dk0 details = new dk0(b(), es.a(this.appModule.b_4), z00.a(this.c), p71.a());
        g51 renderConfig = z00.a(this.c);
        m81 taskRunner = this.O.get();
        // Maps five command names to handlers. Both the storeSetting and
        // contentVerticalOptedOutSetting handlers get c(), which reads the memoized j, so they
        // share a source.
        eu handlerRegistry = new eu(cb1.a(
                "setCookie", new ku(this.P.get()),
                "setRenderInBrowser", new lu(this.appModule.H.get()),
                "storeSetting", new nu(c()),
                "contentUrlOptedOutSetting", this.U0.get(),
                "contentVerticalOptedOutSetting", new iu(c())));
        // The arguments are all shared, memoized values: O, V0, M0, X0 and q1, with p71.a() and
        // appModule.e.
        eq0 renderer = a.d.b.a_2.a(
                this.O.get(),
                this.V0.get(),
                this.M0.get(),
                this.X0.get(),
                this.q1.get(),
                p71.a(),
                this.appModule.e.get());
        e40 listener = this.t1.get();
        c51 eventHolder = this.e;
        tk0 clickHandler = new tk0(p71.a(), new pk0(wr.a(this.appModule.b_4)), DoubleCheck.lazy(this.T0));

        // These locals are gathered in the order k00's constructor takes them, with
        // signalCollector appended last in the return statement.
        m81 requestRunner = this.O.get();
        zzazo versionInfo = es.a(this.appModule.b_4);
        ApplicationInfo applicationInfo = qj0.a(this.P.get());
        String contextTag = tj0.a(b());
        List<String> ids = pj0.a();
        PackageInfo packageInfo = this.R.get();
        Lazy lazyPackageValue = DoubleCheck.lazy(this.S);
        ci requestAppInfo = c();
        String requestTag = this.p.get();

        gd1 signalExecutor = p71.a();
        // The first six signals match D0's first six producers in type and order: iv0, tu0, ku0,
        // lx0, lw0, then the set-based source. The 22 array entries below cover the remaining 22,
        // for 28 in total.
        iv0 cacheSignal = new iv0(
                w00.a(this.W.get()),
                this.appModule.n.get(),
                this.W.get(),
                this.m.get(),
                z00.a(this.c));
        tu0 environmentSignal = new tu0(this.appModule.E.get(), z00.a(this.c), b(), this.appModule.y.get());
        ku0 configSignal = new ku0(z00.a(this.c));
        lx0 contextSignal = new lx0(this.appModule.C.get(), b(), new qb1<>(x70.a()));
        lw0 appContextSignal = new lw0(this.P.get(), p71.a());
        // e0 is xu0 over b0 in the constructor, while here a StringListBundleSupplier is built over x70.a().
        StringListBundleSupplier setSignal = new StringListBundleSupplier(new qb1<>(x70.a()));

        // Each index follows D0's order from g0 onward. For example, index 9 takes appModule.E
        // directly, just as D0 took appModule.E between p0 and q0.
        dz0[] otherSignals = new dz0[22];
        otherSignals[0] = new tx0(p71.a(), this.c.c);
        otherSignals[1] = new fw0(b(), p71.a());
        otherSignals[2] = new ox0(qj0.a(this.P.get()), this.R.get());
        otherSignals[3] = new ay0(wr.a(this.appModule.b_4), this.c.d);
        // this.f is the same adConfig object that the constructor passed to k0 through
        // createNullable. It may be null.
        otherSignals[4] = new sy0(this.f);
        otherSignals[5] = new zu0(p71.a(), z00.a(this.c));
        otherSignals[6] = new rv0(p71.a(), b());
        otherSignals[7] = new mu0(this.n0.get(), p71.a());
        otherSignals[8] = new ny0(p71.a(), b(), es.a(this.appModule.b_4));
        otherSignals[9] = this.appModule.E.get();
        otherSignals[10] = new nz0(p71.a(), b());
        otherSignals[11] = this.appModule.G.get();
        otherSignals[12] = new tw0(p71.a());
        otherSignals[13] = new jy0(this.appModule.t.get(), p71.a(), b());
        otherSignals[14] = new pw0(p71.a());
        otherSignals[15] = new yw0(p71.a(), this.appModule.H.get());
        otherSignals[16] = new ev0(p71.a(), this.appModule.y.get());
        otherSignals[17] = new ey0(
                p71.a(),
                this.appModule.e.get(),
                x70.a(),
                this.appModule.l.get(),
                this.P.get(),
                z00.a(this.c),
                this.w0.get());
        otherSignals[18] = new lv0(b(), this.appModule.e.get(), p71.a());
        otherSignals[19] = new ty0(p71.a(), b());
        otherSignals[20] = new xv0(this.g);
        otherSignals[21] = new yx0(this.p.get());

        // fb1.a takes the six named sources plus the array, so the combined list keeps D0's order
        // of 28 entries.
        fb1 signalSources = fb1.a(
                cacheSignal, environmentSignal, configSignal, contextSignal, appContextSignal, setSignal, otherSignals);
        cz0 signalCollector = new cz0<>(signalExecutor, signalSources);
        // Each call returns a new object. Shared, memoized values such as O, W, R and p are
        // reused, while objects built with new in this method are fresh on every call.
        return a.d.b.a_2.a(
                sourceLoader,
                details,
                renderConfig,
                taskRunner,
                handlerRegistry,
                renderer,
                listener,
                eventHolder,
                clickHandler,
                new k00(requestRunner, versionInfo, applicationInfo, contextTag, ids, packageInfo,
                        lazyPackageValue, requestAppInfo, requestTag, signalCollector),
                p71.a());
    }

    /**
     * Computes the same Context as provider k by applying c61.a to the memoized j value directly,
     * skipping the provider wrapper.
     */
    public final Context b() {
        return c61.a(this.j.get());
    }

    /**
     * Mirrors provider T by applying a61.a to the memoized j. a() calls this several times and
     * always reads the same j result.
     */
    public final ci c() {
        return a61.a(this.j.get());
    }

    /**
     * A null sdkConfig or adProtection triggers throw null, which Java turns into a
     * NullPointerException. The new at receives this component so it can reach the providers wired
     * above. Its last argument is always null.
     */
    @Override
    public final b70 a(sy sdkConfig, e70 adProtection) {
        if (sdkConfig == null) {
            throw null;
        }
        if (adProtection == null) {
            throw null;
        }
        return new at(this, sdkConfig, adProtection, null);
    }
}
