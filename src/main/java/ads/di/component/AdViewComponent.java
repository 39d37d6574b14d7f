/*
 * Builds the object graph for one ad view on top of an app-wide component and answers the gw
 * accessors from it. The constructor runs once and creates every provider in dependency order:
 * each factory receives fields that were assigned earlier, so moving a line above the one that
 * fills a field it reads would hand the factory a null. Single listener providers and app-wide
 * collections are gathered into as1 sets. Each set feeds one emitter provider. The emitters are
 * then gathered into the ad manager provider and into the or0 and ir0 objects that c and d return.
 * Providers wrapped in DoubleCheck.provider make one instance per component on the first get and
 * return that same instance afterwards.
 */
package ads.di.component;

import android.view.View;

import b.d.b.a.a.o.a_2;
import b.d.b.a.a.v.d_2;
import b.d.b.a.a.v.a.o;

import java.util.Set;

import org.json.JSONObject;

import b.d.b.a.f.a.*;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class AdViewComponent extends gw
{
    /**
     * Supplies the app-wide providers, the C1 to m2 members and those under n2, that are mixed
     * into this component's sets and factories.
     */
    public final xs appComponent;
    /**
     * One xz made with the component and passed to the b00, a00 and wz factories, so all three
     * share the same instance.
     */
    public final xz lazyScope = new xz();
    public final sy appConfig;
    public final kw viewHolder;
    /**
     * hashHelper and bundleHelper are made per component, and only the uz and c10 factories
     * respectively receive them.
     */
    public final vz hashHelper;
    public final d10 bundleHelper;
    /**
     * The provider fields below are assigned only in the constructor. Set fields hold as1
     * factories built from a ProducerListBuilder, and emitter fields hold DoubleCheck wrappers
     * around a factory that takes one of those sets.
     */
    public Provider<v41> requestProvider;
    public Provider configProvider;
    public Provider<c60<s10>> listenerProvider;
    public Provider<r8> adStateProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<q12> signalProvider;
    public Provider<xu> storeProvider;
    public Provider<qu> cacheProvider;
    public Provider<av> requestBuilderProvider;
    public Provider<Set<c60<s10>>> primaryListenerSet;
    public Provider<Set<c60<s10>>> secondaryListenerSet;
    public Provider<v10> producerProvider;
    public Provider<c51> cookieStoreProvider;
    public Provider<View> viewProvider;
    public Provider<ou> dispatcherProvider;
    public Provider<c60<g10>> impressionListenerProvider;
    public Provider<Set<c60<g10>>> impressionListenerSet;
    public Provider<c20> impressionEmitterProvider;
    public Provider<c60<z42>> videoEventListenerProvider;
    public Provider<Set<c60<z42>>> videoEventListenerSet;
    public Provider<f10> videoEventEmitterProvider;
    public Provider<mh0> adCacheProvider;
    public Provider<c60<t10>> cacheClickListenerProvider;
    public Provider<Set<c60<l30>>> videoStartPluginSet;
    public Provider<g30> videoStartEmitterProvider;
    public Provider<c60<t10>> videoStartClickListenerProvider;
    public Provider<c60<t10>> dispatcherClickListenerProvider;
    public Provider<Set<c60<t10>>> requestClickListenerSet;
    public Provider<Set<c60<t10>>> clickListenerSet;
    public Provider<o10> clickEmitterProvider;
    public Provider<k60> signalCollectorProvider;
    public Provider<c60<h60>> signalListenerProvider;
    public Provider<Set<c60<h60>>> signalListenerSet;
    public Provider<g60> signalEmitterProvider;
    public Provider<c60<v20>> renderListenerProvider;
    public Provider<Set<c60<v20>>> renderListenerSet;
    public Provider<q20> renderEmitterProvider;
    public Provider<sx> sessionKeeperProvider;
    public Provider<Set<c60<m20>>> sessionAdLoadListenerSet;
    public Provider<c60<m20>> configAdLoadListenerProvider;
    public Provider<c60<m20>> dispatcherAdLoadListenerProvider;
    public Provider<Set<c60<m20>>> adLoadListenerSet;
    public Provider<l20> adLoadEmitterProvider;
    public Provider<wy> impressionForwarderProvider;
    public Provider<c60<o>> overlayListenerProvider;
    public Provider<Set<c60<o>>> overlayListenerSet;
    public Provider<u20> overlayEmitterProvider;
    public Provider<Set<c60<a_2>>> appEventListenerSet;
    public Provider<q60> appEventEmitterProvider;
    public Provider<c60<a40>> adMetadataListenerProvider;
    public Provider<Set<c60<a40>>> adMetadataListenerSet;
    public Provider<z30> adMetadataEmitterProvider;
    public Provider<Set<c60<u12>>> sessionScriptListenerSet;
    public Provider<Set<c60<u12>>> requestScriptListenerSet;
    public Provider<Set<c60<u12>>> scriptListenerSet;
    public Provider<b60> scriptEmitterProvider;
    public Provider<gg> adClientWrapperProvider;
    public Provider<d_2> clickDelegateProvider;
    public Provider<Set<c60<w30>>> videoCleanerSet;
    public Provider<v30> videoCleanupEmitterProvider;
    public Provider<gf0> adManagerProvider;

    public AdViewComponent(xs appComponent, sy appConfig, kw viewHolder, os extras)
    {
        this.appComponent = appComponent;
        this.appConfig = appConfig;
        this.viewHolder = viewHolder;
        this.hashHelper = new vz();
        this.bundleHelper = new d10();
        // requestProvider is the ry built from appConfig. The same object is kept as configModule
        // for the l00 factory on the next line, and many factories below read the field, so it has
        // to be assigned first.
        final ry configModule = (ry) (this.requestProvider = new ry(appConfig));
        // The first get builds the value from the app component's R and n2.N providers, and every
        // later get returns that instance.
        this.configProvider = DoubleCheck.provider(new l00(this.appComponent.R, configModule, this.appComponent.n2.N));
        this.listenerProvider = DoubleCheck.provider(new b00(this.lazyScope, this.configProvider));
        // adStateProvider, jsonProvider and signalProvider come before storeProvider and
        // cacheProvider, which take signalProvider. Those two in turn come before
        // requestBuilderProvider, which takes adState, store and cache together.
        this.adStateProvider = DoubleCheck.provider(new fv(this.appComponent.n2.O));
        this.jsonProvider = DoubleCheck.provider(new nv(this.requestProvider));
        this.signalProvider = DoubleCheck.provider(new gv(this.requestProvider, this.appComponent.n2.j, this.jsonProvider, ix.a));
        this.storeProvider = DoubleCheck.provider(new wu(this.appComponent.m, this.signalProvider));
        this.cacheProvider = DoubleCheck.provider(new ev(this.signalProvider, this.adStateProvider, (Provider) m71.a));
        this.requestBuilderProvider = DoubleCheck.provider(bv.a(this.adStateProvider, this.storeProvider, this.appComponent.n2.c, this.cacheProvider, this.appComponent.n2.g));
        // Takes requestBuilderProvider and jsonProvider, so it can only follow them.
        this.primaryListenerSet = DoubleCheck.provider(new iv(this.requestBuilderProvider, (Provider) o71.a, this.jsonProvider));
        // builder arguments: number of single providers, number of collection providers
        final ProducerListBuilder lifecycleBuilder = as1.a(1, 3);
        // The counts passed to a always match the adds that follow. Here a(1, 3) is followed by
        // one producers.add (listenerProvider) and three collectionProducers.add (C1, D1 and
        // primaryListenerSet).
        lifecycleBuilder.collectionProducers.add(this.appComponent.C1);
        lifecycleBuilder.collectionProducers.add(this.appComponent.D1);
        lifecycleBuilder.producers.add(this.listenerProvider);
        lifecycleBuilder.collectionProducers.add(this.primaryListenerSet);
        // The built set is stored in secondaryListenerSet and also kept as lifecycleSet, which is
        // the only input of the v10 factory on the next line.
        final as1 lifecycleSet = (as1) (this.secondaryListenerSet = lifecycleBuilder.build());
        this.producerProvider = DoubleCheck.provider(new y10(lifecycleSet));
        // cookieStoreProvider and viewProvider are plain factories with no DoubleCheck, so every
        // get reaches ty or ow directly; ow reads from the viewHolder passed in.
        this.cookieStoreProvider = new ty(appConfig);
        final ow viewSource = (ow) (this.viewProvider = new ow(viewHolder));
        // Needs cookieStoreProvider, requestProvider and viewSource, so it follows them. The
        // impression, video event, click and ad load listeners below all take this dispatcher.
        this.dispatcherProvider = DoubleCheck.provider(ru.a(this.appComponent.m, this.cookieStoreProvider, this.requestProvider, this.appComponent.b1, viewSource, this.appComponent.n2.x));
        // Listener providers like this one are not memoized, so each get runs rz. Only the emitter
        // built over the set is wrapped in DoubleCheck.
        this.impressionListenerProvider = new rz(this.dispatcherProvider, (Provider) o71.a);
        // a(2, 2) matches the two single providers, E1 and impressionListenerProvider, and the two
        // collections, F1 and G1.
        final ProducerListBuilder impressionBuilder = as1.a(2, 2);
        impressionBuilder.producers.add(this.appComponent.E1);
        impressionBuilder.collectionProducers.add(this.appComponent.F1);
        impressionBuilder.collectionProducers.add(this.appComponent.G1);
        impressionBuilder.producers.add(this.impressionListenerProvider);
        final as1 impressionSet = (as1) (this.impressionListenerSet = impressionBuilder.build());
        // Has to exist before impressionForwarderProvider is built further down, because that
        // factory wraps this field.
        this.impressionEmitterProvider = DoubleCheck.provider(new h20(impressionSet));
        this.videoEventListenerProvider = new oz(this.dispatcherProvider, (Provider) o71.a);
        final ProducerListBuilder videoEventBuilder = as1.a(3, 2);
        videoEventBuilder.producers.add(this.appComponent.H1);
        videoEventBuilder.producers.add(this.appComponent.I1);
        videoEventBuilder.collectionProducers.add(this.appComponent.J1);
        videoEventBuilder.collectionProducers.add(this.appComponent.K1);
        videoEventBuilder.producers.add(this.videoEventListenerProvider);
        final as1 videoEventSet = (as1) (this.videoEventListenerSet = videoEventBuilder.build());
        this.videoEventEmitterProvider = DoubleCheck.provider(new h10(videoEventSet));
        // adCacheProvider feeds both the click listener on the next line and the ad metadata
        // listener further down. Because it is memoized, both see one instance.
        this.adCacheProvider = DoubleCheck.provider(new ph0(this.appComponent.w, this.appComponent.n2.q, this.requestProvider, this.appComponent.m));
        this.cacheClickListenerProvider = DoubleCheck.provider(new yz(this.adCacheProvider, (Provider) o71.a));
        // a(0, 1): no single listener, only the app-wide P1 collection. The emitter built from it
        // also takes requestProvider.
        final ProducerListBuilder videoStartBuilder = as1.a(0, 1);
        videoStartBuilder.collectionProducers.add(this.appComponent.P1);
        final as1 videoStartSet = (as1) (this.videoStartPluginSet = videoStartBuilder.build());
        this.videoStartEmitterProvider = DoubleCheck.provider(new i30(videoStartSet, this.requestProvider));
        // videoStartEmitterProvider is read here and again by the render listener factory az, so
        // it has to be assigned before both.
        this.videoStartClickListenerProvider = new bz(this.videoStartEmitterProvider, (Provider) o71.a);
        this.dispatcherClickListenerProvider = new qz(this.dispatcherProvider, (Provider) o71.a);
        this.requestClickListenerSet = DoubleCheck.provider(new dv(this.requestBuilderProvider, (Provider) o71.a, this.jsonProvider));
        // The largest set, with five single providers (L1, M1 and the cache, video start and
        // dispatcher click listeners) and three collections (N1, O1 and requestClickListenerSet).
        final ProducerListBuilder clickBuilder = as1.a(5, 3);
        clickBuilder.producers.add(this.appComponent.L1);
        clickBuilder.producers.add(this.appComponent.M1);
        clickBuilder.collectionProducers.add(this.appComponent.N1);
        clickBuilder.collectionProducers.add(this.appComponent.O1);
        clickBuilder.producers.add(this.cacheClickListenerProvider);
        clickBuilder.producers.add(this.videoStartClickListenerProvider);
        clickBuilder.producers.add(this.dispatcherClickListenerProvider);
        clickBuilder.collectionProducers.add(this.requestClickListenerSet);
        final as1 clickSet = (as1) (this.clickListenerSet = clickBuilder.build());
        // The click emitter has to exist before sessionKeeperProvider, which takes it.
        this.clickEmitterProvider = DoubleCheck.provider(new q10(clickSet));
        // The signal collector takes requestProvider and the app component's b1, the same b1 the
        // dispatcher receives.
        this.signalCollectorProvider = DoubleCheck.provider(new j60(this.requestProvider, this.appComponent.b1));
        this.signalListenerProvider = new pz(this.signalCollectorProvider, (Provider) o71.a);
        // a(1, 1): the app-wide Q1 collection plus the one listener over the signal collector.
        final ProducerListBuilder signalBuilder = as1.a(1, 1);
        signalBuilder.collectionProducers.add(this.appComponent.Q1);
        signalBuilder.producers.add(this.signalListenerProvider);
        final as1 signalSet = (as1) (this.signalListenerSet = signalBuilder.build());
        this.signalEmitterProvider = DoubleCheck.provider(new i60(signalSet));
        this.renderListenerProvider = new az(this.videoStartEmitterProvider, (Provider) o71.a);
        // a(1, 1): the app-wide V1 collection plus the listener that az builds over the video
        // start emitter.
        final ProducerListBuilder renderBuilder = as1.a(1, 1);
        renderBuilder.collectionProducers.add(this.appComponent.V1);
        renderBuilder.producers.add(this.renderListenerProvider);
        final as1 renderSet = (as1) (this.renderListenerSet = renderBuilder.build());
        this.renderEmitterProvider = DoubleCheck.provider(new s20(renderSet));
        // Needs both clickEmitterProvider and renderEmitterProvider, so it is created only after
        // both emitters exist. The rw and ww set factories below bind it to viewHolder.
        this.sessionKeeperProvider = DoubleCheck.provider(new vx(this.requestProvider, this.clickEmitterProvider, this.renderEmitterProvider));
        // rw is itself a collection factory, so it is added to the ad load builder with
        // collectionProducers, not producers.
        this.sessionAdLoadListenerSet = new rw(viewHolder, this.sessionKeeperProvider);
        this.configAdLoadListenerProvider = DoubleCheck.provider(new a00(this.lazyScope, this.configProvider));
        this.dispatcherAdLoadListenerProvider = new tz(this.dispatcherProvider, (Provider) o71.a);
        // a(6, 4): R1, S1, T1, U1 and the config and dispatcher listeners are the six single
        // providers; d2, e2, f2 and sessionAdLoadListenerSet are the four collections.
        final ProducerListBuilder adLoadBuilder = as1.a(6, 4);
        adLoadBuilder.producers.add(this.appComponent.R1);
        adLoadBuilder.producers.add(this.appComponent.S1);
        adLoadBuilder.producers.add(this.appComponent.T1);
        adLoadBuilder.collectionProducers.add(this.appComponent.d2);
        adLoadBuilder.collectionProducers.add(this.appComponent.e2);
        adLoadBuilder.collectionProducers.add(this.appComponent.f2);
        adLoadBuilder.producers.add(this.appComponent.U1);
        adLoadBuilder.collectionProducers.add(this.sessionAdLoadListenerSet);
        adLoadBuilder.producers.add(this.configAdLoadListenerProvider);
        adLoadBuilder.producers.add(this.dispatcherAdLoadListenerProvider);
        final as1 adLoadSet = (as1) (this.adLoadListenerSet = adLoadBuilder.build());
        this.adLoadEmitterProvider = DoubleCheck.provider(new lw(adLoadSet));
        // Wraps the impression emitter so that the overlay listener built next, which shares
        // lazyScope, can reach it.
        this.impressionForwarderProvider = DoubleCheck.provider(new vy(this.impressionEmitterProvider));
        this.overlayListenerProvider = new wz(this.lazyScope, this.impressionForwarderProvider);
        final ProducerListBuilder overlayBuilder = as1.a(1, 1);
        overlayBuilder.collectionProducers.add(this.appComponent.a2);
        overlayBuilder.producers.add(this.overlayListenerProvider);
        final as1 overlaySet = (as1) (this.overlayListenerSet = overlayBuilder.build());
        this.overlayEmitterProvider = DoubleCheck.provider(new h30(overlaySet));
        // The app event set holds only the app-wide b2 collection.
        final ProducerListBuilder appEventBuilder = as1.a(0, 1);
        appEventBuilder.collectionProducers.add(this.appComponent.b2);
        final as1 appEventSet = (as1) (this.appEventListenerSet = appEventBuilder.build());
        this.appEventEmitterProvider = DoubleCheck.provider(new v60(appEventSet));
        this.adMetadataListenerProvider = DoubleCheck.provider(new zz(this.adCacheProvider, (Provider) o71.a));
        // a(1, 0): the ad metadata set has just its one memoized listener and no collections.
        final ProducerListBuilder adMetadataBuilder = as1.a(1, 0);
        adMetadataBuilder.producers.add(this.adMetadataListenerProvider);
        final as1 adMetadataSet = (as1) (this.adMetadataListenerSet = adMetadataBuilder.build());
        this.adMetadataEmitterProvider = DoubleCheck.provider(new b40(adMetadataSet));
        this.sessionScriptListenerSet = new ww(viewHolder, this.sessionKeeperProvider);
        this.requestScriptListenerSet = DoubleCheck.provider(new hv(this.requestBuilderProvider, (Provider) o71.a, this.jsonProvider));
        // Three collections and no single providers: the app-wide l2, the session-bound ww set,
        // and the set built from requestBuilderProvider.
        final ProducerListBuilder scriptBuilder = as1.a(0, 3);
        scriptBuilder.collectionProducers.add(this.appComponent.l2);
        scriptBuilder.collectionProducers.add(this.sessionScriptListenerSet);
        scriptBuilder.collectionProducers.add(this.requestScriptListenerSet);
        final as1 scriptSet = (as1) (this.scriptListenerSet = scriptBuilder.build());
        // The script emitter takes the set together with the app component's R and
        // requestProvider.
        this.scriptEmitterProvider = DoubleCheck.provider(new d60(this.appComponent.R, scriptSet, this.requestProvider));
        // Needed by clickDelegateProvider on the next line and again by the ad manager; because it
        // is memoized, both receive one instance.
        this.adClientWrapperProvider = DoubleCheck.provider(c10.a(this.bundleHelper, this.appComponent.R, this.appComponent.n2.j, this.requestProvider, this.appComponent.n2.P));
        this.clickDelegateProvider = DoubleCheck.provider(new uz(this.hashHelper, this.appComponent.R, this.adClientWrapperProvider));
        // Holds only the app-wide m2 collection, which is the input of the video cleanup emitter.
        final ProducerListBuilder videoCleanerBuilder = as1.a(0, 1);
        videoCleanerBuilder.collectionProducers.add(this.appComponent.m2);
        final as1 videoCleanerSetFactory = (as1) (this.videoCleanerSet = videoCleanerBuilder.build());
        this.videoCleanupEmitterProvider = DoubleCheck.provider(new x30(videoCleanerSetFactory));
        // Built last because it takes thirteen providers from across the constructor, among them
        // the script emitter, the click delegate and the video cleanup emitter created just above.
        this.adManagerProvider = DoubleCheck.provider(pf0.a(this.videoEventEmitterProvider, this.impressionEmitterProvider, this.appComponent.k2, this.overlayEmitterProvider, this.appComponent.Z1, this.appComponent.n2.c, this.scriptEmitterProvider, this.requestBuilderProvider, this.clickDelegateProvider, this.producerProvider, this.adClientWrapperProvider, this.appComponent.n2.x, this.videoCleanupEmitterProvider));
    }
    
    @Override
    public final v10 a() {
        // Returns the one v10 built over the lifecycle set; repeated calls give the same instance.
        return this.producerProvider.get();
    }
    
    @Override
    public final o10 b() {
        // Returns the memoized click emitter, the same provider that the session keeper factory
        // was given.
        return this.clickEmitterProvider.get();
    }
    
    @Override
    public final or0 c() {
        // Builds a new or0 on every call. Its emitters come from memoized providers, so separate
        // calls share them; Z1 is read straight from the app component.
        return new or0(this.videoEventEmitterProvider.get(), this.clickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adLoadEmitterProvider.get(), this.appComponent.Z1.get(), this.overlayEmitterProvider.get(), this.appEventEmitterProvider.get(), this.adMetadataEmitterProvider.get());
    }
    
    @Override
    public final ir0 d() {
        // Takes the same eight values in the same order as c and differs only in the type it
        // builds.
        return new ir0(this.videoEventEmitterProvider.get(), this.clickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adLoadEmitterProvider.get(), this.appComponent.Z1.get(), this.overlayEmitterProvider.get(), this.appEventEmitterProvider.get(), this.adMetadataEmitterProvider.get());
    }
}
