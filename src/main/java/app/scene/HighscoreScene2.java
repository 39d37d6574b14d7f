package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HighscoreScene2 extends BaseScreen {
	public ScorePhase phase;
	public b.b.a.l.a_2 request;
	public int globalRank, countryRank, localRank;
	public int globalPoints = 1000, countryPoints = 1000;
	public final b.b.a.x.a.k.h statusLabel;
	public final b.b.a.x.a.e contentTable;
	public final b.b.a.x.a.k.r nameField;
	public final b.b.a.x.a.e yesButton, noButton, saveButton, okButton;
	public static int points;
	
	public final b.b.a.l.c_2 scoreCallback = new b.b.a.l.c_2() {
		@Override
		public void a(b.b.a.l.b_2 response) {
			applyResponse(((b.b.a.v.a_2.b_2) response).a());
		}

		@Override
		public void a(Throwable error) {
			applyResponse(null);
		}

		@Override
		public void a() {
			applyResponse(null);
		}
		
		public final void applyResponse(final String text) {
			Gdx.app.postRunnable(new Runnable () { // run on the render thread
				@Override
				public void run() {
					if (text == null) {
						showResponse(HighscoreScene2.this, "");
					} else if (text.equals("ok")) {
						showSubmitPrompt(HighscoreScene2.this, true);
					} else {
						showResponse(HighscoreScene2.this, text);
					}
				}
			});
		}
	};
	
	public final b.b.a.l.c_2 positionCallback = new b.b.a.l.c_2() {
		@Override
		public void a(b.b.a.l.b_2 response) {
			applyResponse(((b.b.a.v.a_2.b_2) response).a());
		}

		@Override
		public void a(Throwable error) {
			applyResponse(null);
		}

		@Override
		public void a() {
			applyResponse(null);
		}
		
		public final void applyResponse(final String text) {
			Gdx.app.postRunnable(new Runnable () { // run on the render thread
				@Override
				public void run() {
					if (text == null) {
						showResponse(HighscoreScene2.this, "");
						return;
					}
				
					String[] res = text.split("#");
					try {
						globalRank = Integer.parseInt(res[0]);
						countryRank = Integer.parseInt(res[1]);
						globalPoints = Integer.parseInt(res[2]);
						countryPoints = Integer.parseInt(res[3]);
					} catch (Exception e) {
						showResponse(HighscoreScene2.this, "");
						return;
					}
					
					buildScoreMessage(HighscoreScene2.this);
				}
			});
		}
	};
	
	public HighscoreScene2(MainGame game) {
		super(game, SceneId.SCENE_CHECKSCORES);
		
		BaseScreen.game.game.K.a(this);
		
		// assemble background
		b.b.a.x.a.k.e background = MenuFactory.createDefaultMenuBackground();
		b.b.a.x.a.b_2 header = MenuFactory.createHeader();
		stage.d.b(background);
		stage.d.b(header);
		
		// configure status label
		float labelScale = 2.5f * BaseScreen.game.unitSize / BaseScreen.game.game.f.a.a.i;
		statusLabel = new b.b.a.x.a.k.h(BaseScreen.game.audio.a("please_wait"), BaseScreen.game.game.f);
		
		statusLabel.D = true;
		statusLabel.f();
		statusLabel.e(BaseScreen.game.screenWidth - 2 * BaseScreen.game.unitSize);
		statusLabel.h(labelScale);
		statusLabel.b(1);
		
		// create contents for score entry
		(contentTable = new b.b.a.x.a.e()).b(BaseScreen.game.screenWidth / 1.5f, BaseScreen.game.unitSize * 3);
		contentTable.a(
			BaseScreen.game.screenWidth / 2 - contentTable.l_2 / 2,
			BaseScreen.game.offsetY
		);
		contentTable.h_3 = false;
		contentTable.y = false;
		contentTable.g_3 = b.b.a.x.a.i.enabled;
		
		int border = BaseScreen.game.assetSuffix.contains("std") ? 2 : 1;
		b.b.a.s.r.f drawable = new b.b.a.s.r.f(
			BaseScreen.game.game.c_4.a("border_round", -1),
			border, border, border, border
		);
		
		b.b.a.x.a.b_2 nameBackground = new b.b.a.x.a.k.e(new b.b.a.x.a.l.j(drawable),
			b.b.a.y.d0.stretch, 1);
		
		nameBackground.b(contentTable.l_2, contentTable.m);
		
		// configure text field
		final b.b.a.x.a.k.r.h tfs = new b.b.a.x.a.k.r.h();
		drawable = BaseScreen.game.game.a("border_round", 2f);
		tfs.e = new b.b.a.x.a.l.j(drawable);
		tfs.a = BaseScreen.game.game.f.a;
		tfs.b = b.b.a.s.a_2.e;
		tfs.c = b.b.a.s.a_2.s;
		tfs.d = b.b.a.s.a_2.e;
			
		b.b.a.s.r.m cursor = new b.b.a.s.r.m(BaseScreen.game.game.c_4.a("white", -1));
		cursor.c(BaseScreen.game.unitSize, BaseScreen.game.unitSize);
		tfs.h = new b.b.a.x.a.l.l(cursor);
		
		nameField = new b.b.a.x.a.k.r(BaseScreen.game.preferences.statusText, tfs);
		nameField.a0_2 = 20;
		nameField.N = 1;
		nameField.b(contentTable.l_2, 3 * BaseScreen.game.unitSize);
		
		// editor listener
		nameField.I = new b.b.a.x.a.k.r.f() {
			@Override
			public boolean a(b.b.a.x.a.k.r textField, char c) {
				return c != "#".charAt(0) && c != "§".charAt(0);
			}
		};
		
		nameField.H = new b.b.a.x.a.k.r.g() {
			@Override
			public void a(b.b.a.x.a.k.r textField, char key) {
				if (key == '\r' || key == '\n') stage.c(nameField);
				if (nameField.w.length() > 2) saveButton.h_3 = true;
			}
		};
		
		// add controls to content table
		contentTable.b(nameBackground);
		contentTable.b(nameField);
		
		// group onto menu template
		b.b.a.y.a_2<b.b.a.x.a.b_2> sc = new b.b.a.y.a_2<>(true, 2);
		sc.add(statusLabel);
		sc.add(contentTable);
		b.b.a.x.a.b_2[] arr = MenuFactory.createGroup(header.k_2, sc);
		
		b.b.a.x.a.k.k group = (b.b.a.x.a.k.k) arr[0];
		b.b.a.x.a.e contentPanel = (b.b.a.x.a.e) arr[1];
		
		stage.d.b(group);
		stage.d.b(contentPanel);
		
		// align the cells of the first menu row
		b.b.a.x.a.k.p rw = (b.b.a.x.a.k.p) ((b.b.a.x.a.k.p) group.E).G.get(0).w;
		b.b.a.x.a.k.b_2 cell = rw.G.get(0);
		cell.a(1);
		cell.a(statusLabel.l_2);
		rw.G.get(1).a(1);
		showMenuButton(false);
		
		float buttonWidth2 = menuButton.j / 2;
		yesButton = ButtonFactory.createSimpleButton(BaseScreen.game.audio.a("yes"));
		yesButton.a(
			buttonWidth2 * 0.5f - yesButton.l_2 / 2,
			menuButton.k_2
		);
		
		yesButton.a(new b.b.a.x.a.g() {
			@Override
			public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
				yesButton.h_3 = noButton.h_3 = false;
				setWaitingStatus();
				stage.d.a(a.d.b.a_2.b(
					a.d.b.a_2.a(2f),
					a.d.b.a_2.a(
						new Runnable() {
							@Override
							public void run() {
								if (phase == ScorePhase.SAVE_POSITION) {
									submitScore(HighscoreScene2.this);
								} else
									fetchPosition();
							}
						}
					)
				));
				return true;
			}
		});
		
		noButton = ButtonFactory.createSimpleButton(BaseScreen.game.audio.a("no"));
		noButton.a(
			buttonWidth2 * 1.5f - noButton.l_2 / 2,
			yesButton.k_2
		);
		noButton.a(new b.b.a.x.a.g() {
			@Override
			public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
				yesButton.h_3 = noButton.h_3 = false;
				switch (phase) {
					case CHECK_POSITION:
						phase = ScorePhase.ONLY_LOCAL;
						buildScoreMessage(HighscoreScene2.this);
						break;
					default:
						phase = ScorePhase.ONLY_LOCAL;
						transitionAfterDelay(false);
						break;
				}
				return true;
			}
		});
		
		saveButton = ButtonFactory.createSimpleButton(BaseScreen.game.audio.a("save"));
		saveButton.a(
			BaseScreen.game.screenWidth / 2 - saveButton.l_2 / 2,
			noButton.k_2
		);
		
		saveButton.a(new b.b.a.x.a.g() {
			@Override
			public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
				saveButton.h_3 = false;
				setWaitingStatus();
				setStatus("");
				
				BaseScreen.game.preferences.statusText = nameField.w;
				if (localRank != -1) {
					// save locally
					localRank = -1;
					ScoreTable table = BaseScreen.game.preferences.statsStore;
					int points = HighscoreScene2.points;
					((ScoreTable.Entry) table.entries.get(table.entries.b_4 - 1)).name = ScoreTable.game.preferences.statusText;
					((ScoreTable.Entry) table.entries.get(table.entries.b_4 - 1)).score = points;
					table.entries.h();
				}
				
				if (phase != ScorePhase.ONLY_LOCAL)
					submitScore(HighscoreScene2.this);
				else
					transitionAfterDelay(false);
				return true;
			}
		});
		
		okButton = ButtonFactory.createSimpleButton(BaseScreen.game.audio.a("ok"));
		okButton
			.a(
				BaseScreen.game.screenWidth / 2 - okButton.l_2 / 2,
				noButton.k_2
			);
		
		okButton.a(new b.b.a.x.a.g() {
			@Override
			public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
				okButton.h_3 = false;
				phase = ScorePhase.GO_HIGHSCORES_SCREEN;
				goBack();
				return true;
			}
		});
		
		yesButton.h_3 = noButton.h_3 = saveButton.h_3 = okButton.h_3 = false;
		stage.d.b(yesButton);
		stage.d.b(noButton);
		stage.d.b(saveButton);
		stage.d.b(okButton);
		
		setStatus(BaseScreen.game.audio.a("please_wait"));
	}
	
	public static void showResponse(HighscoreScene2 screen, String text) {
		screen.handleResponse(text);
	}
	
	public final void setWaitingStatus() {
		setStatus(new StringBuilder().append("\n\n").append(BaseScreen.game.audio.a("please_wait")).toString());
	}
	
	public final void handleResponse(String text) {
		if (text.isEmpty())
			setStatus(BaseScreen.game.audio.a("load_error_score"));
		else {
			if (text.equals("noname")) {
				game.preferences.statusText = game.preferences.statusText.replaceAll("[^0-9a-zA-Z]", "");
				
				// limit length
				if (game.preferences.statusText.length() > 20)
					game.preferences.statusText = game.preferences.statusText.substring(0, 19);
				
				nameField.a(game.preferences.statusText);
				game.game.K.a(game.audio.a("error_name"));
				return;
			} else if (text.startsWith("nok"))
				setStatus(BaseScreen.game.audio.a("load_error_data"));
		} 
		
		yesButton.h_3 = noButton.h_3 = true;
	}
	
	public final void setStatus(String text) {
		contentTable.h_3 = false;
		statusLabel.a(text);
		statusLabel.b(statusLabel.d());
	}
	
	public static void buildScoreMessage(HighscoreScene2 screen) {
		String message = screen.game.audio.a("score_noposition").replace("$POINTS$", Game.formatNumber(points)) + "\n\n";
		boolean attemptSubmission = false;
		
		if (screen.localRank != -1)
			message = new StringBuilder().append(message).
				append(BaseScreen.game.audio.a("score_rank_local").replace("$POSITION$", String.valueOf(screen.localRank))).
				append("\n").toString();
		if (screen.countryRank != -1)
			message = new StringBuilder().append(message).
				append(BaseScreen.game.audio.a("score_rank_country").replace("$POSITION$", String.valueOf(screen.countryRank))).
				append("\n").toString();
		if (screen.globalRank != -1)
			message = new StringBuilder().append(message).
				append(BaseScreen.game.audio.a("score_rank_global").replace("$POSITION$", String.valueOf(screen.globalRank))).
				append("\n").toString();

		// not eligible for submission if offline-only
		if (screen.phase != ScorePhase.ONLY_LOCAL) {
			// minimum requirement must be shown ...
			if (screen.localRank == -1 || screen.countryRank == -1 || screen.globalRank == -1)
				message = new StringBuilder().append(message).append("\n").
					append(BaseScreen.game.audio.a("min_points")).append("\n").toString();

			if (screen.localRank == -1)
				message = new StringBuilder().append(message).
					append(BaseScreen.game.audio.a("min_points_local").replace("$POINTS$", Game.formatNumber(((ScoreTable.Entry) screen.game.preferences.statsStore.entries.get(screen.game.preferences.statsStore.entries.b_4 - 1)).score + 1))).
					append("\n").toString();
			if (screen.countryRank == -1)
				message = new StringBuilder().append(message).
					append(BaseScreen.game.audio.a("min_points_country").replace("$POINTS$", Game.formatNumber(screen.countryPoints + 1))).
					append("\n").toString();
			if (screen.globalRank == -1)
				message = new StringBuilder().append(message).
					append(BaseScreen.game.audio.a("min_points_global").replace("$POINTS$", Game.formatNumber(screen.globalPoints + 1))).
					append("\n").toString();
		}
		
		if (screen.localRank == -1 && screen.countryRank == -1 && screen.globalRank == -1)
			screen.okButton.h_3 = true;
		else {
			screen.game.preferences.statusText = screen.game.preferences.statusText.replace("#", "").replace("§", "");
			
			// ask for a name if none is stored yet
			if (screen.game.preferences.statusText.isEmpty()) {
				message = new StringBuilder().append(message).append("\n").
					append(BaseScreen.game.audio.a("enter_name")).toString();
				
				screen.saveButton.h_3 = false;
			}
			else {
				message = new StringBuilder().append(message).append("\n").
					append(BaseScreen.game.audio.a("score_name")).toString();
				
				screen.saveButton.h_3 = true;
			}
			
			// enable score entry
			attemptSubmission = true;
		}
		
		screen.setStatus(message);
		
		if (attemptSubmission) {
			screen.nameField.a(screen.game.preferences.statusText);
			screen.contentTable.h_3 = true;
		}
	}
	
	public static void submitScore(HighscoreScene2 screen) {
		if (screen.countryRank != -1 || screen.globalRank != -1) {
			screen.setStatus("");
			screen.phase = ScorePhase.SAVE_POSITION;
			
			final String sScore = Integer.toString(points);
			String hash = Game.md5Hex(sScore + "et");
			String name = screen.game.preferences.statusText;
			String world = screen.game.world.c;
			String globalRank = Integer.toString(screen.globalRank);
			String platform = Gdx.app.getType() == Application.a_2.Android ? "a" : "i";
			
			try {
				String check = sScore +
					"#" + hash +
					"#" + name +
					"#" + world +
					"#" + globalRank +
					"#" + platform;
				
				String stats = "#§" + URLEncoder.encode(b.b.a.y.c_2.b(check), "UTF-8");
				
				screen.request = new b.b.a.l.a_2("POST");
				screen.request.b = "https://scores.example/pointsv2/set_score.php";
				screen.request.e = "a=" + stats;
				screen.request.c.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				screen.request.d = 10000; // connection 10s timeout
				Gdx.net.a(screen.request, screen.scoreCallback);
			} catch (UnsupportedEncodingException e) {
				screen.handleResponse("noname");
			}
		} else
			screen.transitionAfterDelay(false);
	}
	
	public final void fetchPosition() {
		phase = ScorePhase.CHECK_POSITION;
		countryRank = globalRank = -1;
		globalPoints = countryPoints = 1000;
		
		final String sScore = Integer.toString(points);
		String world = game.world.c;
		
		request = new b.b.a.l.a_2("POST");
		request.b = "https://scores.example/pointsv2/score-get-position.php";
		request.e = "a=" + sScore + "&l=" + world;
		request.c.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		request.d = 10000; // connection 10s timeout
		
		Gdx.net.a(request, this.positionCallback);
	}
	
	public static void showSubmitPrompt(HighscoreScene2 screen, boolean message) {
		screen.transitionAfterDelay(message);
	}
	
	@Override
	public void goBack() {
		if (request != null) {
			// cancel pending request
			b.b.a.v.a_2 netImpl = ((b.b.a.q.a.p) Gdx.net).b;
			b.b.a.l.c_2 listener = netImpl.a(request);
			if (listener != null) {
				listener.a();
				netImpl.b(request);
			}
		}
		
		if (phase == ScorePhase.GO_HIGHSCORES_SCREEN) {
			sceneManager.a(SceneId.SCENE_HIGHSCORE);
		} else
			super.goBack();
	}
	
	public final void transitionAfterDelay(boolean showMessage) {
		if (!backPressed) {
			if (showMessage) {
				String message = new StringBuilder().append("\n\n[GOLD]").append(BaseScreen.game.audio.a("please_wait"))
					.append("[WHITE]\n\n").append(BaseScreen.game.audio.a("online_hint")).toString();
					
				setStatus(message);
			} else
				setWaitingStatus();
				
			b.b.a.x.a.j.m showHighscores = a.d.b.a_2.a(
				new Runnable() {
					@Override
					public void run() {
						sceneManager.a(SceneId.SCENE_HIGHSCORE);
					}
				}
			);
			b.b.a.x.a.j.c_2 delay = a.d.b.a_2.a(b.b.a.x.a.j.c_2.class);
			delay.e = showMessage ? 5f : 0.5f;
			delay.d = showHighscores;
			stage.d.a(delay);
		}
	}

	@Override
	public void enableBack() {
		backEnabled = true;
		
		ScoreTable table = game.preferences.statsStore;
		int index = -1;
		for (int i = 0; i < table.entries.b_4; ++i)
			if (points > ((ScoreTable.Entry) table.entries.get(i)).score) {
				// ranks are 1-based
				index = i + 1;
				break;
			}

		localRank = index;
		fetchPosition();
	}
	
	public enum ScorePhase {
		CHECK_POSITION,
		SAVE_POSITION,
		ONLY_LOCAL,
		GO_HIGHSCORES_SCREEN,
		GO_GAME_SCREEN;
	}
}
