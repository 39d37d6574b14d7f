package app.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.IntMap;

public class StarMapScroll extends ScrollPane
{
    public boolean parallaxActive = true;
    public final StarMapScreen screen;
    public float lastScrollX = 0;

    public StarMapScroll(StarMapScreen theScreen, Actor starGroup)
    {
        super(starGroup, new ScrollPane.ScrollPaneStyle());
        this.screen = theScreen;
    }
    /**
     * Any call to scrollX restarts the parallax updates, which then run until the pane comes to
     * rest and the star cache has been rebuilt.
     */
    @Override
    public void scrollX(float amountX) {
        parallaxActive = true;
        super.scrollX(amountX);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (parallaxActive) {
            // deltaX is how far the scroll amount has moved since the previous call. Example: a
            // step of 10 shifts fog layer 2 by 12 and mountain layer 2 by 13.
            float deltaX = getScrollX() - lastScrollX;
            lastScrollX = getScrollX();
            {
                for (int i = 0; i < screen.fogLayers.length; i++) {
                    for (int j = 0; j < screen.fogSprites[i].length; j++) {
                        screen.fogSprites[i][j].setX(
                                screen.fogSprites[i][j].getX() -
                                deltaX * (1f + i * 0.1f)
                        );
                    }
                }

                for (int i = 0; i < screen.mountainLayers.length; i++) {
                    for (int j = 0; j < screen.mountainSprites[i].length; j++) {
                        screen.mountainSprites[i][j].setX(
                                screen.mountainSprites[i][j].getX() -
                                deltaX * (i * 0.1f + 1.1f)
                        );
                    }
                }
                // The clouds and the moon are positioned from the scroll amount itself rather than
                // stepped, so they cannot drift out of sync.
                screen.cloudLayer.setX(-1.4f * getScrollX());
                screen.moonGroup.setX(-1.05f * getScrollX());
                screen.waterEffect.setX(screen.waterEffect.getX() - deltaX);

                // Once the scrolling has come to rest, cache the stars that are on screen.
                if (isFlinging() || isPanning()) {
                    return;
                }

                parallaxActive = false;

                IntMap<int[]> cache = screen.starCache;
                cache.clear();

                // A star is cached only when its x, node x plus star x, lies strictly between the
                // scroll amount − starScale/2 and that value plus the screen width.
                float leftBorder = screen.scrollPane.getScrollX() - (ConstellationView.starScale/2f);
                float rightBorder = BaseScreen.config.screenWidth + leftBorder;

                for (int i = 0; i <= BaseScreen.config.constellationView.currentIndex; i++) {

                    float nodeX = BaseScreen.config.constellationView.nodes.get(i).getX();

                    for (int j = 0; j < BaseScreen.config.constellationView.nodes.get(i).starCount; j++) {
                        float starX = nodeX + BaseScreen.config.constellationView.nodes.get(i).starActors.get(j).getX();
                        if (starX <= leftBorder || starX >= rightBorder)
                            continue;

                        // store the star under the next free key, at most 160 of them
                        int key = cache.size;
                        // Once 160 stars are cached, the remaining visible stars are skipped.
                        if (key >= 160)
                            continue;
                        int[] entry = {i, j};
                        cache.put(key, entry);
                    }
                }
            }
        }
    }
}
