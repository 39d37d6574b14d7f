package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzazo;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import ads.di.component.ProducerListBuilder;
import ads.di.component.StringProvider;

/**
 * Component that wires its own providers together with shared providers taken from the parent D0.
 * The whole graph is built once in the constructor, and the accessor methods below only read from
 * it.
 */
public final class at extends b70 {
  // Parent component that owns the shared providers.
  public final ys D0;
  /**
   * a and b_4 are created in field initializers, which run after super() and before the
   * constructor body. This matters because the body passes them to b00, a00, wz and yf0.
   */
  public final xz a = new xz();
  public final vf0 b_4 = new vf0();
  public final sy c;
  public final e70 d;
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
  public ds1<mh0> z;
  public ds1<c60<t10>> A;
  public ds1<Set<c60<l30>>> B;
  public ds1<g30> C;
  public ds1<c60<t10>> D;
  public ds1<c60<t10>> E;
  public ds1<Set<c60<t10>>> F;
  public ds1<Set<c60<t10>>> G;
  public ds1<o10> H;
  public ds1<e80> I;
  public ds1<Set<c60<g10>>> J;
  public ds1<jg> K;
  public ds1<View> L;
  public ds1<i80> M;
  public ds1<c60<g10>> N;
  public ds1<Set<c60<g10>>> O;
  public ds1<c20> P;
  public ds1<c60<z42>> Q;
  public ds1<Set<c60<z42>>> R;
  public ds1<f10> S;
  public ds1<k60> T;
  public ds1<c60<h60>> U;
  public ds1<Set<c60<h60>>> V;
  public ds1<g60> W;
  public ds1<c60<m20>> X;
  public ds1<c60<m20>> Y;
  public ds1<c80> Z;
  public ds1<c60<m20>> a0;
  public ds1<c60<m20>> b0;
  public ds1<Set<c60<m20>>> c0;
  public ds1<l20> d0;
  public ds1<wy> e0;
  public ds1<c60<b.d.b.a.a.v.a.o>> f0;
  public ds1<Set<c60<b.d.b.a.a.v.a.o>>> g0;
  public ds1<c60<b.d.b.a.a.v.a.o>> h0;
  public ds1<Set<c60<b.d.b.a.a.v.a.o>>> i0;
  public ds1<u20> j0;
  public ds1<Set<c60<b.d.b.a.a.o.a_2>>> k0;
  public ds1<q60> l0;
  public ds1<c60<a40>> m0;
  public ds1<Set<c60<a40>>> n0;
  public ds1<z30> o0;
  public ds1<g80> p0;
  public ds1<Set<c60<v50>>> q0;
  public ds1<Set<c60<v50>>> r0;
  public ds1<y50> s0;
  public ds1<t70> t0;
  public ds1<Set<c60<u12>>> u0;
  public ds1<Set<c60<u12>>> v0;
  public ds1<b60> w0;
  public ds1<gg> x0;
  public ds1<b.d.b.a.a.v.d_2> y0;
  public ds1<c60<w30>> z0;
  public ds1<Set<c60<w30>>> A0;
  public ds1<v30> B0;
  public ds1<gf0> C0;

  /**
   * Order matters throughout this constructor. Each provider field is assigned before any later
   * factory reads it, so moving a line above the assignment it reads would pass null into that
   * factory.
   */
  public at(
      ys parentComponent,
      sy sdkConfig,
      e70 moduleHolder,
      os componentOptions) {
    super();
    D0 = parentComponent;
    this.c = sdkConfig;
    this.d = moduleHolder;
    e = new vz();
    this.f = new d10();
    // The field g is declared as ds1<v41>. The local keeps the concrete ry type for the calls that
    // follow; other cast-and-assign lines below follow the same pattern.
    ry configProvider = (ry) (this.g = new ry(sdkConfig));
    ys settingsParent = D0;
    ds1<Context> contextProvider = settingsParent.P;
    ds1<tc> clockProvider = settingsParent.appModule.N;
    ds1 settingsProvider = this.h = ur1.a(new l00(contextProvider, configProvider, clockProvider));
    this.i = ur1.a(new b00(this.a, settingsProvider));
    ds1<i8> screenInfoProvider = D0.appModule.O;
    this.j = ur1.a(new fv(screenInfoProvider));
    ds1<v41> configForJson = this.g;
    ds1 jsonProvider = this.k = ur1.a(new nv(configForJson));
    ds1<v41> configForQ12 = this.g;
    ds1<zzazo> zzazoProvider = D0.appModule.j;
    x70 clockHolder = a80.a;
    ds1 q12Provider = this.l = ur1.a(new gv(configForQ12, zzazoProvider, jsonProvider, clockHolder));
    ds1<Context> appContextProvider = D0.k;
    this.m = ur1.a(new wu(appContextProvider, q12Provider));
    ds1<q12> q12ForQu = this.l;
    ds1<r8> cacheProvider = this.j;
    n71 emptyProvider = m71.a;
    // o71.a and m71.a fill the last slot of several factories. The raw ds1 cast lets one shared
    // instance fit each slot's generic type.
    ds1 quProvider = n = ur1.a(new ev(q12ForQu, cacheProvider, (ds1) emptyProvider));
    ds1<r8> cacheForAv = this.j;
    ds1<xu> xuForAv = this.m;
    ms appModule = D0.appModule;
    ds1 avProvider = this.o = ur1.a(bv.a(cacheForAv, xuForAv, appModule.c, quProvider, appModule.g));
    p71 emptySetForS10 = o71.a;
    ds1<JSONObject> jsonForS10 = this.k;
    this.p = ur1.a(new iv(avProvider, (ds1) emptySetForS10, jsonForS10));
    r70 hpSource = (r70) (this.q = new r70(moduleHolder));
    wf0 tf0Source = (wf0) (this.r = new wf0(hpSource));
    this.s = new yf0(b_4, tf0Source);
    // The two counts always equal the number of entries added to a and to b. Here a gets i and s,
    // which is 2, and b gets u1, v1 and p, which is 3. Update both counts whenever a contribution
    // is added or removed.
    ProducerListBuilder s10Builder = as1.a(2, 3);
    ds1<Set<c60<s10>>> firstParentS10Set = D0.u1;
    s10Builder.collectionProducers.add(firstParentS10Set);
    ds1<Set<c60<s10>>> secondParentS10Set = D0.v1;
    s10Builder.collectionProducers.add(secondParentS10Set);
    ds1<c60<s10>> requestSource = this.i;
    s10Builder.producers.add(requestSource);
    ds1<Set<c60<s10>>> jsonS10Set = this.p;
    s10Builder.collectionProducers.add(jsonS10Set);
    ds1<c60<s10>> listenerS10 = this.s;
    s10Builder.producers.add(listenerS10);
    as1 s10Sets = (as1) (this.t = s10Builder.build());
    this.u = ur1.a(new y10(s10Sets));
    v = new ty(sdkConfig);
    p70 adViewSource = (p70) (w = new p70(moduleHolder));
    ys ouParent = D0;
    ds1 ouProvider = this.x = ur1.a(ru.a(ouParent.k, v, this.g, ouParent.X0, adViewSource, ouParent.appModule.x));
    p71 emptySetForRz = o71.a;
    this.y = new rz(ouProvider, (ds1) emptySetForRz);
    ys mhParent = D0;
    ds1<uh0> uhProvider = mhParent.u;
    ds1<bi0> biProvider = mhParent.appModule.q;
    ds1<v41> configForMh = this.g;
    ds1<Context> contextForMh = mhParent.k;
    ds1 mhProvider = this.z = ur1.a(new ph0(uhProvider, biProvider, configForMh, contextForMh));
    p71 emptySetForYz = o71.a;
    A = ur1.a(new yz(mhProvider, (ds1) emptySetForYz));
    ProducerListBuilder l30Builder = as1.a(0, 1);
    ds1<Set<c60<l30>>> parentL30Set = D0.F1;
    l30Builder.collectionProducers.add(parentL30Set);
    as1 l30Sets = (as1) (B = l30Builder.build());
    ds1<v41> configForG30 = this.g;
    ds1 g30Provider = C = ur1.a(new i30(l30Sets, configForG30));
    p71 emptySetForBz = o71.a;
    D = new bz(g30Provider, (ds1) emptySetForBz);
    ds1<ou> ouForQz = this.x;
    p71 emptySetForQz = o71.a;
    E = new qz(ouForQz, (ds1) emptySetForQz);
    ds1<av> avForDv = this.o;
    p71 emptySetForDv = o71.a;
    ds1<JSONObject> jsonForDv = this.k;
    F = ur1.a(new dv(avForDv, (ds1) emptySetForDv, jsonForDv));
    // The counts are 5 and 3. a receives B1, C1, A, D and E, and b receives D1, E1 and F.
    ProducerListBuilder t10Builder = as1.a(5, 3);
    ds1<c60<t10>> parentT10First = D0.B1;
    t10Builder.producers.add(parentT10First);
    ds1<c60<t10>> parentT10Second = D0.C1;
    t10Builder.producers.add(parentT10Second);
    ds1<Set<c60<t10>>> parentT10SetFirst = D0.D1;
    t10Builder.collectionProducers.add(parentT10SetFirst);
    ds1<Set<c60<t10>>> parentT10SetSecond = D0.E1;
    t10Builder.collectionProducers.add(parentT10SetSecond);
    ds1<c60<t10>> mhT10 = A;
    t10Builder.producers.add(mhT10);
    ds1<c60<t10>> g30T10 = D;
    t10Builder.producers.add(g30T10);
    ds1<c60<t10>> ouT10 = E;
    t10Builder.producers.add(ouT10);
    ds1<Set<c60<t10>>> jsonT10Set = F;
    t10Builder.collectionProducers.add(jsonT10Set);
    as1 t10Sets = (as1) (G = t10Builder.build());
    ds1 o10Provider = H = ur1.a(new q10(t10Sets));
    ds1<v41> configForE80 = this.g;
    ds1 e80Provider = I = ur1.a(new h80(o10Provider, configForE80));
    J = new h70(moduleHolder, e80Provider);
    ys jgParent = D0;
    ds1<Context> contextForJg = jgParent.k;
    ds1<g51> g51Provider = jgParent.U;
    K = new m70(moduleHolder, contextForJg, g51Provider);
    f70 containerViewSource = (f70) (L = new f70(moduleHolder));
    ds1<jg> jgProvider = K;
    ys i80Parent = D0;
    ds1<Context> contextForI80 = i80Parent.k;
    ds1<mg> mgProvider = i80Parent.appModule.t;
    v70 sharedInstance = y70.a;
    ds1 i80Provider = M = ur1.a(new l80(jgProvider, contextForI80, mgProvider, containerViewSource, sharedInstance));
    p71 emptySetForO70 = o71.a;
    N = new o70(moduleHolder, i80Provider, (ds1) emptySetForO70);
    // The counts are 4 and 3. a receives w1, A1, y and N, and b receives x1, y1 and J.
    ProducerListBuilder g10Builder = as1.a(4, 3);
    ds1<c60<g10>> parentG10First = D0.w1;
    g10Builder.producers.add(parentG10First);
    ds1<Set<c60<g10>>> parentG10SetFirst = D0.x1;
    g10Builder.collectionProducers.add(parentG10SetFirst);
    ds1<Set<c60<g10>>> parentG10SetSecond = D0.y1;
    g10Builder.collectionProducers.add(parentG10SetSecond);
    ds1<c60<g10>> parentG10Second = D0.A1;
    g10Builder.producers.add(parentG10Second);
    ds1<c60<g10>> ouG10 = this.y;
    g10Builder.producers.add(ouG10);
    ds1<Set<c60<g10>>> jgG10Set = J;
    g10Builder.collectionProducers.add(jgG10Set);
    ds1<c60<g10>> i80G10 = N;
    g10Builder.producers.add(i80G10);
    as1 g10Sets = (as1) (O = g10Builder.build());
    P = ur1.a(new h20(g10Sets));
    ds1<ou> ouForOz = this.x;
    p71 emptySetForOz = o71.a;
    Q = new oz(ouForOz, (ds1) emptySetForOz);
    // The counts are 3 and 2. a receives G1, H1 and Q, and b receives I1 and J1.
    ProducerListBuilder z42Builder = as1.a(3, 2);
    ds1<c60<z42>> parentZ42First = D0.G1;
    z42Builder.producers.add(parentZ42First);
    ds1<c60<z42>> parentZ42Second = D0.H1;
    z42Builder.producers.add(parentZ42Second);
    ds1<Set<c60<z42>>> parentZ42SetFirst = D0.I1;
    z42Builder.collectionProducers.add(parentZ42SetFirst);
    ds1<Set<c60<z42>>> parentZ42SetSecond = D0.J1;
    z42Builder.collectionProducers.add(parentZ42SetSecond);
    ds1<c60<z42>> ouZ42 = Q;
    z42Builder.producers.add(ouZ42);
    as1 z42Sets = (as1) (R = z42Builder.build());
    S = ur1.a(new h10(z42Sets));
    ds1<v41> configForK60 = this.g;
    ds1<z81> z81Provider = D0.X0;
    ds1 k60Provider = T = ur1.a(new j60(configForK60, z81Provider));
    p71 emptySetForPz = o71.a;
    U = new pz(k60Provider, (ds1) emptySetForPz);
    ProducerListBuilder h60Builder = as1.a(1, 1);
    ds1<Set<c60<h60>>> parentH60Set = D0.K1;
    h60Builder.collectionProducers.add(parentH60Set);
    ds1<c60<h60>> k60H60 = U;
    h60Builder.producers.add(k60H60);
    as1 h60Sets = (as1) (V = h60Builder.build());
    W = ur1.a(new i60(h60Sets));
    ds1 settingsForM20 = this.h;
    X = ur1.a(new a00(this.a, settingsForM20));
    ds1<ou> ouForTz = this.x;
    p71 emptySetForTz = o71.a;
    Y = new tz(ouForTz, (ds1) emptySetForTz);
    ys c80Parent = D0;
    ds1<Context> contextForC80 = c80Parent.k;
    ds1<hp> hpForC80 = this.q;
    ds1<v41> configForC80 = this.g;
    ds1<zzazo> zzazoForC80 = c80Parent.appModule.j;
    v70 sharedInstanceForC80 = y70.a;
    ds1 c80Provider = Z = ur1.a(new f80(contextForC80, hpForC80, configForC80, zzazoForC80, sharedInstanceForC80));
    this.a0 = new j70(moduleHolder, c80Provider);
    ys i70Parent = D0;
    ds1<Context> contextForI70 = i70Parent.P;
    ds1<zzazo> zzazoForI70 = i70Parent.appModule.j;
    ds1<v41> configForI70 = this.g;
    ds1<g51> g51ForI70 = i70Parent.U;
    this.b0 = new i70(moduleHolder, contextForI70, zzazoForI70, configForI70, g51ForI70);
    // The counts are 8 and 3. a receives L1, M1, N1, R1, X, Y, a0 and b0, and b receives O1, P1
    // and Q1.
    ProducerListBuilder m20Builder = as1.a(8, 3);
    ds1<c60<m20>> parentM20First = D0.L1;
    m20Builder.producers.add(parentM20First);
    ds1<c60<m20>> parentM20Second = D0.M1;
    m20Builder.producers.add(parentM20Second);
    ds1<c60<m20>> parentM20Third = D0.N1;
    m20Builder.producers.add(parentM20Third);
    ds1<Set<c60<m20>>> parentM20SetFirst = D0.O1;
    m20Builder.collectionProducers.add(parentM20SetFirst);
    ds1<Set<c60<m20>>> parentM20SetSecond = D0.P1;
    m20Builder.collectionProducers.add(parentM20SetSecond);
    ds1<Set<c60<m20>>> parentM20SetThird = D0.Q1;
    m20Builder.collectionProducers.add(parentM20SetThird);
    ds1<c60<m20>> parentM20Fourth = D0.R1;
    m20Builder.producers.add(parentM20Fourth);
    ds1<c60<m20>> settingsM20 = X;
    m20Builder.producers.add(settingsM20);
    ds1<c60<m20>> ouM20 = Y;
    m20Builder.producers.add(ouM20);
    ds1<c60<m20>> c80M20 = this.a0;
    m20Builder.producers.add(c80M20);
    ds1<c60<m20>> i70M20 = this.b0;
    m20Builder.producers.add(i70M20);
    as1 m20Sets = (as1) (c0 = m20Builder.build());
    d0 = ur1.a(new n20(m20Sets));
    ds1<c20> c20ForWy = P;
    ds1 wyProvider = e0 = ur1.a(new vy(c20ForWy));
    this.f0 = new wz(this.a, wyProvider);
    ds1<av> avForKv = this.o;
    p71 emptySetForKv = o71.a;
    ds1<JSONObject> jsonForKv = this.k;
    this.g0 = ur1.a(new kv(avForKv, (ds1) emptySetForKv, jsonForKv));
    ds1<c80> c80ForL70 = Z;
    this.h0 = new l70(moduleHolder, c80ForL70);
    // The counts are 2 and 2. a receives f0 and h0, and b receives W1 and g0.
    ProducerListBuilder oBuilder = as1.a(2, 2);
    ds1<Set<c60<b.d.b.a.a.v.a.o>>> parentOverlaySet = D0.W1;
    oBuilder.collectionProducers.add(parentOverlaySet);
    ds1<c60<b.d.b.a.a.v.a.o>> wyOverlay = this.f0;
    oBuilder.producers.add(wyOverlay);
    ds1<Set<c60<b.d.b.a.a.v.a.o>>> jsonOverlaySet = this.g0;
    oBuilder.collectionProducers.add(jsonOverlaySet);
    ds1<c60<b.d.b.a.a.v.a.o>> c80Overlay = this.h0;
    oBuilder.producers.add(c80Overlay);
    as1 overlaySets = (as1) (i0 = oBuilder.build());
    this.j0 = ur1.a(new h30(overlaySets));
    ProducerListBuilder a2Builder = as1.a(0, 1);
    ds1<Set<c60<b.d.b.a.a.o.a_2>>> parentA2Set = D0.X1;
    a2Builder.collectionProducers.add(parentA2Set);
    as1 a2Sets = (as1) (k0 = a2Builder.build());
    l0 = ur1.a(new v60(a2Sets));
    ds1<mh0> mhForA40 = this.z;
    p71 emptySetForA40 = o71.a;
    this.m0 = ur1.a(new zz(mhForA40, (ds1) emptySetForA40));
    // The counts are 1 and 0 because the only contribution is m0 and there is no set from the
    // parent.
    ProducerListBuilder a40Builder = as1.a(1, 0);
    ds1<c60<a40>> mhA40 = this.m0;
    a40Builder.producers.add(mhA40);
    as1 a40Sets = (as1) (n0 = a40Builder.build());
    o0 = ur1.a(new b40(a40Sets));
    ds1<v10> v10ForG80 = this.u;
    ds1 g80Provider = p0 = ur1.a(new j80(v10ForG80));
    this.q0 = new n70(g80Provider);
    ProducerListBuilder v50Builder = as1.a(0, 1);
    ds1<Set<c60<v50>>> g80V50Set = this.q0;
    v50Builder.collectionProducers.add(g80V50Set);
    as1 v50Sets = (as1) (r0 = v50Builder.build());
    ds1 y50Provider = s0 = ur1.a(new z50(v50Sets));
    ds1<u20> u20ForT70 = this.j0;
    t0 = ur1.a(new s70(u20ForT70, y50Provider));
    ds1<av> avForHv = this.o;
    p71 emptySetForHv = o71.a;
    ds1<JSONObject> jsonForHv = this.k;
    this.u0 = ur1.a(new hv(avForHv, (ds1) emptySetForHv, jsonForHv));
    // The counts are 0 and 2 because both contributions, b2 and u0, are sets.
    ProducerListBuilder u12Builder = as1.a(0, 2);
    ds1<Set<c60<u12>>> parentU12Set = D0.b2;
    u12Builder.collectionProducers.add(parentU12Set);
    ds1<Set<c60<u12>>> jsonU12Set = this.u0;
    u12Builder.collectionProducers.add(jsonU12Set);
    as1 u12Sets = (as1) (v0 = u12Builder.build());
    ds1<Context> contextForB60 = D0.P;
    ds1<v41> configForB60 = this.g;
    w0 = ur1.a(new d60(contextForB60, u12Sets, configForB60));
    ys ggParent = D0;
    ds1<Context> contextForGg = ggParent.P;
    ms ggModule = ggParent.appModule;
    ds1 ggProvider = x0 = ur1.a(c10.a(this.f, contextForGg, ggModule.j, this.g, ggModule.P));
    ds1<Context> contextForUz = D0.P;
    y0 = ur1.a(new uz(e, contextForUz, ggProvider));
    // This is the same appModule.c provider that bv.a and pf0.a receive. The declared type here shows it
    // supplies an Executor.
    ds1<Executor> executorProvider = D0.appModule.c;
    this.z0 = new q70(moduleHolder, executorProvider);
    ProducerListBuilder w30Builder = as1.a(1, 1);
    ds1<Set<c60<w30>>> parentW30Set = D0.c2;
    w30Builder.collectionProducers.add(parentW30Set);
    ds1<c60<w30>> executorW30 = this.z0;
    w30Builder.producers.add(executorW30);
    as1 w30Sets = (as1) (A0 = w30Builder.build());
    ds1 v30Provider = B0 = ur1.a(new x30(w30Sets));
    ds1<f10> f10ForGf0 = S;
    ds1<c20> c20ForGf0 = P;
    ys gf0Parent = D0;
    ds1<p20> p20Provider = gf0Parent.a2;
    ds1<u20> u20ForGf0 = this.j0;
    ds1<d40> d40Provider = gf0Parent.V1;
    ms gf0Module = gf0Parent.appModule;
    // This line comes last because pf0.a reads S, P, j0, w0, o, y0, u, x0 and B0, and all of them
    // must already be assigned.
    C0 = ur1.a(pf0.a(f10ForGf0, c20ForGf0, p20Provider, u20ForGf0, d40Provider, gf0Module.c, w0, this.o, y0, this.u, x0, gf0Module.x, v30Provider));
  }

  @Override
  public final v10 a() {
    // This returns whatever u supplies. u is built from the merged s10 sets in t.
    return u.get();
  }

  @Override
  public final o10 b() {
    // This reads H, which combines every t10 contribution collected in G.
    return H.get();
  }

  /**
   * Each call builds a new or0 from the same eight dependencies that d() uses. The order of the
   * arguments has to match the or0 constructor.
   */
  @Override
  public final or0 c() {
    return new or0(
        S.get(),
        H.get(),
        P.get(),
        d0.get(),
        D0.V1.get(),
        j0.get(),
        l0.get(),
        o0.get());
  }

  /**
   * This takes the same inputs, in the same order, as c(), but builds an ir0.
   */
  @Override
  public final ir0 d() {
    return new ir0(
        S.get(),
        H.get(),
        P.get(),
        d0.get(),
        D0.V1.get(),
        j0.get(),
        l0.get(),
        o0.get());
  }

  @Override
  public final z60 e() {
    // ry.a(this.c) is called twice, once for by and once for b10. Each call gets its own result,
    // so the two are not guaranteed to be the same object.
    c51 configC51 = ty.a(this.c);
    v41 config = ry.a(this.c);
    v10 v10Instance = u.get();
    l20 l20Instance = d0.get();
    h31 h31Instance = D0.h.k;
    v41 configForB10 = ry.a(this.c);
    String configString = StringProvider.provideString(this.c);
    b10 b10Instance = new b10(configForB10, configString);
    by byInstance = new by(configC51, config, v10Instance, l20Instance, h31Instance, b10Instance);
    Context context = D0.P.get();
    // hp and d80 are read directly from the module holder d rather than through the q provider or
    // another field.
    hp hpInstance = d.b_4;
    i80 i80Instance = M.get();
    gd1 gd1Instance = bl.f;
    // The single i80 from M is paired with bl.f and wrapped by fb1.a. p50 therefore gets a
    // one-element wrapper instead of the merged sets built in the constructor.
    c60 wrappedI80 = new c60<>(i80Instance, gd1Instance);
    fl1.b(wrappedI80, "Cannot return null from a non-@Nullable @Provides method");
    fb1 wrappedSet = fb1.a(wrappedI80);
    p50 p50Instance = new p50(wrappedSet);
    d80 d80Instance = d.a;
    fl1.b(d80Instance, "Cannot return null from a non-@Nullable @Provides method");
    wy wyInstance = e0.get();
    n91 n91Instance = D0.appModule.T.get();
    return new z60(byInstance, context, hpInstance, p50Instance, d80Instance, wyInstance, n91Instance);
  }
}
