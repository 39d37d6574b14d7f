/*
 * Builds a hidden, square lock image with a centered origin, choosing its texture by object style
 * and grid cell.
 */
package app.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LockIcon extends Image {

	public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

	public LockIcon(float size, GridPoint2 gridPosition, Vector2 position) {
	  super(lockRegion(gridPosition));
	  
	  setBounds(position.x, position.y, size, size);
	  setOrigin(1);
	  setVisible(false);
	}

	public static TextureRegion lockRegion(GridPoint2 coord) {
	  if (config.preferences.objectStyle == 1) {
	    int col = coord.x;
	    int row = coord.y;
	    // Cells whose column and row parity differ use lock2, giving a checkerboard; for example
	    // (1,0) gives lock2 and (1,1) gives lock.
	    String file = "lock" + ((col % 2 != (row % 2 == 0 ? 0 : 1)) ? "2" : "");
	    return config.resources.loadTextureNoIndex(file);
	  } else
	    return config.resources.textureManager.findRegion("lock", -1);
	}
}
