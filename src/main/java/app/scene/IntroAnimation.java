package app.scene;

public class IntroAnimation implements Runnable {
	public final TubeStage stage;

	public IntroAnimation(TubeStage stageIn) {
		this.stage = stageIn;
	}

	@Override
	public void run() {
		// flies a tile around the screen edges, then spins it into place over slot 11
		TubeStage instance = this.stage;

		// This is the final scale, so the tile ends at slot 11's width. Example: width 150 and
		// tile size 60 give 2.5.
		float squareSize = instance.objekts[11].l_2 / TubeStage.game.layout.tileSize;
        TileActor oldTile = TubeStage.game.tileFactory.create(0, 12, 0, false, false, false);
        float zoom = TubeStage.game.layout.tileSize * 2.5f;
        float regionWidth = oldTile.b_4.l_2;
        float regionHeight = oldTile.b_4.m;
        float tileRegionWidth = oldTile.l_2;
        float tileRegionHeight = oldTile.m;
        b.b.a.u.m animCenterPos = new b.b.a.u.m(regionWidth / 2.0f - tileRegionWidth / 2.0f, regionHeight / 2.0f - tileRegionHeight / 2.0f);
        oldTile.b_4.a(animCenterPos);
        b.b.a.u.m animOffscreen = new b.b.a.u.m(-zoom, -zoom);
        // The offscreen points are padded by the 2.5x tile size, so the enlarged tile starts and
        // turns fully outside the screen.
        b.b.a.u.m animOffscreen2 = new b.b.a.u.m(TubeStage.game.screenWidth + zoom / 2.0f, TubeStage.game.screenHeight + zoom / 2.0f);
        b.b.a.x.a.b_2 newTile = instance.objekts[11];
        b.b.a.u.m underScreenPosition = new b.b.a.u.m(instance.slotSize / 2.0f, instance.slotSize / 2.0f);
        newTile.a(underScreenPosition);
        // newTile is placed before this half-tile shift. The shifted point is the flying tile's
        // last target.
        underScreenPosition.a -= TubeStage.game.layout.tileSize / 2.0f;
        underScreenPosition.b_4 -= TubeStage.game.layout.tileSize / 2.0f;
        oldTile.a(animOffscreen.a, animCenterPos.b_4);
        oldTile.p_2 = 2.5f;
        oldTile.q = 2.5f;
        instance.stage.f.d.b(oldTile);
        oldTile.h_3 = true;
        TubeStage.game.assets.playEffect(1.0f);
        // The tile makes three edge passes with a callback after each, then lands in the centre.
        // It grows to 2.6 while spinning for 4s and pauses 1.7s. It then shrinks, moves to the
        // slot while counter-rotating, scales to squareSize and waits 0.5s.
        oldTile.a(a.d.b.a_2.a(a.d.b.a_2.b(animOffscreen2.b_4, animCenterPos.b_4, 1.0f), a.d.b.a_2.b(animCenterPos.a, animOffscreen.b_4), a.d.b.a_2.a(new IntroFirstPassAction(instance)), a.d.b.a_2.b(animCenterPos.a, animOffscreen2.b_4, 1.0f), a.d.b.a_2.b(animOffscreen.a, animOffscreen2.b_4), a.d.b.a_2.a(new IntroSecondPassAction(instance)), a.d.b.a_2.b(animOffscreen2.a, animOffscreen.b_4, 1.5f), a.d.b.a_2.b(animOffscreen2.a, animCenterPos.b_4), a.d.b.a_2.a(new IntroThirdPassAction(instance)), a.d.b.a_2.b(animCenterPos.a, animCenterPos.b_4, 1.8f, b.b.a.u.g.p), a.d.b.a_2.a(new IntroLandedAction(instance)), a.d.b.a_2.a(a.d.b.a_2.c(2.6f, 2.6f, 4.0f, b.b.a.u.g.k), a.d.b.a_2.b(360f, 4.0f, b.b.a.u.g.k)), a.d.b.a_2.a(new IntroSpinDoneAction(instance, oldTile)), a.d.b.a_2.a(1.7f), a.d.b.a_2.a(a.d.b.a_2.c(1.0f, 1.0f, 1.0f, b.b.a.u.g.j), a.d.b.a_2.b(underScreenPosition.a, underScreenPosition.b_4, 1.0f, b.b.a.u.g.p), a.d.b.a_2.b(-360f, 1.0f, b.b.a.u.g.k)), a.d.b.a_2.c(squareSize, squareSize, 1.0f, b.b.a.u.g.o), a.d.b.a_2.a(0.5f), a.d.b.a_2.b()));
	}
}
