/*
 * Screen that checks a finished game's points against the local high score table and an online
 * score server, then lets the player store a name and submit. enableBack computes the local rank
 * and calls fetchPosition, whose reply goes to positionCallback, which fills the online ranks and
 * calls buildScoreMessage. The save button writes the local entry and calls submitScore, whose
 * reply goes to scoreCallback. Both callbacks post their work to the render thread. phase records
 * which step a retry or refusal applies to.
 */
package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Scaling;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CheckScoresScene extends BaseScreen {
	/**
	 * Null until fetchPosition first sets it; the yes and no handlers branch on it to choose
	 * between a retry and a fallback.
	 */
	public ScorePhase phase;
	public Net.HttpRequest request;
	/**
	 * -1 means no rank on that board; fetchPosition resets the two online ranks to -1, and
	 * enableBack sets localRank.
	 */
	public int globalRank, countryRank, localRank;
	/**
	 * Score thresholds from the server. 1000 stays in place until a reply overwrites it, and
	 * buildScoreMessage shows each threshold plus one as the minimum needed.
	 */
	public int globalPoints = 1000, countryPoints = 1000;
	public final Label statusLabel;
	public final Group contentTable;
	public final TextField nameField;
	public final Group yesButton, noButton, saveButton, okButton;
	/**
	 * Static, so the points under check are read by every static helper here and shared by all
	 * instances.
	 */
	public static int points;
	
	/**
	 * Reply handler for the score submission: a failure or a cancel becomes null, and a body is
	 * passed on as text.
	 */
	public final Net.HttpResponseListener scoreCallback = new Net.HttpResponseListener() {
		@Override
		public void handleHttpResponse(Net.HttpResponse response) {
			applyResponse(response.getResultAsString());
		}

		@Override
		public void failed(Throwable error) {
			applyResponse(null);
		}

		@Override
		public void cancelled() {
			applyResponse(null);
		}
		
		public final void applyResponse(final String text) {
			Gdx.app.postRunnable(new Runnable () { // run on the render thread
				@Override
				public void run() {
					// Null, from a network failure or cancel, goes through showResponse as an
					// empty string, which handleResponse shows as the score load error; a body of
					// exactly ok ends in the five-second message transition.
					if (text == null) {
						showResponse(CheckScoresScene.this, "");
					} else if (text.equals("ok")) {
						onScoreSubmitted(CheckScoresScene.this, true);
					} else {
						showResponse(CheckScoresScene.this, text);
					}
				}
			});
		}
	};
	
	/**
	 * Reply handler for the rank query; it expects four numbers joined by #: global rank, country
	 * rank, global points and country points, in that order.
	 */
	public final Net.HttpResponseListener positionCallback = new Net.HttpResponseListener() {
		@Override
		public void handleHttpResponse(Net.HttpResponse response) {
			applyResponse(response.getResultAsString());
		}

		@Override
		public void failed(Throwable error) {
			applyResponse(null);
		}

		@Override
		public void cancelled() {
			applyResponse(null);
		}
		
		public final void applyResponse(final String text) {
			Gdx.app.postRunnable(new Runnable () { // run on the render thread
				@Override
				public void run() {
					if (text == null) {
						showResponse(CheckScoresScene.this, "");
						return;
					}
				
					// For example, 12#3#5400#2100 gives globalRank 12, countryRank 3, globalPoints
					// 5400 and countryPoints 2100. A reply with fewer parts or a non-number throws
					// and ends in the empty-text error path, but fields set before the failure
					// keep their new values.
					String[] res = text.split("#");
					try {
						globalRank = Integer.parseInt(res[0]);
						countryRank = Integer.parseInt(res[1]);
						globalPoints = Integer.parseInt(res[2]);
						countryPoints = Integer.parseInt(res[3]);
					} catch (Exception e) {
						showResponse(CheckScoresScene.this, "");
						return;
					}
					
					buildScoreMessage(CheckScoresScene.this);
				}
			});
		}
	};
	
	/**
	 * Builds every actor hidden except the status label; no request is sent here, and the first
	 * one starts in enableBack.
	 */
	public CheckScoresScene(MainGame game) {
		super(game, SceneId.SCENE_CHECKSCORES);
		
		BaseScreen.config.resources.dialog.show(this);
		
		// assemble background
		Image background = MenuFactory.createDefaultMenuBackground();
		Actor header = MenuFactory.createHeader();
		stage.getRoot().addActor(background);
		stage.getRoot().addActor(header);
		
		// configure status label
		float labelScale = 2.5f * BaseScreen.config.unitSize / BaseScreen.config.resources.stdLabelStyle.font.getData().lineHeight;
		statusLabel = new Label(BaseScreen.config.strings.localize("please_wait"), BaseScreen.config.resources.stdLabelStyle);
		
		statusLabel.setWrap(true);
		statusLabel.invalidateHierarchy();
		// The label spans the screen less one unit on each side, and that is the width its
		// wrapping uses.
		statusLabel.setWidth(BaseScreen.config.screenWidth - 2 * BaseScreen.config.unitSize);
		statusLabel.setFontScale(labelScale);
		statusLabel.setAlignment(Align.center);
		
		// create contents for score entry
		(contentTable = new Group()).setSize(BaseScreen.config.screenWidth / 1.5f, BaseScreen.config.unitSize * 3);
		contentTable.setPosition(
			BaseScreen.config.screenWidth / 2 - contentTable.getWidth() / 2,
			BaseScreen.config.offsetBottom
		);
		contentTable.setVisible(false);
		contentTable.setTransform(false);
		contentTable.setTouchable(Touchable.enabled);
		
		// Frame border inset for the patch: 2 when the asset suffix contains std, otherwise 1.
		int border = BaseScreen.config.assetSuffix.contains("std") ? 2 : 1;
		NinePatch patch = new NinePatch(
			BaseScreen.config.resources.textureManager.findRegion("border_round", -1),
			border, border, border, border
		);
		
		Actor nameBackground = new Image(new NinePatchDrawable(patch),
			Scaling.stretch, Align.center);
		
		nameBackground.setSize(contentTable.getWidth(), contentTable.getHeight());
		
		// configure text field
		final TextField.TextFieldStyle tfs = new TextField.TextFieldStyle();
		// The text field gets its own frame from createFrame, while the first patch stays with
		// nameBackground.
		patch = BaseScreen.config.resources.createFrame("border_round", 2f);
		tfs.background = new NinePatchDrawable(patch);
		tfs.font = BaseScreen.config.resources.stdLabelStyle.font;
		tfs.fontColor = Color.WHITE;
		tfs.focusedFontColor = Color.GREEN;
		tfs.disabledFontColor = Color.WHITE;
			
		Sprite cursor = new Sprite(BaseScreen.config.resources.textureManager.findRegion("white", -1));
		cursor.setSize(BaseScreen.config.unitSize, BaseScreen.config.unitSize);
		tfs.cursor = new SpriteDrawable(cursor);
		
		nameField = new TextField(BaseScreen.config.preferences.highscoreName, tfs);
		// 20 is also the length handleResponse cuts a stored name to after a noname reply.
		nameField.setMaxLength(20);
		nameField.setAlignment(Align.center);
		nameField.setSize(contentTable.getWidth(), 3 * BaseScreen.config.unitSize);
		
		// editor listener
		nameField.setTextFieldFilter(new TextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(TextField textField, char c) {
				// # and § are refused because submitScore joins the fields with # and prefixes the
				// payload with #§; buildScoreMessage also strips both from the stored name.
				return c != "#".charAt(0) && c != "§".charAt(0);
			}
		});
		
		nameField.setTextFieldListener(new TextField.TextFieldListener() {
			@Override
			public void keyTyped(TextField textField, char key) {
				// Enter or return drops focus, and the save button appears once the name has three
				// or more characters; it is not hidden again if the text gets shorter.
				if (key == '\r' || key == '\n') stage.unfocus(nameField);
				if (nameField.getText().length() > 2) saveButton.setVisible(true);
			}
		});
		
		// add controls to content table
		contentTable.addActor(nameBackground);
		contentTable.addActor(nameField);
		
		// group onto menu template
		Array<Actor> items = new Array<>(true, 2);
		items.add(statusLabel);
		items.add(contentTable);
		// createSlider returns the scroll pane first and its decoration second; both are added
		// after the background and header, so they draw above them.
		Actor[] actors = MenuFactory.createSlider(header.getY(), items);
		
		ScrollPane list = (ScrollPane) actors[0];
		Group decoration = (Group) actors[1];
		
		stage.getRoot().addActor(list);
		stage.getRoot().addActor(decoration);
		
		// align the cells of the first menu row
		Table firstRow = (Table) ((Table) list.getActor()).getCells().get(0).getActor();
		Cell cell = firstRow.getCells().get(0);
		cell.align(Align.center);
		cell.width(statusLabel.getWidth());
		firstRow.getCells().get(1).align(Align.center);
		showMenuButton(false);
		
		// Yes and no split the space left of the menu button into two slots; for example, a menu
		// button at x 600 centres yes at 150 and no at 450.
		float slotWidth = menuButton.getX() / 2;
		yesButton = ButtonFactory.createSimpleButton(BaseScreen.config.strings.localize("yes"));
		yesButton.setPosition(
			slotWidth * 0.5f - yesButton.getWidth() / 2,
			menuButton.getY()
		);
		
		// Yes means retry: after a 2 s delay it resends the score if the last step was a
		// submission, and otherwise queries the rank again.
		yesButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				yesButton.setVisible(false); noButton.setVisible(false);
				setWaitingStatus();
				stage.getRoot().addAction(Actions.sequence(
					Actions.delay(2f),
					Actions.run(
						new Runnable() {
							@Override
							public void run() {
								if (phase == ScorePhase.SAVE_POSITION) {
									submitScore(CheckScoresScene.this);
								} else
									fetchPosition();
							}
						}
					)
				));
				return true;
			}
		});
		
		noButton = ButtonFactory.createSimpleButton(BaseScreen.config.strings.localize("no"));
		noButton.setPosition(
			slotWidth * 1.5f - noButton.getWidth() / 2,
			yesButton.getY()
		);
		// No switches to local-only mode: during the rank check it shows the local result, and at
		// any other step it leaves for the high scores.
		noButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				yesButton.setVisible(false); noButton.setVisible(false);
				switch (phase) {
					case CHECK_POSITION:
						phase = ScorePhase.ONLY_LOCAL;
						buildScoreMessage(CheckScoresScene.this);
						break;
					default:
						phase = ScorePhase.ONLY_LOCAL;
						transitionAfterDelay(false);
						break;
				}
				return true;
			}
		});
		
		saveButton = ButtonFactory.createSimpleButton(BaseScreen.config.strings.localize("save"));
		saveButton.setPosition(
			BaseScreen.config.screenWidth / 2 - saveButton.getWidth() / 2,
			noButton.getY()
		);
		
		saveButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// setStatus also hides contentTable, so the name field disappears as soon as save
				// is pressed.
				saveButton.setVisible(false);
				setWaitingStatus();
				setStatus("");
				
				BaseScreen.config.preferences.highscoreName = nameField.getText();
				// The last table entry is overwritten with this name and score, and the table is
				// sorted again; localRank then becomes -1, so a second save after a retry does not
				// write the entry again.
				if (localRank != -1) {
					// save locally
					localRank = -1;
					ScoreTable table = BaseScreen.config.preferences.highscores;
					table.entries.get(table.entries.size - 1).name = ScoreTable.config.preferences.highscoreName;
					table.entries.get(table.entries.size - 1).score = points;
					table.entries.sort();
				}
				
				// In local-only mode nothing is sent, and the scene moves on after 0.5 s.
				if (phase != ScorePhase.ONLY_LOCAL)
					submitScore(CheckScoresScene.this);
				else
					transitionAfterDelay(false);
				return true;
			}
		});
		
		okButton = ButtonFactory.createSimpleButton(BaseScreen.config.strings.localize("ok"));
		okButton
			.setPosition(
				BaseScreen.config.screenWidth / 2 - okButton.getWidth() / 2,
				noButton.getY()
			);
		
		okButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Setting GO_HIGHSCORES_SCREEN first makes goBack switch to the high score scene
				// instead of taking the default back path.
				okButton.setVisible(false);
				phase = ScorePhase.GO_HIGHSCORES_SCREEN;
				goBack();
				return true;
			}
		});
		
		// All four buttons start hidden; handleResponse and buildScoreMessage decide which ones
		// appear.
		yesButton.setVisible(false); noButton.setVisible(false); saveButton.setVisible(false); okButton.setVisible(false);
		stage.getRoot().addActor(yesButton);
		stage.getRoot().addActor(noButton);
		stage.getRoot().addActor(saveButton);
		stage.getRoot().addActor(okButton);
		
		setStatus(BaseScreen.config.strings.localize("please_wait"));
	}
	
	/**
	 * Static entry used by the callbacks; it only forwards to handleResponse.
	 */
	public static void showResponse(CheckScoresScene screen, String text) {
		screen.handleResponse(text);
	}
	
	public final void setWaitingStatus() {
		setStatus(new StringBuilder().append("\n\n").append(BaseScreen.config.strings.localize("please_wait")).toString());
	}
	
	/**
	 * Empty text means no usable reply. noname cleans the stored name and reopens the name field
	 * without showing yes or no. Every other case, including unknown text that leaves the status
	 * unchanged, shows yes and no for a retry.
	 */
	public final void handleResponse(String text) {
		if (text.isEmpty())
			setStatus(BaseScreen.config.strings.localize("load_error_score"));
		else {
			if (text.equals("noname")) {
				// Keeps only ASCII letters and digits; for example, Ann-Marie! becomes AnnMarie.
				config.preferences.highscoreName = config.preferences.highscoreName.replaceAll("[^0-9a-zA-Z]", "");
				
				// limit length
				if (config.preferences.highscoreName.length() > 20)
					config.preferences.highscoreName = config.preferences.highscoreName.substring(0, 20);
				
				nameField.setText(config.preferences.highscoreName);
				contentTable.setVisible(true);
				config.resources.dialog.showMessage(config.strings.localize("error_name"));
				return;
			} else if (text.startsWith("nok"))
				setStatus(BaseScreen.config.strings.localize("load_error_data"));
		} 
		
		yesButton.setVisible(true); noButton.setVisible(true);
	}
	
	public final void setStatus(String text) {
		contentTable.setVisible(false);
		statusLabel.setText(text);
		// Height is reset to the preferred height after each text change, so the slider row fits
		// the new number of lines.
		statusLabel.setHeight(statusLabel.getPrefHeight());
	}
	
	/**
	 * Builds the result text: the points first, then one line for each rank that is not -1, and,
	 * unless in offline-only mode, the points still needed for each missing rank.
	 */
	public static void buildScoreMessage(CheckScoresScene screen) {
		String message = screen.config.strings.localize("score_noposition").replace("$POINTS$", GameConfig.formatNumber(points)) + "\n\n";
		boolean attemptSubmission = false;
		
		if (screen.localRank != -1)
			message = new StringBuilder().append(message).
				append(BaseScreen.config.strings.localize("score_rank_local").replace("$POSITION$", String.valueOf(screen.localRank))).
				append("\n").toString();
		if (screen.countryRank != -1)
			message = new StringBuilder().append(message).
				append(BaseScreen.config.strings.localize("score_rank_country").replace("$POSITION$", String.valueOf(screen.countryRank))).
				append("\n").toString();
		if (screen.globalRank != -1)
			message = new StringBuilder().append(message).
				append(BaseScreen.config.strings.localize("score_rank_global").replace("$POSITION$", String.valueOf(screen.globalRank))).
				append("\n").toString();

		// not eligible for submission if offline-only
		if (screen.phase != ScorePhase.ONLY_LOCAL) {
			// minimum requirement must be shown ...
			if (screen.localRank == -1 || screen.countryRank == -1 || screen.globalRank == -1)
				message = new StringBuilder().append(message).append("\n").
					append(BaseScreen.config.strings.localize("min_points")).append("\n").toString();

			// The local minimum is one more than the last table entry's score; for example, a last
			// score of 1500 asks for 1501.
			if (screen.localRank == -1)
				message = new StringBuilder().append(message).
					append(BaseScreen.config.strings.localize("min_points_local").replace("$POINTS$", GameConfig.formatNumber(screen.config.preferences.highscores.entries.get(screen.config.preferences.highscores.entries.size - 1).score + 1))).
					append("\n").toString();
			if (screen.countryRank == -1)
				message = new StringBuilder().append(message).
					append(BaseScreen.config.strings.localize("min_points_country").replace("$POINTS$", GameConfig.formatNumber(screen.countryPoints + 1))).
					append("\n").toString();
			if (screen.globalRank == -1)
				message = new StringBuilder().append(message).
					append(BaseScreen.config.strings.localize("min_points_global").replace("$POINTS$", GameConfig.formatNumber(screen.globalPoints + 1))).
					append("\n").toString();
		}
		
		// With no rank anywhere, only ok is offered. Otherwise the name field opens, and save
		// shows at once when a name is stored, or after typing via keyTyped.
		if (screen.localRank == -1 && screen.countryRank == -1 && screen.globalRank == -1)
			screen.okButton.setVisible(true);
		else {
			// The separators are stripped from the stored name before it fills the field, for the
			// same reason the text field filter refuses them.
			screen.config.preferences.highscoreName = screen.config.preferences.highscoreName.replace("#", "").replace("§", "");
			
			// ask for a name if none is stored yet
			if (screen.config.preferences.highscoreName.isEmpty()) {
				message = new StringBuilder().append(message).append("\n").
					append(BaseScreen.config.strings.localize("enter_name")).toString();
				
				screen.saveButton.setVisible(false);
			}
			else {
				message = new StringBuilder().append(message).append("\n").
					append(BaseScreen.config.strings.localize("score_name")).toString();
				
				screen.saveButton.setVisible(true);
			}
			
			// enable score entry
			attemptSubmission = true;
		}
		
		// setStatus hides contentTable, so the field is shown again only after the status text is
		// set.
		screen.setStatus(message);
		
		if (attemptSubmission) {
			screen.nameField.setText(screen.config.preferences.highscoreName);
			screen.contentTable.setVisible(true);
		}
	}
	
	/**
	 * Submits only when the server gave a country or a global rank; with neither, it goes straight
	 * to the high scores.
	 */
	public static void submitScore(CheckScoresScene screen) {
		if (screen.countryRank != -1 || screen.globalRank != -1) {
			screen.setStatus("");
			screen.phase = ScorePhase.SAVE_POSITION;
			
			// The payload joins, with #, the score, an MD5 of the score plus a fixed suffix, the
			// name, the country code, the global rank and a platform letter (a on Android, i
			// otherwise); it is then Base64-encoded and URL-encoded.
			final String sScore = Integer.toString(points);
			String hash = GameConfig.md5Hex(sScore + "et");
			String name = screen.config.preferences.highscoreName;
			String world = screen.config.country.originalCode;
			String globalRank = Integer.toString(screen.globalRank);
			String platform = Gdx.app.getType() == Application.ApplicationType.Android ? "a" : "i";
			
			try {
				String check = sScore +
					"#" + hash +
					"#" + name +
					"#" + world +
					"#" + globalRank +
					"#" + platform;
				
				String stats = "#§" + URLEncoder.encode(Base64Coder.encodeString(check), "UTF-8");
				
				screen.request = new Net.HttpRequest("POST");
				screen.request.setUrl(GameConfig.serverUrl("https://scores.example/pointsv2/set_score.php"));
				screen.request.setContent("a=" + stats);
				screen.request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				screen.request.setTimeOut(10000); // connection 10s timeout
				Gdx.net.sendHttpRequest(screen.request, screen.scoreCallback);
			} catch (UnsupportedEncodingException e) {
				screen.handleResponse("noname");
			}
		} else
			screen.transitionAfterDelay(false);
	}
	
	/**
	 * Resets the online ranks to -1 and the thresholds to 1000 before each query, so values from
	 * an earlier reply do not carry over.
	 */
	public final void fetchPosition() {
		phase = ScorePhase.CHECK_POSITION;
		countryRank = globalRank = -1;
		globalPoints = countryPoints = 1000;
		
		final String sScore = Integer.toString(points);
		String world = config.country.originalCode;
		
		request = new Net.HttpRequest("POST");
		request.setUrl(GameConfig.serverUrl("https://scores.example/pointsv2/score-get-position.php"));
		// Sends the points as a and the country code as l, form-encoded.
		request.setContent("a=" + sScore + "&l=" + world);
		request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		request.setTimeOut(10000); // connection 10s timeout
		
		Gdx.net.sendHttpRequest(request, this.positionCallback);
	}
	
	public static void onScoreSubmitted(CheckScoresScene screen, boolean showMessage) {
		screen.transitionAfterDelay(showMessage);
	}
	
	@Override
	public void goBack() {
		if (request != null) {
			// cancel pending request
			Gdx.net.cancelHttpRequest(request);
		}
		
		if (phase == ScorePhase.GO_HIGHSCORES_SCREEN) {
			sceneManager.switchScene(SceneId.SCENE_HIGHSCORE);
		} else
			super.goBack();
	}
	
	public final void transitionAfterDelay(boolean showMessage) {
		// Skipped once backPressed is set, so a late reply does not queue a second scene switch.
		if (!backPressed) {
			if (showMessage) {
				String message = new StringBuilder().append("\n\n[GOLD]").append(BaseScreen.config.strings.localize("please_wait"))
					.append("[WHITE]\n\n").append(BaseScreen.config.strings.localize("online_hint")).toString();
					
				setStatus(message);
			} else
				setWaitingStatus();
				
			RunnableAction showHighscores = Actions.run(
				new Runnable() {
					@Override
					public void run() {
						sceneManager.switchScene(SceneId.SCENE_HIGHSCORE);
					}
				}
			);
			DelayAction delay = Actions.action(DelayAction.class);
			// The message path waits 5 s so the hint can be read; the plain path waits 0.5 s.
			delay.setDuration(showMessage ? 5f : 0.5f);
			delay.setAction(showHighscores);
			stage.getRoot().addAction(delay);
		}
	}

	@Override
	public void enableBack() {
		backEnabled = true;
		
		ScoreTable table = config.preferences.highscores;
		int index = -1;
		// The rank is one more than the index of the first entry the points beat; for example,
		// scores 900, 500, 200 with 600 points give rank 2, and beating none leaves -1.
		for (int i = 0; i < table.entries.size; ++i)
			if (points > table.entries.get(i).score) {
				// ranks are 1-based
				index = i + 1;
				break;
			}

		localRank = index;
		fetchPosition();
	}
	
	/**
	 * The step the scene is in; the yes, no, save and ok handlers and goBack branch on it.
	 */
	public enum ScorePhase {
		CHECK_POSITION,
		SAVE_POSITION,
		ONLY_LOCAL,
		GO_HIGHSCORES_SCREEN,
		GO_GAME_SCREEN;
	}
}
