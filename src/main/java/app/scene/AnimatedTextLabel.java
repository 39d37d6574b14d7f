package app.scene;

/**
 * Wrapped label that places each glyph in its own actor.
 */
public class AnimatedTextLabel extends WrappedLabel {

    public b.b.a.y.a_2<CharacterActor> glyphActors;
    public int charCount;

    /**
     * Creates an animated label with an initial auto-size.
     *
     * @param caption Caption text
     * @param style Font style
     * @param width Preffered width
     * @param fontScale Desired font scale
     */
    public AnimatedTextLabel(CharSequence caption, b.b.a.x.a.k.h.a_2 style, float width, float fontScale) {
        super(caption, style, width, fontScale);
    }

    @Override
    public void setText(CharSequence text) {
        label.a(text);
        updateLayout();
        label.h_3 = false;
        label.q();
        // The pool is created once with capacity label.z.b_4 and reused on later calls.
        if (glyphActors == null) {
            glyphActors = new b.b.a.y.a_2<>(true, label.z.b_4);
        }
        // Only newlines and spaces are dropped, so charCount matches the non-space glyphs placed
        // below.
        charCount = label.z.toString().replace("\n", "")
                .replace(" ", "").length();
        int index = 0;
        while (index < charCount) {
            if (glyphActors.b_4 <= index || glyphActors.get(index) == null) {
                CharacterActor actor = new CharacterActor(
                        new b.b.a.x.a.k.h("X", label.w));
                actor.y = false;
                glyphActors.add(actor);
            }
            index++;
        }
        // Starts where the growth loop stopped, at charCount. Example: 20 actors and 6 glyphs hide
        // 14, and since 6 < 10 the pool shrinks to 6.
        if (charCount < glyphActors.b_4) { //hide extra actors
            for (int i = index; i < glyphActors.b_4; i++) {
                glyphActors.get(i).h_3 = false;
                glyphActors.get(i).i();
                glyphActors.get(i).m();
            }
            if (charCount < glyphActors.b_4 / 2) { //shrink the pool
                glyphActors.h(charCount);
            }
        }

        index = 0;
        for (b.b.a.s.r.e.a_2 line : this.label.x.a) {
            // y is measured from the last line's d, so the last line sits at 0.
            float y = -label.x.a.get(label.x.a.b_4 - 1).d + line.d;
            float x = line.c;
            // 8: left aligned, 16: right aligned, else centered
            if ((this.label.B & 8) == 0) {
                // Right alignment shifts by the full spare width, centring by half. Left alignment
                // adds nothing.
                x += (this.label.B & 0x10) != 0 ? this.label.l_2 - this.label.x.b_4
                        : (this.label.l_2 - this.label.x.b_4) / 2f;
            }
            for (int j = 0; j < line.a.b_4; j++) {
                String glyph = line.a.get(j).toString();
                x += line.b.a(j);
                if (!glyph.equals(" ")) {
                    // The index advances only for non-space glyphs, keeping it within charCount.
                    CharacterActor actor = glyphActors.get(index++);
                    b.b.a.x.a.k.h tmp = (b.b.a.x.a.k.h) actor.D;
                    tmp.i();
                    tmp.a(glyph);
                    tmp.h(label.G);
                    tmp.q();
                    actor.u();
                    actor.i();
                    actor.p_2 = 1;
                    actor.q = 1;
                    actor.a(x, y);
                    actor.b(tmp.l_2, tmp.m);
                    actor.a(1);
                    actor.s.b(label.s);
                    actor.o();
                    b(actor);
                }
            }
        }
    }

    /**
     * Individual glyph actor.
     */
    public static class CharacterActor extends b.b.a.x.a.k.d_2<b.b.a.x.a.k.h> {

        /**
         * Creates a glyph actor wrapping a label.
         *
         * @param label Label instance used by the actor
         */
        private CharacterActor(b.b.a.x.a.k.h label) {
            super(label);
        }

        @Override
        public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            // The glyph label always gets 1 as its fourth component, as in WrappedLabel.
            D.c(s.a, s.b_4, s.c, 1f);
        }
    }
}
