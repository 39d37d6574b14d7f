package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import app.game.ads.AdBanner;
import app.game.ads.AdLoadTask;
import app.game.ads.AdsManager;

/**
 * Loading screen that runs loading steps 1 to 9 one at a time. A step starts only after
 * GameScreen.updateLoading() returns true.
 */
public class LoadingScene extends BaseScreen
{
	public final b.b.a.x.a.k.h loadingLabel;
	public int loadStep;
	public boolean exiting;
	public b.b.a.x.a.e background;

	public LoadingScene(MainGame mainGame)
	{	super(mainGame, SceneId.SCENE_LOAD);
		loadStep = 0;
		exiting = false;

		background = MenuFactory.createHeadlineGroup(0.0f, MenuFactory.settings.screenWidth);
		background.a(background.j, game.screenHeight * 0.5f);
		background.c(1.0f,1.0f,1.0f,0.0f);

		// The label starts as the localized "loading" text plus " .".
		loadingLabel = new b.b.a.x.a.k.h( game.audio.a("loading") + " .",  game.game.mediumLabelStyle );
		loadingLabel.h( game.game.fontScale );
		loadingLabel.b(1);
		loadingLabel.a( game.screenWidth *0.5f - loadingLabel.l_2*0.5f, background.k_2 - loadingLabel.d()*3f );
		loadingLabel.c(b.b.a.s.a_2.y.a, b.b.a.s.a_2.y.b_4, b.b.a.s.a_2.y.c, 0.0f);

		stage.d.b(background);
		stage.d.b(loadingLabel);

		background.a( a.d.b.a_2.b(0.5f) );
		loadingLabel.a( a.d.b.a_2.a(a.d.b.a_2.b(0.6f), a.d.b.a_2.a(20,a.d.b.a_2.b(a.d.b.a_2.a(0.5f), a.d.b.a_2.a((new Runnable() {
			// Each run applies the current text and then appends a dot. The first run repeats the
			// starting text, and every later run adds one more dot.
			public String text = loadingLabel.z.toString();

			@Override
			public void run() {
				loadingLabel.a(text);
				text+=".";
			}
		})) ) ) ) );

		enableBack();
	}

	@Override
	public void update(float delta)
	{	stage.b(delta);
		stage.j();

		final GameScreen gs=game.game;

		// Steps advance only when game.game is non-null, not paused and musicEnabled is false.
		if( gs != null && !gs.paused && !game.musicEnabled )
		if( gs.updateLoading() )
			loadStep();
	}

	@Override
	public void enableBack()
	{ 	backEnabled = true;

		final int numHeadlineElements = 7;

		float posY;
		float posX0;

		// Needs at least 7 children in background.
		for( int i = 0; i < numHeadlineElements; i++)
		{	final b.b.a.x.a.b_2 e = (b.b.a.x.a.e) background.u.get(i);

			// Element 6 starts after 0.3 + 1.2 = 1.5 s and holds for 0.7 s.
			final float startDelay = 0.3f + 0.2f * i;
			final float duration = 0.1f + 0.1f * i;
			posY = (float)e.t;

			// Even elements take their y from a subHeadline: i=0 uses subHeadline6, i=2 uses
			// subHeadline4, i=4 uses subHeadline2 and i=6 uses subHeadline0.
			if( i %2 == 0 )
			{	final b.b.a.x.a.b_2 s = background.a( "subHeadline" + (6-i) );
				posY = (float)s.t;
			}

			// Elements 0 to 3 start off the left edge, and 4 to 6 start at the right screen edge.
			posX0 = (i<3.5f) ? -background.j - e.l_2 : game.screenWidth;
			e.f(posX0);

			e.a( a.d.b.a_2.b(
					a.d.b.a_2.a(startDelay),
					a.d.b.a_2.a(
						a.d.b.a_2.a(0.3f, b.b.a.u.g.j),
						a.d.b.a_2.b( posY,e.k_2, 0.8f, b.b.a.u.g.r )
					),
					a.d.b.a_2.a( duration ),
					a.d.b.a_2.b( (float) e.t,e.k_2, 1.8f, b.b.a.u.g.l )
			) );
		}
	}

	/**
	 * Each call increments loadStep. Steps with nothing to load call loadStep() again so the next
	 * step runs in the same frame. Values above 9 do nothing.
	 */
	public final void loadStep()
	{	loadStep++;
		switch (loadStep)
		{	default:
				break;
			case 1:
				// With the ad-free purchase there is no banner to load, so step 2 runs at once.
				if( !game.userSettings.isPurchased(PurchaseManager.Product.ADFREE) )
				{	final AdBanner banner = ((AdsManager)(game.platform)).banner;
					banner.activity.runOnUiThread( new AdLoadTask(banner) );
				}else
					loadStep();
				break;
			case 2:
				{ //quotes

					final GameScreen g = game.game;

					String quoteLang = GameScreen.config.audio.a("lang");
					b.b.a.r.a_2 quoteFileRegion;

					// Uses the quotes file for the current language when the check on it passes,
					// otherwise en.txt.
					if( ((b.b.a.q.a.g)Gdx.files).a("local/quotes/" + quoteLang + ".txt").a() )
						quoteFileRegion = ((b.b.a.q.a.g)Gdx.files).a("local/quotes/" + quoteLang + ".txt");
					else
						quoteFileRegion = new b.b.a.q.a.f( ((b.b.a.q.a.g)Gdx.files).c, "local/quotes/en.txt", b.b.a.d_2.a_2.Internal);

					// Quotes are separated by a "---" line. Each block needs a later line starting
					// with "(", and that "(" is put back on element 1 because split drops it.
					String[] quotesData = quoteFileRegion.m().split("\n---\n");
					g.quotes = new String[quotesData.length][2];

					for(int i=0; i<quotesData.length; i++)
					{	String[] split = quotesData[i].split("\n\\(");
						g.quotes[i][0] = new String(split[0]);
						g.quotes[i][1] = new String( "(" + split[1] );
					}

					//preload patterns

					g.patterns = new b.b.a.y.a_2<>(true,12);

					// Pattern files 0.txt to 11.txt. Rows are separated by "-", and each character
					// is a single digit.
					for(int p=0; p<12; p++)
					{	b.b.a.r.a_2 filePcRegion;
						filePcRegion = ((b.b.a.q.a.g)Gdx.files).a( "local/pattern/" + p + ".txt" );
						String[] patterns = filePcRegion.m().replace("\n","").split("-");
						// Width comes from the first row, so all rows must have the same length.
						int[][] patMatrix = new int[patterns.length][patterns[0].length()];

						// Rows are flipped: for "12-34", row 0 becomes {3,4} and row 1 becomes
						// {1,2}.
						for(int y = 0; y < patterns.length; y++)
							for(int x = 0; x < patterns[y].length(); x++)
								patMatrix[patterns.length-y-1][x] = Integer.parseInt(patterns[y].substring(x,x+1));

						g.patterns.a(p,patMatrix);
					}

					//scene order

					b.b.a.q.a.g app1 = (b.b.a.q.a.g)Gdx.files;
					// sceneOrder must be filled before the constellation records below, because
					// they look their scene up in it.
					b.b.a.r.a_2 idxFileRegion = new b.b.a.q.a.f(app1.c,"local/constellations_data/scene_order.txt",b.b.a.d_2.a_2.Internal);
					String[] indexStr = idxFileRegion.m().split("\n");

					g.sceneOrder = new b.b.a.y.a_2<>(true, indexStr.length);

					for(int j=0; j<indexStr.length; j++)
						g.sceneOrder.add( new String( indexStr[j] ) );

					//load constellation data by levels

					app1 = (b.b.a.q.a.g)Gdx.files;
					b.b.a.r.a_2 fileRegion = new b.b.a.q.a.f(app1.c,"local/constellations_data/data.txt",b.b.a.d_2.a_2.Internal);
					// Records are separated by "---" and fields by ";". Fields 0, 1, 2, 4, 6 and 9
					// are read here. From field 10 on, every 5 floats form one segment, so 25
					// fields give (25-10)/5 = 3 segments.
					String[] data = fileRegion.m().split("---");
					final ConstellationRenderer renderer = GameScreen.config.renderer;
					ConstellationRenderer.namesShown = false;
					ConstellationRenderer.linesShown = false;
					ConstellationRenderer.starsShown = false;
					renderer.constellations = new b.b.a.y.a_2<>(true, data.length);
					g.totalPieces = 0;

					for(int l=0; l<data.length;l++)
					{	String[] constellationData = data[l].trim().split(";");

						float[][] segments = new float[(constellationData.length-10)/5][5];
						for(int currSegment = 10; currSegment<constellationData.length;  currSegment += 5)
							segments[ (currSegment-10)/5 ] = new float[]{
									Float.parseFloat( constellationData[currSegment] ),
									Float.parseFloat( constellationData[currSegment+1] ),
									Float.parseFloat( constellationData[currSegment+2] ),
									Float.parseFloat( constellationData[currSegment+3] ),
									Float.parseFloat( constellationData[currSegment+4] )
							};

						int numPieces = Integer.parseInt(constellationData[1]);
						// totalPieces sets how many rows are read from leveldata.csv below.
						g.totalPieces += numPieces;

						// Argument order is count, scene, label, then fields 4, 6 and 9 as
						// difficulty, weight and score.
						LevelInfo newConstellation = new LevelInfo(
								numPieces,
								g.sceneOrder.get(
										g.sceneOrder.b(constellationData[2],false)
								),
								constellationData[0],
								Float.parseFloat( constellationData[4] ),
								Float.parseFloat( constellationData[6] ),
								Float.parseFloat( constellationData[9] ),
								segments
						);

						GameScreen.config.renderer.constellations.add(newConstellation);
					}

					GameScreen.config.renderer.initNames();

					// lock patterns

					g.lockPatterns = new b.b.a.y.w<>(231,0.8f);

					// Numbered lock patterns are keyed "0" to "98".
					for(int lp=0; lp<99; lp++)
					{	b.b.a.q.a.g app2 = (b.b.a.q.a.g) Gdx.files;
						fileRegion = app2.a("local/lock_pattern/lock_" + lp + ".txt");
						b.b.a.y.e map = g.parseLockPattern(fileRegion.m());
						g.lockPatterns.b( String.valueOf(lp), map);
					}

					b.b.a.q.a.g app3 = (b.b.a.q.a.g) Gdx.files;

					b.b.a.r.a_2[] grids = new b.b.a.q.a.f(app3.c,"local/lock_pattern_special/",b.b.a.d_2.a_2.Internal).e();
					for(b.b.a.r.a_2 gridFile:grids)
						if(gridFile.b().equals("txt"))
						{	b.b.a.y.e map = g.parseLockPattern(gridFile.m());
							g.lockPatterns.b( new String(gridFile.g()), map);
						}

					b.b.a.q.a.g app4 = (b.b.a.q.a.g) Gdx.files;
					idxFileRegion = new b.b.a.q.a.f(app4.c,"local/constellations_data/lock_pattern_constellations.txt",b.b.a.d_2.a_2.Internal);
					// Blocks are separated by a "---" line and taken in constellation order. There
					// must be at least one block per constellation, each keyed by its
					// constellation string.
					String[] grid = idxFileRegion.m().split("\n---\n");
					for(int data1 = 0; data1 < GameScreen.config.renderer.constellations.b_4; data1++)
					{	b.b.a.y.e map = g.parseLockPattern(grid[data1]);
						g.lockPatterns.b(GameScreen.config.renderer.constellations.get(data1).constellation,map);}

					//levels pools and item state setup

					b.b.a.q.a.g app5 = (b.b.a.q.a.g) Gdx.files;
					idxFileRegion = new b.b.a.q.a.f(app5.c,"local/leveldata.csv",b.b.a.d_2.a_2.Internal);
					String[] fileD = idxFileRegion.m().trim().split("\n");

					int levelEnd =  g.totalPieces*2;
					g.levels = new b.b.a.y.y<>(levelEnd);

					int numKeys = 164;
					b.b.a.y.w<String,b.b.a.y.m> locks_20 = new b.b.a.y.w<>(numKeys,0.8f);
					b.b.a.y.w<String,String> thrustsScenes_2 = new b.b.a.y.w<>(231,0.8f);

					// With a limit of 8, column 7 keeps any commas it contains.
					for(int levelIndex=0; levelIndex<levelEnd;levelIndex++)
					{	String[] values = fileD[levelIndex+1].split(",",8);

						// Lock id lists are cached per distinct column-2 string, so "3:7" gives
						// [3,7], and rows with the same string share one list object.
						if( !locks_20.a(values[2]) )
						{	final String[] lockObj = values[2].split(":");
							b.b.a.y.m lockIds = new b.b.a.y.m(true,lockObj.length);

							for(int l=0; l<lockObj.length; l++)
								lockIds.a(Integer.parseInt(lockObj[l]) );
							locks_20.b(values[2],lockIds);
						}

						if( !thrustsScenes_2.a(values[3]) )
							thrustsScenes_2.b(values[3],new String(values[3]));

						ItemState item = new ItemState( locks_20.b(values[2]), thrustsScenes_2.b(values[3]) );

						// Column 0 sets both capacity and unlockedLevel.
						item.capacity = item.unlockedLevel = Integer.parseInt(values[0]);
						item.stock = Integer.parseInt(values[1]);

						if( !values[4].isEmpty() ) item.slot = Integer.parseInt(values[4]);

						// A marker in column 5 copies this row's unlockedLevel into a
						// GameScreen.config field. NewImago and LastObject also mark the item
						// used.
						if( !values[5].isEmpty() ) switch(values[5])
						{	case "Diamond":

								GameScreen.config.padBottom = item.unlockedLevel;

								break;
							case "Bubble":

								GameScreen.config.padRight = item.unlockedLevel;

								break;
							case "Water":

								GameScreen.config.gridColumns = item.unlockedLevel;

								break;
							case "Fireball":

								GameScreen.config.padTop = item.unlockedLevel;

								break;
							case "Space":

								GameScreen.config.gridRows = item.unlockedLevel;

								break;
							case "Ufo":

								GameScreen.config.scoreMultiplier = item.unlockedLevel;

								break;
							case "Fairy":

								GameScreen.config.slotCount = item.unlockedLevel;

								break;
							case "NewImago":

								item.used = true;

								break;
							case "Butterfly":

								GameScreen.config.fontSize = item.unlockedLevel;

								break;
							case "Stone":

								GameScreen.config.frameCount = item.unlockedLevel;

								break;
							case "LastObject":

								GameScreen.config.maxLevel = item.unlockedLevel;
								item.used = true;

								break;
							case "FirstLock":

								GameScreen.config.padLeft = item.unlockedLevel;

								break;
						}

						if( !values[6].isEmpty() ) switch(values[6])
						{	case "Fairy":

								item.kind = ItemState.Kind.FAIRY;

								break;
							case "Diamond":

								item.kind = ItemState.Kind.DIAMOND;

								break;
							case "Bubble":

								item.kind = ItemState.Kind.BUBBLE;

								break;
						}

						// Only a value exactly 3 characters long locks the item.
						if( !values[7].isEmpty() )
							if( values[7].length() == 3 )
								item.locked = true;

						g.levels.b(levelIndex, item);
					}

					// If any marker is missing, its field stays 0. This is only logged, and
					// loading goes on.
					if( GameScreen.config.padTop == 0 || GameScreen.config.padBottom == 0 || GameScreen.config.padRight == 0
							|| GameScreen.config.padLeft == 0 || GameScreen.config.gridColumns == 0 || GameScreen.config.gridRows == 0
							|| GameScreen.config.frameCount == 0 || GameScreen.config.slotCount == 0 || GameScreen.config.scoreMultiplier == 0
							|| GameScreen.config.fontSize == 0 || GameScreen.config.maxLevel == 0 )
						Gdx.app.log("::::Magic Alchemist Shuffle:","level data error: ASSETS");
				}
				break;
			case 3:
				{ //texture atlases

					final TextureManager textures = game.game.textureManager;

					// Atlases with an empty path are skipped and never entered in loaded.
					for( TextureManager.Atlas atlas : textures.atlases )
						if( !textures.getPath(atlas).isEmpty() )
						{	textures.loaded.b(atlas, Boolean.valueOf(true));
							final GameScreen screen = textures.config.game;
							final String path = textures.getPath(atlas);
							if( !screen.soundManager.d(path) )
								screen.soundManager.b(path, b.b.a.s.r.o.class);
						}
				}
				break;
			case 4:
				{ //particle effects

					final GameScreen g = game.game;

					g.soundManager.b("gfx/particle/fusionsparks.p", b.b.a.s.r.g.class);
					g.soundManager.b("gfx/particle/background_sparks.p", b.b.a.s.r.g.class);
					g.soundManager.b("gfx/particle/tubeglitter.p", b.b.a.s.r.g.class);
					g.soundManager.b("gfx/particle/water.p", b.b.a.s.r.g.class);

				}
				break;
			case 5:
				{ //fonts

					final GameScreen g = game.game;

					int fontSize;
					int borderWidth;
					b.b.a.s.r.q.c_2.a_2 param_;

					fontSize = b.b.a.u.h.f( b.b.a.u.h.a(GameScreen.config.unitSize*1.5f, 12f,42.0f) );
					// Border width starts as fontSize/24, so a 48 px font gives 2.
					borderWidth = b.b.a.u.h.f(b.b.a.u.h.a(fontSize/24.0f, 1f,120.0f));

					param_ = new b.b.a.s.r.q.c_2.a_2();
					param_.b = "font/clear.ttf";
					param_.c.a = fontSize;
					param_.c.m = b.b.a.s.a_2.i;
					param_.c.k = borderWidth;
					param_.c.l_2 = borderWidth;
					param_.c.t = "abcdefghijklmnopqrstuvwxyzABCDEFFGHIJKLMNOPQRSTUVWXYZ0123456789öäüÖÄÜßôéç (),'-./ ?!:•+&=@©";
					param_.c.y = b.b.a.s.l.a_2.Linear;
					param_.c.z = b.b.a.s.l.a_2.Linear;
					param_.c.A = true;
					param_.c.v = g.fontPacker;

					// Step 8 fetches the fonts by these keys, "clearfont.ttf" and "stdfont.ttf",
					// so the names must match.
					g.soundManager.a("clearfont.ttf", b.b.a.s.r.c_2.class, param_);

					fontSize = b.b.a.u.h.f( b.b.a.u.h.a(GameScreen.config.unitSize*3.5f, 12f,120.0f) );
					borderWidth = b.b.a.u.h.f( b.b.a.u.h.a(fontSize/24.0f, 1f,120.0f) );

					param_ = new b.b.a.s.r.q.c_2.a_2();
					param_.b = "font/alchemist.ttf";
					param_.c.a = fontSize;
					param_.c.m = b.b.a.s.a_2.i;
					param_.c.k = borderWidth;
					param_.c.l_2 = borderWidth;
					param_.c.t = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzäöüÜÄß/’'?!:,.+-=,@()*$%&\"";
					param_.c.y = b.b.a.s.l.a_2.Linear;
					param_.c.z = b.b.a.s.l.a_2.Linear;
					param_.c.v = g.fontPacker;

					g.soundManager.a("stdfont.ttf", b.b.a.s.r.c_2.class, param_);
				}
				break;
			case 6:

				// With music volume at 0, nothing is loaded, and step 8 also skips initMusic.
				if( game.preferences.musicVolume > 0.0f )
					game.game.loadMusic(false);
				else
					loadStep();

				break;
			case 7:

				// With sound volume at 0, nothing is loaded, and step 8 also skips initSounds.
				if( game.preferences.soundVolume > 0.0f )
					game.game.loadSounds(false);
				else
					loadStep();

				break;
			case 8:
				{ //level screen

					final GameScreen g = game.game;

					g.soundManager.j();

					if( GameScreen.config.preferences.musicVolume > 0.0f )
						g.initMusic();

					if( GameScreen.config.preferences.soundVolume > 0.0f )
						g.initSounds();

					b.b.a.s.r.c_2 font = g.soundManager.a("clearfont.ttf", b.b.a.s.r.c_2.class);
					font.a.q = true;
					font.b(false);
					g.smallFontScale = GameScreen.config.unitSize * 1.8109f / font.a.i;
					g.clearLabelStyle = new b.b.a.x.a.k.h.a_2(font, b.b.a.s.a_2.e);

					font = g.soundManager.a("stdfont.ttf", b.b.a.s.r.c_2.class);
					b.b.a.s.r.c_2.a_2 fontData = font.a;
					// fontScale must use fontData.i before the next line overwrites it. For
					// example, unitSize 20 and i 40 give 1.25.
					g.fontScale = GameScreen.config.unitSize * 2.5f/fontData.i;
					fontData.i = fontData.j * 1.5f * fontData.p;
					if( !fontData.d ) fontData.m = -fontData.i;
					else fontData.m = fontData.i;

					font.a.q = true;
					font.b(false);
					g.stdLabelStyle = new b.b.a.x.a.k.h.a_2(font, b.b.a.s.a_2.e);

					//scene themes
					//0 - standart pieces
					//1 - monster pieces

					if( GameScreen.config.preferences.theme == 1 )
						g.levelTheme="level_moon_monsters";
					else
						g.levelTheme="level_moon";

					GameScreen.config.purchases.showResult();
					GameScreen.config.ads.showBanner();

					g.messageDialog = new MessageDialog("","");

					// overlay stage with a black image, created once
					final MainGame manager = this.sceneManager;
					if( manager.overlayStage == null )
					{	manager.overlayStage = new b.b.a.x.a.h(manager.stage.a, manager.stage.b_4);
						b.b.a.x.a.k.e black = new b.b.a.x.a.k.e(manager.config.game.textureManager.getRegion("black", -1));
						manager.blackImage = black;
						black.p_2 = 1.02f;
						black.q = 1.02f;
						manager.overlayStage.d.b(black);
						manager.initOverlay();
					}
				}
				break;
			case 9:

				if( Gdx.app.getType() == Application.ApplicationType.Desktop )
				{	if( game.game.stdLabelStyle.a.b_4.b_4 > 1 )
						Gdx.app.log("Magic Alchemist","regionS:" + game.game.stdLabelStyle.a.b_4.b_4 );
					if( game.game.mediumLabelStyle.a.b_4.b_4 > 1 )
						Gdx.app.log("Magic Alchemist","regionM:" + game.game.mediumLabelStyle.a.b_4.b_4 );}

				// If resetScene ran during loading, this goes straight to the menu without the 0.2
				// s label action.
				if( exiting )
				{	super.resetScene(false);
					this.sceneManager.switchScene(SceneId.SCENE_MENU);}
				else
					loadingLabel.a(a.d.b.a_2.b(a.d.b.a_2.c(0.2f),
							a.d.b.a_2.a( new StartMenuAction(this) )
					));

				break;
		}

	}

	@Override
	public void resetScene(boolean reset)
	{	game.refresh();

		// Tells step 9 to switch directly to SCENE_MENU.
		exiting = true;

		b.b.a.x.a.e m = MenuFactory.createHeadlineGroup(1.0f, game.screenWidth);

		float headlineWidth;
		float scaleFactor;

		headlineWidth = m.a("headline").l_2;
		// Ratio of the old headline width to one built for the current screen width; 400 over 600
		// gives about 0.667.
		scaleFactor = background.a("headline").l_2 / headlineWidth;

		background.d(scaleFactor);
		background.t = m.k_2;

		background.a(game.screenWidth / 2.0f - background.l_2*background.p_2 /2.0f, game.screenHeight / 2.0f);
		loadingLabel.a( game.screenWidth*0.5f - loadingLabel.l_2*0.5f, background.k_2 - loadingLabel.d()*3f );
	}
}
