/*
 * Holds the state of one spin frame for a piece: the refiller it reads config from, the step and
 * frame counters, the target type and the cell where the piece ends.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.IntArray;


/**
 * One step of a joker's spin. Before step 23 it gives the piece the "objekt" region of the frame's type, picked from
 * the current level's types; the last step gives the piece its new type, scales it back and puts it on its cell.
 */
public class SpinFrameTask implements Runnable {
    public final int frame;
    public final Piece piece;
    public final int newType;
    public final int cell;
    public final TileRefiller refiller;
    public final int step;

    public SpinFrameTask(TileRefiller refiller, int step, int frame, Piece piece, int newType, int cell) {
        this.refiller = refiller;
        this.step = step;
        this.frame = frame;
        this.piece = piece;
        this.newType = newType;
        this.cell = cell;
    }

    @Override
    public void run() {
        if (step < 23) {
            IntArray types = refiller.config.levelController.currentLevel.tubes;
            // frame wraps around the level's type list, and +1 turns the entry into a region
            // index. For example, tubes {0, 3, 5} and frame 4 give entry 3 and region 4.
            int type = types.get(frame % types.size) + 1;
            piece.setSprite(refiller.config.resources.textureManager.findRegion("objekt", type));
        } else {
            piece.showType(newType);
            piece.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.3f), Actions.run(new PieceSettleTask(piece, cell))));
        }
    }
}
