package app.scene;

public class TileAnimator {

    public final GameConfig game = GameConfig.Holder.instance;
    public final DoorActor[] tiles = game.ads.slots;

    /**
     * t must index both tiles and game.ads slots. The door sound plays at one tenth of the sound
     * volume.
     */
    public float animate(int t){
        tiles[t].stopAnimation();
        tiles[t].resetState();

        game.game.playSound( game.game.doorSound, GameScreen.config.preferences.soundVolume/10.0f, 1.3f, 0.0f);

        final b.b.a.x.a.b_2 tile = game.ads.getSlotActor(t, 120);

        tile.a( a.d.b.a_2.b(
                a.d.b.a_2.a(
                        a.d.b.a_2.c(0.3f),
                        a.d.b.a_2.c(1.5f, 1.5F, 0.3f)
                ),
                a.d.b.a_2.b()
        ) );

        // Equals the first 0.3 s timing of the tile action, so callers can wait this long.
        return 0.3f;
    }
}
