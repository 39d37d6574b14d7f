// Stand-in for an Android device: the session that runs the launcher, frames and typed commands (see Device).
package device;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.scene.AndroidLauncher;

import com.badlogic.gdx.Gdx;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GdxShadowGLES20.class})
public class DeviceSession {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;

    public ActivityController<AndroidLauncher> controller;

    /** Starts the launcher and sizes the surface; the game then runs its first frames. */
    public AndroidLauncher start() throws java.io.IOException {
        scoreserver.ScoreServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        GdxRobolectric.surface(WIDTH, HEIGHT);
        run(0.5f);
        return controller.get();
    }

    /** One frame: the UI thread's due work, then the game's frame. */
    public void frame() {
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
        MotionEvent event = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public void tap(float x, float y) {
        long down = android.os.SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        touch(MotionEvent.ACTION_UP, x, y, down);
        run(0.3f);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        long down = android.os.SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x1, y1, down);
        for (int i = 1; i <= 8; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8, down);
        }
        touch(MotionEvent.ACTION_UP, x2, y2, down);
        run(0.3f);
    }

    public void key(int keyCode) {
        View view = GdxRobolectric.graphics().getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        run(0.3f);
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
        System.out.println("ready; commands: tap X Y | drag X1 Y1 X2 Y2 | key back | wait SECONDS | screen | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                    case "key": key("menu".equals(w[1]) ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK); break;
                    case "wait": run(Float.parseFloat(w[1])); break;
                    case "screen": screen().forEach(System.out::println); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            if (controller.get().isFinishing()) {
                System.out.println("the game has ended");
                return;
            }
            System.out.println("ok");
        }
    }
}
