/*
 * Assembles one banner request in its constructor. It builds the root graph from freshly made
 * modules, then derives the per-ad component and its request bridge. It then gathers device
 * signals into the request bundle, optionally computes a package hash, and starts a rotation
 * sensor reading. Only packageHash is not final, and it stays null unless a hash class is given.
 */
package ads.di.component;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.f.a.*;
import dagger.internal.InstanceFactory;

/**
 * One banner request built through the ads fragment: the root graph ys and the per-ad graph at
 * with the request bridge it assembles, then the device signals for the request.
 */
public final class BannerRequest
{
    public final ys root;
    public final at component;
    public final z60 bridge;
    public final ov0 battery;
    public final Bundle request = new Bundle();
    public final qm rotation;
    public String packageHash;

    // memoryInfo goes under device.android_mem_info; hashClass and hashMethod name a public static
    // String method(Context) for the package hash, which is left null when hashClass is null.
    public BannerRequest(final Context context, final String adUnitId, final String requestId, final Bundle memoryInfo, final String hashClass, final String hashMethod) throws ReflectiveOperationException {
        // The T factory has to be set on appModule before ys is built from it.
        final ms appModule = new ms();
        appModule.T = InstanceFactory.createNullable(new n91());
        // Every module instance passed here is new, so this request shares no graph state with
        // another BannerRequest.
        this.root = new ys(appModule, new gz(), new p51(), new f00(), new gi0(), new r40(), new r00(), new x51(), new ds0(), new c51(), new q31(), new u21(), new os());
        final sy sdkConfig = new sy();
        sdkConfig.b = new v41();
        sdkConfig.adUnitId = adUnitId;
        final e70 dataModule = new e70();
        dataModule.a = new d80();
        // The component is derived from a config that carries the caller's ad unit id and a new
        // v41, and the bridge is taken from it on the next line.
        this.component = (at) this.root.a(sdkConfig, dataModule);
        this.bridge = this.component.e();
        // The callable runs synchronously on the calling thread, and its result is cast to ov0.
        this.battery = (ov0) new BatteryInfoCallable(new rv0(null, context)).call();
        // Both enrichers write into the same request bundle: first the request id, then the
        // caller's memory info.
        new RequestIdEnricher(requestId).augment(this.request);
        new DeviceMemInfoEnricher(memoryInfo).augment(this.request);
        if (hashClass != null) {
            final fs1 scope = new fs1();
            scope.a = context;
            final z20.b_2 builder = new z20.b_2();
            builder.b_4 = new z20();
            // The task writes its result into builder.b_4, which is why that field is set to a new
            // z20 just before.
            new PackageHashSignalTask(scope, hashClass, hashMethod, builder, 0, context).a();
            // Reads the hash back from the z20 the task filled.
            this.packageHash = ((z20) builder.b_4).packageHash;
        }
        // The rotation reading arrives later on the main looper; rotation.a(float[9]) copies it, rotation.a() stops it.
        this.rotation = new qm(context);
        // rotation.a is the SensorManager held by qm; devices without a rotation vector sensor
        // return null here.
        final Sensor sensor = this.rotation.a.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            // With no sensor, neither the handler nor the listener is set up, and
            // rotation.a(float[9]) then has no reading to copy.
            this.rotation.g = new Handler(Looper.getMainLooper());
            this.rotation.a.registerListener(this.rotation, sensor, SensorManager.SENSOR_DELAY_UI, this.rotation.g);
        }
    }
}
