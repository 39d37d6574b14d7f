/*
 * Scene2D group for one constellation on the map: a square of the given size that holds a centred
 * title label and a fixed number of star images. Each star is paired with an alpha value in
 * starAlphas at the same position. The constructor builds all children at once and ends by setting
 * initialized and starCount, so both describe the filled lists. The title label starts hidden, and
 * even when shown it draws only while the shared constellation view is visible. Segment holds the
 * two end points of one line.
 */
package app.scene;

import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;

public class ConstellationNode extends Group {
   public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
   public boolean unlocked;
   public boolean selected;
   /**
    * The constructor does not fill this, so it is null until assigned.
    */
   public Array<Segment> segments;
   public Vector2 tempVector;
   public final Vector2 positionVector;
   public final String title;
   public String altTitle;
   public final int nodeIndex;
   /**
    * Computed once in the constructor from the node size and the star size.
    */
   public final float cullMargin;
   public final Label titleLabel;
   public final Array<Image> starActors;
   public final FloatArray starAlphas;
   public boolean initialized;
   public int starCount;

   public ConstellationNode(int nodeIndex, float size, float starSize, int starTotal, String title, String altTitle) {
      this.tempVector = new Vector2();
      this.positionVector = new Vector2();
      this.title = title;
      this.altTitle = altTitle;
      this.nodeIndex = nodeIndex;
      // For example, size 40 and starSize 5 give a cullMargin of 30.
      this.cullMargin = size / 2.0F + starSize * 2.0F;
      this.setSize(size, size);
      // Origin 1 is the centre, so scaling or rotating the node pivots on its middle. With
      // transform off, the group's own scale and rotation are not applied when its children draw.
      this.setOrigin(1);
      this.setTransform(false);
      this.setTouchable(enabled);
      // The label starts with the text X. Because draw is overridden, the view's flag is checked
      // again on every frame.
      Label label = new Label("X", config.resources.stdLabelStyle) {
         @Override
         public void draw(Batch batch, float parentAlpha) {
            // The title label draws only while the constellation view's visible flag is set.
            if (ConstellationNode.config.constellationView.visible) {
               super.draw(batch, parentAlpha);
            }

         }
      };
      this.titleLabel = label;
      this.titleLabel.setSize(size, size);
      // Alignment 1 centres the text inside a label that is as large as the node.
      this.titleLabel.setAlignment(1);
      this.titleLabel.setVisible(false);
      this.addActor(this.titleLabel);
      this.starActors = new Array<>(true, starTotal);
      this.starAlphas = new FloatArray(starTotal);

      // Creates one star actor and one zeroed alpha per star, so both lists stay the same length.
      for(int index = 0; index < starTotal; ++index) {
         // Every star loads the same level_star texture with index -1, and each is sized starSize
         // square and pivots on its centre.
         Image star = new Image(config.resources.loadTexture("level_star", -1));
         star.setSize(starSize, starSize);
         star.setOrigin(1);
         this.addActor(star);
         this.starActors.add(star);
         this.starAlphas.add(0.0F);
      }

      this.initialized = true;
      // Taken from the filled list, so it equals starTotal.
      this.starCount = this.starActors.size;
   }

   /**
    * Sets the title label's colour components from the four arguments.
    */
   public void setTitleColor(float red, float green, float blue, float alpha) {
      Color color = this.titleLabel.getColor();
      color.r = red;
      color.g = green;
      color.b = blue;
      color.a = alpha;
      // clamp keeps each component within 0 to 1, so an argument such as 1.5 is stored as 1.
      color.clamp();
   }

   /**
    * Immutable line segment from (x1, y1) to (x2, y2).
    */
   public static class Segment {
      public final float x1;
      public final float y1;
      public final float x2;
      public final float y2;

      public Segment(float x1, float y1, float x2, float y2) {
         this.x1 = x1;
         this.y1 = y1;
         this.x2 = x2;
         this.y2 = y2;
      }
   }
}
