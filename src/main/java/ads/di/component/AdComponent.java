package ads.di.component;

import ads.sdk.MediaEvents;
import ads.sdk.internal.EventDispatcher;
import ads.sdk.internal.ui.OverlayListener;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class AdComponent extends BaseAdComponent {
  public Provider<AppConfig> configProvider;
  public Provider contextProvider;
  public Provider<Binding<Listener>> adSignalsProvider;
  public Provider<Encoder> encoderProvider;
  public Provider<JSONObject> jsonProvider;
  public Provider<Session> requestProvider;
  public Provider<Store> storageProvider;
  public Provider<Network> cacheProvider;
  public Provider<Signal> signalProvider;
  public Provider<Set<Binding<Listener>>> signalSetProvider;
  public Provider<Settings> scheduleProvider;
  public Provider<Reporter> listenerProvider;
  public Provider<Binding<Listener>> sharedSignalProvider;
  public Provider<Set<Binding<Listener>>> sharedSignalSet;
  public Provider<AdUnitConfig> adInfoProvider;
  public Provider<CookieStore> cookieProvider;
  public Provider<View> viewProvider;
  public Provider<AdData> networkProvider;
  public Provider<Binding<Event>> bannerProvider;
  public Provider<Tracker> jsBridgeProvider;
  public Provider<Binding<Tracking>> interstitialProvider;
  public Provider<Set<Binding<Scheduler>>> videoSetProvider;
  public Provider<SchedulerGroup> videoProvider;
  public Provider<Binding<Tracking>> rewardProvider;
  public Provider<Binding<Tracking>> rewardedProvider;
  public Provider<Set<Binding<Tracking>>> rewardSetProvider;
  public Provider<Set<Binding<Tracking>>> allRewardSetProvider;
  public Provider<AdLoader> adLoaderProvider;
  public Provider<Cache> appOpenProvider;
  public Provider<Set<Binding<Event>>> bannerSetProvider;
  public Provider<GmsSignals> gmsProvider;
  public Provider<View> overlayProvider;
  public Provider<Overlay> nativeProvider;
  public Provider<Binding<Event>> nativeAdProvider;
  public Provider<Set<Binding<Event>>> nativeSetProvider;
  public Provider<Client> clientProvider;
  public Provider<Binding<Search>> searchProvider;
  public Provider<Set<Binding<Search>>> searchSetProvider;
  public Provider<RequestBuilder> requestBuilderProvider;
  public Provider<Url> urlProvider;
  public Provider<Binding<SignalsUrl>> signalsUrlProvider;
  public Provider<Set<Binding<SignalsUrl>>> signalsUrlSetProvider;
  public Provider<UrlSet> sessionProvider;
  public Provider<Binding<Impression>> eventProvider;
  public Provider<Binding<Impression>> impressionProvider;
  public Provider<Contextual> contextualProvider;
  public Provider<Binding<Impression>> clickProvider;
  public Provider<Binding<Impression>> trackingProvider;
  public Provider<Set<Binding<Impression>>> trackingSetProvider;
  public Provider<Ad> spanProvider;
  public Provider<Token> tokenProvider;
  public Provider<Binding<OverlayListener>> adapterProvider;
  public Provider<Set<Binding<OverlayListener>>> adapterSetProvider;
  public Provider<Binding<OverlayListener>> mediatorProvider;
  public Provider<Set<Binding<OverlayListener>>> mediatorSetProvider;
  public Provider<Log> metadataProvider;
  public Provider<Set<Binding<MediaEvents.Callback>>> metricsSetProvider;
  public Provider<Tag> tagProvider;
  public Provider<Binding<Viewability>> viewabilityProvider;
  public Provider<Set<Binding<Viewability>>> viewabilitySetProvider;
  public Provider<Measurement> measurementProvider;
  public Provider<Set<Binding<Pixel>>> pixelSetProvider;
  public Provider<PixelReport> pixelProvider;
  public Provider<Size> sizeProvider;
  public Provider<Set<Binding<AuxEvent>>> eventSetProvider;
  public Provider<Set<Binding<AuxEvent>>> auxEventSetProvider;
  public Provider<LogSource> logProvider;
  public Provider<LogBundle> logSetProvider;
  public Provider<Fetch> fetchProvider;
  public Provider<Binding<Cookie>> cookieSyncProvider;
  public Provider<Set<Binding<Cookie>>> cookieSyncSetProvider;
  public Provider<Consent> consentProvider;
  public Provider<Set<Binding<Notifier>>> notifierSetProvider;
  public Provider<Set<Binding<Notifier>>> secondaryNotifierSetProvider;
  public Provider<Dispatch> dispatchProvider;
  public Provider<Clock> clockProvider;
  public Provider<EventDispatcher> dispatcherProvider;
  public Provider<Binding<Loader>> loaderProvider;
  public Provider<Set<Binding<Loader>>> loaderSetProvider;
  public Provider<LoaderFactory> loaderFactoryProvider;
  public Provider<Result> resultProvider;
  public Provider<Report> reportProvider;
  public final AppComponent component;
  public final ClickHandler clickHandler = new ClickHandler();
  public final SdkConfig sdkConfig;
  public final DataModule dataModule;
  public final EventBus eventBus = new EventBus();
  public final EventModule eventModule;
  public final MediaModule mediaModule;

  public AdComponent(AppComponent appComponent, SdkConfig sdkConfig, DataModule dataModule, Options options) {
    super();
    component = appComponent;
    this.sdkConfig = sdkConfig;
    this.dataModule = dataModule;
    eventModule = new EventModule();
    mediaModule = new MediaModule();
    configProvider = new ConfigModule(sdkConfig);
    contextProvider = DoubleCheck.provider(new ContextFactory(component.appContextProvider, configProvider, component.core.contextInfoProvider));
    adSignalsProvider = DoubleCheck.provider(new ClickHandlerFactory(clickHandler, contextProvider));
    encoderProvider = DoubleCheck.provider(new EncoderFactory(component.core.encodingProvider));
    jsonProvider = DoubleCheck.provider(new JsonFactory(configProvider));
    requestProvider = DoubleCheck.provider(new RequestFactory(configProvider, component.core.sdkInfoProvider, jsonProvider, Fallbacks.INSTANCE));
    storageProvider = DoubleCheck.provider(new StoreFactory(component.baseContextProvider, requestProvider));
    cacheProvider = DoubleCheck.provider(new CacheFactory(requestProvider, encoderProvider, Absents.INSTANCE));
    signalProvider = DoubleCheck.provider(SignalFactory.create(encoderProvider, storageProvider, component.core.executorProvider, cacheProvider, component.core.schedulerProvider));
    signalSetProvider = DoubleCheck.provider(new SignalSetFactory(signalProvider, Empties.INSTANCE, jsonProvider));
    scheduleProvider = new ScheduleFactory(dataModule);
    listenerProvider = new ListenerFactory(scheduleProvider);
    sharedSignalProvider = new SharedSignalFactory(eventBus, listenerProvider);
    ProducerListBuilder sharedSignalSetBuilder = SetFactory.builder(2, 3);
    sharedSignalSetBuilder.collectionProducers.add(component.listenerBindings);
    sharedSignalSetBuilder.collectionProducers.add(component.extraListenerBindings);
    sharedSignalSetBuilder.producers.add(adSignalsProvider);
    sharedSignalSetBuilder.collectionProducers.add(signalSetProvider);
    sharedSignalSetBuilder.producers.add(sharedSignalProvider);
    sharedSignalSet = sharedSignalSetBuilder.build();
    adInfoProvider = DoubleCheck.provider(new AdInfoFactory(sharedSignalSet));
    cookieProvider = new CookieStoreFactory(sdkConfig);
    viewProvider = new ViewFactory(dataModule);
    networkProvider = DoubleCheck.provider(AdDataProvider.create(component.baseContextProvider, cookieProvider, configProvider, component.adSettingsProvider, viewProvider, component.core.timingProvider));
    bannerProvider = new BannerFactory(networkProvider, Empties.INSTANCE);
    jsBridgeProvider = DoubleCheck.provider(new JsBridgeFactory(component.bridgeFactoryProvider, component.core.bridgeProvider, configProvider, component.baseContextProvider));
    interstitialProvider = DoubleCheck.provider(new InterstitialFactory(jsBridgeProvider, Empties.INSTANCE));
    ProducerListBuilder videoSetBuilder = SetFactory.builder(0, 1);
    videoSetBuilder.collectionProducers.add(component.schedulerBindings);
    videoSetProvider = videoSetBuilder.build();
    videoProvider = DoubleCheck.provider(new VideoFactory(videoSetProvider, configProvider));
    rewardProvider = new RewardFactory(videoProvider, Empties.INSTANCE);
    rewardedProvider = new RewardedFactory(networkProvider, Empties.INSTANCE);
    rewardSetProvider = DoubleCheck.provider(new RewardSetFactory(signalProvider, Empties.INSTANCE, jsonProvider));
    ProducerListBuilder rewardSetBuilder = SetFactory.builder(5, 3);
    rewardSetBuilder.producers.add(component.trackingBinding);
    rewardSetBuilder.producers.add(component.extraTrackingBinding);
    rewardSetBuilder.collectionProducers.add(component.trackingBindings);
    rewardSetBuilder.collectionProducers.add(component.extraTrackingBindings);
    rewardSetBuilder.producers.add(interstitialProvider);
    rewardSetBuilder.producers.add(rewardProvider);
    rewardSetBuilder.producers.add(rewardedProvider);
    rewardSetBuilder.collectionProducers.add(rewardSetProvider);
    allRewardSetProvider = rewardSetBuilder.build();
    adLoaderProvider = DoubleCheck.provider(new AdLoaderFactory(allRewardSetProvider));
    appOpenProvider = DoubleCheck.provider(new AppOpenFactory(adLoaderProvider, configProvider));
    bannerSetProvider = new BannerSetFactory(dataModule, appOpenProvider);
    gmsProvider = new GmsFactory(dataModule, component.baseContextProvider, component.deviceProvider);
    overlayProvider = new OverlayFactory(dataModule);
    nativeProvider = DoubleCheck.provider(new NativeFactory(gmsProvider, component.baseContextProvider, component.core.nativeConfigProvider, overlayProvider, Sources.INSTANCE));
    nativeAdProvider = new NativeAdFactory(dataModule, nativeProvider, Empties.INSTANCE);
    ProducerListBuilder nativeSetBuilder = SetFactory.builder(4, 3);
    nativeSetBuilder.producers.add(component.eventBinding);
    nativeSetBuilder.collectionProducers.add(component.eventBindings);
    nativeSetBuilder.collectionProducers.add(component.extraEventBindings);
    nativeSetBuilder.producers.add(component.extraEventBinding);
    nativeSetBuilder.producers.add(bannerProvider);
    nativeSetBuilder.collectionProducers.add(bannerSetProvider);
    nativeSetBuilder.producers.add(nativeAdProvider);
    nativeSetProvider = nativeSetBuilder.build();
    clientProvider = DoubleCheck.provider(new ClientFactory(nativeSetProvider));
    searchProvider = new SearchFactory(networkProvider, Empties.INSTANCE);
    ProducerListBuilder searchSetBuilder = SetFactory.builder(3, 2);
    searchSetBuilder.producers.add(component.searchBinding);
    searchSetBuilder.producers.add(component.extraSearchBinding);
    searchSetBuilder.collectionProducers.add(component.searchBindings);
    searchSetBuilder.collectionProducers.add(component.extraSearchBindings);
    searchSetBuilder.producers.add(searchProvider);
    searchSetProvider = searchSetBuilder.build();
    requestBuilderProvider = DoubleCheck.provider(new RequestBuilderFactory(searchSetProvider));
    urlProvider = DoubleCheck.provider(new UrlFactory(configProvider, component.adSettingsProvider));
    signalsUrlProvider = new SignalsUrlFactory(urlProvider, Empties.INSTANCE);
    ProducerListBuilder signalsUrlSetBuilder = SetFactory.builder(1, 1);
    signalsUrlSetBuilder.collectionProducers.add(component.signalsUrlBindings);
    signalsUrlSetBuilder.producers.add(signalsUrlProvider);
    signalsUrlSetProvider = signalsUrlSetBuilder.build();
    sessionProvider = DoubleCheck.provider(new UrlSetFactory(signalsUrlSetProvider));
    eventProvider = DoubleCheck.provider(new EventFactory(clickHandler, contextProvider));
    impressionProvider = new ImpressionFactory(networkProvider, Empties.INSTANCE);
    contextualProvider = DoubleCheck.provider(new ContextualFactory(component.baseContextProvider, scheduleProvider, configProvider, component.core.sdkInfoProvider, Sources.INSTANCE));
    clickProvider = new ClickProviderFactory(dataModule, contextualProvider);
    trackingProvider = new TrackingFactory(dataModule, component.appContextProvider, component.core.sdkInfoProvider, configProvider, component.deviceProvider);
    ProducerListBuilder trackingSetBuilder = SetFactory.builder(8, 3);
    trackingSetBuilder.producers.add(component.impressionBinding);
    trackingSetBuilder.producers.add(component.secondImpressionBinding);
    trackingSetBuilder.producers.add(component.thirdImpressionBinding);
    trackingSetBuilder.collectionProducers.add(component.impressionBindings);
    trackingSetBuilder.collectionProducers.add(component.secondImpressionBindings);
    trackingSetBuilder.collectionProducers.add(component.thirdImpressionBindings);
    trackingSetBuilder.producers.add(component.fourthImpressionBinding);
    trackingSetBuilder.producers.add(eventProvider);
    trackingSetBuilder.producers.add(impressionProvider);
    trackingSetBuilder.producers.add(clickProvider);
    trackingSetBuilder.producers.add(trackingProvider);
    trackingSetProvider = trackingSetBuilder.build();
    spanProvider = DoubleCheck.provider(new SpanFactory(trackingSetProvider));
    tokenProvider = DoubleCheck.provider(new TokenFactory(clientProvider));
    adapterProvider = new AdapterFactory(clickHandler, tokenProvider);
    adapterSetProvider = DoubleCheck.provider(new AdapterSetFactory(signalProvider, Empties.INSTANCE, jsonProvider));
    mediatorProvider = new MediatorFactory(dataModule, contextualProvider);
    ProducerListBuilder mediatorSetBuilder = SetFactory.builder(2, 2);
    mediatorSetBuilder.collectionProducers.add(component.overlayListenerBindings);
    mediatorSetBuilder.producers.add(adapterProvider);
    mediatorSetBuilder.collectionProducers.add(adapterSetProvider);
    mediatorSetBuilder.producers.add(mediatorProvider);
    mediatorSetProvider = mediatorSetBuilder.build();
    metadataProvider = DoubleCheck.provider(new MetadataFactory(mediatorSetProvider));
    ProducerListBuilder metricsSetBuilder = SetFactory.builder(0, 1);
    metricsSetBuilder.collectionProducers.add(component.mediaCallbackBindings);
    metricsSetProvider = metricsSetBuilder.build();
    tagProvider = DoubleCheck.provider(new TagFactory(metricsSetProvider));
    viewabilityProvider = DoubleCheck.provider(new ViewabilityFactory(jsBridgeProvider, Empties.INSTANCE));
    ProducerListBuilder viewabilitySetBuilder = SetFactory.builder(1, 0);
    viewabilitySetBuilder.producers.add(viewabilityProvider);
    viewabilitySetProvider = viewabilitySetBuilder.build();
    measurementProvider = DoubleCheck.provider(new MeasurementFactory(viewabilitySetProvider));
    ProducerListBuilder pixelSetBuilder = SetFactory.builder(0, 1);
    pixelSetBuilder.collectionProducers.add(component.pixelBindings);
    pixelSetProvider = pixelSetBuilder.build();
    pixelProvider = DoubleCheck.provider(new PixelFactory(pixelSetProvider));
    sizeProvider = DoubleCheck.provider(new SizeFactory(adInfoProvider));
    eventSetProvider = new EventSetFactory(sizeProvider);
    ProducerListBuilder auxEventSetBuilder = SetFactory.builder(0, 1);
    auxEventSetBuilder.collectionProducers.add(eventSetProvider);
    auxEventSetProvider = auxEventSetBuilder.build();
    logProvider = DoubleCheck.provider(new LogFactory(auxEventSetProvider));
    logSetProvider = DoubleCheck.provider(new LogSetFactory(metadataProvider, logProvider));
    fetchProvider = DoubleCheck.provider(new FetchFactory(clientProvider, configProvider));
    cookieSyncProvider = new CookieSyncFactory(dataModule, fetchProvider);
    ProducerListBuilder cookieSyncSetBuilder = SetFactory.builder(1, 0);
    cookieSyncSetBuilder.producers.add(cookieSyncProvider);
    cookieSyncSetProvider = cookieSyncSetBuilder.build();
    consentProvider = DoubleCheck.provider(new ConsentFactory(cookieSyncSetProvider));
    notifierSetProvider = DoubleCheck.provider(new NotifierSetFactory(signalProvider, Empties.INSTANCE, jsonProvider));
    ProducerListBuilder notifierSetBuilder = SetFactory.builder(0, 2);
    notifierSetBuilder.collectionProducers.add(component.notifierBindings);
    notifierSetBuilder.collectionProducers.add(notifierSetProvider);
    secondaryNotifierSetProvider = notifierSetBuilder.build();
    dispatchProvider = DoubleCheck.provider(new DispatchFactory(component.appContextProvider, secondaryNotifierSetProvider, configProvider));
    clockProvider = DoubleCheck.provider(ClockFactory.create(mediaModule, component.appContextProvider, component.core.sdkInfoProvider, configProvider, component.core.flagsProvider));
    dispatcherProvider = DoubleCheck.provider(new DispatcherFactory(eventModule, component.appContextProvider, clockProvider));
    loaderProvider = new LoaderBindingFactory(dataModule, component.core.executorProvider);
    ProducerListBuilder loaderSetBuilder = SetFactory.builder(1, 1);
    loaderSetBuilder.collectionProducers.add(component.loaderBindings);
    loaderSetBuilder.producers.add(loaderProvider);
    loaderSetProvider = loaderSetBuilder.build();
    loaderFactoryProvider = DoubleCheck.provider(new LoaderFactoryFactory(loaderSetProvider));
    resultProvider = DoubleCheck.provider(ResultFactory.create(requestBuilderProvider, clientProvider, component.resolverProvider, metadataProvider, component.adSessionProvider, component.core.executorProvider, dispatchProvider, signalProvider, dispatcherProvider, adInfoProvider, clockProvider, component.core.timingProvider, loaderFactoryProvider));
    reportProvider = DoubleCheck.provider(new ReportFactory(requestBuilderProvider, adLoaderProvider, clientProvider, spanProvider, pixelProvider, component.adSessionProvider, tagProvider, metadataProvider, consentProvider, measurementProvider));
  }

  @Override
  public final AdUnitConfig getAdUnitConfig() {
    return adInfoProvider.get();
  }

  @Override
  public final AdLoader getAdLoader() {
    return adLoaderProvider.get();
  }

  @Override
  public final SignalsRequestModel buildSignalsRequest() {
    return new SignalsRequestModel(requestBuilderProvider.get(), adLoaderProvider.get(), clientProvider.get(), spanProvider.get(), component.adSessionProvider.get(), metadataProvider.get(), tagProvider.get(), measurementProvider.get());
  }

  @Override
  public final RequestModel buildRequest() {
    return new RequestModel(requestBuilderProvider.get(), adLoaderProvider.get(), clientProvider.get(), spanProvider.get(), component.adSessionProvider.get(), metadataProvider.get(), tagProvider.get(), measurementProvider.get());
  }

  @Override
  public final Result getResult() {
    return resultProvider.get();
  }

  @Override
  public final BidRequest buildAdBridge() {
    CookieStore cookieStore = CookieStoreFactory.provideCookieStore(sdkConfig);
    AppConfig appConfig = ConfigModule.provideConfig(sdkConfig);
    AdUnitConfig adUnitConfig = adInfoProvider.get();
    Ad ad = spanProvider.get();
    Keys keys = component.keyModule.keys;
    AppConfig appConfig2 = ConfigModule.provideConfig(sdkConfig);
    String string = StringProvider.provideString(sdkConfig);
    SignalInfo signalInfo = new SignalInfo(appConfig2, string);
    SignalsRequest signalsRequest = new SignalsRequest(cookieStore, appConfig, adUnitConfig, ad, keys, signalInfo);
    Context context = component.appContextProvider.get();
    DataHolder dataHolder = this.dataModule;
    Settings settings = dataHolder.settings;
    Ads ads = dataHolder.ads;
    ProviderChecks.checkNotNull(ads, "Cannot return null from a non-@Nullable @Provides method");
    Overlay overlay = nativeProvider.get();
    Handler handler = Handlers.defaultHandler;
    Binding binding = new Binding<>(overlay, handler);
    ProviderChecks.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    Wrapper wrapper = Wrapper.of(binding);
    AdWrapper adWrapper = new AdWrapper(wrapper);
    PixelReport pixelReport = pixelProvider.get();
    Resolver resolver = component.resolverProvider.get();
    Token token = tokenProvider.get();
    AppConfig appConfig3 = ConfigModule.provideConfig(sdkConfig);
    Timer timer = component.core.timerProvider.get();
    return new BidRequest(signalsRequest, context, settings, ads, adWrapper, pixelReport, resolver, token, appConfig3, timer);
  }

  @Override
  public final Consent getConsent() {
    return consentProvider.get();
  }
}
