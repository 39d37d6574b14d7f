/*
 * Input listener bound to one row index of the options screen's country list. On a release that is
 * not part of a scroll pan, it maps the index through the ordered keys of the shared country
 * entries to a country code and passes that code to setCountry.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Reusable click listener that selects the country tied to a list row.
 */
public class CountryClickListener extends InputListener {

    /**
     * Parent screen that owns the list.
     */
    public final OptionsScreen screen;

    /**
     * Index of the country entry inside the loaded list.
     */
    public final int index;

    /**
     * Creates a click handler for one world entry.
     *
     * @param screen Parent screen that owns the list
     * @param index Target country index
     */
    public CountryClickListener(OptionsScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    /**
     * Returning true from touchDown is what makes Scene2D deliver the matching touchUp to this
     * listener, so the selection happens on release.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Accepts every press without checking position, pointer or button.
        return true;
    }

    /**
     * The ordered key list maps row position to country. For example, index 2 takes the third key
     * and passes that entry's code; with only two entries, index 2 passes null.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Does nothing while listScroll is being panned.
        if (!screen.listScroll.isPanning()) {
            // An index at or beyond the number of countries selects null instead of throwing.
            screen.setCountry(GameConfig.SingletonHolder.INSTANCE.country.entries.orderedKeys().size > index
                    ? GameConfig.SingletonHolder.INSTANCE.country.entries.get(
                            GameConfig.SingletonHolder.INSTANCE.country.entries.orderedKeys().get(index)).code
                    : null
            );
        }
    }
}
