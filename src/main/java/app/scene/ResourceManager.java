/*
 * Central store for the game's audio and texture access. loadSounds and loadMusicIfNeeded queue
 * sounds and music in the shared AssetManager. fetchSounds and fetchMusic then copy them into
 * fields, either at once or after updateLoading reports the queue done. The volume settings in
 * config.preferences gate every loading and playing path, so fields stay null while a volume is 0,
 * and the play methods tolerate that. All texture lookups go through textureManager's findRegion,
 * with loadObjectTexture mapping object ids and styles to region names. scrollMusicVolume keeps
 * one Timer task in volumeTask and replaces it on each call.
 */
package app.scene;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.CharArray;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Timer;

/**
 * Provides sound and texture loading for the game scenes.
 */
public class ResourceManager {
    /**
     * Shortcut to the game instance.
     */
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    /**
     * Source of the texture regions.
     */
    public final SceneAssets textureManager = new SceneAssets();
    /**
     * Asset manager that loads the texture packs, the fonts, the sounds and the music.
     */
    public AssetManager assetManager = new AssetManager();
    /**
     * Background music.
     */
    public Music musicSound;
    /**
     * Sound effects.
     */
    public Sound clickSound, popSound, fusionSound, jokerSound, fairySound, bottleFillSound, moveSound, lockSound, speakSound, fallSound, ufoSound, ufoFlightSound, bottleCloseSound, catSwallowSound, buttonSound, waterSound, newLevelSound, explosionSound, butterflySound, energyWarningSound;
    /**
     * When set, {@link #updateLoading()} returns {@code false}.
     */
    public boolean loadingStopped = false;
    public long nextExplosionSoundTime = 0;
    public long nextFallSoundTime = 0;
    /**
     * Earliest time at which the lock sound may play again.
     */
    public long nextLockSoundTime = 0;

    public Array<String> sceneOrder;
    public String[][] quotes;
    public Array<int[][]> patterns;
    public float clearFontScale, stdFontScale;
    public String moonRegion;
    public Label.LabelStyle clearLabelStyle, stdLabelStyle, startLabelStyle;
    public MessageDialog dialog;
    public ObjectMap<String, CharArray> lockPatterns;
    public OrderedMap<Integer, ItemState> itemStates;
    public PixmapPacker fontPacker;

    /**
     * Builds a level char array from a string of six lines with six characters each.
     *
     * @param codeStr Level code string.
     *
     * @return Char array that contains the level.
     */
    public final CharArray buildBoard(String codeStr) {
        // The input must hold at least six lines of at least six characters each after trimming;
        // fewer lines or shorter lines throw an index exception in the loop below.
        String[] lines = codeStr.trim().split("\n");
        CharArray board = new CharArray(6 * 6);
        /*
        Level codes are entered line-wise, the last line of the code fills the first row.
         */
        for (int x = 0; x < 6; x++) for (int y = 0; y < 6; y++) {
            char c = lines[6 - x - 1].charAt(y);
            // Characters are appended row after row, so each row's six characters follow the
            // previous row's six.
            board.add(c);
        }
        return board;
    }

    /**
     * Task that scrolls the music volume.
     */
    public Timer.Task volumeTask;

    /**
     * Queues all game sound effects for loading.
     *
     * @param finishNow Finishes loading right away and fetches the loaded sounds.
     */
    public void loadSounds(boolean finishNow) {
        //Loads all effects anew.
        if (config.preferences.soundVolume > 0 && !assetManager.isLoaded("sfx/water.mp3")) {
            // The guard above tests only water.mp3, which is queued last here, so that one path
            // stands for the whole list. Keep it in the guard and in this list when effects
            // change. With sound volume 0, nothing is queued.
            assetManager.load("sfx/pop.wav", Sound.class);
            assetManager.load("sfx/fall.wav", Sound.class);
            assetManager.load("sfx/lock.wav", Sound.class);
            assetManager.load("sfx/move.wav", Sound.class);
            assetManager.load("sfx/joker.mp3", Sound.class);
            assetManager.load("sfx/button.mp3", Sound.class);
            assetManager.load("sfx/fusion.mp3", Sound.class);
            assetManager.load("sfx/newlevel.wav", Sound.class);
            assetManager.load("sfx/explosion.mp3", Sound.class);
            assetManager.load("sfx/bottle_close.mp3", Sound.class);
            assetManager.load("sfx/bottle_fill.mp3", Sound.class);
            assetManager.load("sfx/click.wav", Sound.class);
            assetManager.load("sfx/cat_swallow.mp3", Sound.class);
            assetManager.load("sfx/energy_warning.mp3", Sound.class);
            assetManager.load("sfx/speak.mp3", Sound.class);
            assetManager.load("sfx/ufo.mp3", Sound.class);
            assetManager.load("sfx/ufo_flight.mp3", Sound.class);
            assetManager.load("sfx/fairy.mp3", Sound.class);
            assetManager.load("sfx/butterfly.mp3", Sound.class);
            assetManager.load("sfx/water.mp3", Sound.class);
            // finishLoading() runs before fetchSounds() so that the effects are fetched only after
            // the queue has been processed.
            if (finishNow) assetManager.finishLoading();
            // With finishNow false, the caller must drive updateLoading until it returns true,
            // then call fetchSounds itself.
            if (finishNow) fetchSounds();
        }
    }

    /**
     * Plays the background music looped at the configured volume.
     */
    public void playMusic() {
        // musicSound stays null until fetchMusic() has run with a music volume above 0, so this
        // check keeps playback from failing before loading.
        if (config.preferences.musicVolume > 0 && musicSound != null) {
            musicSound.setLooping(true);
            // The volume is reset to the configured value here. A running scrollMusicVolume task
            // keeps stepping afterwards and overrides it on its next run.
            musicSound.setVolume(config.preferences.musicVolume);
            musicSound.play();
        }
    }

    public int totalPieces;

    /**
     * Fetches the background music loaded in {@link #loadMusicIfNeeded(boolean)}.
     */
    public final void fetchMusic() {
        // With music volume 0, musicSound keeps whatever value it already had.
        if (config.preferences.musicVolume > 0) {
            // assetManager.get throws if the music has not finished loading. Call this only after
            // loadMusicIfNeeded(true), or after updateLoading has returned true.
            musicSound = assetManager.get("sfx/music.mp3", Music.class);
        }
    }

    /**
     * Fetches the sound effects loaded in {@link #loadSounds(boolean)}.
     */
    public final void fetchSounds() {
        // With sound volume 0, the effect fields keep their previous values, which start as null.
        // The play methods check for null before playing.
        if (config.preferences.soundVolume > 0) {
            // Each get throws if its sound is not loaded, so fetchSounds must follow a completed
            // load of the list queued in loadSounds.
            popSound = assetManager.get("sfx/pop.wav", Sound.class);
            ufoSound = assetManager.get("sfx/ufo.mp3", Sound.class);
            fallSound = assetManager.get("sfx/fall.wav", Sound.class);
            lockSound = assetManager.get("sfx/lock.wav", Sound.class);
            moveSound = assetManager.get("sfx/move.wav", Sound.class);
            waterSound = assetManager.get("sfx/water.mp3", Sound.class);
            speakSound = assetManager.get("sfx/speak.mp3", Sound.class);
            clickSound = assetManager.get("sfx/click.wav", Sound.class);
            jokerSound = assetManager.get("sfx/joker.mp3", Sound.class);
            fairySound = assetManager.get("sfx/fairy.mp3", Sound.class);
            buttonSound = assetManager.get("sfx/button.mp3", Sound.class);
            fusionSound = assetManager.get("sfx/fusion.mp3", Sound.class);
            newLevelSound = assetManager.get("sfx/newlevel.wav", Sound.class);
            explosionSound = assetManager.get("sfx/explosion.mp3", Sound.class);
            butterflySound = assetManager.get("sfx/butterfly.mp3", Sound.class);
            ufoFlightSound = assetManager.get("sfx/ufo_flight.mp3", Sound.class);
            bottleFillSound = assetManager.get("sfx/bottle_fill.mp3", Sound.class);
            catSwallowSound = assetManager.get("sfx/cat_swallow.mp3", Sound.class);
            bottleCloseSound = assetManager.get("sfx/bottle_close.mp3", Sound.class);
            energyWarningSound = assetManager.get("sfx/energy_warning.mp3", Sound.class);
        }
    }

    /**
     * Loads a texture region.
     *
     * @param name Texture name.
     * @param index Region index.
     *
     * @return Region.
     */
    public final TextureAtlas.AtlasRegion loadTexture(String name, int index) {
        // Passes name and index straight to textureManager, with no caching here.
        return textureManager.findRegion(name, index);
    }

    /**
     * Loads a nine-tile texture.
     *
     * @param name  Texture name.
     * @param padding Padding; halved unless the resolution suffix is "-std".
     *
     * @return Nine-tile texture.
     */
    public NinePatch createFrame(String name, float padding) {
        // The same padding goes on all four sides. For example, padding 10 gives 10 with "-std" and
        // 5 otherwise.
        int padDrawable = MathUtils.round(config.assetSuffix.equals("-std") ? padding : padding / 2);
        // Rounding happens before the nine-patch is built, so odd paddings round up when halved:
        // padding 5 gives 3 away from "-std".
        return new NinePatch(config.resources.textureManager.findRegion(name, -1),
                padDrawable, padDrawable, padDrawable, padDrawable);
    }

    /**
     * Loads a texture for the given object type.
     *
     * @param id Object type.
     * @param style Object style; values above 99 select a style folder.
     *
     * @return Texture region.
     */
    public TextureAtlas.AtlasRegion loadObjectTexture(int id, int style) {
        // Named objects use region index 1, except bubble, clear and nothing, which use -1. Any id
        // not listed uses the id itself as the index.
        int index = 1;
        // For example, id 3 in style 0 gives region "objekt" with index 3, and id 150 gives
        // "water" with index 1.
        String name = "objekt";
        if (id == 100) {
            name = "fireball";
        }
        else if (id == 110) {
            name = "diamond";
        }
        else if (id == 120) {
            name = "objekt_bubble";
            index = -1;
        }
        else if (id == 150) {
            name = "water";
        }
        else if (id == 160) {
            name = "space";
        }
        else if (id == 170) {
            name = "cat";
        }
        else if (id == 180) {
            name = "stone_tower";
        }
        else if (id == 200) {
            name = "fairy";
        }
        else if (id == 190) {
            name = "butterfly";
        }
        else if (id == 130) {
            index = -1;
            name = "objekt_clear";
        }
        else if (id == 210) {
            name = "alien";
        }
        else if (id == 0) {
            index = -1;
            name = "nothing";
        } else index = id;
        //Path inside the style folder
        if (style > 99) {
            // Builds "objects_style" + (style - 100) + "/" + folder + "/" + name. The generic name
            // "objekt" uses the folder "objekte". For example, style 103 with id 100 gives
            // objects_style3/fireball/fireball.
            name = new StringBuilder("objects_style").append(style-100).append("/").append(name.equals("objekt") ? "objekte" : name).append("/").append(name).toString();
        }
        // Styles 99 and below keep the bare name, so all of them share the same regions.
        return loadTexture(name, index);
    }

    /**
     * Queues the music for loading.
     *
     * @param finishNow Finishes loading right away and fetches the loaded music.
     */
    public final void loadMusicIfNeeded(boolean finishNow) {
        // Skipped when music is off or already loaded, so repeated calls queue music.mp3 at most
        // once. With finishNow false, a later updateLoading loop followed by fetchMusic must
        // finish the job.
        if (config.preferences.musicVolume > 0 && !assetManager.isLoaded("sfx/music.mp3")) {
            assetManager.load("sfx/music.mp3", Music.class);
            if (finishNow) assetManager.finishLoading();
            if (finishNow) fetchMusic();
        }
    }

    /**
     * Scrolls the music volume to a fraction of the configured volume in 32 steps.
     *
     * @param time   Scroll duration.
     * @param factor Volume fraction.
     */
    public void scrollMusicVolume(final float time, final float factor) {
        // Nothing runs unless the music is loaded, its volume is above 0, and musicSound.isPlaying()
        // holds. A call that returns here leaves any running task untouched.
        if (config.preferences.musicVolume > 0 && musicSound != null && musicSound.isPlaying()) {
            // The old task is read before the new one is built, and it is cancelled only when the
            // guard above passes.
            Timer.Task previous = volumeTask;
            // Starting from the current volume rather than the configured one lets a new scroll
            // continue from where a cancelled one stopped.
            final float start = musicSound.getVolume();
            // Factor 1 restores the configured volume, and factor 0 fades to silence.
            final float target = config.preferences.musicVolume * factor;
            // The volume is split into 32 equal steps. For example, start 0.8 and target 0.2 give
            // a step of -0.01875.
            final float step = (target - start) / 32f;

            //Cancels any running task.
            if (previous != null) previous.cancel();

            //Runs a new task.
            Timer.Task task = new Timer.Task() {
                public int count = 1;

                @Override
                public void run() {
                    // count starts at 1, so the first run already moves one step from start, and
                    // the 32nd run reaches the target. The Timer runs the task once plus 32
                    // repeats, 33 times in all. count therefore reaches 33, and the clamp below
                    // holds that last value at the target.
                    float value = start + step * count;
                    // A run past the 32nd step, or float error, would carry the volume beyond the
                    // target. Clamping holds it at the target in either direction.
                    if (value < target && step < 0 || value > target && step > 0) {
                        value = target;
                    }
                    musicSound.setVolume(value);
                    count += 1;
                }
            };
            // The task first runs with no delay, then repeats every time / 32. For example, time 2
            // gives one step every 0.0625 units.
            Timer.instance().scheduleTask(task, 0, time / 32f, 32);

            // The task is stored so that the next call can cancel it before starting its own.
            volumeTask = task;
        }
    }

    /**
     * Loads a texture region without an index.
     *
     * @param name     Texture name.
     *
     * @return Texture region.
     */
    public final TextureAtlas.AtlasRegion loadTextureNoIndex(String name) {
        return textureManager.findRegion(name, -1);
    }

    /**
     * Plays the button sound.
     */
    public void playButtonSound() {
        // playSoundScaled handles a null buttonSound, so this can be called before fetchSounds.
        playSoundScaled(buttonSound, config.preferences.soundVolume / 2, 1, 0);
    }

    /**
     * Plays the fusion sound with a pitch rising with the given value, capped at 1.1.
     */
    public void playFusionSound(float combo) {
        // For example, 5 gives pitch 1.0. From 7.5 upward, the pitch stays at 1.1.
        float pitch = .8f + combo * .04f;
        // Only the upper end is capped: combo -5 gives pitch 0.6.
        if (pitch > 1.1f) pitch = 1.1f;
        playSoundScaled(fusionSound, config.preferences.soundVolume / 5, pitch, 0);
    }

    /**
     * Plays a sound at a volume proportionate to the configured sound volume.
     *
     * @param volume Relative volume.
     * @param pitch  Pitch.
     * @param pan    Pan passed to the sound.
     */
    public final void playSoundScaled(Sound soundEffect, float volume, float pitch, float pan) {
        // The volume is multiplied by the sound volume once more. Callers already pass soundVolume
        // / n, so the result is soundVolume² / n. For example, 0.8 / 2 gives 0.32.
        if (config.preferences.soundVolume > 0 && soundEffect != null) soundEffect.play(volume * config.preferences.soundVolume, pitch, pan);
    }

    /**
     * Plays the move sound.
     *
     * @param pitch  Pitch.
     */
    public void playMoveSound(float pitch) {
        // Passes soundVolume / 1.66, and playSoundScaled multiplies by the sound volume again, so
        // volume 1 plays at about 0.60.
        playSoundScaled(moveSound, config.preferences.soundVolume / 1.66f, pitch, 0);
    }

    /**
     * Plays the cat swallow sound with a pitch rising with the given value.
     */
    public void playCatSwallowSound(int step) {
        // There is no cap: step 0 gives pitch 0.8, step 1 gives 1.1 and step 2 gives 1.4.
        playSoundScaled(catSwallowSound, config.preferences.soundVolume / 5f, .8f + step * .3f, 0);
    }

    /**
     * Plays the move sound with a randomized pitch.
     */
    public void playMoveSoundRandomPitch() {
        // This guard repeats the check in playSoundScaled, so no random number is drawn when no
        // sound will play.
        if (config.preferences.soundVolume > 0 && moveSound != null) {
            // The pitch falls between 0.8 and 1.2.
            float pitch = (MathUtils.random() * .4f + .8f);
            playSoundScaled(moveSound, config.preferences.soundVolume / 2.5f, pitch, 0);
        }
    }

    /**
     * Plays the bottle fill sound with a pitch rising with the given amount.
     */
    public void playBottleSound(float amount) {
        // Amount 0 gives pitch 1.4 and amount 8 gives 1.6.
        playSoundScaled(bottleFillSound, config.preferences.soundVolume / 20, 1.4f + amount * .025f, 0);
    }

    /**
     * Plays the explosion sound.
     */
    public void playExplosionSound() {
        if (config.preferences.soundVolume > 0 && explosionSound != null) {
            // Fixed pitch 0.8, lower than the soft variant's 1.6. With sound volume 1 it plays at
            // 0.2.
            playSoundScaled(explosionSound, config.preferences.soundVolume / 5, 0.8f, 0);
        }
    }

    /**
     * Plays the explosion sound quieter and with a higher pitch.
     */
    public void playExplosionSoundSoft() {
        // There is no outer check here, unlike playExplosionSound. The null and volume check
        // inside playSoundScaled covers it.
        playSoundScaled(explosionSound, config.preferences.soundVolume / 10, 1.6f, 0);
    }

    /**
     * Advances the asset manager's loading unless {@link #loadingStopped} is set.
     *
     * @return {@code true} once everything queued is loaded, {@code false} while loading or if
     * {@link #loadingStopped} is set.
     */
    public final boolean updateLoading() {
        // Once loadingStopped is set, the result is always false and the asset manager is never
        // asked.
        return !loadingStopped && assetManager != null && assetManager.update();
    }

    /**
     * Plays the lock sound at most once every 100 ms.
     */
    public void playLockSoundThrottled() {
        // nextLockSoundTime holds a deadline, not the time of the last play. Calls within 100 ms
        // of the last play are dropped, not delayed.
        if (nextLockSoundTime < System.currentTimeMillis()) {
            // The deadline advances even when the sound is off, because the volume and null check
            // happens later, in playSoundScaled.
            nextLockSoundTime = System.currentTimeMillis()+100;
            // Pitch 0.5 and volume soundVolume / 1.25, so sound volume 1 plays at 0.8.
            playSoundScaled(lockSound, config.preferences.soundVolume / 1.25f, .5f, 0);
        }
    }

    /**
     * While set, the loading scene holds its next step.
     */
    public boolean paused;
}
