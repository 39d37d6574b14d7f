/*
 * Pops a bubble at one board cell. The tile's actions and state are cleared and a scaled lock
 * sound plays. A piece spawned at that cell then fades and grows to 1.5 times over 0.3 s before it
 * is hidden.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class BubblePopper {

    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final Tile[] tiles = config.levelController.tiles;

    /**
     * index must index both tiles and config.levelController slots. The door sound plays at one tenth of the sound
     * volume.
     */
    public float pop(int index){
        tiles[index].clearActions();
        tiles[index].clearState();

        config.resources.playSoundScaled( config.resources.lockSound, ResourceManager.config.preferences.soundVolume/10.0f, 1.3f, 0.0f);

        // spawnPiece gets 120 as its second argument, and the actor it returns is the one that is
        // animated, not the tile.
        final Actor tile = config.levelController.spawnPiece(index, 120);

        tile.addAction( Actions.sequence(
                Actions.parallel(
                        Actions.fadeOut(0.3f),
                        Actions.scaleTo(1.5f, 1.5F, 0.3f)
                ),
                Actions.hide()
        ) );

        // Equals the first 0.3 s timing of the tile action, so callers can wait this long.
        return 0.3f;
    }
}
