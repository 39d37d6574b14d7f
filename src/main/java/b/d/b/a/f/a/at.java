/*
 * Builds one dependency graph on top of the parent component D0, wiring providers for
 * configuration, views and typed listener sets with Dagger's DoubleCheck and Provider types. The
 * constructor runs once and fills every Provider field in dependency order. It mixes providers
 * borrowed from D0 and its appModule with local factories fed by sdkConfig and moduleHolder. Each
 * typed channel (s10, t10, g10, z42, h60, m20, overlay o, a2, a40, v50, u12, w30) is merged from
 * parent sets and local providers through a ProducerListBuilder, and one aggregating provider then
 * consumes the merged set. The methods a to e read these providers, so cached instances are shared
 * between calls and with the objects built inside the graph.
 */
package b.d.b.a.f.a;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzazo;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import ads.di.component.ProducerListBuilder;
import ads.di.component.StringProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The five overridden methods a to e read the providers built in the constructor, while the fields
 * themselves stay public.
 */
public final class at extends b70 {
  // Parent component that owns the shared providers.
  public final ys D0;
  /**
   * Created once per instance and handed to b00, a00 and wz, so those three factories share this
   * one object.
   */
  public final xz a = new xz();
  /**
   * Created once per instance and passed only to yf0 when building s.
   */
  public final vf0 b_4 = new vf0();
  /**
   * Holds sdkConfig, which feeds ry and ty in the constructor and is read again on every e() call
   * through ty.a, ry.a and StringProvider.
   */
  public final sy c;
  /**
   * Holds moduleHolder, which is passed to many factories (r70, p70, h70, m70, f70, o70, j70, i70,
   * l70, q70); e() also reads its fields b_4 and a directly.
   */
  public final e70 d;
  /**
   * Both e and f are filled in the constructor before the c10.a and uz calls that take them.
   */
  public final vz e;
  public final d10 f;
  /**
   * Declared as Provider<v41> but holds an ry. Eleven factories read it, so it is assigned first
   * in the constructor.
   */
  public Provider<v41> g;
  /**
   * Raw-typed field holding the cached l00 provider, which both i and X reuse.
   */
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
  public Provider<mh0> z;
  public Provider<c60<t10>> A;
  public Provider<Set<c60<l30>>> B;
  public Provider<g30> C;
  public Provider<c60<t10>> D;
  public Provider<c60<t10>> E;
  public Provider<Set<c60<t10>>> F;
  public Provider<Set<c60<t10>>> G;
  public Provider<o10> H;
  public Provider<e80> I;
  public Provider<Set<c60<g10>>> J;
  public Provider<jg> K;
  public Provider<View> L;
  public Provider<i80> M;
  public Provider<c60<g10>> N;
  public Provider<Set<c60<g10>>> O;
  public Provider<c20> P;
  public Provider<c60<z42>> Q;
  public Provider<Set<c60<z42>>> R;
  public Provider<f10> S;
  public Provider<k60> T;
  public Provider<c60<h60>> U;
  public Provider<Set<c60<h60>>> V;
  public Provider<g60> W;
  public Provider<c60<m20>> X;
  public Provider<c60<m20>> Y;
  public Provider<c80> Z;
  public Provider<c60<m20>> a0;
  public Provider<c60<m20>> b0;
  public Provider<Set<c60<m20>>> c0;
  public Provider<l20> d0;
  public Provider<wy> e0;
  public Provider<c60<b.d.b.a.a.v.a.o>> f0;
  public Provider<Set<c60<b.d.b.a.a.v.a.o>>> g0;
  public Provider<c60<b.d.b.a.a.v.a.o>> h0;
  public Provider<Set<c60<b.d.b.a.a.v.a.o>>> i0;
  public Provider<u20> j0;
  public Provider<Set<c60<b.d.b.a.a.o.a_2>>> k0;
  public Provider<q60> l0;
  public Provider<c60<a40>> m0;
  public Provider<Set<c60<a40>>> n0;
  public Provider<z30> o0;
  public Provider<g80> p0;
  public Provider<Set<c60<v50>>> q0;
  public Provider<Set<c60<v50>>> r0;
  public Provider<y50> s0;
  public Provider<t70> t0;
  public Provider<Set<c60<u12>>> u0;
  public Provider<Set<c60<u12>>> v0;
  public Provider<b60> w0;
  public Provider<gg> x0;
  public Provider<b.d.b.a.a.v.d_2> y0;
  public Provider<c60<w30>> z0;
  public Provider<Set<c60<w30>>> A0;
  public Provider<v30> B0;
  public Provider<gf0> C0;

  /**
   * Order matters here: each line copies fields assigned above it into locals, so moving an
   * assignment below one of its readers would pass null into that factory. Providers wrapped in
   * DoubleCheck.provider compute their value on the first get and return that same instance
   * afterwards. Those left unwrapped, such as s, y, D and E, get no caching from this class.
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
    // The field g is declared as Provider<v41>. The local keeps the concrete ry type for the calls that
    // follow; other cast-and-assign lines below follow the same pattern.
    ry configProvider = (ry) (this.g = new ry(sdkConfig));
    ys settingsParent = D0;
    Provider<Context> contextProvider = settingsParent.P;
    Provider<tc> clockProvider = settingsParent.appModule.N;
    // l00 takes its context from D0.P and its clock from appModule.N. Caching it means i and X
    // both see the same settings object.
    Provider settingsProvider = this.h = DoubleCheck.provider(new l00(contextProvider, configProvider, clockProvider));
    this.i = DoubleCheck.provider(new b00(this.a, settingsProvider));
    Provider<i8> screenInfoProvider = D0.appModule.O;
    this.j = DoubleCheck.provider(new fv(screenInfoProvider));
    Provider<v41> configForJson = this.g;
    Provider jsonProvider = this.k = DoubleCheck.provider(new nv(configForJson));
    Provider<v41> configForQ12 = this.g;
    Provider<zzazo> zzazoProvider = D0.appModule.j;
    x70 clockHolder = a80.a;
    Provider q12Provider = this.l = DoubleCheck.provider(new gv(configForQ12, zzazoProvider, jsonProvider, clockHolder));
    Provider<Context> appContextProvider = D0.k;
    this.m = DoubleCheck.provider(new wu(appContextProvider, q12Provider));
    Provider<q12> q12ForQu = this.l;
    Provider<r8> cacheProvider = this.j;
    n71 emptyProvider = m71.a;
    // o71.a and m71.a fill the last slot of several factories. The raw Provider cast lets one shared
    // instance fit each slot's generic type.
    Provider quProvider = n = DoubleCheck.provider(new ev(q12ForQu, cacheProvider, (Provider) emptyProvider));
    Provider<r8> cacheForAv = this.j;
    Provider<xu> xuForAv = this.m;
    ms appModule = D0.appModule;
    // Besides j, m and n, bv.a also receives appModule.c and appModule.g. The cached o is the
    // single av source that p, F, g0 and u0 later read, each paired with k and o71.a.
    Provider avProvider = this.o = DoubleCheck.provider(bv.a(cacheForAv, xuForAv, appModule.c, quProvider, appModule.g));
    p71 emptySetForS10 = o71.a;
    Provider<JSONObject> jsonForS10 = this.k;
    this.p = DoubleCheck.provider(new iv(avProvider, (Provider) emptySetForS10, jsonForS10));
    // q, an r70 built from moduleHolder, is reused by f80 when building Z; r wraps q for yf0.
    r70 hpSource = (r70) (this.q = new r70(moduleHolder));
    wf0 tf0Source = (wf0) (this.r = new wf0(hpSource));
    this.s = new yf0(b_4, tf0Source);
    // The arguments of as1.a(2, 3) match the entries added next: two single providers (i, s) and
    // three set providers (D0.u1, D0.v1, p). Every later builder follows the same pattern, so its
    // two numbers track the lists beneath it.
    ProducerListBuilder s10Builder = as1.a(2, 3);
    Provider<Set<c60<s10>>> firstParentS10Set = D0.u1;
    s10Builder.collectionProducers.add(firstParentS10Set);
    Provider<Set<c60<s10>>> secondParentS10Set = D0.v1;
    s10Builder.collectionProducers.add(secondParentS10Set);
    Provider<c60<s10>> requestSource = this.i;
    s10Builder.producers.add(requestSource);
    Provider<Set<c60<s10>>> jsonS10Set = this.p;
    s10Builder.collectionProducers.add(jsonS10Set);
    Provider<c60<s10>> listenerS10 = this.s;
    s10Builder.producers.add(listenerS10);
    // The built set is stored in t and consumed by y10, whose cached result u is returned by a()
    // and also feeds j80 and pf0.a.
    as1 s10Sets = (as1) (this.t = s10Builder.build());
    this.u = DoubleCheck.provider(new y10(s10Sets));
    v = new ty(sdkConfig);
    p70 adViewSource = (p70) (w = new p70(moduleHolder));
    ys ouParent = D0;
    // x is one cached ou built from v and w, which are created just above. rz, qz, oz and tz each
    // wrap it, so the same instance reaches the g10, t10, z42 and m20 channels.
    Provider ouProvider = this.x = DoubleCheck.provider(ru.a(ouParent.k, v, this.g, ouParent.X0, adViewSource, ouParent.appModule.x));
    p71 emptySetForRz = o71.a;
    this.y = new rz(ouProvider, (Provider) emptySetForRz);
    ys mhParent = D0;
    Provider<uh0> uhProvider = mhParent.u;
    Provider<bi0> biProvider = mhParent.appModule.q;
    Provider<v41> configForMh = this.g;
    Provider<Context> contextForMh = mhParent.k;
    // The cached z feeds both yz, which enters the t10 channel, and zz, which enters the a40
    // channel.
    Provider mhProvider = this.z = DoubleCheck.provider(new ph0(uhProvider, biProvider, configForMh, contextForMh));
    p71 emptySetForYz = o71.a;
    A = DoubleCheck.provider(new yz(mhProvider, (Provider) emptySetForYz));
    // Holds a single parent set and no local producer, hence as1.a(0, 1).
    ProducerListBuilder l30Builder = as1.a(0, 1);
    Provider<Set<c60<l30>>> parentL30Set = D0.F1;
    l30Builder.collectionProducers.add(parentL30Set);
    as1 l30Sets = (as1) (B = l30Builder.build());
    Provider<v41> configForG30 = this.g;
    Provider g30Provider = C = DoubleCheck.provider(new i30(l30Sets, configForG30));
    p71 emptySetForBz = o71.a;
    // D routes the cached g30 into the t10 channel.
    D = new bz(g30Provider, (Provider) emptySetForBz);
    Provider<ou> ouForQz = this.x;
    p71 emptySetForQz = o71.a;
    E = new qz(ouForQz, (Provider) emptySetForQz);
    Provider<av> avForDv = this.o;
    p71 emptySetForDv = o71.a;
    Provider<JSONObject> jsonForDv = this.k;
    F = DoubleCheck.provider(new dv(avForDv, (Provider) emptySetForDv, jsonForDv));
    // Five single providers (D0.B1, D0.C1, A, D, E) and three set providers (D0.D1, D0.E1, F) give
    // as1.a(5, 3).
    ProducerListBuilder t10Builder = as1.a(5, 3);
    Provider<c60<t10>> parentT10First = D0.B1;
    t10Builder.producers.add(parentT10First);
    Provider<c60<t10>> parentT10Second = D0.C1;
    t10Builder.producers.add(parentT10Second);
    Provider<Set<c60<t10>>> parentT10SetFirst = D0.D1;
    t10Builder.collectionProducers.add(parentT10SetFirst);
    Provider<Set<c60<t10>>> parentT10SetSecond = D0.E1;
    t10Builder.collectionProducers.add(parentT10SetSecond);
    Provider<c60<t10>> mhT10 = A;
    t10Builder.producers.add(mhT10);
    Provider<c60<t10>> g30T10 = D;
    t10Builder.producers.add(g30T10);
    Provider<c60<t10>> ouT10 = E;
    t10Builder.producers.add(ouT10);
    Provider<Set<c60<t10>>> jsonT10Set = F;
    t10Builder.collectionProducers.add(jsonT10Set);
    as1 t10Sets = (as1) (G = t10Builder.build());
    Provider o10Provider = H = DoubleCheck.provider(new q10(t10Sets));
    Provider<v41> configForE80 = this.g;
    Provider e80Provider = I = DoubleCheck.provider(new h80(o10Provider, configForE80));
    J = new h70(moduleHolder, e80Provider);
    ys jgParent = D0;
    Provider<Context> contextForJg = jgParent.k;
    Provider<g51> g51Provider = jgParent.U;
    // K combines moduleHolder, D0.k and D0.U, and then feeds l80 when building M.
    K = new m70(moduleHolder, contextForJg, g51Provider);
    f70 containerViewSource = (f70) (L = new f70(moduleHolder));
    Provider<jg> jgProvider = K;
    ys i80Parent = D0;
    Provider<Context> contextForI80 = i80Parent.k;
    Provider<mg> mgProvider = i80Parent.appModule.t;
    v70 sharedInstance = y70.a;
    // M is cached, so the i80 that e() reads through M.get() is the same instance that N wraps
    // here.
    Provider i80Provider = M = DoubleCheck.provider(new l80(jgProvider, contextForI80, mgProvider, containerViewSource, sharedInstance));
    p71 emptySetForO70 = o71.a;
    N = new o70(moduleHolder, i80Provider, (Provider) emptySetForO70);
    // Four single providers (D0.w1, D0.A1, y, N) and three set providers (D0.x1, D0.y1, J) give
    // as1.a(4, 3).
    ProducerListBuilder g10Builder = as1.a(4, 3);
    Provider<c60<g10>> parentG10First = D0.w1;
    g10Builder.producers.add(parentG10First);
    Provider<Set<c60<g10>>> parentG10SetFirst = D0.x1;
    g10Builder.collectionProducers.add(parentG10SetFirst);
    Provider<Set<c60<g10>>> parentG10SetSecond = D0.y1;
    g10Builder.collectionProducers.add(parentG10SetSecond);
    Provider<c60<g10>> parentG10Second = D0.A1;
    g10Builder.producers.add(parentG10Second);
    Provider<c60<g10>> ouG10 = this.y;
    g10Builder.producers.add(ouG10);
    Provider<Set<c60<g10>>> jgG10Set = J;
    g10Builder.collectionProducers.add(jgG10Set);
    Provider<c60<g10>> i80G10 = N;
    g10Builder.producers.add(i80G10);
    as1 g10Sets = (as1) (O = g10Builder.build());
    // P is read by vy, by pf0.a and by the c() and d() accessors.
    P = DoubleCheck.provider(new h20(g10Sets));
    Provider<ou> ouForOz = this.x;
    p71 emptySetForOz = o71.a;
    Q = new oz(ouForOz, (Provider) emptySetForOz);
    // Three single providers (D0.G1, D0.H1, Q) and two parent sets (D0.I1, D0.J1) give as1.a(3,
    // 2).
    ProducerListBuilder z42Builder = as1.a(3, 2);
    Provider<c60<z42>> parentZ42First = D0.G1;
    z42Builder.producers.add(parentZ42First);
    Provider<c60<z42>> parentZ42Second = D0.H1;
    z42Builder.producers.add(parentZ42Second);
    Provider<Set<c60<z42>>> parentZ42SetFirst = D0.I1;
    z42Builder.collectionProducers.add(parentZ42SetFirst);
    Provider<Set<c60<z42>>> parentZ42SetSecond = D0.J1;
    z42Builder.collectionProducers.add(parentZ42SetSecond);
    Provider<c60<z42>> ouZ42 = Q;
    z42Builder.producers.add(ouZ42);
    as1 z42Sets = (as1) (R = z42Builder.build());
    // S consumes the z42 set and is the first argument of pf0.a, or0 and ir0.
    S = DoubleCheck.provider(new h10(z42Sets));
    Provider<v41> configForK60 = this.g;
    Provider<z81> z81Provider = D0.X0;
    Provider k60Provider = T = DoubleCheck.provider(new j60(configForK60, z81Provider));
    p71 emptySetForPz = o71.a;
    U = new pz(k60Provider, (Provider) emptySetForPz);
    // Merges one parent set, D0.K1, with U from the cached k60; W caches the result.
    ProducerListBuilder h60Builder = as1.a(1, 1);
    Provider<Set<c60<h60>>> parentH60Set = D0.K1;
    h60Builder.collectionProducers.add(parentH60Set);
    Provider<c60<h60>> k60H60 = U;
    h60Builder.producers.add(k60H60);
    as1 h60Sets = (as1) (V = h60Builder.build());
    W = DoubleCheck.provider(new i60(h60Sets));
    Provider settingsForM20 = this.h;
    // X shares the a instance and the cached h with i, but it enters the m20 channel instead of
    // s10.
    X = DoubleCheck.provider(new a00(this.a, settingsForM20));
    Provider<ou> ouForTz = this.x;
    p71 emptySetForTz = o71.a;
    Y = new tz(ouForTz, (Provider) emptySetForTz);
    ys c80Parent = D0;
    Provider<Context> contextForC80 = c80Parent.k;
    Provider<hp> hpForC80 = this.q;
    Provider<v41> configForC80 = this.g;
    Provider<zzazo> zzazoForC80 = c80Parent.appModule.j;
    v70 sharedInstanceForC80 = y70.a;
    Provider c80Provider = Z = DoubleCheck.provider(new f80(contextForC80, hpForC80, configForC80, zzazoForC80, sharedInstanceForC80));
    this.a0 = new j70(moduleHolder, c80Provider);
    ys i70Parent = D0;
    Provider<Context> contextForI70 = i70Parent.P;
    Provider<zzazo> zzazoForI70 = i70Parent.appModule.j;
    Provider<v41> configForI70 = this.g;
    Provider<g51> g51ForI70 = i70Parent.U;
    this.b0 = new i70(moduleHolder, contextForI70, zzazoForI70, configForI70, g51ForI70);
    // Eight single providers (D0.L1, D0.M1, D0.N1, D0.R1, X, Y, a0, b0) and three parent sets
    // (D0.O1, D0.P1, D0.Q1) give as1.a(8, 3).
    ProducerListBuilder m20Builder = as1.a(8, 3);
    Provider<c60<m20>> parentM20First = D0.L1;
    m20Builder.producers.add(parentM20First);
    Provider<c60<m20>> parentM20Second = D0.M1;
    m20Builder.producers.add(parentM20Second);
    Provider<c60<m20>> parentM20Third = D0.N1;
    m20Builder.producers.add(parentM20Third);
    Provider<Set<c60<m20>>> parentM20SetFirst = D0.O1;
    m20Builder.collectionProducers.add(parentM20SetFirst);
    Provider<Set<c60<m20>>> parentM20SetSecond = D0.P1;
    m20Builder.collectionProducers.add(parentM20SetSecond);
    Provider<Set<c60<m20>>> parentM20SetThird = D0.Q1;
    m20Builder.collectionProducers.add(parentM20SetThird);
    Provider<c60<m20>> parentM20Fourth = D0.R1;
    m20Builder.producers.add(parentM20Fourth);
    Provider<c60<m20>> settingsM20 = X;
    m20Builder.producers.add(settingsM20);
    Provider<c60<m20>> ouM20 = Y;
    m20Builder.producers.add(ouM20);
    Provider<c60<m20>> c80M20 = this.a0;
    m20Builder.producers.add(c80M20);
    Provider<c60<m20>> i70M20 = this.b0;
    m20Builder.producers.add(i70M20);
    as1 m20Sets = (as1) (c0 = m20Builder.build());
    d0 = DoubleCheck.provider(new n20(m20Sets));
    Provider<c20> c20ForWy = P;
    // e0 is cached. e() reads it again, and wz wraps it with a as the first overlay producer.
    Provider wyProvider = e0 = DoubleCheck.provider(new vy(c20ForWy));
    this.f0 = new wz(this.a, wyProvider);
    Provider<av> avForKv = this.o;
    p71 emptySetForKv = o71.a;
    Provider<JSONObject> jsonForKv = this.k;
    this.g0 = DoubleCheck.provider(new kv(avForKv, (Provider) emptySetForKv, jsonForKv));
    Provider<c80> c80ForL70 = Z;
    this.h0 = new l70(moduleHolder, c80ForL70);
    // In the overlay channel, D0.W1 and g0 are sets while f0 and h0 are single providers, hence
    // as1.a(2, 2).
    ProducerListBuilder oBuilder = as1.a(2, 2);
    Provider<Set<c60<b.d.b.a.a.v.a.o>>> parentOverlaySet = D0.W1;
    oBuilder.collectionProducers.add(parentOverlaySet);
    Provider<c60<b.d.b.a.a.v.a.o>> wyOverlay = this.f0;
    oBuilder.producers.add(wyOverlay);
    Provider<Set<c60<b.d.b.a.a.v.a.o>>> jsonOverlaySet = this.g0;
    oBuilder.collectionProducers.add(jsonOverlaySet);
    Provider<c60<b.d.b.a.a.v.a.o>> c80Overlay = this.h0;
    oBuilder.producers.add(c80Overlay);
    as1 overlaySets = (as1) (i0 = oBuilder.build());
    // j0 is read by s70, by pf0.a and by both c() and d().
    this.j0 = DoubleCheck.provider(new h30(overlaySets));
    ProducerListBuilder a2Builder = as1.a(0, 1);
    Provider<Set<c60<b.d.b.a.a.o.a_2>>> parentA2Set = D0.X1;
    a2Builder.collectionProducers.add(parentA2Set);
    as1 a2Sets = (as1) (k0 = a2Builder.build());
    l0 = DoubleCheck.provider(new v60(a2Sets));
    Provider<mh0> mhForA40 = this.z;
    p71 emptySetForA40 = o71.a;
    this.m0 = DoubleCheck.provider(new zz(mhForA40, (Provider) emptySetForA40));
    // The a40 channel has one local single producer, m0, and no sets, hence as1.a(1, 0).
    ProducerListBuilder a40Builder = as1.a(1, 0);
    Provider<c60<a40>> mhA40 = this.m0;
    a40Builder.producers.add(mhA40);
    as1 a40Sets = (as1) (n0 = a40Builder.build());
    o0 = DoubleCheck.provider(new b40(a40Sets));
    Provider<v10> v10ForG80 = this.u;
    // Chain starting from u: p0 caches j80, n70 wraps p0 into the set provider q0, and q0 is the
    // only entry of r0. s0 and j0 then feed t0.
    Provider g80Provider = p0 = DoubleCheck.provider(new j80(v10ForG80));
    this.q0 = new n70(g80Provider);
    ProducerListBuilder v50Builder = as1.a(0, 1);
    Provider<Set<c60<v50>>> g80V50Set = this.q0;
    v50Builder.collectionProducers.add(g80V50Set);
    as1 v50Sets = (as1) (r0 = v50Builder.build());
    Provider y50Provider = s0 = DoubleCheck.provider(new z50(v50Sets));
    Provider<u20> u20ForT70 = this.j0;
    t0 = DoubleCheck.provider(new s70(u20ForT70, y50Provider));
    Provider<av> avForHv = this.o;
    p71 emptySetForHv = o71.a;
    Provider<JSONObject> jsonForHv = this.k;
    this.u0 = DoubleCheck.provider(new hv(avForHv, (Provider) emptySetForHv, jsonForHv));
    // Two set providers, D0.b2 and u0, give as1.a(0, 2).
    ProducerListBuilder u12Builder = as1.a(0, 2);
    Provider<Set<c60<u12>>> parentU12Set = D0.b2;
    u12Builder.collectionProducers.add(parentU12Set);
    Provider<Set<c60<u12>>> jsonU12Set = this.u0;
    u12Builder.collectionProducers.add(jsonU12Set);
    as1 u12Sets = (as1) (v0 = u12Builder.build());
    Provider<Context> contextForB60 = D0.P;
    Provider<v41> configForB60 = this.g;
    w0 = DoubleCheck.provider(new d60(contextForB60, u12Sets, configForB60));
    ys ggParent = D0;
    Provider<Context> contextForGg = ggParent.P;
    ms ggModule = ggParent.appModule;
    // c10.a builds x0 from f, D0.P, appModule.j, g and appModule.P. uz then combines e, D0.P and
    // x0 into y0.
    Provider ggProvider = x0 = DoubleCheck.provider(c10.a(this.f, contextForGg, ggModule.j, this.g, ggModule.P));
    Provider<Context> contextForUz = D0.P;
    y0 = DoubleCheck.provider(new uz(e, contextForUz, ggProvider));
    // This is the same appModule.c provider that bv.a and pf0.a receive. The declared type here shows it
    // supplies an Executor.
    Provider<Executor> executorProvider = D0.appModule.c;
    this.z0 = new q70(moduleHolder, executorProvider);
    // Merges the parent set D0.c2 with z0, which binds moduleHolder to the executor provider.
    ProducerListBuilder w30Builder = as1.a(1, 1);
    Provider<Set<c60<w30>>> parentW30Set = D0.c2;
    w30Builder.collectionProducers.add(parentW30Set);
    Provider<c60<w30>> executorW30 = this.z0;
    w30Builder.producers.add(executorW30);
    as1 w30Sets = (as1) (A0 = w30Builder.build());
    Provider v30Provider = B0 = DoubleCheck.provider(new x30(w30Sets));
    Provider<f10> f10ForGf0 = S;
    Provider<c20> c20ForGf0 = P;
    ys gf0Parent = D0;
    Provider<p20> p20Provider = gf0Parent.a2;
    Provider<u20> u20ForGf0 = this.j0;
    Provider<d40> d40Provider = gf0Parent.V1;
    ms gf0Module = gf0Parent.appModule;
    // Assigned last because pf0.a takes thirteen providers, among them w0, y0, x0, B0 and u, and
    // each of these must already be set.
    C0 = DoubleCheck.provider(pf0.a(f10ForGf0, c20ForGf0, p20Provider, u20ForGf0, d40Provider, gf0Module.c, w0, this.o, y0, this.u, x0, gf0Module.x, v30Provider));
  }

  @Override
  public final v10 a() {
    // u is wrapped by DoubleCheck, so repeated calls return the instance computed first.
    return u.get();
  }

  @Override
  public final o10 b() {
    // Cached like u. This o10 is the same instance that c() and d() pass into or0 and ir0.
    return H.get();
  }

  @Override
  public final or0 c() {
    // Builds a new or0 on every call. Every argument except D0.V1 comes from a DoubleCheck
    // provider of this class, so repeated calls pass the same instances.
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

  @Override
  public final ir0 d() {
    // Takes the same eight arguments in the same order as c(), but builds an ir0. The two argument
    // lists are written out separately, so a change to one does not change the other.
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
    // Assembles a z60 by hand on each call rather than through a provider, reading c, d and
    // several cached providers directly. ry.a(this.c) is called twice, once for by and once for
    // b10.
    c51 configC51 = ty.a(this.c);
    v41 config = ry.a(this.c);
    v10 v10Instance = u.get();
    l20 l20Instance = d0.get();
    // D0.h.k is read as a plain field, not through a Provider.
    h31 h31Instance = D0.h.k;
    v41 configForB10 = ry.a(this.c);
    String configString = StringProvider.provideString(this.c);
    // b10 receives a v41 from ry.a and a string from StringProvider.provideString, both derived
    // from c.
    b10 b10Instance = new b10(configForB10, configString);
    by byInstance = new by(configC51, config, v10Instance, l20Instance, h31Instance, b10Instance);
    Context context = D0.P.get();
    hp hpInstance = d.b_4;
    i80 i80Instance = M.get();
    gd1 gd1Instance = bl.f;
    // The cached i80 from M is paired with bl.f in a new c60, which then goes through fb1.a into
    // p50.
    c60 wrappedI80 = new c60<>(i80Instance, gd1Instance);
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when its
    // argument is null.
    Preconditions.checkNotNull(wrappedI80, "Cannot return null from a non-@Nullable @Provides method");
    fb1 wrappedSet = fb1.a(wrappedI80);
    p50 p50Instance = new p50(wrappedSet);
    // d.a is read straight from moduleHolder and null-checked before z60 receives it, so a null
    // value fails at this point with a NullPointerException.
    d80 d80Instance = d.a;
    Preconditions.checkNotNull(d80Instance, "Cannot return null from a non-@Nullable @Provides method");
    wy wyInstance = e0.get();
    // appModule.T is read through get() on every call to e().
    n91 n91Instance = D0.appModule.T.get();
    return new z60(byInstance, context, hpInstance, p50Instance, d80Instance, wyInstance, n91Instance);
  }
}
