package ads.di.component;

import android.view.View;

import b.d.b.a.a.o.a_2;
import b.d.b.a.a.v.d_2;
import b.d.b.a.a.v.a.o;

import java.util.Set;

import org.json.JSONObject;

import b.d.b.a.f.a.*;

public final class AdViewComponent extends gw
{
    public final xs appComponent;
    public final xz lazyScope = new xz();
    public final sy appConfig;
    public final kw viewHolder;
    public final vz hashHelper;
    public final d10 bundleHelper;
    public ds1<v41> requestProvider;
    public ds1 configProvider;
    public ds1<c60<s10>> listenerProvider;
    public ds1<r8> adStateProvider;
    public ds1<JSONObject> jsonProvider;
    public ds1<q12> signalProvider;
    public ds1<xu> storeProvider;
    public ds1<qu> cacheProvider;
    public ds1<av> requestBuilderProvider;
    public ds1<Set<c60<s10>>> primaryListenerSet;
    public ds1<Set<c60<s10>>> secondaryListenerSet;
    public ds1<v10> producerProvider;
    public ds1<c51> cookieStoreProvider;
    public ds1<View> viewProvider;
    public ds1<ou> dispatcherProvider;
    public ds1<c60<g10>> impressionListenerProvider;
    public ds1<Set<c60<g10>>> impressionListenerSet;
    public ds1<c20> impressionEmitterProvider;
    public ds1<c60<z42>> videoEventListenerProvider;
    public ds1<Set<c60<z42>>> videoEventListenerSet;
    public ds1<f10> videoEventEmitterProvider;
    public ds1<mh0> adCacheProvider;
    public ds1<c60<t10>> cacheClickListenerProvider;
    public ds1<Set<c60<l30>>> videoStartPluginSet;
    public ds1<g30> videoStartEmitterProvider;
    public ds1<c60<t10>> videoStartClickListenerProvider;
    public ds1<c60<t10>> dispatcherClickListenerProvider;
    public ds1<Set<c60<t10>>> requestClickListenerSet;
    public ds1<Set<c60<t10>>> clickListenerSet;
    public ds1<o10> clickEmitterProvider;
    public ds1<k60> signalCollectorProvider;
    public ds1<c60<h60>> signalListenerProvider;
    public ds1<Set<c60<h60>>> signalListenerSet;
    public ds1<g60> signalEmitterProvider;
    public ds1<c60<v20>> renderListenerProvider;
    public ds1<Set<c60<v20>>> renderListenerSet;
    public ds1<q20> renderEmitterProvider;
    public ds1<sx> sessionKeeperProvider;
    public ds1<Set<c60<m20>>> sessionAdLoadListenerSet;
    public ds1<c60<m20>> configAdLoadListenerProvider;
    public ds1<c60<m20>> dispatcherAdLoadListenerProvider;
    public ds1<Set<c60<m20>>> adLoadListenerSet;
    public ds1<l20> adLoadEmitterProvider;
    public ds1<wy> impressionForwarderProvider;
    public ds1<c60<o>> overlayListenerProvider;
    public ds1<Set<c60<o>>> overlayListenerSet;
    public ds1<u20> overlayEmitterProvider;
    public ds1<Set<c60<a_2>>> appEventListenerSet;
    public ds1<q60> appEventEmitterProvider;
    public ds1<c60<a40>> adMetadataListenerProvider;
    public ds1<Set<c60<a40>>> adMetadataListenerSet;
    public ds1<z30> adMetadataEmitterProvider;
    public ds1<Set<c60<u12>>> sessionScriptListenerSet;
    public ds1<Set<c60<u12>>> requestScriptListenerSet;
    public ds1<Set<c60<u12>>> scriptListenerSet;
    public ds1<b60> scriptEmitterProvider;
    public ds1<gg> adClientWrapperProvider;
    public ds1<d_2> clickDelegateProvider;
    public ds1<Set<c60<w30>>> videoCleanerSet;
    public ds1<v30> videoCleanupEmitterProvider;
    public ds1<gf0> adManagerProvider;

    public AdViewComponent(xs appComponent, sy appConfig, kw viewHolder, os extras)
    {
        this.appComponent = appComponent;
        this.appConfig = appConfig;
        this.viewHolder = viewHolder;
        this.hashHelper = new vz();
        this.bundleHelper = new d10();
        final ry configModule = (ry) (this.requestProvider = new ry(appConfig));
        this.configProvider = ur1.a(new l00(this.appComponent.R, configModule, this.appComponent.n2.N));
        this.listenerProvider = ur1.a(new b00(this.lazyScope, this.configProvider));
        this.adStateProvider = ur1.a(new fv(this.appComponent.n2.O));
        this.jsonProvider = ur1.a(new nv(this.requestProvider));
        this.signalProvider = ur1.a(new gv(this.requestProvider, this.appComponent.n2.j, this.jsonProvider, ix.a));
        this.storeProvider = ur1.a(new wu(this.appComponent.m, this.signalProvider));
        this.cacheProvider = ur1.a(new ev(this.signalProvider, this.adStateProvider, (ds1) m71.a));
        this.requestBuilderProvider = ur1.a(bv.a(this.adStateProvider, this.storeProvider, this.appComponent.n2.c, this.cacheProvider, this.appComponent.n2.g));
        this.primaryListenerSet = ur1.a(new iv(this.requestBuilderProvider, (ds1) o71.a, this.jsonProvider));
        // builder arguments: number of single providers, number of collection providers
        final ProducerListBuilder lifecycleBuilder = as1.a(1, 3);
        lifecycleBuilder.collectionProducers.add(this.appComponent.C1);
        lifecycleBuilder.collectionProducers.add(this.appComponent.D1);
        lifecycleBuilder.producers.add(this.listenerProvider);
        lifecycleBuilder.collectionProducers.add(this.primaryListenerSet);
        final as1 lifecycleSet = (as1) (this.secondaryListenerSet = lifecycleBuilder.build());
        this.producerProvider = ur1.a(new y10(lifecycleSet));
        this.cookieStoreProvider = new ty(appConfig);
        final ow viewSource = (ow) (this.viewProvider = new ow(viewHolder));
        this.dispatcherProvider = ur1.a(ru.a(this.appComponent.m, this.cookieStoreProvider, this.requestProvider, this.appComponent.b1, viewSource, this.appComponent.n2.x));
        this.impressionListenerProvider = new rz(this.dispatcherProvider, (ds1) o71.a);
        final ProducerListBuilder impressionBuilder = as1.a(2, 2);
        impressionBuilder.producers.add(this.appComponent.E1);
        impressionBuilder.collectionProducers.add(this.appComponent.F1);
        impressionBuilder.collectionProducers.add(this.appComponent.G1);
        impressionBuilder.producers.add(this.impressionListenerProvider);
        final as1 impressionSet = (as1) (this.impressionListenerSet = impressionBuilder.build());
        this.impressionEmitterProvider = ur1.a(new h20(impressionSet));
        this.videoEventListenerProvider = new oz(this.dispatcherProvider, (ds1) o71.a);
        final ProducerListBuilder videoEventBuilder = as1.a(3, 2);
        videoEventBuilder.producers.add(this.appComponent.H1);
        videoEventBuilder.producers.add(this.appComponent.I1);
        videoEventBuilder.collectionProducers.add(this.appComponent.J1);
        videoEventBuilder.collectionProducers.add(this.appComponent.K1);
        videoEventBuilder.producers.add(this.videoEventListenerProvider);
        final as1 videoEventSet = (as1) (this.videoEventListenerSet = videoEventBuilder.build());
        this.videoEventEmitterProvider = ur1.a(new h10(videoEventSet));
        this.adCacheProvider = ur1.a(new ph0(this.appComponent.w, this.appComponent.n2.q, this.requestProvider, this.appComponent.m));
        this.cacheClickListenerProvider = ur1.a(new yz(this.adCacheProvider, (ds1) o71.a));
        final ProducerListBuilder videoStartBuilder = as1.a(0, 1);
        videoStartBuilder.collectionProducers.add(this.appComponent.P1);
        final as1 videoStartSet = (as1) (this.videoStartPluginSet = videoStartBuilder.build());
        this.videoStartEmitterProvider = ur1.a(new i30(videoStartSet, this.requestProvider));
        this.videoStartClickListenerProvider = new bz(this.videoStartEmitterProvider, (ds1) o71.a);
        this.dispatcherClickListenerProvider = new qz(this.dispatcherProvider, (ds1) o71.a);
        this.requestClickListenerSet = ur1.a(new dv(this.requestBuilderProvider, (ds1) o71.a, this.jsonProvider));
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
        this.clickEmitterProvider = ur1.a(new q10(clickSet));
        this.signalCollectorProvider = ur1.a(new j60(this.requestProvider, this.appComponent.b1));
        this.signalListenerProvider = new pz(this.signalCollectorProvider, (ds1) o71.a);
        final ProducerListBuilder signalBuilder = as1.a(1, 1);
        signalBuilder.collectionProducers.add(this.appComponent.Q1);
        signalBuilder.producers.add(this.signalListenerProvider);
        final as1 signalSet = (as1) (this.signalListenerSet = signalBuilder.build());
        this.signalEmitterProvider = ur1.a(new i60(signalSet));
        this.renderListenerProvider = new az(this.videoStartEmitterProvider, (ds1) o71.a);
        final ProducerListBuilder renderBuilder = as1.a(1, 1);
        renderBuilder.collectionProducers.add(this.appComponent.V1);
        renderBuilder.producers.add(this.renderListenerProvider);
        final as1 renderSet = (as1) (this.renderListenerSet = renderBuilder.build());
        this.renderEmitterProvider = ur1.a(new s20(renderSet));
        this.sessionKeeperProvider = ur1.a(new vx(this.requestProvider, this.clickEmitterProvider, this.renderEmitterProvider));
        this.sessionAdLoadListenerSet = new rw(viewHolder, this.sessionKeeperProvider);
        this.configAdLoadListenerProvider = ur1.a(new a00(this.lazyScope, this.configProvider));
        this.dispatcherAdLoadListenerProvider = new tz(this.dispatcherProvider, (ds1) o71.a);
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
        this.adLoadEmitterProvider = ur1.a(new lw(adLoadSet));
        this.impressionForwarderProvider = ur1.a(new vy(this.impressionEmitterProvider));
        this.overlayListenerProvider = new wz(this.lazyScope, this.impressionForwarderProvider);
        final ProducerListBuilder overlayBuilder = as1.a(1, 1);
        overlayBuilder.collectionProducers.add(this.appComponent.a2);
        overlayBuilder.producers.add(this.overlayListenerProvider);
        final as1 overlaySet = (as1) (this.overlayListenerSet = overlayBuilder.build());
        this.overlayEmitterProvider = ur1.a(new h30(overlaySet));
        final ProducerListBuilder appEventBuilder = as1.a(0, 1);
        appEventBuilder.collectionProducers.add(this.appComponent.b2);
        final as1 appEventSet = (as1) (this.appEventListenerSet = appEventBuilder.build());
        this.appEventEmitterProvider = ur1.a(new v60(appEventSet));
        this.adMetadataListenerProvider = ur1.a(new zz(this.adCacheProvider, (ds1) o71.a));
        final ProducerListBuilder adMetadataBuilder = as1.a(1, 0);
        adMetadataBuilder.producers.add(this.adMetadataListenerProvider);
        final as1 adMetadataSet = (as1) (this.adMetadataListenerSet = adMetadataBuilder.build());
        this.adMetadataEmitterProvider = ur1.a(new b40(adMetadataSet));
        this.sessionScriptListenerSet = new ww(viewHolder, this.sessionKeeperProvider);
        this.requestScriptListenerSet = ur1.a(new hv(this.requestBuilderProvider, (ds1) o71.a, this.jsonProvider));
        final ProducerListBuilder scriptBuilder = as1.a(0, 3);
        scriptBuilder.collectionProducers.add(this.appComponent.l2);
        scriptBuilder.collectionProducers.add(this.sessionScriptListenerSet);
        scriptBuilder.collectionProducers.add(this.requestScriptListenerSet);
        final as1 scriptSet = (as1) (this.scriptListenerSet = scriptBuilder.build());
        this.scriptEmitterProvider = ur1.a(new d60(this.appComponent.R, scriptSet, this.requestProvider));
        this.adClientWrapperProvider = ur1.a(c10.a(this.bundleHelper, this.appComponent.R, this.appComponent.n2.j, this.requestProvider, this.appComponent.n2.P));
        this.clickDelegateProvider = ur1.a(new uz(this.hashHelper, this.appComponent.R, this.adClientWrapperProvider));
        final ProducerListBuilder videoCleanerBuilder = as1.a(0, 1);
        videoCleanerBuilder.collectionProducers.add(this.appComponent.m2);
        final as1 videoCleanerSetFactory = (as1) (this.videoCleanerSet = videoCleanerBuilder.build());
        this.videoCleanupEmitterProvider = ur1.a(new x30(videoCleanerSetFactory));
        this.adManagerProvider = ur1.a(pf0.a(this.videoEventEmitterProvider, this.impressionEmitterProvider, this.appComponent.k2, this.overlayEmitterProvider, this.appComponent.Z1, this.appComponent.n2.c, this.scriptEmitterProvider, this.requestBuilderProvider, this.clickDelegateProvider, this.producerProvider, this.adClientWrapperProvider, this.appComponent.n2.x, this.videoCleanupEmitterProvider));
    }
    
    @Override
    public final v10 a() {
        return this.producerProvider.get();
    }
    
    @Override
    public final o10 b() {
        return this.clickEmitterProvider.get();
    }
    
    @Override
    public final or0 c() {
        return new or0(this.videoEventEmitterProvider.get(), this.clickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adLoadEmitterProvider.get(), this.appComponent.Z1.get(), this.overlayEmitterProvider.get(), this.appEventEmitterProvider.get(), this.adMetadataEmitterProvider.get());
    }
    
    @Override
    public final ir0 d() {
        return new ir0(this.videoEventEmitterProvider.get(), this.clickEmitterProvider.get(), this.impressionEmitterProvider.get(), this.adLoadEmitterProvider.get(), this.appComponent.Z1.get(), this.overlayEmitterProvider.get(), this.appEventEmitterProvider.get(), this.adMetadataEmitterProvider.get());
    }
}
