package app.scene;

/**
 * Reusable click listener that selects the country tied to a list row.
 */
public class ItemClickListener extends b.b.a.x.a.g {

    /**
     * Parent screen that owns the list.
     */
    public final OptionsScreen listPanel;

    /**
     * Index of the country entry inside the loaded list.
     */
    public final int index;

    /**
     * Creates a click handler for one world entry.
     *
     * @param listPanel Parent screen that owns the list
     * @param index Target country index
     */
    public ItemClickListener(OptionsScreen listPanel, int index) {
        this.listPanel = listPanel;
        this.index = index;
    }

    @Override
    public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
        // Accepts every press without checking position, pointer or button.
        return true;
    }

    @Override
    public void b(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
        // Does nothing while listScroll.y() is true.
        if (!listPanel.listScroll.y()) {
            // An index at or beyond countries.s.b_4 selects null instead of throwing.
            listPanel.setCountry(GameApp.instance.world.countries.s.b_4 > index
                    ? ((WorldData.Country) GameApp.instance.world.countries.b(
                            GameApp.instance.world.countries.s.get(index))).code
                    : null
            );
        }
    }
}
