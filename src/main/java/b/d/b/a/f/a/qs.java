/*
 * Wires one Dagger subcomponent. It draws on the parent ms for shared providers and on the module
 * g11 for request values. The constructor builds providers in dependency order, so each one can
 * receive the ones made before it. a() and b() build new u01 and wz0 values on each call, while
 * c() returns the memoized m81.
 */
package b.d.b.a.f.a;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import ads.di.component.ProducerListBuilder;
import ads.di.component.SharedProviderHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class qs {
    public final ms x;
    public final g11 a;
    public Provider<rz0> b_4;
    public Provider<String> c;
    public Provider<b01> d;
    public Provider<Integer> e;
    public Provider<f01> f;
    public Provider<l01> g;
    public Provider<q01> h;
    public Provider<Boolean> i;
    public Provider<ApplicationInfo> j;
    public Provider<b11> k;
    public Provider<f11> l;
    public Provider<r11> m;
    public Provider<String> n;
    public Provider<ih0> o;
    public Provider<ih0> p;
    public Provider<ih0> q;
    public Provider<ih0> r;
    public Provider<Map<n81, ih0>> s;
    public Provider<Set<c60<s81>>> t;
    public Provider<Set<c60<s81>>> u;
    public Provider v;
    public Provider<m81> w;

    public qs(ms parent, g11 module, os ignored) {
        this.x = parent;
        this.a = module;
        // The same executor factory is passed to several providers below, cast to a raw Provider.
        p71 executorFactory = o71.a;
        this.b_4 = new sz0(du.a, this.x.i, this.x.e, (Provider) executorFactory);
        j11 nameProvider = (j11) (this.c = new j11(module));
        // c is assigned before this line, so both d here and h further down receive the same j11
        // provider.
        this.d = new d01(hs.a, this.x.i, nameProvider, o71.a);
        k11 numberProvider = (k11) (this.e = new k11(module));
        this.f = new j01(du.a, numberProvider, this.x.i, this.x.y, this.x.e, (Provider) executorFactory);
        rt providerForG = SharedProviderHolder.provider;
        this.g = new n01((Provider) providerForG, o71.a, this.x.i);
        tt providerForH = wt.a;
        this.h = new s01((Provider) providerForH, o71.a, this.c);
        this.i = new l11(module);
        i11 appInfoProvider = (i11) (this.j = new i11(module));
        vt providerForK = zt.a;
        // i and j are built just above, so k can take them as inputs.
        this.k = new d11((Provider) providerForK, this.x.e, this.i, appInfoProvider);
        yt providerForL = bu.a;
        this.l = new h11((Provider) providerForL, this.x.e, this.x.i);
        this.m = new t11(o71.a);
        this.n = new m11(module);
        // DoubleCheck memoizes, so each of o through r gives a single instance per subcomponent.
        this.o = DoubleCheck.provider(zg0.a);
        this.p = DoubleCheck.provider(xg0.a);
        this.q = DoubleCheck.provider(bh0.a);
        this.r = DoubleCheck.provider(eh0.a);
        // The builder is created with 4, and exactly four stage entries follow, one per n81 key.
        xr1 mapBuilder = vr1.a(4);
        mapBuilder.a(n81.GMS_SIGNALS, this.o);
        mapBuilder.a(n81.BUILD_URL, this.p);
        mapBuilder.a(n81.HTTP, this.q);
        mapBuilder.a(n81.PRE_PROCESS, this.r);
        vr1 stageMap = (vr1) (this.s = mapBuilder.a());
        // The stage map s is built before t, because t needs it along with n, the parent's i
        // provider and the executor factory.
        this.t = DoubleCheck.provider(new hh0(this.n, this.x.i, (Provider) executorFactory, stageMap));
        ProducerListBuilder setBuilder = as1.a(0, 1);
        setBuilder.collectionProducers.add(this.t);
        // Set t is the only collection added, so u yields the contents of that one set. v wraps u,
        // and w is built from v.
        as1 setProvider = (as1) (this.u = setBuilder.build());
        u81 wrappedSetProvider = (u81) (this.v = new u81(setProvider));
        this.w = DoubleCheck.provider(new v81(o71.a, this.x.e, wrappedSetProvider));
    }

    public final u01 a() {
        h92 params = new h92();
        // checkNotNull throws NullPointerException with this message when the value is null.
        Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable @Provides method");
        gd1 executor = p71.a();
        List<String> list = this.a.a.e;
        Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
        return new u01(params, executor, list);
    }

    public final wz0 b() {
        lh source = au.a();
        gd1 executor = p71.a();
        // Reads the "ms" entry of the module's a_5. A null value is passed to Preconditions.checkNotNull before use.
        String value = this.a.a.a_5.getString("ms");
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        PackageInfo packageInfo = this.a.a.f;
        return new wz0(source, executor, value, packageInfo);
    }

    public final m81 c() {
        // Because w comes from DoubleCheck, every call returns the same m81 instance.
        return this.w.get();
    }
}
