package app.scene;

import java.util.concurrent.Callable;

import b.b.a.x.a.e;
import b.b.a.x.a.f;
import b.b.a.x.a.g;
import b.b.a.x.a.i;

public class ButtonFactory {
   public static final Game game = Game.SingletonHolder.INSTANCE;

   /**
    * The icon is size / 1.54, centred. For example, size 154 gives a 100 icon at offset 27.
    */
   public static e createActionButton(String iconName, float size, final Callable<Boolean> callback) {
      b.b.a.x.a.k.e background = new b.b.a.x.a.k.e(game.game.atlas.loadTexture("button_clear", -1));
      background.s.b(b.b.a.s.a_2.e);
      background.f_2 = "background";
      AnimatedActor icon = new AnimatedActor(game.game.atlas.loadTexture(iconName, -1));
      icon.f_2 = "button";
      float iconSize = size / 1.54F;
      background.b(0.0F, 0.0F, size, size);
      float offset = size / 2.0F - iconSize / 2.0F;
      icon.b(offset, offset, iconSize, iconSize);
      final e group = new e();
      group.b(size, size);
      group.a(1);
      group.b(background);
      group.b(icon);
      group.f_2 = "buttonGroup";
      group.g_3 = i.enabled;
      group.a(new g() {
         @Override
         public boolean a(f event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public void b(f event, float x, float y, int pointer, int button) {
            Callable<Boolean> action = callback;
            boolean handled;
            if (action != null) {
               try {
                  handled = action.call();
               } catch (Exception ex) {
                  handled = false;
               }
            } else {
               handled = false;
            }

            // Feedback is a 1.1× bounce over 0.4 s plus a click. A callback that returns true
            // suppresses both.
            if (!handled) {
               group.a(a.d.b.a_2.b(a.d.b.a_2.c(1.1F, 1.1F, 0.2F), a.d.b.a_2.c(1.0F, 1.0F, 0.2F)));
               game.game.playClickSound();
            }

         }
      });
      return group;
   }

   public static e createCallbackButton(String text, Callable<Boolean> callback) {
      return createSizedButton(text, game.purchases.buttonSize, game.game.labelStyle, callback, false);
   }

   public static e createLabeledButton(String text, float size, Callable<Boolean> callback) {
      // The text gets the row width minus the icon size, and the label sits at size × 1.1, just
      // right of the icon.
      float rowWidth = game.screenWidth - game.unitSize * 2.5F;
      float textWidth = rowWidth - size;
      e icon = createActionButton("nothing", size, callback);
      String[] parts = text.split("#");
      GameScreen screen = game.game;
      FittedLabel label = new FittedLabel(parts[0], screen.labelStyle, textWidth, 0.0F, screen.labelColor, false);
      label.a(b.b.a.s.a_2.y);
      label.g_3 = i.disabled;
      label.b(8);
      label.f_2 = "label";
      label.u();
      FittedLabel comment = null;
      // Text after '#' becomes a smaller comment line under the label.
      if (parts.length == 2) {
         screen = game.game;
         FittedLabel commentLabel = new FittedLabel(parts[1], screen.commentStyle, textWidth, 0.0F, screen.commentColor, true);
         commentLabel.g_3 = i.disabled;
         commentLabel.b(8);
         commentLabel.f_2 = "comment";
         comment = commentLabel;
      }

      float rowHeight = b.b.a.u.h.a(label.m + (comment != null ? comment.m : 0.0F), size, 999.0F);
      e row = new e();
      row.b(rowWidth, rowHeight);
      label.a(size * 1.1F, row.m / 2.0F - label.m / 2.0F);
      icon.g(row.m - icon.m);
      row.b(icon);
      row.b(label);
      if (comment != null) {
         label.g(row.m - label.m);
         comment.a(label.j, label.k_2 - comment.m);
         row.b(comment);
      }

      return row;
   }

   public static e createMenuButton(String text, Callable<Boolean> callback) {
      return createLabeledButton(text, game.purchases.buttonSize, callback);
   }

   public static e createSimpleButton(String text) {
      Game current = game;
      return createSizedButton(text, current.purchases.buttonSize, current.game.labelStyle, null, false);
   }

   public static e createSizedButton(String text, float size, b.b.a.x.a.k.h.a_2 style, final Callable<Boolean> callback, final boolean disableOnClick) {
      final AnimatedActor background = new AnimatedActor(game.game.atlas.loadTexture("button_clear", -1));
      background.b(0.0F, 0.0F, size, size);
      background.f_2 = "button";
      float fontScale = size / 2.8F / style.a.a.i;
      FittedLabel label = new FittedLabel(text, style, size * 1.25F, size, fontScale, false);
      label.x();
      label.a(background.l_2 / 2.0F - label.l_2 / 2.0F, background.m / 2.0F - label.m / 2.0F);
      label.g_3 = i.disabled;
      label.f_2 = "buttonlabel";
      final e button = new e();
      button.b(size, size);
      button.a(1);
      button.b(background);
      button.b(label);
      button.g_3 = i.enabled;
      button.a(new g() {
         @Override
         public boolean a(f event, float x, float y, int pointer, int pointerButton) {
            // Presses count only while s.d is exactly 1.0, so a partly faded button ignores
            // touches.
            return button.s.d == 1.0F;
         }

         @Override
         public void b(f event, float x, float y, int pointer, int pointerButton) {
            if (disableOnClick) {
               // The button is disabled before the callback runs, even if the callback then
               // throws.
               button.g_3 = i.disabled;
            }

            boolean handled = false;
            Callable<Boolean> action = callback;
            if (action != null) {
               try {
                  handled = action.call();
               } catch (Exception ex) {
               }
            }

            if (!handled) {
               button.a(a.d.b.a_2.b(a.d.b.a_2.c(1.1F, 1.1F, 0.2F), a.d.b.a_2.c(1.0F, 1.0F, 0.2F)));
               background.a(a.d.b.a_2.b(a.d.b.a_2.a(new b.b.a.s.a_2(1.0F, 0.5F, 1.0F, 1.0F), 0.1F),
                       a.d.b.a_2.a(new b.b.a.s.a_2(0.5F, 0.5F, 1.0F, 1.0F), 0.1F),
                       a.d.b.a_2.a(b.b.a.s.a_2.x, 0.1F)));
               game.game.playClickSound();
            }

         }
      });
      return button;
   }

   public static e createStyledButton(String text, b.b.a.x.a.k.h.a_2 style, Callable<Boolean> callback, boolean disableOnClick) {
      return createSizedButton(text, game.purchases.buttonSize, style, callback, disableOnClick);
   }

   public static void setButtonChecked(e group, boolean checked) {
      // Both factories name an AnimatedActor "button": the background in createSizedButton and the
      // icon in createActionButton.
      AnimatedActor button = (AnimatedActor)group.a("button");
      GameScreen screen = game.game;
      String spriteName;
      if (checked) {
         spriteName = "button_checked";
      } else {
         spriteName = "nothing";
      }

      button.setSprite(screen.atlas.loadTexture(spriteName, -1));
   }
}
