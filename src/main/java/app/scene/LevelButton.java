package app.scene;

import static b.b.a.x.a.i.enabled;

public class LevelButton extends b.b.a.x.a.e {
   public static final Game game = Game.SingletonHolder.INSTANCE;
   public boolean unlocked;
   public b.b.a.y.a_2<Bounds> layouts;
   public b.b.a.u.m tempVector;
   public final b.b.a.u.m positionVector;
   public final String levelName;
   public String subtitle;
   public final int levelIndex;
   public final float spacing;
   public final b.b.a.x.a.k.h titleLabel;
   public final b.b.a.y.a_2<b.b.a.x.a.k.e> starActors;
   public final b.b.a.y.j starTimers;
   public boolean initialized;
   public int starCount;

   public LevelButton(int levelIndex, float size, float starSize, int starTotal, String levelName, String subtitle) {
      this.tempVector = new b.b.a.u.m();
      this.positionVector = new b.b.a.u.m();
      this.levelName = levelName;
      this.subtitle = subtitle;
      this.levelIndex = levelIndex;
      // For example, size 40 and starSize 5 give a spacing of 30.
      this.spacing = size / 2.0F + starSize * 2.0F;
      this.b(size, size);
      this.a(1);
      this.y = false;
      this.g_3 = enabled;
      b.b.a.x.a.k.h label = new b.b.a.x.a.k.h("X", game.game.labelStyle) {
         @Override
         public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
            // The title label draws only while the renderer's visible flag is set.
            if (LevelButton.game.renderer.visible) {
               super.a(batch, parentAlpha);
            }

         }
      };
      this.titleLabel = label;
      this.titleLabel.b(size, size);
      this.titleLabel.b(1);
      this.titleLabel.h_3 = false;
      this.b(this.titleLabel);
      this.starActors = new b.b.a.y.a_2<>(true, starTotal);
      this.starTimers = new b.b.a.y.j(starTotal);

      // Creates one star actor and one zeroed timer per star, so both lists stay the same length.
      for(int index = 0; index < starTotal; ++index) {
         b.b.a.x.a.k.e star = new b.b.a.x.a.k.e(game.game.atlas.loadTexture("level_star", -1));
         star.b(starSize, starSize);
         star.a(1);
         this.b(star);
         this.starActors.add(star);
         this.starTimers.a(0.0F);
      }

      this.initialized = true;
      // Taken from the filled list, so it equals starTotal.
      this.starCount = this.starActors.b_4;
   }

   /**
    * Despite the name, this sets the title label's colour components from the four arguments.
    */
   public void setTitleBounds(float red, float green, float blue, float alpha) {
      b.b.a.s.a_2 color = this.titleLabel.s;
      color.a = red;
      color.b_4 = green;
      color.c = blue;
      color.d = alpha;
      color.a();
   }

   /**
    * Immutable rectangle given by its left/bottom corner and its size.
    */
   public static class Bounds {
      public final float left;
      public final float bottom;
      public final float width;
      public final float height;

      public Bounds(float left, float bottom, float width, float height) {
         this.left = left;
         this.bottom = bottom;
         this.width = width;
         this.height = height;
      }
   }
}
