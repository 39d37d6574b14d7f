package app.scene;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * Schedules the animations of the stone slots and pieces on the board.
 */
public class BoardAnimator {

  public final GameConfig config;
  public final GameScreen screen;

  //Actors
  public final Tile[] tiles;

  //Bookkeeping
  public final int[] savedTypes;
  public final Array<StoneSlot> slots;

  public BoardAnimator(Group parent) {
    config = GameConfig.SingletonHolder.INSTANCE;
    screen = config.levelController.screen;

    tiles = config.levelController.tiles;
    // One saved type per tile, indexed like tiles.
    savedTypes = new int[tiles.length];

    //create the three stone slots and add their actors to the parent
    slots = new Array<StoneSlot>(true,3);
    // Three slots, indexes 0 to 2. StoneSlot chooses its image with 3 - index, so this count and
    // that expression must stay in step.
    for (int i = 0; i < 3; ++i) {
      StoneSlot slot = new StoneSlot(i);
      parent.addActor(slot.actor);
      slots.add(slot);
    }
  }

  /** 
   * Moves the slot's actor along a curved path towards the tile.
   * Returns the duration of the move.
   */
  public final float animateBounce(int slotIndex, int tileIndex, float duration, float delayBase, final boolean settled) {

    //base time scales with the slot index
    float actualDuration = (duration * 1.5f) + (0.1f * slotIndex);

    //end height of the path, lifted by one cell unless settled
    final float top = tiles[tileIndex].position.y; 
    final float shift = settled ? 0 : config.layout.spacing; 

    //direction from the sign of the slot's sway
    final int direction = (slots.get(slotIndex).sway < 0) ? -1 : 1;
    // The path's four points run from the slot's x to one cell over in direction. Heights go
    // top+shift, top+1.2*shift, top+shift/2, then top. The inner steps all use actualDuration,
    // e.g. duration 0.4 on slot 2 gives 0.4*1.5 + 0.2 = 0.8.
    slots.get(slotIndex).actor.addAction(Actions.sequence(
      Actions.delay(delayBase),
      Actions.parallel(
        Actions.fadeOut(actualDuration, Interpolation.sineIn),
        Actions.rotateBy(-180 * direction, actualDuration, Interpolation.sineIn),
        PathAction.create(new Bezier<Vector2>(
          new Vector2(
            slots.get(slotIndex).position.x, 
            (1.0f * shift) + top
          ),
          new Vector2(
            slots.get(slotIndex).position.x + (
              config.layout.spacing / 3.0f * direction),
            (1.2f * shift) + top
          ),
          new Vector2(
            slots.get(slotIndex).position.x + (
              (config.layout.spacing / 2.0f * direction)), (shift / 2.0f) + top
          ),
          new Vector2(
            slots.get(slotIndex).position.x + (
              config.layout.spacing * direction),
            top
          )
        ), actualDuration)
      )
    ));

    // The returned time excludes delayBase.
    return actualDuration;

  }

  /** Moves the slot's actor down onto the tile and plays the fall sounds. */
  public final void animateFall(int slotIndex, final int tileIndex, float duration, float delayBase, final boolean settled) {

    //end height, lifted by one cell unless settled
    float shift = settled ? 0 : config.layout.spacing; 

    // x stays at the slot's current x, so only the height changes. The end height is the tile's
    // position.y plus one cell unless settled.
    slots.get(slotIndex).actor.addAction(Actions.sequence(
      Actions.delay(delayBase),
      Actions.moveTo(
        slots.get(slotIndex).position.x, 
        tiles[tileIndex].position.y + shift, 
        duration, Interpolation.sineIn)
      ,
      Actions.run(new Runnable() {
        public void run() {
          // Both sounds use the settings volume divided by 2.5, e.g. 1.0 gives 0.4.
          config.resources.playSoundScaled(config.resources.fallSound, ResourceManager.config.preferences.soundVolume / 2.5f, 0.8f, 0f);
          config.resources.playSoundScaled(config.resources.moveSound, ResourceManager.config.preferences.soundVolume / 2.5f, 0.8f, 0f);
        }
      })
    ));

  }

  /**
   * Schedules the animation for the given event code and returns
   * its duration.
   */
  public final float runEvent(int slotIndex, final int tileIndex, float duration, float eventTime, int type) {

    // type selects the animation. Codes not listed schedule nothing but still return the
    // default time below.
    switch (type) {
    // Target height is half a cell above the tile.
    case 100:

      slots.get(slotIndex).actor.addAction(Actions.sequence(
        Actions.delay(eventTime),
        Actions.parallel(
          Actions.moveTo(
            slots.get(slotIndex).position.x, 
            tiles[tileIndex].position.y + (config.layout.spacing / 2.0f),
            duration
          ),
          Actions.scaleTo(0.7f, 0.7f, duration),
          Actions.color(MenuFactory.transparentColor, duration),
          Actions.run(new Runnable() {
            public void run() {
              config.resources.playExplosionSound();
            }
          })
        )
      )); 

      break;
    // The last nested step splits duration into three quarters and one quarter, e.g. 0.8
    // gives 0.6 + 0.2.
    case 160:

      slots.get(slotIndex).actor.addAction(Actions.sequence(
        Actions.delay(eventTime),
        Actions.parallel(
          Actions.run(new Runnable() {
            public void run() {
              config.resources.playExplosionSound();
            }
          }),
          Actions.moveTo(
            slots.get(slotIndex).position.x,
            tiles[tileIndex].position.y + (config.layout.spacing / 3.0f),
            duration
          ),
          Actions.rotateBy(
            720.0f, duration
          ),
          Actions.scaleTo(0.5f, 0.5f, duration),
          Actions.sequence(
            Actions.delay(duration - (duration / 4.0f)),
            Actions.fadeOut(duration / 4.0f)
          )
        )
      ));
      break;
    // The four quarter-length steps of -10, 10, -10, 10 fill duration exactly, and their
    // values sum to zero.
    case 150:

      slots.get(slotIndex).actor.addAction(Actions.sequence(
        Actions.delay(eventTime),
        Actions.parallel(
          Actions.run(new Runnable() {
            public void run() {
              config.resources.playExplosionSound();
            }
          }),
          Actions.moveTo(
            slots.get(slotIndex).position.x,
            tiles[tileIndex].position.y + (config.layout.spacing / 3.0f),
            duration
          ),
          Actions.scaleTo(
            0.8f, 0.8f, duration
          ),
          Actions.fadeOut(duration),
          Actions.sequence(
            Actions.rotateTo(
              -10.0f, duration / 4.0f
            ),
            Actions.rotateTo(
              10.0f, duration / 4.0f
            ),
            Actions.rotateTo(
              -10.0f, duration / 4.0f
            ),
            Actions.rotateTo(
              10.0f, duration / 4.0f
            )
          )
        )
      ));
      break;
    // This acts on a newly spawned piece rather than on the slot actor.
    case 110:
      config.levelController.spawnPiece(tileIndex, 110).addAction(
        Actions.sequence(
          Actions.delay(eventTime),
          Actions.parallel(
            Actions.rotateBy(-45.0f, duration), 
            Actions.fadeOut(duration, Interpolation.sineOut)
          ),
          Actions.hide()
        )
      );
      break;
    case 120:
      // Scheduled through the board's stage rather than a slot actor, with eventTime as the
      // leading step.
      screen.stage.getRoot().addAction(
        Actions.sequence(
          Actions.delay(eventTime),
          Actions.run(new Runnable() {
            public void run() {
              screen.boardController.bubblePopper.pop(tileIndex);
            }
          })
        )
      );
      break;
    case 9999:
      screen.stage.getRoot().addAction(
        Actions.sequence(
          Actions.delay(eventTime), 
          Actions.run(new Runnable() {
            public void run() {
              tiles[tileIndex].hideDoor();
            }
          })
        )
      );
      break;
    // The bounce's returned time is discarded here. The star's steps start 0.15 before eventTime,
    // so its two 0.15 steps end 0.15 after it.
    case 170:
      animateBounce(slotIndex, tileIndex, duration, eventTime, false);
      Piece newStar = config.levelController.spawnPieceForTile(tileIndex);

      newStar.setOrigin(4);
      newStar.addAction(
        Actions.sequence(
          Actions.delay(eventTime - 0.15f),
          Actions.scaleTo(1.0f, 0.95f, 0.15f),
          Actions.scaleTo(1.0f, 1f, 0.15f),
          Actions.run(new PieceSettleTask(newStar, tileIndex))
        )
      );
      break;
    case 180:
      // Only this case returns the bounce's own duration instead of the default.
      return animateBounce(slotIndex, tileIndex, duration, eventTime, false);
    }

    // The default is 1.25 times the event duration, e.g. 0.4 gives 0.5.
    return duration + (duration / 4.0f);

  }

  /** An event queued on a stone slot. */
  public static class QueuedEvent {

    public final StoneEvent event;
    public final int tileIndex;

    public QueuedEvent(StoneEvent event, int tileIndex) {
      this.event = event;
      this.tileIndex = tileIndex;
    }

  }

  /** One stone actor that moves between the board's tiles. */
  public class StoneSlot {

    public float sway;
    public final Array<QueuedEvent> events = new Array<>(true, 6);
    public final int index;
    public final Image actor;
    public final Vector2 position;

    public StoneSlot(int index) {
      this.index = index;
      // Slot indexes 0, 1 and 2 pass 3, 2 and 1 with the image name.
      actor = new Image(config.resources.textureManager.findRegion("single_stone", 3 - index));
      float size = config.layout.spacing;
      float height = actor.getHeight();
      //one cell wide, keeping the image's aspect ratio
      actor.setBounds(0.0f, 0.0f, size, size / actor.getWidth() * height);
      actor.setVisible(false);
      actor.setTouchable(Touchable.disabled);
      position = new Vector2();
      int mode = config.preferences.objectStyle;
      // Modes 2 and 3 override with fixed per-cell ratios. In mode 3, slot 0 differs from slots 1
      // and 2. Other modes keep the default.
      if (mode == 2) {
        float cell = config.layout.spacing;
        actor.setSize(cell / 1.7181f, cell / 1.8028f);
      } else if (mode == 3) {
        if (index == 0) {
          float cell = config.layout.spacing;
          actor.setSize(cell / 1.561f, cell / 2.0157f);
        } else {
          float cell = config.layout.spacing;
          actor.setSize(cell / 1.5148f, cell / 1.9104f);
        }
      }
      actor.setOrigin(1);
    }

    public static void addEvent(StoneSlot slot, StoneEvent event, int tileIndex) {
      slot.events.add(new QueuedEvent(event, tileIndex));
    }

  }

  public enum StoneEvent {
    VANISH,
    CRUSH,
    BOUNCE_LOCK,
    BOUNCE_DIAMOND,
    BOUNCE_BUBBLE,
    PAUSE,
    FALL_END
  }

}
