/*
 * Robolectric tests that drive the game on a simulated device, plus unit checks of the ad helpers.
 * The UI test sets device state first (a sticky battery broadcast and shadowed memory info), then
 * starts the launcher, waits for the menu and taps buttons found in the screen dump. The other
 * tests check the battery reading, the live library version report and entry equality, both Base64
 * forms, and how memory info is merged into request bundles.
 */
package ads.di.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import adservice.AdService;
import app.common.util.Helpers;
import app.libraries.LibraryEntry;
import app.libraries.LibraryRegistry;
import app.libraries.LibraryVersion;
import app.libraries.LibraryVersionReport;
import app.scene.AndroidLauncher;
import app.scene.MainMenuScene;
import b.d.b.a.f.a.ov0;
import b.d.b.a.f.a.rv0;

import com.badlogic.gdx.Version;

import device.DeviceSession;
import device.GdxShadowGLES20;

import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ads fragment's jobs: a banner request with its device signals, and the library-version report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GdxShadowGLES20.class})
public class AdsTest {
    // Builds the sticky intent the battery reading parses, e.g. level 40 of scale 80 gives a
    // fraction of 0.5.
    private static Intent battery(int level, int scale, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale).putExtra("status", status);
    }

    /** Taps the button drawn just before the label with the given text. */
    private static void tap(DeviceSession device, String text) {
        String button = null;
        for (String line : device.screen()) {
            if (line.startsWith("image button_clear")) {
                button = line;
            } else if (line.startsWith("label \"" + text + "\"")) {
                // The last two space-separated tokens of the button line are its x and y; one
                // second of frames then lets the tap take effect.
                String[] w = button.trim().split(" +");
                device.tap(Float.parseFloat(w[w.length - 2]), Float.parseFloat(w[w.length - 1]));
                device.run(1);
                return;
            }
        }
        throw new AssertionError(text + " is not on the screen: " + device.screen());
    }

    /** Draws frames until the menu shows, at most the given number of tenths of a second. */
    private static void awaitMenu(DeviceSession device, AndroidLauncher launcher, int tenths) {
        // Each pass runs 0.1 seconds, so 200 allows up to 20 seconds and 50 up to 5; it stops
        // early once the menu is current.
        for (int i = 0; i < tenths && !(launcher.game.getScreen() instanceof MainMenuScene); i++) {
            device.run(0.1f);
        }
    }

    // Germany: the options offer the ad settings; general ads, then OK, lead back to the menu.
    @Test
    @Config(qualifiers = "de-rDE")
    public void consentChoiceLoadsABannerWithTheDeviceSignals() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sent before the game starts so the request can see it; status 5 (full) must count as
        // charging, as b asserts below.
        app.sendStickyBroadcast(battery(40, 80, 5));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2L << 30 is 2147483648 bytes, which must reappear under device, android_mem_info, total.
        memory.totalMem = 2L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        DeviceSession device = new DeviceSession();
        AndroidLauncher launcher = device.start();
        awaitMenu(device, launcher, 200);
        device.run(2);
        // The startup request is kept so the consent choice can be shown to produce a new one with
        // another request_id.
        BannerRequest atStart = AdService.lastRequest;
        tap(device, "Optionen");
        tap(device, "Werbeeinstellungen");
        tap(device, "Allgemeine Werbung");

        // Read right after choosing general ads and before OK, so it is the request that follows
        // the choice.
        BannerRequest banner = AdService.lastRequest;
        tap(device, "OK");
        awaitMenu(device, launcher, 50);
        assertTrue(launcher.game.getScreen() instanceof MainMenuScene);
        assertNotEquals(atStart.request.getString("request_id"), banner.request.getString("request_id"));
        assertTrue(banner.request.getBoolean("non_personalized"));
        assertEquals(2L << 30, banner.request.getBundle("device").getBundle("android_mem_info").getLong("total"));
        // URL-safe Base64 without padding of the package hash's bytes.
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(AdService.packageHash(launcher).getBytes()), banner.packageHash);
        assertEquals(0.5, ((ov0) banner.battery).a, 0);
        assertTrue(banner.battery.b);
        // Only libGDX is reported, as name/version.
        assertEquals("gdx/" + Version.VERSION, banner.request.getString("libraries"));
    }

    @Test
    public void batteryReadingFollowsLevelScaleAndStatus() {
        Context app = RuntimeEnvironment.getApplication();
        BatteryInfoCallable reading = new BatteryInfoCallable(new rv0(null, app));
        // Called before any battery broadcast, so the no-reading values -1.0 and false come back.
        ov0 none = (ov0) reading.call();
        assertEquals(-1.0, none.a, 0);
        assertFalse(none.b);
        app.sendStickyBroadcast(battery(30, 120, 2));
        // 30 of 120 gives 0.25, and status 2 is charging.
        ov0 charging = (ov0) reading.call();
        assertEquals(0.25, charging.a, 0);
        assertTrue(charging.b);
        app.sendStickyBroadcast(battery(120, 120, 3));
        // 120 of 120 gives 1.0, while status 3 (discharging) gives false.
        ov0 discharging = (ov0) reading.call();
        assertEquals(1.0, discharging.a, 0);
        assertFalse(discharging.b);
    }

    @Test
    public void versionReportAndLibraryEquality() {
        Set<LibraryEntry> given = new LinkedHashSet<>(List.of(new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        LibraryRegistry registry = new LibraryRegistry();
        // The report reads the registry at each call, so a library added after construction
        // appears after the given ones, which keep their insertion order.
        LibraryVersionReport report = new LibraryVersionReport(given, registry);
        assertEquals("a/1 b/2", report.getVersionText());
        registry.libraries.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", report.getVersionText());

        // Equality needs the same name, version and class; an anonymous entry or the text "a/1" is
        // not equal.
        LibraryVersion a = new LibraryVersion("a", "1");
        assertEquals(a, new LibraryVersion("a", "1"));
        assertEquals(a.hashCode(), new LibraryVersion("a", "1").hashCode());
        assertNotEquals(a, new LibraryVersion("a", "2"));
        assertNotEquals(a, new LibraryVersion("b", "1"));
        assertNotEquals(a, new LibraryEntry() { });
        assertNotEquals(a, "a/1");
    }

    @Test
    public void bundlesAndEncoding() {
        byte[] bytes = {(byte) 0xfb, (byte) 0xff};
        // 0xfb 0xff split into six-bit groups 62, 63 and 60 (two zero bits added), which are "-_8"
        // in the URL-safe alphabet without padding and "+/8=" in the standard one.
        assertEquals("-_8", Helpers.encodeBytes(bytes, true));
        assertEquals("+/8=", Helpers.encodeBytes(bytes, false));
        // 100 bytes encode to 136 characters, which must stay on one line.
        assertFalse(Helpers.encodeBytes(new byte[100], false).contains("\n"));

        Bundle request = new Bundle();
        Bundle device = new Bundle();
        device.putString("model", "x");
        request.putBundle("device", device);
        Bundle memory = new Bundle();
        // The memory bundle goes under the existing device bundle, which keeps its model; a
        // request with no device bundle gets a new one.
        new DeviceMemInfoEnricher(memory).augment(request);
        assertEquals("x", request.getBundle("device").getString("model"));
        assertEquals(memory, request.getBundle("device").getBundle("android_mem_info"));
        Bundle empty = new Bundle();
        new DeviceMemInfoEnricher(memory).augment(empty);
        assertEquals(memory, empty.getBundle("device").getBundle("android_mem_info"));
    }
}
