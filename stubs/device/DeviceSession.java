// Stand-in for an Android device: the session that runs the launcher, frames and typed commands (see Device).
package device;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import adservice.AdService;
import app.scene.AndroidLauncher;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GdxShadowGLES20.class})
public class DeviceSession {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    /** How long a drag takes by default, as a finger's that drags a list; a flick, as the fortune wheel needs, is quicker. */
    public static final float DRAG_SECONDS = 0.5f;
    /** The system property with the phone's language and country, such as de-DE; unset, the phone is in the United States. */
    public static final String LOCALE = "device.locale";

    public ActivityController<AndroidLauncher> controller;
    /** The screen's size now: rotate swaps them. */
    public int width = WIDTH;
    public int height = HEIGHT;

    /** A new device, its network on and its language and country from {@link #LOCALE}: starts the launcher. */
    public AndroidLauncher start() throws java.io.IOException {
        network(true);
        String locale = System.getProperty(LOCALE);
        if (locale != null) {
            String[] parts = locale.split("[-_]");
            RuntimeEnvironment.setQualifiers("+" + parts[0] + (parts.length > 1 ? "-r" + parts[1] : ""));
        }
        // Every media source reports an hour's length, whatever file it names, unlike a real
        // MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        return launch();
    }

    /** Starts the launcher and sizes the surface; the game then runs its first frames. */
    private AndroidLauncher launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        GdxRobolectric.surface(width, height);
        run(0.5f);
        return controller.get();
    }

    /**
     * Leaves the app as Android does (pause, which saves, stop, destroy) and opens it again on this device, with its
     * stored preferences. A finishing activity waits for a frame in onPause: a second thread draws them meanwhile.
     */
    public AndroidLauncher restart() throws InterruptedException {
        AndroidGraphics graphics = GdxRobolectric.graphics();
        Throwable[] failure = {null};
        // A flag, not an interrupt: code in a frame may take the thread's interrupt, and the pump would never end.
        AtomicBoolean left = new AtomicBoolean();
        Thread pump = new Thread(() -> {
            while (!left.get()) {
                try {
                    // These frames run on this second thread while the main thread waits inside
                    // onPause; elsewhere frames run on the main thread.
                    graphics.onDrawFrame(GdxRobolectric.GL10_STUB);
                    Thread.sleep(5);
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        pump.start();
        controller.get().finish();
        controller.pause().stop().destroy();
        left.set(true);
        pump.join();
        if (failure[0] != null) {
            throw new IllegalStateException("a frame failed while the app was left", failure[0]);
        }
        return launch();
    }

    /** Turns the phone: the screen swaps between portrait and landscape, and the game gets the new size. */
    public void rotate() {
        int turned = width;
        width = height;
        height = turned;
        RuntimeEnvironment.setQualifiers(width > height ? "+land" : "+port");
        controller.configurationChange();
        GdxRobolectric.graphics().onSurfaceChanged(GdxRobolectric.GL10_STUB, width, height);
        run(0.5f);
    }

    /** Off: the ad service has no ad and the score server can't be reached (the game keeps its address). */
    public void network(boolean on) throws java.io.IOException {
        // Unlike a phone going offline, only the ad flag and the score server change here; any
        // other host stays reachable.
        AdService.online = on;
        String address = ScoreServer.start();
        if (!on) {
            ScoreServer.stop();
            // stop() cleared the property, so it is set back here; the game then dials the old
            // port, where nothing answers now.
            System.setProperty(ScoreServer.PROPERTY, address);
        }
    }

    /** One frame: the UI thread's due work, then the game's frame. */
    public void frame() {
        // Robolectric's SystemClock moves only by these 16 ms steps, not with real time as on a
        // phone, and touch and key event times are read from it.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        GdxRobolectric.frame();
    }

    /** Draws frames for the given seconds of real time (the game's clocks are real). */
    public void run(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            frame();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.nanoTime() < end);
    }

    private void touch(int action, float x, float y, long downTime) {
        View view = GdxRobolectric.graphics().getView();
        // Each event has a single pointer, so a gesture with more than one finger can't be made
        // here.
        MotionEvent event = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public void tap(float x, float y) {
        // A tap presses and releases with no time held between them, apart from the one frame that
        // touch() draws after the press.
        hold(x, y, 0f);
    }

    /** Presses, keeps the finger there for the given seconds with frames drawn, and releases. */
    public void hold(float x, float y, float seconds) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        if (seconds > 0) {
            run(seconds);
        }
        touch(MotionEvent.ACTION_UP, x, y, down);
        run(0.3f);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        drag(x1, y1, x2, y2, DRAG_SECONDS);
    }

    /** A drag whose moves spread over the given seconds, a frame drawn after each, as a finger's do. */
    public void drag(float x1, float y1, float x2, float y2, float seconds) {
        long down = SystemClock.uptimeMillis();
        long start = System.nanoTime();
        touch(MotionEvent.ACTION_DOWN, x1, y1, down);
        // A drag always has ten moves evenly spaced along a straight line, whereas a touch screen
        // sends as many as it samples.
        for (int i = 1; i <= 10; i++) {
            float left = seconds * i / 10 - (System.nanoTime() - start) / 1e9f;
            if (left > 0) {
                run(left);
            }
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, down);
        }
        touch(MotionEvent.ACTION_UP, x2, y2, down);
        run(0.3f);
    }

    public void key(int keyCode) {
        View view = GdxRobolectric.graphics().getView();
        // Down and up are sent at once with no frame drawn between them, so a key is never held
        // here.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        run(0.3f);
    }

    /** Text as a phone's soft keyboard sends it: one key event that carries the characters. */
    public void type(String text) {
        View view = GdxRobolectric.graphics().getView();
        view.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        run(0.3f);
    }

    /** The addresses the game opened since the last call. */
    public List<String> opened() {
        List<String> addresses = new ArrayList<>();
        for (Intent intent; (intent = Shadows.shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            addresses.add(intent.getDataString());
        }
        return addresses;
    }

    /** The stages the game and its current screen hold. */
    public List<Stage> stages() {
        Set<Stage> stages = new LinkedHashSet<>();
        AndroidLauncher launcher = controller.get();
        collect(launcher.game, stages);
        collect(launcher.game.getScreen(), stages);
        return new ArrayList<>(stages);
    }

    private static void collect(Object owner, Set<Stage> stages) {
        for (Class<?> c = owner == null ? null : owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Stage.class.isAssignableFrom(f.getType()) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        Stage stage = (Stage) f.get(owner);
                        if (stage != null) {
                            stages.add(stage);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** What the screen shows, one line per visible label, image or button, with its centre in screen pixels. */
    public List<String> screen() {
        List<String> lines = new ArrayList<>();
        lines.add("scene " + (controller.get().game.getScreen() == null ? "-" : controller.get().game.getScreen().getClass().getSimpleName()));
        for (Stage stage : stages()) {
            describe(stage, stage.getRoot(), lines);
        }
        return lines;
    }

    private static void describe(Stage stage, Actor actor, List<String> lines) {
        if (!actor.isVisible() || actor.getColor().a == 0f) {
            return;
        }
        String what = null;
        if (actor instanceof Label) {
            what = "label \"" + ((Label) actor).getText().toString().replace("\n", " / ") + "\"";
        } else if (actor instanceof TextField) {
            what = "field \"" + ((TextField) actor).getText() + "\"";
        } else if (actor instanceof Image) {
            what = "image " + regionName(((Image) actor).getDrawable());
        } else if (actor instanceof Button) {
            Drawable background = ((Button) actor).getStyle().up;
            what = "button " + (background == null ? "" : regionName(background)) + (((Button) actor).isChecked() ? " checked" : "");
        }
        if (what != null) {
            Vector2 centre = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
            lines.add(String.format("%-60s at %d %d", what, Math.round(centre.x), Math.round(centre.y)));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                describe(stage, child, lines);
            }
        }
    }

    private static String regionName(Drawable drawable) {
        if (drawable instanceof TextureRegionDrawable) {
            TextureRegion region = ((TextureRegionDrawable) drawable).getRegion();
            if (region instanceof TextureAtlas.AtlasRegion) {
                TextureAtlas.AtlasRegion atlasRegion = (TextureAtlas.AtlasRegion) region;
                return atlasRegion.name + (atlasRegion.index >= 0 ? "#" + atlasRegion.index : "");
            }
        }
        return drawable == null ? "-" : drawable.getClass().getSimpleName();
    }

    @Test
    public void play() throws Exception {
        start();
        System.out.println("ready; commands: tap X Y | hold X Y SECONDS | drag X1 Y1 X2 Y2 [SECONDS] | type TEXT | key back|menu|enter | rotate"
                + " | restart | network on|off | wait SECONDS | screen | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "hold": hold(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
                    case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), w.length > 5 ? Float.parseFloat(w[5]) : DRAG_SECONDS); break;
                    case "type": type(line.trim().substring(4).trim()); break;
                    case "key": key("menu".equals(w[1]) ? KeyEvent.KEYCODE_MENU : "enter".equals(w[1]) ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_BACK); break;
                    case "rotate": rotate(); break;
                    case "restart": restart(); break;
                    case "network": network("on".equals(w[1])); break;
                    case "wait": run(Float.parseFloat(w[1])); break;
                    case "screen": screen().forEach(System.out::println); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            opened().forEach(address -> System.out.println("opened " + address));
            if (controller.get().isFinishing()) {
                System.out.println("the game has ended");
                return;
            }
            System.out.println("ok");
        }
    }
}
