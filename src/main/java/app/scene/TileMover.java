package app.scene;

public class TileMover {
    public final GameConfig config;
    public final int[] offsets;
    public final Tile[] tiles;
    public final int[][] moves;
    public int pivot;

    public TileMover() {
        this.config = GameConfig.SingletonHolder.INSTANCE;
        // Direction index 0 to 3 maps to +6, +1, -6 and -1 on a board 6 cells wide with 36 cells.
        // Other indices throw.
        this.offsets = new int[]{6, 1, -6, -1};
        this.tiles = config.levelController.tiles;
        this.pivot = -1;
        this.moves = new int[4][5];
    }

    /**
     * Needs pos in 0 to 35. The destination must be on the board and have a nonzero type.
     */
    public final boolean canMove(int direction, int pos) {
        int dest = pos + offsets[direction];
        if (dest >= 0 && dest < tiles.length && tiles[dest].type != 0) {
            // sideways moves must stay on the same row
            if (direction == 1 || direction == 3) {
                if (tiles[pos].gridPosition.y != tiles[dest].gridPosition.y) {
                    return false;

                }
            }
            return true;
        }
        return false;
    }


}
