package app.scene;

public class StarsScene extends StarMapScreen {

	public StarsScene(MainGame game) {
		super(game, SceneId.SCENE_STARS);
		
		BaseScreen.game.renderer.a();
		updateTask.run();
		
		if (BaseScreen.game.renderer.d.get(0).K) {
			constellationToggle.h_3 = true;
			labelToggle.h_3 = true;
			
			constellationToggle.a(
				a.d.b.a_2.b(
					a.d.b.a_2.a(1f),
					a.d.b.a_2.b(0.3f)
				)
			);
			
			labelToggle.a(
				a.d.b.a_2.b(
					a.d.b.a_2.a(1f),
					a.d.b.a_2.b(0.3f)
				)
			);
		}
	}
	
	@Override
	public void enableBack() {
		backEnabled = true;
		moveMoon(0, 20);
		showDelayed(1);
		
		// show a hint when the first entry has no constellation
		if (!game.renderer.d.get(0).K) {
			showTitle(game.audio.a("level_no_constellation"), 2f);
			titleLabel.h_3 = true;
			stage.d.b(titleLabel);
		}
	}
}
