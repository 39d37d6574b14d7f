/*
 * Shared state of one butterfly swap: screen and tiles are read from the level controller when it
 * is built, and hit is sized to tiles.
 */
package app.scene;

import com.badlogic.gdx.utils.Array;

/**
 * Holds a butterfly swap: hit has one flag per tile and is all false at start; hitPieces holds
 * the pieces of the hit tiles in hit order.
 */
public class ButterflySwap {
  public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
  public final GameScreen screen = config.levelController.screen;
  public final Tile[] tiles = config.levelController.tiles;
  public final boolean[] hit = new boolean[tiles.length];
  public final Array<Piece> hitPieces = new Array<Piece>(true, 8);
}
