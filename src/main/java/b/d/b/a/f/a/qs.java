package b.d.b.a.f.a;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import ads.di.component.ProducerListBuilder;
import ads.di.component.SharedProviderHolder;

/**
 * The constructor wires the providers in dependency order. Moving a line before the fields it
 * reads passes null providers.
 */
public final class qs {
    public final ms x;
    public final g11 a;
    public ds1<rz0> b_4;
    public ds1<String> c;
    public ds1<b01> d;
    public ds1<Integer> e;
    public ds1<f01> f;
    public ds1<l01> g;
    public ds1<q01> h;
    public ds1<Boolean> i;
    public ds1<ApplicationInfo> j;
    public ds1<b11> k;
    public ds1<f11> l;
    public ds1<r11> m;
    public ds1<String> n;
    public ds1<ih0> o;
    public ds1<ih0> p;
    public ds1<ih0> q;
    public ds1<ih0> r;
    public ds1<Map<n81, ih0>> s;
    public ds1<Set<c60<s81>>> t;
    public ds1<Set<c60<s81>>> u;
    public ds1 v;
    public ds1<m81> w;

    public qs(ms parent, g11 module, os ignored) {
        this.x = parent;
        this.a = module;
        p71 executorFactory = o71.a;
        // Several fields are assigned inside expressions, so the same object is both stored and
        // passed to a later provider.
        this.b_4 = new sz0(du.a, this.x.i, this.x.e, (ds1) executorFactory);
        j11 nameProvider = (j11) (this.c = new j11(module));
        this.d = new d01(hs.a, this.x.i, nameProvider, o71.a);
        k11 numberProvider = (k11) (this.e = new k11(module));
        this.f = new j01(du.a, numberProvider, this.x.i, this.x.y, this.x.e, (ds1) executorFactory);
        rt providerForG = SharedProviderHolder.provider;
        this.g = new n01((ds1) providerForG, o71.a, this.x.i);
        tt providerForH = wt.a;
        this.h = new s01((ds1) providerForH, o71.a, this.c);
        this.i = new l11(module);
        i11 appInfoProvider = (i11) (this.j = new i11(module));
        vt providerForK = zt.a;
        this.k = new d11((ds1) providerForK, this.x.e, this.i, appInfoProvider);
        yt providerForL = bu.a;
        this.l = new h11((ds1) providerForL, this.x.e, this.x.i);
        this.m = new t11(o71.a);
        this.n = new m11(module);
        this.o = ur1.a(zg0.a);
        this.p = ur1.a(xg0.a);
        this.q = ur1.a(bh0.a);
        this.r = ur1.a(eh0.a);
        // The map is sized for exactly the four stages added below, each keyed by its n81 value.
        xr1 mapBuilder = vr1.a(4);
        mapBuilder.a(n81.GMS_SIGNALS, this.o);
        mapBuilder.a(n81.BUILD_URL, this.p);
        mapBuilder.a(n81.HTTP, this.q);
        mapBuilder.a(n81.PRE_PROCESS, this.r);
        vr1 stageMap = (vr1) (this.s = mapBuilder.a());
        // t depends on n and on the stage map s, so both must be built first.
        this.t = ur1.a(new hh0(this.n, this.x.i, (ds1) executorFactory, stageMap));
        // The resulting set provider holds only t.
        ProducerListBuilder setBuilder = as1.a(0, 1);
        setBuilder.collectionProducers.add(this.t);
        as1 setProvider = (as1) (this.u = setBuilder.build());
        u81 wrappedSetProvider = (u81) (this.v = new u81(setProvider));
        // w depends on v, which wraps u. These three lines must stay after t.
        this.w = ur1.a(new v81(o71.a, this.x.e, wrappedSetProvider));
    }

    /**
     * Each call builds a new u01 from a fresh h92 and the module's list e.
     */
    public final u01 a() {
        h92 params = new h92();
        fl1.b(params, "Cannot return null from a non-@Nullable @Provides method");
        gd1 executor = p71.a();
        List<String> list = this.a.a.e;
        fl1.b(list, "Cannot return null from a non-@Nullable @Provides method");
        return new u01(params, executor, list);
    }

    public final wz0 b() {
        lh source = au.a();
        gd1 executor = p71.a();
        // Reads the "ms" entry of the module's a_5. A null value is passed to fl1.b before use.
        String value = this.a.a.a_5.getString("ms");
        fl1.b(value, "Cannot return null from a non-@Nullable @Provides method");
        PackageInfo packageInfo = this.a.a.f;
        return new wz0(source, executor, value, packageInfo);
    }

    /**
     * Returns whatever w supplies; w itself is built once in the constructor.
     */
    public final m81 c() {
        return this.w.get();
    }
}
