package app.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.IntMap;

public class StarMapScroll extends ScrollPane
{
    public boolean autoScrolling = true;
    public final StarMapScreen screen;
    public float lastScrollTime = 0;

    public StarMapScroll(StarMapScreen theScreen, Actor b_)
    {
        super(b_, new ScrollPane.ScrollPaneStyle());
        this.screen = theScreen;
    }
    /**
     * Any call to scrollX restarts the parallax updates, which then run until the pane comes to
     * rest and the star cache has been rebuilt.
     */
    @Override
    public void scrollX(float amountX) {
        autoScrolling = true;
        super.scrollX(amountX);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (autoScrolling) {
            // deltaX is how far the scroll amount has moved since the previous call. Example: a
            // step of 10 shifts fog layer 2 by 12 and mountain layer 2 by 13.
            float forceX = getScrollX() - lastScrollTime;
            lastScrollTime = getScrollX();
            {
                for (int i = 0; i < screen.nearMountains.length; i++) {
                    for (int j = 0; j < screen.nearMountainSprites[i].length; j++) {
                        screen.nearMountainSprites[i][j].setX(
                                screen.nearMountainSprites[i][j].getX() -
                                forceX * (1f + i * 0.1f)
                        );
                    }
                }

                for (int i = 0; i < screen.farMountains.length; i++) {
                    for (int j = 0; j < screen.farMountainSprites[i].length; j++) {
                        screen.farMountainSprites[i][j].setX(
                                screen.farMountainSprites[i][j].getX() -
                                forceX * (i * 0.1f + 1.1f)
                        );
                    }
                }
                // The clouds and the moon are positioned from the scroll amount itself rather than
                // stepped, so they cannot drift out of sync.
                screen.horizonGroup.setX(-1.4f * getScrollX());
                screen.cloudGroup.setX(-1.05f * getScrollX());
                screen.waterImage.setX(screen.waterImage.getX() - forceX);

                // Once the scrolling has come to rest, cache the stars that are on screen.
                if (isFlinging() || isPanning()) {
                    return;
                }

                autoScrolling = false;

                IntMap<int[]> cache = screen.starCache;
                cache.clear();

                // A star is cached only when its x, node x plus star x, lies strictly between the
                // scroll amount − starScale/2 and that value plus the screen width.
                float leftBoarder = screen.scrollPane.getScrollX() - (ConstellationView.starScale/2f);
                float rightBoarder = BaseScreen.config.screenWidth + leftBoarder;

                for (int i = 0; i <= BaseScreen.config.constellationView.selectedIndex; i++) {

                    float nodeX = BaseScreen.config.constellationView.nodes.get(i).getX();

                    for (int j = 0; j < BaseScreen.config.constellationView.nodes.get(i).starCount; j++) {
                        float dx_abs = nodeX + BaseScreen.config.constellationView.nodes.get(i).starActors.get(j).getX();
                        if (dx_abs <= leftBoarder || dx_abs >= rightBoarder)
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
