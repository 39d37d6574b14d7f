/*
 * Hidden, centred image of the counter region at index 4. It is a third of the given size wide and
 * a quarter of that high.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CounterIcon extends Image {

	public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

	public CounterIcon(float size)
	{	super( config.resources.textureManager.findRegion("counter",4));
		// Size 12 passes 4 and 1 (a third, then a quarter of that).
		size/=3.0f;
		setSize(size,size/4.0f);
		setOrigin(1);
		setVisible(false);
	}

}
