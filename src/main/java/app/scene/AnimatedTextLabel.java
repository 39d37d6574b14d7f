package app.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Wrapped label that places each glyph in its own actor.
 */
public class AnimatedTextLabel extends WrappedLabel {

    public Array<CharacterActor> glyphActors;
    public int charCount;

    /**
     * Creates an animated label with an initial auto-size.
     *
     * @param caption Caption text
     * @param style Font style
     * @param width Preferred width
     * @param fontScale Desired font scale
     */
    public AnimatedTextLabel(CharSequence caption, Label.LabelStyle style, float width, float fontScale) {
        super(caption, style, width, fontScale);
    }

    @Override
    public void setText(CharSequence text) {
        label.setText(text);
        updateLayout();
        label.setVisible(false);
        label.layout();
        // The pool is created once with capacity label.getText().length and reused on later calls.
        if (glyphActors == null) {
            glyphActors = new Array<>(true, label.getText().length);
        }
        // Only newlines and spaces are dropped, so charCount matches the non-space glyphs placed
        // below.
        charCount = label.getText().toString().replace("\n", "")
                .replace(" ", "").length();
        int index = 0;
        while (index < charCount) {
            if (glyphActors.size <= index || glyphActors.get(index) == null) {
                CharacterActor actor = new CharacterActor(
                        new Label("X", label.getStyle()));
                actor.setTransform(false);
                glyphActors.add(actor);
            }
            index++;
        }
        // Starts where the growth loop stopped, at charCount. Example: 20 actors and 6 glyphs hide
        // 14, and since 6 < 10 the pool shrinks to 6.
        if (charCount < glyphActors.size) { //hide extra actors
            for (int i = index; i < glyphActors.size; i++) {
                glyphActors.get(i).setVisible(false);
                glyphActors.get(i).clearActions();
                glyphActors.get(i).remove();
            }
            if (charCount < glyphActors.size / 2) { //shrink the pool
                glyphActors.truncate(charCount);
            }
        }

        index = 0;
        for (GlyphLayout.GlyphRun line : this.label.getGlyphLayout().runs) {
            // y is measured from the last line's y, so the last line sits at 0.
            float y = -label.getGlyphLayout().runs.get(label.getGlyphLayout().runs.size - 1).y + line.y;
            float x = line.x;
            if ((this.label.getLabelAlign() & Align.left) == 0) {
                // Right alignment shifts by the full spare width, centring by half. Left alignment
                // adds nothing.
                x += (this.label.getLabelAlign() & Align.right) != 0 ? this.label.getWidth() - this.label.getGlyphLayout().width
                        : (this.label.getWidth() - this.label.getGlyphLayout().width) / 2f;
            }
            for (int j = 0; j < line.glyphs.size; j++) {
                String glyph = line.glyphs.get(j).toString();
                x += line.xAdvances.get(j);
                if (!glyph.equals(" ")) {
                    // The index advances only for non-space glyphs, keeping it within charCount.
                    CharacterActor actor = glyphActors.get(index++);
                    Label glyphLabel = actor.getActor();
                    glyphLabel.clearActions();
                    glyphLabel.setText(glyph);
                    glyphLabel.setFontScale(label.getFontScaleX());
                    glyphLabel.layout();
                    actor.invalidate();
                    actor.clearActions();
                    actor.setScaleX(1);
                    actor.setScaleY(1);
                    actor.setPosition(x, y);
                    actor.setSize(glyphLabel.getWidth(), glyphLabel.getHeight());
                    actor.setOrigin(1);
                    actor.getColor().set(label.getColor());
                    actor.toFront();
                    addActor(actor);
                }
            }
        }
    }

    /**
     * Individual glyph actor.
     */
    public static class CharacterActor extends Container<Label> {

        /**
         * Creates a glyph actor wrapping a label.
         *
         * @param label Label instance used by the actor
         */
        private CharacterActor(Label label) {
            super(label);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The glyph label always gets 1 as its fourth component, as in WrappedLabel.
            getActor().setColor(getColor().r, getColor().g, getColor().b, 1f);
        }
    }
}
