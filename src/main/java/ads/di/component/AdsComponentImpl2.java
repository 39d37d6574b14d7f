package ads.di.component;

import android.view.View;

import ads.client.events.AppEventListener;
import ads.client.internal.ClickDelegate;
import ads.client.internal.overlay.OverlayListener;

import java.util.Set;

import org.json.JSONObject;

public final class AdsComponentImpl2 extends AdsComponentBase
{
    public final AppComponent appComponent;
    public final ClickHandler lazyScope = new ClickHandler();
    public final SdkConfig appConfig;
    public final AdViewModule viewHolder;
    public final MediaModule hashHelper;
    public final EventModule bundleHelper;
    public Provider<RequestConfig> requestProvider;
    public Provider configProvider;
    public Provider<ListenerEntry<AdLifecycleListener>> listenerProvider;
    public Provider<AdState> adStateProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<SignalStore> signalProvider;
    public Provider<AdStateStore> storeProvider;
    public Provider<ResponseCache> cacheProvider;
    public Provider<RequestBuilder> requestBuilderProvider;
    public Provider<Set<ListenerEntry<AdLifecycleListener>>> primaryListenerSet;
    public Provider<Set<ListenerEntry<AdLifecycleListener>>> secondaryListenerSet;
    public Provider<AdLifecycleEmitter> producerProvider;
    public Provider<CookieStore> cookieStoreProvider;
    public Provider<View> viewProvider;
    public Provider<AdDispatcher> dispatcherProvider;
    public Provider<ListenerEntry<ImpressionListener>> impressionListenerProvider;
    public Provider<Set<ListenerEntry<ImpressionListener>>> impressionListenerSet;
    public Provider<ImpressionEmitter> impressionEmitterProvider;
    public Provider<ListenerEntry<VideoEventListener>> videoEventListenerProvider;
    public Provider<Set<ListenerEntry<VideoEventListener>>> videoEventListenerSet;
    public Provider<VideoEventEmitter> videoEventEmitterProvider;
    public Provider<AdCache> adCacheProvider;
    public Provider<ListenerEntry<ClickListener>> cacheClickListenerProvider;
    public Provider<Set<ListenerEntry<VideoStartPlugin>>> videoStartPluginSet;
    public Provider<VideoStartEmitter> videoStartEmitterProvider;
    public Provider<ListenerEntry<ClickListener>> videoStartClickListenerProvider;
    public Provider<ListenerEntry<ClickListener>> dispatcherClickListenerProvider;
    public Provider<Set<ListenerEntry<ClickListener>>> requestClickListenerSet;
    public Provider<Set<ListenerEntry<ClickListener>>> clickListenerSet;
    public Provider<ClickEmitter> clickEmitterProvider;
    public Provider<SignalCollector> signalCollectorProvider;
    public Provider<ListenerEntry<SignalListener>> signalListenerProvider;
    public Provider<Set<ListenerEntry<SignalListener>>> signalListenerSet;
    public Provider<SignalEmitter> signalEmitterProvider;
    public Provider<ListenerEntry<RenderListener>> renderListenerProvider;
    public Provider<Set<ListenerEntry<RenderListener>>> renderListenerSet;
    public Provider<RenderEmitter> renderEmitterProvider;
    public Provider<AdSessionKeeper> sessionKeeperProvider;
    public Provider<Set<ListenerEntry<AdLoadListener>>> sessionAdLoadListenerSet;
    public Provider<ListenerEntry<AdLoadListener>> configAdLoadListenerProvider;
    public Provider<ListenerEntry<AdLoadListener>> dispatcherAdLoadListenerProvider;
    public Provider<Set<ListenerEntry<AdLoadListener>>> adLoadListenerSet;
    public Provider<AdLoadEmitter> adLoadEmitterProvider;
    public Provider<ImpressionForwarder> impressionForwarderProvider;
    public Provider<ListenerEntry<OverlayListener>> overlayListenerProvider;
    public Provider<Set<ListenerEntry<OverlayListener>>> overlayListenerSet;
    public Provider<OverlayEmitter> overlayEmitterProvider;
    public Provider<Set<ListenerEntry<AppEventListener>>> appEventListenerSet;
    public Provider<AppEventEmitter> appEventEmitterProvider;
    public Provider<ListenerEntry<AdMetadataListener>> adMetadataListenerProvider;
    public Provider<Set<ListenerEntry<AdMetadataListener>>> adMetadataListenerSet;
    public Provider<AdMetadataEmitter> adMetadataEmitterProvider;
    public Provider<Set<ListenerEntry<ScriptListener>>> sessionScriptListenerSet;
    public Provider<Set<ListenerEntry<ScriptListener>>> requestScriptListenerSet;
    public Provider<Set<ListenerEntry<ScriptListener>>> scriptListenerSet;
    public Provider<ScriptEmitter> scriptEmitterProvider;
    public Provider<AdClientWrapper> adClientWrapperProvider;
    public Provider<ClickDelegate> clickDelegateProvider;
    public Provider<Set<ListenerEntry<VideoCleaner>>> videoCleanerSet;
    public Provider<VideoCleanupEmitter> videoCleanupEmitterProvider;
    public Provider<AdManager> adManagerProvider;

    public AdsComponentImpl2(AppComponent appComponent, SdkConfig appConfig, AdViewModule viewHolder, Extras extras)
    {
        this.appComponent = appComponent;
        this.appConfig = appConfig;
        this.viewHolder = viewHolder;
        this.hashHelper = new MediaModule();
        this.bundleHelper = new EventModule();
        final ConfigModule configModule = (ConfigModule) (this.requestProvider = new ConfigModule(appConfig));
        this.configProvider = DoubleCheck.provider(new AdConfigFactory(this.appComponent.contextProvider, configModule, this.appComponent.shared.webViewFactoryProvider));
        this.listenerProvider = DoubleCheck.provider(new LifecycleListenerFactory(this.lazyScope, this.configProvider));
        this.adStateProvider = DoubleCheck.provider(new AdStateFactory(this.appComponent.shared.adStateSourceProvider));
        this.jsonProvider = DoubleCheck.provider(new RequestJsonFactory(this.requestProvider));
        this.signalProvider = DoubleCheck.provider(new SignalStoreFactory(this.requestProvider, this.appComponent.shared.sdkInfoProvider, this.jsonProvider, TimeSources.DEFAULT));
        this.storeProvider = DoubleCheck.provider(new AdStateStoreFactory(this.appComponent.appContextProvider, this.signalProvider));
        this.cacheProvider = DoubleCheck.provider(new ResponseCacheFactory(this.signalProvider, this.adStateProvider, (Provider) CacheExecutorFactories.INSTANCE));
        this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create(this.adStateProvider, this.storeProvider, this.appComponent.shared.clockProvider, this.cacheProvider, this.appComponent.shared.executorProvider));
        this.primaryListenerSet = DoubleCheck.provider(new RequestLifecycleListenerFactory(this.requestBuilderProvider, (Provider) ListenerExecutorFactories.INSTANCE, this.jsonProvider));
        // builder arguments: number of single providers, number of collection providers
        final SetFactoryBuilder lifecycleBuilder = SetFactory.builder(1, 3);
        lifecycleBuilder.collectionProviders.add(this.appComponent.globalLifecycleListeners);
        lifecycleBuilder.collectionProviders.add(this.appComponent.extraLifecycleListeners);
        lifecycleBuilder.individualProviders.add(this.listenerProvider);
        lifecycleBuilder.collectionProviders.add(this.primaryListenerSet);
        final SetFactory lifecycleSet = (SetFactory) (this.secondaryListenerSet = lifecycleBuilder.build());
        this.producerProvider = DoubleCheck.provider(new AdLifecycleEmitterFactory(lifecycleSet));
        this.cookieStoreProvider = new CookieStoreFactory(appConfig);
        final ViewProvider viewSource = (ViewProvider) (this.viewProvider = new ViewProvider(viewHolder));
        this.dispatcherProvider = DoubleCheck.provider(AdDataProvider.create(this.appComponent.appContextProvider, this.cookieStoreProvider, this.requestProvider, this.appComponent.sharedSettingsProvider, viewSource, this.appComponent.shared.eventLoggerProvider));
        this.impressionListenerProvider = new ImpressionListenerFactory(this.dispatcherProvider, (Provider) ListenerExecutorFactories.INSTANCE);
        final SetFactoryBuilder impressionBuilder = SetFactory.builder(2, 2);
        impressionBuilder.individualProviders.add(this.appComponent.impressionListener);
        impressionBuilder.collectionProviders.add(this.appComponent.globalImpressionListeners);
        impressionBuilder.collectionProviders.add(this.appComponent.extraImpressionListeners);
        impressionBuilder.individualProviders.add(this.impressionListenerProvider);
        final SetFactory impressionSet = (SetFactory) (this.impressionListenerSet = impressionBuilder.build());
        this.impressionEmitterProvider = DoubleCheck.provider(new ImpressionEmitterFactory(impressionSet));
        this.videoEventListenerProvider = new VideoEventListenerFactory(this.dispatcherProvider, (Provider) ListenerExecutorFactories.INSTANCE);
        final SetFactoryBuilder videoEventBuilder = SetFactory.builder(3, 2);
        videoEventBuilder.individualProviders.add(this.appComponent.videoEventListener);
        videoEventBuilder.individualProviders.add(this.appComponent.secondaryVideoEventListener);
        videoEventBuilder.collectionProviders.add(this.appComponent.globalVideoEventListeners);
        videoEventBuilder.collectionProviders.add(this.appComponent.extraVideoEventListeners);
        videoEventBuilder.individualProviders.add(this.videoEventListenerProvider);
        final SetFactory videoEventSet = (SetFactory) (this.videoEventListenerSet = videoEventBuilder.build());
        this.videoEventEmitterProvider = DoubleCheck.provider(new VideoEventEmitterFactory(videoEventSet));
        this.adCacheProvider = DoubleCheck.provider(new AdCacheFactory(this.appComponent.adCacheManagerProvider, this.appComponent.shared.adCacheConfigProvider, this.requestProvider, this.appComponent.appContextProvider));
        this.cacheClickListenerProvider = DoubleCheck.provider(new CacheClickListenerFactory(this.adCacheProvider, (Provider) ListenerExecutorFactories.INSTANCE));
        final SetFactoryBuilder videoStartBuilder = SetFactory.builder(0, 1);
        videoStartBuilder.collectionProviders.add(this.appComponent.videoStartPlugins);
        final SetFactory videoStartSet = (SetFactory) (this.videoStartPluginSet = videoStartBuilder.build());
        this.videoStartEmitterProvider = DoubleCheck.provider(new VideoStartEmitterFactory(videoStartSet, this.requestProvider));
        this.videoStartClickListenerProvider = new VideoStartClickListenerFactory(this.videoStartEmitterProvider, (Provider) ListenerExecutorFactories.INSTANCE);
        this.dispatcherClickListenerProvider = new DispatcherClickListenerFactory(this.dispatcherProvider, (Provider) ListenerExecutorFactories.INSTANCE);
        this.requestClickListenerSet = DoubleCheck.provider(new RequestClickListenerFactory(this.requestBuilderProvider, (Provider) ListenerExecutorFactories.INSTANCE, this.jsonProvider));
        final SetFactoryBuilder clickBuilder = SetFactory.builder(5, 3);
        clickBuilder.individualProviders.add(this.appComponent.clickListener);
        clickBuilder.individualProviders.add(this.appComponent.secondaryClickListener);
        clickBuilder.collectionProviders.add(this.appComponent.globalClickListeners);
        clickBuilder.collectionProviders.add(this.appComponent.extraClickListeners);
        clickBuilder.individualProviders.add(this.cacheClickListenerProvider);
        clickBuilder.individualProviders.add(this.videoStartClickListenerProvider);
        clickBuilder.individualProviders.add(this.dispatcherClickListenerProvider);
        clickBuilder.collectionProviders.add(this.requestClickListenerSet);
        final SetFactory clickSet = (SetFactory) (this.clickListenerSet = clickBuilder.build());
        this.clickEmitterProvider = DoubleCheck.provider(new ClickEmitterFactory(clickSet));
        this.signalCollectorProvider = DoubleCheck.provider(new SignalCollectorFactory(this.requestProvider, this.appComponent.sharedSettingsProvider));
        this.signalListenerProvider = new SignalListenerFactory(this.signalCollectorProvider, (Provider) ListenerExecutorFactories.INSTANCE);
        final SetFactoryBuilder signalBuilder = SetFactory.builder(1, 1);
        signalBuilder.collectionProviders.add(this.appComponent.signalListeners);
        signalBuilder.individualProviders.add(this.signalListenerProvider);
        final SetFactory signalSet = (SetFactory) (this.signalListenerSet = signalBuilder.build());
        this.signalEmitterProvider = DoubleCheck.provider(new SignalEmitterFactory(signalSet));
        this.renderListenerProvider = new RenderListenerFactory(this.videoStartEmitterProvider, (Provider) ListenerExecutorFactories.INSTANCE);
        final SetFactoryBuilder renderBuilder = SetFactory.builder(1, 1);
        renderBuilder.collectionProviders.add(this.appComponent.renderListeners);
        renderBuilder.individualProviders.add(this.renderListenerProvider);
        final SetFactory renderSet = (SetFactory) (this.renderListenerSet = renderBuilder.build());
        this.renderEmitterProvider = DoubleCheck.provider(new RenderEmitterFactory(renderSet));
        this.sessionKeeperProvider = DoubleCheck.provider(new AdSessionKeeperFactory(this.requestProvider, this.clickEmitterProvider, this.renderEmitterProvider));
        this.sessionAdLoadListenerSet = new SessionAdLoadListenerFactory(viewHolder, this.sessionKeeperProvider);
        this.configAdLoadListenerProvider = DoubleCheck.provider(new ConfigAdLoadListenerFactory(this.lazyScope, this.configProvider));
        this.dispatcherAdLoadListenerProvider = new DispatcherAdLoadListenerFactory(this.dispatcherProvider, (Provider) ListenerExecutorFactories.INSTANCE);
        final SetFactoryBuilder adLoadBuilder = SetFactory.builder(6, 4);
        adLoadBuilder.individualProviders.add(this.appComponent.adLoadListener);
        adLoadBuilder.individualProviders.add(this.appComponent.secondaryAdLoadListener);
        adLoadBuilder.individualProviders.add(this.appComponent.tertiaryAdLoadListener);
        adLoadBuilder.collectionProviders.add(this.appComponent.globalAdLoadListeners);
        adLoadBuilder.collectionProviders.add(this.appComponent.sharedAdLoadListeners);
        adLoadBuilder.collectionProviders.add(this.appComponent.extraAdLoadListeners);
        adLoadBuilder.individualProviders.add(this.appComponent.fallbackAdLoadListener);
        adLoadBuilder.collectionProviders.add(this.sessionAdLoadListenerSet);
        adLoadBuilder.individualProviders.add(this.configAdLoadListenerProvider);
        adLoadBuilder.individualProviders.add(this.dispatcherAdLoadListenerProvider);
        final SetFactory adLoadSet = (SetFactory) (this.adLoadListenerSet = adLoadBuilder.build());
        this.adLoadEmitterProvider = DoubleCheck.provider(new AdLoadEmitterFactory(adLoadSet));
        this.impressionForwarderProvider = DoubleCheck.provider(new ImpressionForwarderFactory(this.impressionEmitterProvider));
        this.overlayListenerProvider = new OverlayListenerFactory(this.lazyScope, this.impressionForwarderProvider);
        final SetFactoryBuilder overlayBuilder = SetFactory.builder(1, 1);
        overlayBuilder.collectionProviders.add(this.appComponent.overlayListeners);
        overlayBuilder.individualProviders.add(this.overlayListenerProvider);
        final SetFactory overlaySet = (SetFactory) (this.overlayListenerSet = overlayBuilder.build());
        this.overlayEmitterProvider = DoubleCheck.provider(new OverlayEmitterFactory(overlaySet));
        final SetFactoryBuilder appEventBuilder = SetFactory.builder(0, 1);
        appEventBuilder.collectionProviders.add(this.appComponent.appEventListeners);
        final SetFactory appEventSet = (SetFactory) (this.appEventListenerSet = appEventBuilder.build());
        this.appEventEmitterProvider = DoubleCheck.provider(new AppEventEmitterFactory(appEventSet));
        this.adMetadataListenerProvider = DoubleCheck.provider(new AdMetadataListenerFactory(this.adCacheProvider, (Provider) ListenerExecutorFactories.INSTANCE));
        final SetFactoryBuilder adMetadataBuilder = SetFactory.builder(1, 0);
        adMetadataBuilder.individualProviders.add(this.adMetadataListenerProvider);
        final SetFactory adMetadataSet = (SetFactory) (this.adMetadataListenerSet = adMetadataBuilder.build());
        this.adMetadataEmitterProvider = DoubleCheck.provider(new AdMetadataEmitterFactory(adMetadataSet));
        this.sessionScriptListenerSet = new SessionScriptListenerFactory(viewHolder, this.sessionKeeperProvider);
        this.requestScriptListenerSet = DoubleCheck.provider(new RequestScriptListenerFactory(this.requestBuilderProvider, (Provider) ListenerExecutorFactories.INSTANCE, this.jsonProvider));
        final SetFactoryBuilder scriptBuilder = SetFactory.builder(0, 3);
        scriptBuilder.collectionProviders.add(this.appComponent.scriptListeners);
        scriptBuilder.collectionProviders.add(this.sessionScriptListenerSet);
        scriptBuilder.collectionProviders.add(this.requestScriptListenerSet);
        final SetFactory scriptSet = (SetFactory) (this.scriptListenerSet = scriptBuilder.build());
        this.scriptEmitterProvider = DoubleCheck.provider(new ScriptEmitterFactory(this.appComponent.contextProvider, scriptSet, this.requestProvider));
        this.adClientWrapperProvider = DoubleCheck.provider(AdClientWrapperFactory.create(this.bundleHelper, this.appComponent.contextProvider, this.appComponent.shared.sdkInfoProvider, this.requestProvider, this.appComponent.shared.clientSettingsProvider));
        this.clickDelegateProvider = DoubleCheck.provider(new ClickDelegateFactory(this.hashHelper, this.appComponent.contextProvider, this.adClientWrapperProvider));
        final SetFactoryBuilder videoCleanerBuilder = SetFactory.builder(0, 1);
        videoCleanerBuilder.collectionProviders.add(this.appComponent.videoCleaners);
        final SetFactory videoCleanerSetFactory = (SetFactory) (this.videoCleanerSet = videoCleanerBuilder.build());
        this.videoCleanupEmitterProvider = DoubleCheck.provider(new VideoCleanupEmitterFactory(videoCleanerSetFactory));
        this.adManagerProvider = DoubleCheck.provider(AdManagerFactory.create(this.videoEventEmitterProvider, this.impressionEmitterProvider, this.appComponent.clickTrackerProvider, this.overlayEmitterProvider, this.appComponent.adLoadingStateProvider, this.appComponent.shared.clockProvider, this.scriptEmitterProvider, this.requestBuilderProvider, this.clickDelegateProvider, this.producerProvider, this.adClientWrapperProvider, this.appComponent.shared.eventLoggerProvider, this.videoCleanupEmitterProvider));
    }
    
    @Override
    public final AdLifecycleEmitter adLifecycleEmitter() {
        return this.producerProvider.get();
    }
    
    @Override
    public final ClickEmitter clickEmitter() {
        return this.clickEmitterProvider.get();
    }
    
    @Override
    public final AdEventHandlers adEventHandlers() {
        return new AdEventHandlers(this.videoEventEmitterProvider.get(), this.clickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adLoadEmitterProvider.get(), this.appComponent.adLoadingStateProvider.get(), this.overlayEmitterProvider.get(), this.appEventEmitterProvider.get(), this.adMetadataEmitterProvider.get());
    }
    
    @Override
    public final AdEventCallbacks adEventCallbacks() {
        return new AdEventCallbacks(this.videoEventEmitterProvider.get(), this.clickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adLoadEmitterProvider.get(), this.appComponent.adLoadingStateProvider.get(), this.overlayEmitterProvider.get(), this.appEventEmitterProvider.get(), this.adMetadataEmitterProvider.get());
    }
}
