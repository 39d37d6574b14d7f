// Stand-in for the mobile-ads service behind the platform layer: a plain banner view and an interstitial that
// closes itself; no network and no real ads. It logs each banner request it receives, as a server does.
package adservice;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ads.di.component.BannerRequest;
import app.libraries.LibraryComponentFactory;
import app.libraries.LibraryEntry;
import app.libraries.LibraryVersion;
import app.libraries.VersionSource;

import com.badlogic.gdx.Version;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

public final class AdService {
    /** How long the stand-in interstitial stays open. */
    public static final long INTERSTITIAL_MILLIS = 2000;

    private AdService() {
    }

    public static View createBanner(Activity activity) {
        View view = new View(activity);
        view.setBackgroundColor(0xFF2E5FA8);
        view.setVisibility(View.GONE);
        return view;
    }

    public static int bannerHeight(Context context) {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }

    /** The last banner request, built through the ads library's object graph and its device signals. */
    public static BannerRequest lastRequest;
    /** Whether the device has a connection: without one no ad is available. */
    public static boolean online = true;

    public static void loadBanner(View view, boolean personalized, Runnable onLoaded) {
        if (!online) {
            return;
        }
        Context context = view.getContext();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        Bundle memoryInfo = new Bundle();
        memoryInfo.putLong("available", memory.availMem);
        memoryInfo.putLong("total", memory.totalMem);
        memoryInfo.putBoolean("low", memory.lowMemory);
        try {
            lastRequest = new BannerRequest(context, "banner", UUID.randomUUID().toString(), memoryInfo, AdService.class.getName(), "packageHash");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        lastRequest.rotation.a();
        lastRequest.request.putBoolean("non_personalized", !personalized);
        ComponentRuntime libraries = new ComponentRuntime(Runnable::run, List.of(), Component.<LibraryEntry>intoSet(new LibraryVersion("gdx", Version.VERSION), LibraryEntry.class));
        lastRequest.request.putString("libraries", ((VersionSource) LibraryComponentFactory.INSTANCE.create(libraries)).getVersionText());
        System.out.println("ad service: banner request " + lastRequest.request);
        new Handler(Looper.getMainLooper()).post(onLoaded);
    }

    /** The package hash signal: SHA-256 of the package name, in hex. */
    public static String packageHash(Context context) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Without a connection there is no ad to show, and it counts as closed at once. */
    public static void showInterstitial(Activity activity, Runnable onClosed) {
        new Handler(Looper.getMainLooper()).postDelayed(onClosed, online ? INTERSTITIAL_MILLIS : 0);
    }

    /** The stand-in serves a region where ads need the user's consent. */
    public static boolean consentRequired(Context context) {
        return true;
    }
}
