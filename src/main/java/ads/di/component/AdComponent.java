package ads.di.component;

import b.d.b.a.a.o.a_2;
import b.d.b.a.a.v.d_2;
import b.d.b.a.a.v.a.o;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

import b.d.b.a.f.a.*;

public final class AdComponent extends b70 {
  public ds1<v41> configProvider;
  public ds1 contextProvider;
  public ds1<c60<s10>> adSignalsProvider;
  public ds1<r8> encoderProvider;
  public ds1<JSONObject> jsonProvider;
  public ds1<q12> requestProvider;
  public ds1<xu> storageProvider;
  public ds1<qu> cacheProvider;
  public ds1<av> signalProvider;
  public ds1<Set<c60<s10>>> signalSetProvider;
  public ds1<hp> scheduleProvider;
  public ds1<tf0> listenerProvider;
  public ds1<c60<s10>> sharedSignalProvider;
  public ds1<Set<c60<s10>>> sharedSignalSet;
  public ds1<v10> adInfoProvider;
  public ds1<c51> cookieProvider;
  public ds1<View> viewProvider;
  public ds1<ou> networkProvider;
  public ds1<c60<g10>> bannerProvider;
  public ds1<mh0> jsBridgeProvider;
  public ds1<c60<t10>> interstitialProvider;
  public ds1<Set<c60<l30>>> videoSetProvider;
  public ds1<g30> videoProvider;
  public ds1<c60<t10>> rewardProvider;
  public ds1<c60<t10>> rewardedProvider;
  public ds1<Set<c60<t10>>> rewardSetProvider;
  public ds1<Set<c60<t10>>> allRewardSetProvider;
  public ds1<o10> adLoaderProvider;
  public ds1<e80> appOpenProvider;
  public ds1<Set<c60<g10>>> bannerSetProvider;
  public ds1<jg> gmsProvider;
  public ds1<View> overlayProvider;
  public ds1<i80> nativeProvider;
  public ds1<c60<g10>> nativeAdProvider;
  public ds1<Set<c60<g10>>> nativeSetProvider;
  public ds1<c20> clientProvider;
  public ds1<c60<z42>> searchProvider;
  public ds1<Set<c60<z42>>> searchSetProvider;
  public ds1<f10> requestBuilderProvider;
  public ds1<k60> urlProvider;
  public ds1<c60<h60>> signalsUrlProvider;
  public ds1<Set<c60<h60>>> signalsUrlSetProvider;
  public ds1<g60> sessionProvider;
  public ds1<c60<m20>> eventProvider;
  public ds1<c60<m20>> impressionProvider;
  public ds1<c80> contextualProvider;
  public ds1<c60<m20>> clickProvider;
  public ds1<c60<m20>> trackingProvider;
  public ds1<Set<c60<m20>>> trackingSetProvider;
  public ds1<l20> spanProvider;
  public ds1<wy> tokenProvider;
  public ds1<c60<o>> adapterProvider;
  public ds1<Set<c60<o>>> adapterSetProvider;
  public ds1<c60<o>> mediatorProvider;
  public ds1<Set<c60<o>>> mediatorSetProvider;
  public ds1<u20> metadataProvider;
  public ds1<Set<c60<a_2>>> metricsSetProvider;
  public ds1<q60> tagProvider;
  public ds1<c60<a40>> viewabilityProvider;
  public ds1<Set<c60<a40>>> viewabilitySetProvider;
  public ds1<z30> measurementProvider;
  public ds1<Set<c60<Pixel>>> pixelSetProvider;
  public ds1<PixelReport> pixelProvider;
  public ds1<g80> sizeProvider;
  public ds1<Set<c60<v50>>> eventSetProvider;
  public ds1<Set<c60<v50>>> auxEventSetProvider;
  public ds1<y50> logProvider;
  public ds1<t70> logSetProvider;
  public ds1<Fetch> fetchProvider;
  public ds1<c60<Cookie>> cookieSyncProvider;
  public ds1<Set<c60<Cookie>>> cookieSyncSetProvider;
  public ds1<Consent> consentProvider;
  public ds1<Set<c60<u12>>> notifierSetProvider;
  public ds1<Set<c60<u12>>> secondaryNotifierSetProvider;
  public ds1<b60> dispatchProvider;
  public ds1<gg> clockProvider;
  public ds1<d_2> dispatcherProvider;
  public ds1<c60<w30>> loaderProvider;
  public ds1<Set<c60<w30>>> loaderSetProvider;
  public ds1<v30> loaderFactoryProvider;
  public ds1<gf0> resultProvider;
  public ds1<Report> reportProvider;
  public final ys component;
  public final xz clickHandler = new xz();
  public final sy sdkConfig;
  public final e70 dataModule;
  public final vf0 eventBus = new vf0();
  public final vz eventModule;
  public final d10 mediaModule;

  public AdComponent(ys appComponent, sy sdkConfig, e70 dataModule, os options) {
    super();
    component = appComponent;
    this.sdkConfig = sdkConfig;
    this.dataModule = dataModule;
    eventModule = new vz();
    mediaModule = new d10();
    configProvider = new ry(sdkConfig);
    contextProvider = ur1.a(new l00(component.P, configProvider, component.appModule.N));
    adSignalsProvider = ur1.a(new b00(clickHandler, contextProvider));
    encoderProvider = ur1.a(new fv(component.appModule.O));
    jsonProvider = ur1.a(new nv(configProvider));
    requestProvider = ur1.a(new gv(configProvider, component.appModule.j, jsonProvider, a80.a));
    storageProvider = ur1.a(new wu(component.k, requestProvider));
    cacheProvider = ur1.a(new ev(requestProvider, encoderProvider, m71.a));
    signalProvider = ur1.a(bv.a(encoderProvider, storageProvider, component.appModule.c, cacheProvider, component.appModule.g));
    signalSetProvider = ur1.a(new iv(signalProvider, o71.a, jsonProvider));
    scheduleProvider = new r70(dataModule);
    listenerProvider = new wf0(scheduleProvider);
    sharedSignalProvider = new yf0(eventBus, listenerProvider);
    ProducerListBuilder sharedSignalSetBuilder = as1.a(2, 3);
    sharedSignalSetBuilder.collectionProducers.add(component.u1);
    sharedSignalSetBuilder.collectionProducers.add(component.v1);
    sharedSignalSetBuilder.producers.add(adSignalsProvider);
    sharedSignalSetBuilder.collectionProducers.add(signalSetProvider);
    sharedSignalSetBuilder.producers.add(sharedSignalProvider);
    sharedSignalSet = sharedSignalSetBuilder.build();
    adInfoProvider = ur1.a(new y10(sharedSignalSet));
    cookieProvider = new ty(sdkConfig);
    viewProvider = new p70(dataModule);
    networkProvider = ur1.a(ru.a(component.k, cookieProvider, configProvider, component.X0, viewProvider, component.appModule.x));
    bannerProvider = new rz(networkProvider, o71.a);
    jsBridgeProvider = ur1.a(new ph0(component.u, component.appModule.q, configProvider, component.k));
    interstitialProvider = ur1.a(new yz(jsBridgeProvider, o71.a));
    ProducerListBuilder videoSetBuilder = as1.a(0, 1);
    videoSetBuilder.collectionProducers.add(component.F1);
    videoSetProvider = videoSetBuilder.build();
    videoProvider = ur1.a(new i30(videoSetProvider, configProvider));
    rewardProvider = new bz(videoProvider, o71.a);
    rewardedProvider = new qz(networkProvider, o71.a);
    rewardSetProvider = ur1.a(new dv(signalProvider, o71.a, jsonProvider));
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
    adLoaderProvider = ur1.a(new q10(allRewardSetProvider));
    appOpenProvider = ur1.a(new h80(adLoaderProvider, configProvider));
    bannerSetProvider = new h70(dataModule, appOpenProvider);
    gmsProvider = new m70(dataModule, component.k, component.U);
    overlayProvider = new f70(dataModule);
    nativeProvider = ur1.a(new l80(gmsProvider, component.k, component.appModule.t, overlayProvider, y70.a));
    nativeAdProvider = new o70(dataModule, nativeProvider, o71.a);
    ProducerListBuilder nativeSetBuilder = as1.a(4, 3);
    nativeSetBuilder.producers.add(component.w1);
    nativeSetBuilder.collectionProducers.add(component.x1);
    nativeSetBuilder.collectionProducers.add(component.y1);
    nativeSetBuilder.producers.add(component.A1);
    nativeSetBuilder.producers.add(bannerProvider);
    nativeSetBuilder.collectionProducers.add(bannerSetProvider);
    nativeSetBuilder.producers.add(nativeAdProvider);
    nativeSetProvider = nativeSetBuilder.build();
    clientProvider = ur1.a(new h20(nativeSetProvider));
    searchProvider = new oz(networkProvider, o71.a);
    ProducerListBuilder searchSetBuilder = as1.a(3, 2);
    searchSetBuilder.producers.add(component.G1);
    searchSetBuilder.producers.add(component.H1);
    searchSetBuilder.collectionProducers.add(component.I1);
    searchSetBuilder.collectionProducers.add(component.J1);
    searchSetBuilder.producers.add(searchProvider);
    searchSetProvider = searchSetBuilder.build();
    requestBuilderProvider = ur1.a(new h10(searchSetProvider));
    urlProvider = ur1.a(new j60(configProvider, component.X0));
    signalsUrlProvider = new pz(urlProvider, o71.a);
    ProducerListBuilder signalsUrlSetBuilder = as1.a(1, 1);
    signalsUrlSetBuilder.collectionProducers.add(component.K1);
    signalsUrlSetBuilder.producers.add(signalsUrlProvider);
    signalsUrlSetProvider = signalsUrlSetBuilder.build();
    sessionProvider = ur1.a(new i60(signalsUrlSetProvider));
    eventProvider = ur1.a(new a00(clickHandler, contextProvider));
    impressionProvider = new tz(networkProvider, o71.a);
    contextualProvider = ur1.a(new f80(component.k, scheduleProvider, configProvider, component.appModule.j, y70.a));
    clickProvider = new j70(dataModule, contextualProvider);
    trackingProvider = new i70(dataModule, component.P, component.appModule.j, configProvider, component.U);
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
    spanProvider = ur1.a(new n20(trackingSetProvider));
    tokenProvider = ur1.a(new vy(clientProvider));
    adapterProvider = new wz(clickHandler, tokenProvider);
    adapterSetProvider = ur1.a(new kv(signalProvider, o71.a, jsonProvider));
    mediatorProvider = new l70(dataModule, contextualProvider);
    ProducerListBuilder mediatorSetBuilder = as1.a(2, 2);
    mediatorSetBuilder.collectionProducers.add(component.W1);
    mediatorSetBuilder.producers.add(adapterProvider);
    mediatorSetBuilder.collectionProducers.add(adapterSetProvider);
    mediatorSetBuilder.producers.add(mediatorProvider);
    mediatorSetProvider = mediatorSetBuilder.build();
    metadataProvider = ur1.a(new h30(mediatorSetProvider));
    ProducerListBuilder metricsSetBuilder = as1.a(0, 1);
    metricsSetBuilder.collectionProducers.add(component.X1);
    metricsSetProvider = metricsSetBuilder.build();
    tagProvider = ur1.a(new v60(metricsSetProvider));
    viewabilityProvider = ur1.a(new zz(jsBridgeProvider, o71.a));
    ProducerListBuilder viewabilitySetBuilder = as1.a(1, 0);
    viewabilitySetBuilder.producers.add(viewabilityProvider);
    viewabilitySetProvider = viewabilitySetBuilder.build();
    measurementProvider = ur1.a(new b40(viewabilitySetProvider));
    ProducerListBuilder pixelSetBuilder = as1.a(0, 1);
    pixelSetBuilder.collectionProducers.add(component.pixelBindings);
    pixelSetProvider = pixelSetBuilder.build();
    pixelProvider = ur1.a(new PixelFactory(pixelSetProvider));
    sizeProvider = ur1.a(new j80(adInfoProvider));
    eventSetProvider = new n70(sizeProvider);
    ProducerListBuilder auxEventSetBuilder = as1.a(0, 1);
    auxEventSetBuilder.collectionProducers.add(eventSetProvider);
    auxEventSetProvider = auxEventSetBuilder.build();
    logProvider = ur1.a(new z50(auxEventSetProvider));
    logSetProvider = ur1.a(new s70(metadataProvider, logProvider));
    fetchProvider = ur1.a(new FetchFactory(clientProvider, configProvider));
    cookieSyncProvider = new CookieSyncFactory(dataModule, fetchProvider);
    ProducerListBuilder cookieSyncSetBuilder = as1.a(1, 0);
    cookieSyncSetBuilder.producers.add(cookieSyncProvider);
    cookieSyncSetProvider = cookieSyncSetBuilder.build();
    consentProvider = ur1.a(new ConsentFactory(cookieSyncSetProvider));
    notifierSetProvider = ur1.a(new hv(signalProvider, o71.a, jsonProvider));
    ProducerListBuilder notifierSetBuilder = as1.a(0, 2);
    notifierSetBuilder.collectionProducers.add(component.b2);
    notifierSetBuilder.collectionProducers.add(notifierSetProvider);
    secondaryNotifierSetProvider = notifierSetBuilder.build();
    dispatchProvider = ur1.a(new d60(component.P, secondaryNotifierSetProvider, configProvider));
    clockProvider = ur1.a(c10.a(mediaModule, component.P, component.appModule.j, configProvider, component.appModule.P));
    dispatcherProvider = ur1.a(new uz(eventModule, component.P, clockProvider));
    loaderProvider = new q70(dataModule, component.appModule.c);
    ProducerListBuilder loaderSetBuilder = as1.a(1, 1);
    loaderSetBuilder.collectionProducers.add(component.c2);
    loaderSetBuilder.producers.add(loaderProvider);
    loaderSetProvider = loaderSetBuilder.build();
    loaderFactoryProvider = ur1.a(new x30(loaderSetProvider));
    resultProvider = ur1.a(pf0.a(requestBuilderProvider, clientProvider, component.a2, metadataProvider, component.V1, component.appModule.c, dispatchProvider, signalProvider, dispatcherProvider, adInfoProvider, clockProvider, component.appModule.x, loaderFactoryProvider));
    reportProvider = ur1.a(new ReportFactory(requestBuilderProvider, adLoaderProvider, clientProvider, spanProvider, pixelProvider, component.V1, tagProvider, metadataProvider, consentProvider, measurementProvider));
  }

  @Override
  public final v10 a() {
    return adInfoProvider.get();
  }

  @Override
  public final o10 b() {
    return adLoaderProvider.get();
  }

  @Override
  public final or0 c() {
    return new or0(requestBuilderProvider.get(), adLoaderProvider.get(), clientProvider.get(), spanProvider.get(), component.V1.get(), metadataProvider.get(), tagProvider.get(), measurementProvider.get());
  }

  @Override
  public final ir0 d() {
    return new ir0(requestBuilderProvider.get(), adLoaderProvider.get(), clientProvider.get(), spanProvider.get(), component.V1.get(), metadataProvider.get(), tagProvider.get(), measurementProvider.get());
  }

  @Override
  public final gf0 getResult() {
    return resultProvider.get();
  }

  @Override
  public final z60 e() {
    c51 cookieStore = ty.a(sdkConfig);
    v41 appConfig = ry.a(sdkConfig);
    v10 adUnitConfig = adInfoProvider.get();
    l20 ad = spanProvider.get();
    h31 keys = component.h.k;
    v41 appConfig2 = ry.a(sdkConfig);
    String adUnitId = StringProvider.provideString(sdkConfig);
    b10 signalInfo = new b10(appConfig2, adUnitId);
    by signalsRequest = new by(cookieStore, appConfig, adUnitConfig, ad, keys, signalInfo);
    Context context = component.P.get();
    e70 dataHolder = this.dataModule;
    hp settings = dataHolder.b_4;
    d80 ads = dataHolder.a;
    b.d.b.a.f.a.fl1.b(ads, "Cannot return null from a non-@Nullable @Provides method");
    i80 overlay = nativeProvider.get();
    gd1 handler = bl.f;
    c60 binding = new c60<>(overlay, handler);
    b.d.b.a.f.a.fl1.b(binding, "Cannot return null from a non-@Nullable @Provides method");
    fb1 wrapper = fb1.a(binding);
    p50 adWrapper = new p50(wrapper);
    PixelReport pixelReport = pixelProvider.get();
    p20 resolver = component.a2.get();
    wy token = tokenProvider.get();
    v41 appConfig3 = ry.a(sdkConfig);
    n91 timer = component.appModule.T.get();
    return new z60(signalsRequest, context, settings, ads, adWrapper, pixelReport, resolver, token, appConfig3, timer);
  }

  @Override
  public final Consent getConsent() {
    return consentProvider.get();
  }
}
