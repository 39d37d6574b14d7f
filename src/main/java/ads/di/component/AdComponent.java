/*
 * Wires a per-instance dependency graph: the constructor creates every Provider field from the
 * parent component, the sdkConfig and dataModule modules and earlier providers, and the accessor
 * methods at the end read from that graph. Most providers are wrapped in DoubleCheck.provider, so
 * each yields one cached instance for the life of this AdComponent, while the unwrapped ones defer
 * to their factory on every get(). Multibound sets are gathered with ProducerListBuilder from
 * single providers and collection providers, some owned by the parent component. Each factory
 * keeps the provider object passed to it at construction, so the constructor must assign a
 * provider before any later step passes it on.
 */
package ads.di.component;

import b.d.b.a.a.o.a_2;
import b.d.b.a.a.v.d_2;
import b.d.b.a.a.v.a.o;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

import b.d.b.a.f.a.*;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdComponent extends b70 {
  /**
   * The constructor assigns every one of these in dependency order; a field read before its
   * assignment runs is still null, and a factory built from it would hold that null.
   */
  public Provider<v41> configProvider;
  public Provider contextProvider;
  public Provider<c60<s10>> adSignalsProvider;
  public Provider<r8> encoderProvider;
  public Provider<JSONObject> jsonProvider;
  public Provider<q12> requestProvider;
  public Provider<xu> storageProvider;
  public Provider<qu> cacheProvider;
  public Provider<av> signalProvider;
  public Provider<Set<c60<s10>>> signalSetProvider;
  public Provider<hp> scheduleProvider;
  public Provider<tf0> listenerProvider;
  public Provider<c60<s10>> sharedSignalProvider;
  public Provider<Set<c60<s10>>> sharedSignalSet;
  public Provider<v10> adInfoProvider;
  public Provider<c51> cookieProvider;
  public Provider<View> viewProvider;
  public Provider<ou> networkProvider;
  public Provider<c60<g10>> bannerProvider;
  public Provider<mh0> jsBridgeProvider;
  public Provider<c60<t10>> interstitialProvider;
  public Provider<Set<c60<l30>>> videoSetProvider;
  public Provider<g30> videoProvider;
  public Provider<c60<t10>> rewardProvider;
  public Provider<c60<t10>> rewardedProvider;
  public Provider<Set<c60<t10>>> rewardSetProvider;
  public Provider<Set<c60<t10>>> allRewardSetProvider;
  public Provider<o10> adLoaderProvider;
  public Provider<e80> appOpenProvider;
  public Provider<Set<c60<g10>>> bannerSetProvider;
  public Provider<jg> gmsProvider;
  public Provider<View> overlayProvider;
  public Provider<i80> nativeProvider;
  public Provider<c60<g10>> nativeAdProvider;
  public Provider<Set<c60<g10>>> nativeSetProvider;
  public Provider<c20> clientProvider;
  public Provider<c60<z42>> searchProvider;
  public Provider<Set<c60<z42>>> searchSetProvider;
  public Provider<f10> requestBuilderProvider;
  public Provider<k60> urlProvider;
  public Provider<c60<h60>> signalsUrlProvider;
  public Provider<Set<c60<h60>>> signalsUrlSetProvider;
  public Provider<g60> sessionProvider;
  public Provider<c60<m20>> eventProvider;
  public Provider<c60<m20>> impressionProvider;
  public Provider<c80> contextualProvider;
  public Provider<c60<m20>> clickProvider;
  public Provider<c60<m20>> trackingProvider;
  public Provider<Set<c60<m20>>> trackingSetProvider;
  public Provider<l20> spanProvider;
  public Provider<wy> tokenProvider;
  public Provider<c60<o>> adapterProvider;
  public Provider<Set<c60<o>>> adapterSetProvider;
  public Provider<c60<o>> mediatorProvider;
  public Provider<Set<c60<o>>> mediatorSetProvider;
  public Provider<u20> metadataProvider;
  public Provider<Set<c60<a_2>>> metricsSetProvider;
  public Provider<q60> tagProvider;
  public Provider<c60<a40>> viewabilityProvider;
  public Provider<Set<c60<a40>>> viewabilitySetProvider;
  public Provider<z30> measurementProvider;
  public Provider<Set<c60<Pixel>>> pixelSetProvider;
  public Provider<PixelReport> pixelProvider;
  public Provider<g80> sizeProvider;
  public Provider<Set<c60<v50>>> eventSetProvider;
  public Provider<Set<c60<v50>>> auxEventSetProvider;
  public Provider<y50> logProvider;
  public Provider<t70> logSetProvider;
  public Provider<Fetch> fetchProvider;
  public Provider<c60<Cookie>> cookieSyncProvider;
  public Provider<Set<c60<Cookie>>> cookieSyncSetProvider;
  public Provider<Consent> consentProvider;
  public Provider<Set<c60<u12>>> notifierSetProvider;
  public Provider<Set<c60<u12>>> secondaryNotifierSetProvider;
  public Provider<b60> dispatchProvider;
  public Provider<gg> clockProvider;
  public Provider<d_2> dispatcherProvider;
  public Provider<c60<w30>> loaderProvider;
  public Provider<Set<c60<w30>>> loaderSetProvider;
  public Provider<v30> loaderFactoryProvider;
  public Provider<gf0> resultProvider;
  public Provider<Report> reportProvider;
  /**
   * Parent component whose providers (P, k, X0, U, the appModule fields and set bindings such as
   * u1 or B1) feed many factories below and are read directly in e().
   */
  public final ys component;
  /**
   * Field initializers run after super() and before the constructor body, so clickHandler is
   * already non-null when b00, a00 and wz receive it.
   */
  public final xz clickHandler = new xz();
  public final sy sdkConfig;
  public final e70 dataModule;
  /**
   * Initialized the same way as clickHandler, so yf0 gets a live instance when
   * sharedSignalProvider is built.
   */
  public final vf0 eventBus = new vf0();
  public final vz eventModule;
  public final d10 mediaModule;

  public AdComponent(ys appComponent, sy sdkConfig, e70 dataModule, os options) {
    super();
    component = appComponent;
    this.sdkConfig = sdkConfig;
    this.dataModule = dataModule;
    // eventModule and mediaModule are created here rather than passed in; uz and c10.a take them
    // below.
    eventModule = new vz();
    mediaModule = new d10();
    // Not wrapped in DoubleCheck, so no caching happens at this level; e() also calls
    // ry.a(sdkConfig) directly instead of going through this provider.
    configProvider = new ry(sdkConfig);
    // DoubleCheck.provider memoizes: the first get() builds the value and every later call, from
    // any thread, returns that same object.
    contextProvider = DoubleCheck.provider(new l00(component.P, configProvider, component.appModule.N));
    adSignalsProvider = DoubleCheck.provider(new b00(clickHandler, contextProvider));
    encoderProvider = DoubleCheck.provider(new fv(component.appModule.O));
    jsonProvider = DoubleCheck.provider(new nv(configProvider));
    requestProvider = DoubleCheck.provider(new gv(configProvider, component.appModule.j, jsonProvider, a80.a));
    storageProvider = DoubleCheck.provider(new wu(component.k, requestProvider));
    cacheProvider = DoubleCheck.provider(new ev(requestProvider, encoderProvider, m71.a));
    signalProvider = DoubleCheck.provider(bv.a(encoderProvider, storageProvider, component.appModule.c, cacheProvider, component.appModule.g));
    signalSetProvider = DoubleCheck.provider(new iv(signalProvider, o71.a, jsonProvider));
    // Providers built over dataModule here and below (r70, p70, h70, m70, f70, o70, j70, i70, l70,
    // q70) are unscoped; each get() is handled by its factory.
    scheduleProvider = new r70(dataModule);
    listenerProvider = new wf0(scheduleProvider);
    sharedSignalProvider = new yf0(eventBus, listenerProvider);
    // as1.a(2, 3) is paired with exactly two single providers and three collection providers added
    // below; every later builder follows the same shape, for example as1.a(8, 3) with eight and
    // three, so the counts should change together with the added bindings.
    ProducerListBuilder sharedSignalSetBuilder = as1.a(2, 3);
    sharedSignalSetBuilder.collectionProducers.add(component.u1);
    sharedSignalSetBuilder.collectionProducers.add(component.v1);
    sharedSignalSetBuilder.producers.add(adSignalsProvider);
    sharedSignalSetBuilder.collectionProducers.add(signalSetProvider);
    sharedSignalSetBuilder.producers.add(sharedSignalProvider);
    // build() runs only after all adds; the resulting set feeds the memoized adInfoProvider, which
    // in turn reaches sizeProvider, resultProvider and e().
    sharedSignalSet = sharedSignalSetBuilder.build();
    adInfoProvider = DoubleCheck.provider(new y10(sharedSignalSet));
    cookieProvider = new ty(sdkConfig);
    viewProvider = new p70(dataModule);
    // One memoized networkProvider backs rz, qz, oz and tz below, so those four providers share a
    // single ou instance.
    networkProvider = DoubleCheck.provider(ru.a(component.k, cookieProvider, configProvider, component.X0, viewProvider, component.appModule.x));
    bannerProvider = new rz(networkProvider, o71.a);
    jsBridgeProvider = DoubleCheck.provider(new ph0(component.u, component.appModule.q, configProvider, component.k));
    interstitialProvider = DoubleCheck.provider(new yz(jsBridgeProvider, o71.a));
    // Shape (0, 1): no single providers and one collection provider, component.F1.
    ProducerListBuilder videoSetBuilder = as1.a(0, 1);
    videoSetBuilder.collectionProducers.add(component.F1);
    videoSetProvider = videoSetBuilder.build();
    videoProvider = DoubleCheck.provider(new i30(videoSetProvider, configProvider));
    rewardProvider = new bz(videoProvider, o71.a);
    rewardedProvider = new qz(networkProvider, o71.a);
    // Built from dv with the same three inputs (signalProvider, o71.a, jsonProvider) that iv above
    // and kv and hv below take.
    rewardSetProvider = DoubleCheck.provider(new dv(signalProvider, o71.a, jsonProvider));
    // Eight providers in total: five single (B1, C1, interstitialProvider, rewardProvider,
    // rewardedProvider) and three collection (D1, E1, rewardSetProvider).
    ProducerListBuilder rewardSetBuilder = as1.a(5, 3);
    rewardSetBuilder.producers.add(component.B1);
    rewardSetBuilder.producers.add(component.C1);
    rewardSetBuilder.collectionProducers.add(component.D1);
    rewardSetBuilder.collectionProducers.add(component.E1);
    rewardSetBuilder.producers.add(interstitialProvider);
    rewardSetBuilder.producers.add(rewardProvider);
    rewardSetBuilder.producers.add(rewardedProvider);
    rewardSetBuilder.collectionProducers.add(rewardSetProvider);
    allRewardSetProvider = rewardSetBuilder.build();
    // adLoaderProvider is memoized over the combined set and is the same instance that b(), c(),
    // d() and reportProvider receive.
    adLoaderProvider = DoubleCheck.provider(new q10(allRewardSetProvider));
    appOpenProvider = DoubleCheck.provider(new h80(adLoaderProvider, configProvider));
    // Chain allRewardSetProvider, adLoaderProvider, appOpenProvider, bannerSetProvider, then
    // nativeSetBuilder; moving any of these steps earlier would hand a null provider to the next
    // factory.
    bannerSetProvider = new h70(dataModule, appOpenProvider);
    gmsProvider = new m70(dataModule, component.k, component.U);
    overlayProvider = new f70(dataModule);
    nativeProvider = DoubleCheck.provider(new l80(gmsProvider, component.k, component.appModule.t, overlayProvider, y70.a));
    nativeAdProvider = new o70(dataModule, nativeProvider, o71.a);
    // Seven providers: four single (w1, A1, bannerProvider, nativeAdProvider) and three collection
    // (x1, y1, bannerSetProvider).
    ProducerListBuilder nativeSetBuilder = as1.a(4, 3);
    nativeSetBuilder.producers.add(component.w1);
    nativeSetBuilder.collectionProducers.add(component.x1);
    nativeSetBuilder.collectionProducers.add(component.y1);
    nativeSetBuilder.producers.add(component.A1);
    nativeSetBuilder.producers.add(bannerProvider);
    nativeSetBuilder.collectionProducers.add(bannerSetProvider);
    nativeSetBuilder.producers.add(nativeAdProvider);
    nativeSetProvider = nativeSetBuilder.build();
    // clientProvider is shared by tokenProvider, fetchProvider, resultProvider, reportProvider,
    // c() and d(), all of which get the same h20-built instance.
    clientProvider = DoubleCheck.provider(new h20(nativeSetProvider));
    searchProvider = new oz(networkProvider, o71.a);
    // Five providers: three single (G1, H1, searchProvider) and two collection (I1, J1).
    ProducerListBuilder searchSetBuilder = as1.a(3, 2);
    searchSetBuilder.producers.add(component.G1);
    searchSetBuilder.producers.add(component.H1);
    searchSetBuilder.collectionProducers.add(component.I1);
    searchSetBuilder.collectionProducers.add(component.J1);
    searchSetBuilder.producers.add(searchProvider);
    searchSetProvider = searchSetBuilder.build();
    requestBuilderProvider = DoubleCheck.provider(new h10(searchSetProvider));
    urlProvider = DoubleCheck.provider(new j60(configProvider, component.X0));
    signalsUrlProvider = new pz(urlProvider, o71.a);
    ProducerListBuilder signalsUrlSetBuilder = as1.a(1, 1);
    signalsUrlSetBuilder.collectionProducers.add(component.K1);
    signalsUrlSetBuilder.producers.add(signalsUrlProvider);
    signalsUrlSetProvider = signalsUrlSetBuilder.build();
    sessionProvider = DoubleCheck.provider(new i60(signalsUrlSetProvider));
    eventProvider = DoubleCheck.provider(new a00(clickHandler, contextProvider));
    impressionProvider = new tz(networkProvider, o71.a);
    // One memoized f80 result is shared by clickProvider (j70) and mediatorProvider (l70).
    contextualProvider = DoubleCheck.provider(new f80(component.k, scheduleProvider, configProvider, component.appModule.j, y70.a));
    clickProvider = new j70(dataModule, contextualProvider);
    trackingProvider = new i70(dataModule, component.P, component.appModule.j, configProvider, component.U);
    // Eleven providers: eight single (L1, M1, N1, R1, eventProvider, impressionProvider,
    // clickProvider, trackingProvider) and three collection (O1, P1, Q1).
    ProducerListBuilder trackingSetBuilder = as1.a(8, 3);
    trackingSetBuilder.producers.add(component.L1);
    trackingSetBuilder.producers.add(component.M1);
    trackingSetBuilder.producers.add(component.N1);
    trackingSetBuilder.collectionProducers.add(component.O1);
    trackingSetBuilder.collectionProducers.add(component.P1);
    trackingSetBuilder.collectionProducers.add(component.Q1);
    trackingSetBuilder.producers.add(component.R1);
    trackingSetBuilder.producers.add(eventProvider);
    trackingSetBuilder.producers.add(impressionProvider);
    trackingSetBuilder.producers.add(clickProvider);
    trackingSetBuilder.producers.add(trackingProvider);
    trackingSetProvider = trackingSetBuilder.build();
    // spanProvider depends on the whole tracking set and is read by c(), d(), e() and
    // reportProvider.
    spanProvider = DoubleCheck.provider(new n20(trackingSetProvider));
    // Must follow clientProvider, which it wraps; tokenProvider in turn feeds wz here and the
    // token used in e().
    tokenProvider = DoubleCheck.provider(new vy(clientProvider));
    adapterProvider = new wz(clickHandler, tokenProvider);
    adapterSetProvider = DoubleCheck.provider(new kv(signalProvider, o71.a, jsonProvider));
    mediatorProvider = new l70(dataModule, contextualProvider);
    // Four providers: two single (adapterProvider, mediatorProvider) and two collection (W1,
    // adapterSetProvider).
    ProducerListBuilder mediatorSetBuilder = as1.a(2, 2);
    mediatorSetBuilder.collectionProducers.add(component.W1);
    mediatorSetBuilder.producers.add(adapterProvider);
    mediatorSetBuilder.collectionProducers.add(adapterSetProvider);
    mediatorSetBuilder.producers.add(mediatorProvider);
    mediatorSetProvider = mediatorSetBuilder.build();
    // metadataProvider is later required by logSetProvider, resultProvider, reportProvider, c()
    // and d(), so the mediator set must be complete first.
    metadataProvider = DoubleCheck.provider(new h30(mediatorSetProvider));
    ProducerListBuilder metricsSetBuilder = as1.a(0, 1);
    metricsSetBuilder.collectionProducers.add(component.X1);
    metricsSetProvider = metricsSetBuilder.build();
    tagProvider = DoubleCheck.provider(new v60(metricsSetProvider));
    viewabilityProvider = DoubleCheck.provider(new zz(jsBridgeProvider, o71.a));
    // Shape (1, 0): viewabilityProvider is the only member and no collection provider is added.
    ProducerListBuilder viewabilitySetBuilder = as1.a(1, 0);
    viewabilitySetBuilder.producers.add(viewabilityProvider);
    viewabilitySetProvider = viewabilitySetBuilder.build();
    measurementProvider = DoubleCheck.provider(new b40(viewabilitySetProvider));
    ProducerListBuilder pixelSetBuilder = as1.a(0, 1);
    pixelSetBuilder.collectionProducers.add(component.pixelBindings);
    pixelSetProvider = pixelSetBuilder.build();
    pixelProvider = DoubleCheck.provider(new PixelFactory(pixelSetProvider));
    // sizeProvider sits on adInfoProvider, and eventSetProvider, auxEventSetProvider and
    // logProvider stack on it in that order.
    sizeProvider = DoubleCheck.provider(new j80(adInfoProvider));
    eventSetProvider = new n70(sizeProvider);
    ProducerListBuilder auxEventSetBuilder = as1.a(0, 1);
    auxEventSetBuilder.collectionProducers.add(eventSetProvider);
    auxEventSetProvider = auxEventSetBuilder.build();
    logProvider = DoubleCheck.provider(new z50(auxEventSetProvider));
    logSetProvider = DoubleCheck.provider(new s70(metadataProvider, logProvider));
    fetchProvider = DoubleCheck.provider(new FetchFactory(clientProvider, configProvider));
    // Unscoped over the memoized fetchProvider; consentProvider then memoizes over the one-member
    // set built from it.
    cookieSyncProvider = new CookieSyncFactory(dataModule, fetchProvider);
    ProducerListBuilder cookieSyncSetBuilder = as1.a(1, 0);
    cookieSyncSetBuilder.producers.add(cookieSyncProvider);
    cookieSyncSetProvider = cookieSyncSetBuilder.build();
    consentProvider = DoubleCheck.provider(new ConsentFactory(cookieSyncSetProvider));
    notifierSetProvider = DoubleCheck.provider(new hv(signalProvider, o71.a, jsonProvider));
    // Merges component.b2 with the local hv-built set into secondaryNotifierSetProvider, which
    // dispatchProvider consumes.
    ProducerListBuilder notifierSetBuilder = as1.a(0, 2);
    notifierSetBuilder.collectionProducers.add(component.b2);
    notifierSetBuilder.collectionProducers.add(notifierSetProvider);
    secondaryNotifierSetProvider = notifierSetBuilder.build();
    dispatchProvider = DoubleCheck.provider(new d60(component.P, secondaryNotifierSetProvider, configProvider));
    // Memoized, so dispatcherProvider and resultProvider both receive the same gg instance.
    clockProvider = DoubleCheck.provider(c10.a(mediaModule, component.P, component.appModule.j, configProvider, component.appModule.P));
    dispatcherProvider = DoubleCheck.provider(new uz(eventModule, component.P, clockProvider));
    loaderProvider = new q70(dataModule, component.appModule.c);
    ProducerListBuilder loaderSetBuilder = as1.a(1, 1);
    loaderSetBuilder.collectionProducers.add(component.c2);
    loaderSetBuilder.producers.add(loaderProvider);
    loaderSetProvider = loaderSetBuilder.build();
    loaderFactoryProvider = DoubleCheck.provider(new x30(loaderSetProvider));
    // Takes thirteen inputs from across the graph, which is why it is built near the end;
    // getResult() returns its single cached instance.
    resultProvider = DoubleCheck.provider(pf0.a(requestBuilderProvider, clientProvider, component.a2, metadataProvider, component.V1, component.appModule.c, dispatchProvider, signalProvider, dispatcherProvider, adInfoProvider, clockProvider, component.appModule.x, loaderFactoryProvider));
    // Takes ten inputs, including consentProvider, pixelProvider and measurementProvider, so it
    // must be built after all of them.
    reportProvider = DoubleCheck.provider(new ReportFactory(requestBuilderProvider, adLoaderProvider, clientProvider, spanProvider, pixelProvider, component.V1, tagProvider, metadataProvider, consentProvider, measurementProvider));
  }

  @Override
  public final v10 a() {
    // Returns the memoized v10, the same object that sizeProvider, resultProvider and e() receive.
    return adInfoProvider.get();
  }

  @Override
  public final o10 b() {
    return adLoaderProvider.get();
  }

  @Override
  public final or0 c() {
    // Builds a new or0 on every call, but its arguments come from memoized providers, so all or0
    // instances share the same dependencies; component.V1.get() follows whatever scoping the
    // parent gives it.
    return new or0(requestBuilderProvider.get(), adLoaderProvider.get(), clientProvider.get(), spanProvider.get(), component.V1.get(), metadataProvider.get(), tagProvider.get(), measurementProvider.get());
  }

  @Override
  public final ir0 d() {
    // Same eight arguments in the same order as c(), producing a new ir0 on every call.
    return new ir0(requestBuilderProvider.get(), adLoaderProvider.get(), clientProvider.get(), spanProvider.get(), component.V1.get(), metadataProvider.get(), tagProvider.get(), measurementProvider.get());
  }

  @Override
  public final gf0 getResult() {
    return resultProvider.get();
  }

  @Override
  public final z60 e() {
    // Assembles z60 by hand on each call: by, b10, c60 and p50 are new per call, while adInfo,
    // span, native, pixel and token values come from memoized providers and are shared with the
    // rest of the graph.
    c51 cookieStore = ty.a(sdkConfig);
    v41 appConfig = ry.a(sdkConfig);
    v10 adUnitConfig = adInfoProvider.get();
    l20 ad = spanProvider.get();
    h31 keys = component.h.k;
    // A separate ry.a call from appConfig; it and adUnitId feed only b10.
    v41 appConfig2 = ry.a(sdkConfig);
    String adUnitId = StringProvider.provideString(sdkConfig);
    b10 signalInfo = new b10(appConfig2, adUnitId);
    by signalsRequest = new by(cookieStore, appConfig, adUnitConfig, ad, keys, signalInfo);
    // Reads the same component.P provider that l00, d60, uz and the other factories received.
    Context context = component.P.get();
    e70 dataHolder = this.dataModule;
    // settings and ads are read straight from dataModule fields instead of through a provider; a
    // null ads makes checkNotNull throw NullPointerException with the given message before
    // nativeProvider is read.
    hp settings = dataHolder.b_4;
    d80 ads = dataHolder.a;
    Preconditions.checkNotNull(ads, "Cannot return null from a non-@Nullable @Provides method");
    i80 overlay = nativeProvider.get();
    gd1 handler = bl.f;
    // The overlay is paired with bl.f in a new c60, then wrapped by fb1.a and p50 before reaching
    // z60.
    c60 binding = new c60<>(overlay, handler);
    Preconditions.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    fb1 wrapper = fb1.a(binding);
    p50 adWrapper = new p50(wrapper);
    PixelReport pixelReport = pixelProvider.get();
    p20 resolver = component.a2.get();
    wy token = tokenProvider.get();
    v41 appConfig3 = ry.a(sdkConfig);
    // Read from the parent's appModule.T provider on each call.
    n91 timer = component.appModule.T.get();
    return new z60(signalsRequest, context, settings, ads, adWrapper, pixelReport, resolver, token, appConfig3, timer);
  }

  @Override
  public final Consent getConsent() {
    // Returns the memoized Consent, the same instance reportProvider received.
    return consentProvider.get();
  }
}
