/*
 * Builds scene2d Groups that act as buttons: a square icon button with a white background and a
 * centred icon, a full-width menu row pairing such an icon with a wrapped gold label and an
 * optional comment, and a square text button. Each button's listener runs its Callable on release.
 * When the callback is absent, throws or returns false, the button pulses its scale and plays the
 * shared button sound; a callback returning true suppresses that feedback. Textures, label styles
 * and sizes all come from the shared config, and setButtonChecked later swaps the sprite of a
 * group's child named "button".
 */
package app.scene;

import java.util.concurrent.Callable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ButtonFactory {
   public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

   /**
    * The icon is size / 1.54 on each side and is centred by the same offset on both axes; for size
    * 154 the icon is 100 and sits at offset 27.
    */
   public static Group createActionButton(String iconName, float size, final Callable<Boolean> callback) {
      Image background = new Image(config.resources.textureManager.findRegion("button_clear", -1));
      background.getColor().set(Color.WHITE);
      background.setName("background");
      AnimatedImage icon = new AnimatedImage(config.resources.textureManager.findRegion(iconName, -1));
      icon.setName("button");
      float iconSize = size / 1.54F;
      background.setBounds(0.0F, 0.0F, size, size);
      float offset = size / 2.0F - iconSize / 2.0F;
      icon.setBounds(offset, offset, iconSize, iconSize);
      final Group group = new Group();
      group.setSize(size, size);
      // Origin 1 is Align.center, so the scale pulse on release grows and shrinks the button about
      // its middle rather than its corner.
      group.setOrigin(1);
      group.addActor(background);
      group.addActor(icon);
      group.setName("buttonGroup");
      group.setTouchable(Touchable.enabled);
      group.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true claims the touch, because scene2d delivers touchUp only to a listener
            // whose touchDown returned true.
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            boolean handled;
            if (callback != null) {
               try {
                  handled = callback.call();
               } catch (Exception ex) {
                  handled = false;
               }
            } else {
               handled = false;
            }

            // The feedback is a 0.4 s pulse, up to 1.1 over 0.2 s and back to 1.0 over 0.2 s, plus
            // the button sound.
            if (!handled) {
               group.addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
               config.resources.playButtonSound();
            }

         }
      });
      return group;
   }

   public static Group createCallbackButton(String text, Callable<Boolean> callback) {
      return createSizedButton(text, config.layout.iconSize, config.resources.stdLabelStyle, callback, false);
   }

   public static Group createLabeledButton(String text, float size, Callable<Boolean> callback) {
      // The row spans the screen minus 2.5 units, and the text gets what the icon leaves;
      // screenWidth 1000, unitSize 40 and size 100 give a 900-wide row with 800 of text width.
      float rowWidth = config.screenWidth - config.unitSize * 2.5F;
      float textWidth = rowWidth - size;
      Group icon = createActionButton("nothing", size, callback);
      // A comment appears only when the split gives exactly two parts. Text with more '#'
      // separators shows just the first part, and a lone trailing '#' leaves one part because
      // split drops trailing empty strings.
      String[] parts = text.split("#");
      ResourceManager resources = config.resources;
      WrappedLabel label = new WrappedLabel(parts[0], resources.stdLabelStyle, textWidth, 0.0F, resources.stdFontScale, false);
      label.setColor(Color.GOLD);
      label.setTouchable(Touchable.disabled);
      label.setAlignment(8);
      label.setName("label");
      label.resetSize();
      WrappedLabel comment = null;
      // Text after '#' becomes a smaller comment line under the label.
      if (parts.length == 2) {
         WrappedLabel commentLabel = new WrappedLabel(parts[1], resources.clearLabelStyle, textWidth, 0.0F, resources.clearFontScale, true);
         commentLabel.setTouchable(Touchable.disabled);
         commentLabel.setAlignment(8);
         commentLabel.setName("comment");
         comment = commentLabel;
      }

      // The row is at least as tall as the icon and at most 999: a 40-high label plus a 30-high
      // comment with size 100 gives 100, while 1200 of text is cut to 999.
      float rowHeight = MathUtils.clamp(label.getHeight() + (comment != null ? comment.getHeight() : 0.0F), size, 999.0F);
      Group row = new Group();
      row.setSize(rowWidth, rowHeight);
      // The label starts a tenth of the icon size past the icon and is centred vertically, while
      // the icon is pinned to the top edge of the row.
      label.setPosition(size * 1.1F, row.getHeight() / 2.0F - label.getHeight() / 2.0F);
      icon.setY(row.getHeight() - icon.getHeight());
      row.addActor(icon);
      row.addActor(label);
      if (comment != null) {
         // With a comment, the label moves up to the top edge and the comment hangs directly
         // beneath it, both starting at the same x.
         label.setY(row.getHeight() - label.getHeight());
         comment.setPosition(label.getX(), label.getY() - comment.getHeight());
         row.addActor(comment);
      }

      return row;
   }

   public static Group createMenuButton(String text, Callable<Boolean> callback) {
      return createLabeledButton(text, config.layout.iconSize, callback);
   }

   /**
    * With no callback every release counts as unhandled, so the pulse and sound play on each
    * release; any real action must come from a listener the caller adds.
    */
   public static Group createSimpleButton(String text) {
      return createSizedButton(text, config.layout.iconSize, config.resources.stdLabelStyle, null, false);
   }

   public static Group createSizedButton(String text, float size, Label.LabelStyle style, final Callable<Boolean> callback, final boolean disableOnClick) {
      final AnimatedImage background = new AnimatedImage(config.resources.textureManager.findRegion("button_clear", -1));
      background.setBounds(0.0F, 0.0F, size, size);
      background.setName("button");
      // The font is scaled so that one line is about size / 2.8 high; size 140 with a font line
      // height of 50 gives scale 1.0. The label box is 1.25 times the button's width, so once
      // centred it overhangs on both sides.
      float fontScale = size / 2.8F / style.font.getData().lineHeight;
      WrappedLabel label = new WrappedLabel(text, style, size * 1.25F, size, fontScale, false);
      label.updateLayout();
      label.setPosition(background.getWidth() / 2.0F - label.getWidth() / 2.0F, background.getHeight() / 2.0F - label.getHeight() / 2.0F);
      label.setTouchable(Touchable.disabled);
      label.setName("buttonlabel");
      final Group button = new Group();
      button.setSize(size, size);
      button.setOrigin(1);
      button.addActor(background);
      button.addActor(label);
      button.setTouchable(Touchable.enabled);
      button.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int pointerButton) {
            // Presses count only while the alpha is exactly 1.0, so a partly faded button ignores
            // touches.
            return button.getColor().a == 1.0F;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int pointerButton) {
            // Touch is turned off before the callback runs, so even a throwing callback leaves the
            // button disabled; nothing here turns it back on.
            if (disableOnClick) {
               button.setTouchable(Touchable.disabled);
            }

            boolean handled = false;
            if (callback != null) {
               try {
                  handled = callback.call();
               } catch (Exception ex) {
               }
            }

            // A thrown exception leaves handled false, so a failing callback still gets the pulse,
            // the colour flash and the sound.
            if (!handled) {
               button.addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
               // The background steps through three tints at 0.1 s each and then stays yellow,
               // since no later action restores its colour.
               background.addAction(Actions.sequence(Actions.color(new Color(1.0F, 0.5F, 1.0F, 1.0F), 0.1F),
                       Actions.color(new Color(0.5F, 0.5F, 1.0F, 1.0F), 0.1F),
                       Actions.color(Color.YELLOW, 0.1F)));
               config.resources.playButtonSound();
            }

         }
      });
      return button;
   }

   public static Group createStyledButton(String text, Label.LabelStyle style, Callable<Boolean> callback, boolean disableOnClick) {
      return createSizedButton(text, config.layout.iconSize, style, callback, disableOnClick);
   }

   public static void setButtonChecked(Group group, boolean checked) {
      // Both factories name an AnimatedImage "button": the background in createSizedButton and the
      // icon in createActionButton.
      AnimatedImage button = group.findActor("button");
      String spriteName;
      if (checked) {
         spriteName = "button_checked";
      } else {
         spriteName = "nothing";
      }

      // Checked shows the "button_checked" region on that child, and unchecked puts back
      // "nothing", the same region createLabeledButton passes to createActionButton for its icon.
      button.setSprite(config.resources.textureManager.findRegion(spriteName, -1));
   }
}
