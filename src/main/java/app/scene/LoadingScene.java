/*
 * Runs the game's startup load as a loading screen. A headline and a "loading" label fade in and
 * animate while data is built and assets are queued one step at a time. Each frame render draws
 * the stage, then asks the asset manager to update. When update() returns true, render calls
 * loadStep(), which raises the counter and runs the next case. Steps that have nothing to wait for
 * call loadStep() again themselves. The exiting flag, set by resetScene, decides how step 9 leaves
 * the screen.
 */
package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.CharArray;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

import app.game.ads.AdBanner;
import app.game.ads.AdLoadTask;
import app.game.ads.AdsManager;

/**
 * Loading screen that runs loading steps 1 to 9 one at a time. A step starts only after
 * the asset manager's update() returns true.
 */
public class LoadingScene extends BaseScreen
{
	/**
	 * Starts as the localized text plus " ." and gains a dot every half second from the runnable
	 * in the constructor; resetScene places it with the same formula as the constructor.
	 */
	public final Label loadingLabel;
	/**
	 * Holds the number of the last step run. It starts at 0 and is raised before the switch, so
	 * the first call runs case 1, and any value above 9 falls to default and does nothing.
	 */
	public int loadStep;
	/**
	 * Set only by resetScene. When true, step 9 resets the scene and switches straight to
	 * SCENE_MENU instead of fading the label out and running StartMenuAction.
	 */
	public boolean exiting;
	/**
	 * Left non-final and public because StartMenuAction passes this same group to
	 * MainMenuScene.headline. The user object of each child holds that child's resting x.
	 */
	public Group headline;

	public LoadingScene(MainGame mainGame)
	{	super(mainGame, SceneId.SCENE_LOAD);
		loadStep = 0;
		exiting = false;

		headline = MenuFactory.createHeadlineGroup(0.0f, MenuFactory.config.screenWidth);
		headline.setPosition(headline.getX(), config.screenHeight * 0.5f);
		// Alpha starts at 0 so the fadeIn added below shows it from invisible.
		headline.setColor(1.0f,1.0f,1.0f,0.0f);

		loadingLabel = new Label( config.strings.localize("loading") + " .",  config.resources.startLabelStyle );
		loadingLabel.setFontScale( config.resources.stdFontScale );
		loadingLabel.setAlignment(1);
		loadingLabel.setPosition( config.screenWidth *0.5f - loadingLabel.getWidth()*0.5f, headline.getY() - loadingLabel.getPrefHeight()*3f );
		// Gold with zero alpha, so the parallel fadeIn reveals it while the dot animation runs.
		loadingLabel.setColor(Color.GOLD.r, Color.GOLD.g, Color.GOLD.b, 0.0f);

		stage.getRoot().addActor(headline);
		stage.getRoot().addActor(loadingLabel);

		headline.addAction( Actions.fadeIn(0.5f) );
		// Twenty runs, each after a 0.5 s delay, about ten seconds in all. The runnable's text
		// copy is taken once, so run 1 sets "loading ." again, run 2 sets "loading ..", and run 20
		// shows twenty dots.
		loadingLabel.addAction( Actions.parallel(Actions.fadeIn(0.6f), Actions.repeat(20,Actions.sequence(Actions.delay(0.5f), Actions.run((new Runnable() {
			// A field of the anonymous runnable rather than a local, so it keeps growing by one
			// dot between runs.
			public String text = loadingLabel.getText().toString();

			@Override
			public void run() {
				loadingLabel.setText(text);
				text+=".";
			}
		})) ) ) ) );

		// Called here so the headline children start their fly-in as soon as the screen is built.
		enableBack();
	}

	@Override
	public void render(float delta)
	{	stage.act(delta);
		stage.draw();

		// update() returns true once every queued asset has loaded. A step that queues assets
		// therefore holds back the next step until they finish, while a step that queues nothing
		// advances on the next frame.
		final ResourceManager resources=config.resources;

		// Steps advance only when config.resources is non-null, not paused and packsLoading is false.
		if( resources != null && !resources.paused && !config.packsLoading )
		if( resources.assetManager.update() )
			loadStep();
	}

	/**
	 * Each of the first seven headline children must carry a Float user object, because the cast
	 * to float unboxes it. A child without one makes the cast throw.
	 */
	@Override
	public void enableBack()
	{ 	backEnabled = true;

		final int numHeadlineElements = 7;

		float targetX;
		float startX;

		// Needs at least 7 children in headline.
		for( int i = 0; i < numHeadlineElements; i++)
		{	final Actor e = headline.getChildren().get(i);

			// Staggers the children. i=0 waits 0.3 s and pauses 0.1 s between moves; i=6 waits 1.5
			// s and pauses 0.7 s.
			final float startDelay = 0.3f + 0.2f * i;
			final float duration = 0.1f + 0.1f * i;
			targetX = (float)e.getUserObject();

			// Even elements first move to the x of a subHeadline: i=0 uses subHeadline6, i=2 uses
			// subHeadline4, i=4 uses subHeadline2 and i=6 uses subHeadline0.
			if( i %2 == 0 )
			{	final Actor s = headline.findActor( "subHeadline" + (6-i) );
				// The headline must contain actors named subHeadline0, 2, 4 and 6, each with a
				// Float user object. The even children overshoot to that x first, then settle at
				// their own x in the final move.
				targetX = (float)s.getUserObject();
			}

			// Children 0 to 3 start just left of the stage's left edge, offset by the group's x
			// because child x is local. Children 4 to 6 start at the screen width, off the right
			// edge.
			startX = (i<3.5f) ? -headline.getX() - e.getWidth() : config.screenWidth;
			e.setX(startX);

			// Fades in while swinging to the first target, pauses, then slides to the child's own
			// x over 1.8 s. For odd children the first target is already their own x, so the last
			// move leaves them in place.
			e.addAction( Actions.sequence(
					Actions.delay(startDelay),
					Actions.parallel(
						Actions.fadeIn(0.3f, Interpolation.sineIn),
						Actions.moveTo( targetX,e.getY(), 0.8f, Interpolation.swingOut )
					),
					Actions.delay( duration ),
					Actions.moveTo( (float) e.getUserObject(),e.getY(), 1.8f, Interpolation.exp10 )
			) );
		}
	}

	/**
	 * Runs exactly one step per call, except that steps 1, 6 and 7 recurse when they have nothing
	 * to load. An ad-free buyer with both volumes at 0 therefore runs steps 1–2 in one frame and
	 * steps 6–8 in another.
	 */
	public final void loadStep()
	{	loadStep++;
		switch (loadStep)
		{	default:
				break;
			case 1:
				// The ad load runs only without the ADFREE product. It assumes config.platform is
				// an AdsManager and posts an AdLoadTask through banner.activity.runOnUiThread
				// instead of running it on this thread.
				if( !config.purchases.isOwned(PurchaseManager.Product.ADFREE) )
				{	final AdBanner banner = ((AdsManager)(config.platform)).banner;
					banner.activity.runOnUiThread( new AdLoadTask(banner) );
				}else
					loadStep();
				break;
			case 2:
				{ //quotes

					final ResourceManager resources = config.resources;

					// Picks the quotes file named by the localized "lang" string and falls back to
					// en.txt when that file is missing.
					String quoteLang = ResourceManager.config.strings.localize("lang");
					FileHandle quoteFile;

					if( Gdx.files.internal("local/quotes/" + quoteLang + ".txt").exists() )
						quoteFile = Gdx.files.internal("local/quotes/" + quoteLang + ".txt");
					else
						quoteFile = Gdx.files.internal("local/quotes/en.txt");

					// Quotes are separated by a line holding "---". Each block is split at a
					// newline followed by "(", and the "(" is added back: "Text\n(Author)" gives
					// "Text" and "(Author)". A block without "\n(" has no split[1].
					String[] quotesData = quoteFile.readString().split("\n---\n");
					resources.quotes = new String[quotesData.length][2];

					for(int i=0; i<quotesData.length; i++)
					{	String[] split = quotesData[i].split("\n\\(");
						resources.quotes[i][0] = new String(split[0]);
						resources.quotes[i][1] = new String( "(" + split[1] );
					}

					//preload patterns

					resources.patterns = new Array<>(true,12);

					// Reads twelve files, 0.txt to 11.txt. Newlines are dropped, rows are split on
					// "-", and each character is one digit. Row order is flipped, so "12-34" gives
					// patMatrix[0]=[3,4] and patMatrix[1]=[1,2]. The column count comes from the
					// first row.
					for(int p=0; p<12; p++)
					{	FileHandle patternFile;
						patternFile = Gdx.files.internal( "local/pattern/" + p + ".txt" );
						String[] patterns = patternFile.readString().replace("\n","").split("-");
						int[][] patMatrix = new int[patterns.length][patterns[0].length()];

						for(int y = 0; y < patterns.length; y++)
							for(int x = 0; x < patterns[y].length(); x++)
								patMatrix[patterns.length-y-1][x] = Integer.parseInt(patterns[y].substring(x,x+1));

						resources.patterns.insert(p,patMatrix);
					}

					//scene order

					// resources.sceneOrder must be filled before the constellation records below, because
					// they look their scene up in it.
					FileHandle listFile = Gdx.files.internal("local/constellations_data/scene_order.txt");
					// One scene name per line, kept in file order.
					String[] sceneLines = listFile.readString().split("\n");

					resources.sceneOrder = new Array<>(true, sceneLines.length);

					for(int j=0; j<sceneLines.length; j++)
						resources.sceneOrder.add( new String( sceneLines[j] ) );

					//load constellation data by levels

					FileHandle dataFile = Gdx.files.internal("local/constellations_data/data.txt");
					// Records are split on "---" and their fields on ";". Field 0 is the label,
					// field 1 the piece count and field 2 a scene name that must appear in
					// scene_order.txt.
					String[] data = dataFile.readString().split("---");
					ConstellationView.showLabels = false;
					ConstellationView.useAltName = false;
					ConstellationView.showLines = false;
					ResourceManager.config.constellationView.constellations = new Array<>(true, data.length);
					// Reset before summing, because leveldata.csv reading later uses this total.
					resources.totalPieces = 0;

					for(int l=0; l<data.length;l++)
					{	String[] constellationData = data[l].trim().split(";");

						// Fields from index 10 on are read in groups of five floats, one group per
						// segment. Twenty fields give (20-10)/5 = 2 segments, so the count after
						// the first ten must be a multiple of five.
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
						// resources.totalPieces sets how many rows are read from leveldata.csv below.
						resources.totalPieces += numPieces;

						// Argument order is count, scene, label, then fields 4, 6 and 9 as
						// grid size and x and y offsets.
						Constellation newConstellation = new Constellation(
								numPieces,
								resources.sceneOrder.get(
										resources.sceneOrder.indexOf(constellationData[2],false)
								),
								constellationData[0],
								Float.parseFloat( constellationData[4] ),
								Float.parseFloat( constellationData[6] ),
								Float.parseFloat( constellationData[9] ),
								segments
						);

						ResourceManager.config.constellationView.constellations.add(newConstellation);
					}

					// Called only after every constellation has been added.
					ResourceManager.config.constellationView.initNames();

					// lock patterns

					resources.lockPatterns = new ObjectMap<>(231,0.8f);

					// Reads ninety-nine numbered files, lock_0.txt to lock_98.txt.
					for(int lp=0; lp<99; lp++)
					{	dataFile = Gdx.files.internal("local/lock_pattern/lock_" + lp + ".txt");
						CharArray map = resources.buildBoard(dataFile.readString());
						resources.lockPatterns.put( String.valueOf(lp), map);
					}

					// Only files with a txt extension in the special folder are used, each keyed
					// by its name without the extension.
					FileHandle[] grids = Gdx.files.internal("local/lock_pattern_special/").list();
					for(FileHandle gridFile:grids)
						if(gridFile.extension().equals("txt"))
						{	CharArray map = resources.buildBoard(gridFile.readString());
							resources.lockPatterns.put( new String(gridFile.nameWithoutExtension()), map);
						}

					listFile = Gdx.files.internal("local/constellations_data/lock_pattern_constellations.txt");
					// Block i belongs to constellation i, so the file needs at least as many
					// "\n---\n" separated blocks as there are constellations.
					String[] lockBlocks = listFile.readString().split("\n---\n");
					for(int constellationIndex = 0; constellationIndex < ResourceManager.config.constellationView.constellations.size; constellationIndex++)
					{	CharArray map = resources.buildBoard(lockBlocks[constellationIndex]);
						resources.lockPatterns.put(ResourceManager.config.constellationView.constellations.get(constellationIndex).scene,map);}

					//levels pools and item state setup

					listFile = Gdx.files.internal("local/leveldata.csv");
					// Row 0 is a header, which the loop skips by reading rows[levelIndex+1].
					String[] rows = listFile.readString().trim().split("\n");

					// Reads two rows per piece. Pieces of 10, 12 and 8 give 30, so rows 1 to 60
					// are read and any rows after that are ignored.
					int levelEnd =  resources.totalPieces*2;
					resources.itemStates = new OrderedMap<>(levelEnd);

					ObjectMap<String,IntArray> tubeLists = new ObjectMap<>(164,0.8f);
					ObjectMap<String,String> nameCache = new ObjectMap<>(231,0.8f);

					// The split limit of 8 keeps empty trailing columns as "" instead of dropping
					// them. That is why columns 4 to 7 can be tested with isEmpty().
					for(int levelIndex=0; levelIndex<levelEnd;levelIndex++)
					{	String[] values = rows[levelIndex+1].split(",",8);

						// Tube lists are cached per distinct column-2 string, so "3:7" gives
						// [3,7], and rows with the same string share one list object.
						if( !tubeLists.containsKey(values[2]) )
						{	final String[] tubeParts = values[2].split(":");
							IntArray tubes = new IntArray(true,tubeParts.length);

							for(int l=0; l<tubeParts.length; l++)
								tubes.add(Integer.parseInt(tubeParts[l]) );
							tubeLists.put(values[2],tubes);
						}

						// Rows with the same name share one String instance.
						if( !nameCache.containsKey(values[3]) )
							nameCache.put(values[3],new String(values[3]));

						ItemState item = new ItemState( tubeLists.get(values[2]), nameCache.get(values[3]) );

						// Column 0 sets both number and unlockedLevel.
						item.number = item.unlockedLevel = Integer.parseInt(values[0]);
						item.stock = Integer.parseInt(values[1]);

						if( !values[4].isEmpty() ) item.slot = Integer.parseInt(values[4]);

						// A marker in column 5 copies this row's unlockedLevel into a
						// GameConfig field. NewImago and LastObject also mark the item
						// used.
						if( !values[5].isEmpty() ) switch(values[5])
						{	case "Diamond":

								ResourceManager.config.diamondLevel = item.unlockedLevel;

								break;
							case "Bubble":

								ResourceManager.config.bubbleLevel = item.unlockedLevel;

								break;
							case "Water":

								ResourceManager.config.waterLevel = item.unlockedLevel;

								break;
							case "Fireball":

								ResourceManager.config.fireballLevel = item.unlockedLevel;

								break;
							case "Space":

								ResourceManager.config.spaceLevel = item.unlockedLevel;

								break;
							case "Ufo":

								ResourceManager.config.ufoLevel = item.unlockedLevel;

								break;
							case "Fairy":

								ResourceManager.config.fairyLevel = item.unlockedLevel;

								break;
							case "NewImago":

								item.used = true;

								break;
							case "Butterfly":

								ResourceManager.config.butterflyLevel = item.unlockedLevel;

								break;
							case "Stone":

								ResourceManager.config.stoneLevel = item.unlockedLevel;

								break;
							case "LastObject":

								// Rows are read in file order, so if two rows carry the same
								// marker, the later row's unlockedLevel wins.
								ResourceManager.config.maxLevel = item.unlockedLevel;
								item.used = true;

								break;
							case "FirstLock":

								ResourceManager.config.firstLockLevel = item.unlockedLevel;

								break;
						}

						// Only these three names set a kind; any other value leaves the kind the
						// constructor gave.
						if( !values[6].isEmpty() ) switch(values[6])
						{	case "Fairy":

								item.kind = ItemState.ItemKind.FAIRY;

								break;
							case "Diamond":

								item.kind = ItemState.ItemKind.DIAMOND;

								break;
							case "Bubble":

								item.kind = ItemState.ItemKind.BUBBLE;

								break;
						}

						// Only the length of column 7 is checked: any three characters lock the
						// item.
						if( !values[7].isEmpty() )
							if( values[7].length() == 3 )
								item.locked = true;

						// Keyed by row position, not by the number in column 0.
						resources.itemStates.put(levelIndex, item);
					}

					// A field still at 0 means no row set it, or its row had level 0. This is only
					// logged, and loading goes on.
					if( ResourceManager.config.fireballLevel == 0 || ResourceManager.config.diamondLevel == 0 || ResourceManager.config.bubbleLevel == 0
							|| ResourceManager.config.firstLockLevel == 0 || ResourceManager.config.waterLevel == 0 || ResourceManager.config.spaceLevel == 0
							|| ResourceManager.config.stoneLevel == 0 || ResourceManager.config.fairyLevel == 0 || ResourceManager.config.ufoLevel == 0
							|| ResourceManager.config.butterflyLevel == 0 || ResourceManager.config.maxLevel == 0 )
						Gdx.app.log("::::Magic Alchemist Shuffle:","level data error: ASSETS");
				}
				break;
			case 3:
				{ //texture atlases

					// Marks each pack with a non-empty path as loaded when it is queued, not when
					// it finishes. The isLoaded check stops an atlas already in the manager from
					// being queued twice.
					final SceneAssets textures = config.resources.textureManager;

					for( SceneAssets.AssetPack pack : textures.activePacks )
						if( !textures.getPackPath(pack).isEmpty() )
						{	textures.packLoaded.put(pack, Boolean.valueOf(true));
							final ResourceManager resources = textures.config.resources;
							final String path = textures.getPackPath(pack);
							if( !resources.assetManager.isLoaded(path) )
								resources.assetManager.load(path, TextureAtlas.class);
						}
				}
				break;
			case 4:
				{ //particle effects

					final ResourceManager resources = config.resources;

					// Queued only; render holds step 5 back until these four effects finish
					// loading.
					resources.assetManager.load("gfx/particle/fusionsparks.p", ParticleEffect.class);
					resources.assetManager.load("gfx/particle/background_sparks.p", ParticleEffect.class);
					resources.assetManager.load("gfx/particle/tubeglitter.p", ParticleEffect.class);
					resources.assetManager.load("gfx/particle/water.p", ParticleEffect.class);

				}
				break;
			case 5:
				{ //fonts

					final ResourceManager resources = config.resources;

					int fontSize;
					int borderWidth;
					FreetypeFontLoader.FreeTypeFontLoaderParameter fontParams;

					// Small font size is unitSize×1.5 clamped to 12–42, and the shadow offset is
					// size/24 clamped to at least 1. unitSize 20 gives size 30 and offset
					// round(1.25) = 1.
					fontSize = MathUtils.round( MathUtils.clamp(ResourceManager.config.unitSize*1.5f, 12f,42.0f) );
					borderWidth = MathUtils.round(MathUtils.clamp(fontSize/24.0f, 1f,120.0f));

					fontParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
					fontParams.fontFileName = "font/clear.ttf";
					fontParams.fontParameters.size = fontSize;
					fontParams.fontParameters.shadowColor = Color.BLACK;
					fontParams.fontParameters.shadowOffsetX = borderWidth;
					fontParams.fontParameters.shadowOffsetY = borderWidth;
					fontParams.fontParameters.characters = "abcdefghijklmnopqrstuvwxyzABCDEFFGHIJKLMNOPQRSTUVWXYZ0123456789öäüÖÄÜßôéç (),'-./ ?!:•+&=@©";
					fontParams.fontParameters.minFilter = Texture.TextureFilter.Linear;
					fontParams.fontParameters.magFilter = Texture.TextureFilter.Linear;
					// Incremental mode lets FreeType render glyphs beyond the listed characters
					// when they are needed. The second font does not set it.
					fontParams.fontParameters.incremental = true;
					fontParams.fontParameters.packer = resources.fontPacker;

					// "clearfont.ttf" and "stdfont.ttf" are the asset names step 8 uses to fetch
					// the fonts; the file actually read is fontFileName.
					resources.assetManager.load("clearfont.ttf", BitmapFont.class, fontParams);

					// Large font size is unitSize×3.5 clamped to 12–120. unitSize 20 gives size 70
					// and offset round(2.92) = 3.
					fontSize = MathUtils.round( MathUtils.clamp(ResourceManager.config.unitSize*3.5f, 12f,120.0f) );
					borderWidth = MathUtils.round( MathUtils.clamp(fontSize/24.0f, 1f,120.0f) );

					fontParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
					fontParams.fontFileName = "font/alchemist.ttf";
					fontParams.fontParameters.size = fontSize;
					fontParams.fontParameters.shadowColor = Color.BLACK;
					fontParams.fontParameters.shadowOffsetX = borderWidth;
					fontParams.fontParameters.shadowOffsetY = borderWidth;
					fontParams.fontParameters.characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzäöüÜÄß/’'?!:,.+-=,@()*$%&\"";
					fontParams.fontParameters.minFilter = Texture.TextureFilter.Linear;
					fontParams.fontParameters.magFilter = Texture.TextureFilter.Linear;
					fontParams.fontParameters.packer = resources.fontPacker;

					resources.assetManager.load("stdfont.ttf", BitmapFont.class, fontParams);
				}
				break;
			case 6:

				// With music volume at 0, nothing is loaded, and step 8 also skips fetchMusic.
				if( config.preferences.musicVolume > 0.0f )
					config.resources.loadMusicIfNeeded(false);
				else
					loadStep();

				break;
			case 7:

				// With sound volume at 0, nothing is loaded, and step 8 also skips fetchSounds.
				if( config.preferences.soundVolume > 0.0f )
					config.resources.loadSounds(false);
				else
					loadStep();

				break;
			case 8:
				{ //level screen

					final ResourceManager resources = config.resources;

					// Blocks until everything queued in steps 3 to 7 has loaded, so the get calls
					// below find the fonts.
					resources.assetManager.finishLoading();

					// Uses the same volume test as steps 6 and 7, so it fetches only what was
					// queued.
					if( ResourceManager.config.preferences.musicVolume > 0.0f )
						resources.fetchMusic();

					if( ResourceManager.config.preferences.soundVolume > 0.0f )
						resources.fetchSounds();

					BitmapFont font = resources.assetManager.get("clearfont.ttf", BitmapFont.class);
					font.getData().markupEnabled = true;
					font.setUseIntegerPositions(false);
					// Scales the small font so one line spans unitSize×1.8109. With unitSize 20
					// and lineHeight 36.218, the scale is 1.0.
					resources.clearFontScale = ResourceManager.config.unitSize * 1.8109f / font.getData().lineHeight;
					resources.clearLabelStyle = new Label.LabelStyle(font, Color.WHITE);

					font = resources.assetManager.get("stdfont.ttf", BitmapFont.class);
					BitmapFont.BitmapFontData fontData = font.getData();
					// stdFontScale must use fontData.lineHeight before the next line overwrites it. For
					// example, unitSize 20 and lineHeight 40 give 1.25.
					resources.stdFontScale = ResourceManager.config.unitSize * 2.5f/fontData.lineHeight;
					// Line spacing becomes 1.5 cap heights. down takes the matching sign, negative
					// unless the font is flipped.
					fontData.lineHeight = fontData.capHeight * 1.5f * fontData.scaleY;
					if( !fontData.flipped ) fontData.down = -fontData.lineHeight;
					else fontData.down = fontData.lineHeight;

					font.getData().markupEnabled = true;
					font.setUseIntegerPositions(false);
					resources.stdLabelStyle = new Label.LabelStyle(font, Color.WHITE);

					//scene themes
					//0 - standart pieces
					//1 - monster pieces

					if( ResourceManager.config.preferences.objectStyle == 1 )
						resources.moonRegion="level_moon_monsters";
					else
						resources.moonRegion="level_moon";

					ResourceManager.config.layout.computeLayout();
					ResourceManager.config.levelController.initTiles();

					resources.dialog = new MessageDialog("","");

					// overlay stage with a black image, created once
					final MainGame manager = this.sceneManager;
					// The transition stage shares the main stage's viewport and batch. The null
					// check means only the first run of step 8 builds it and calls showTransition.
					if( manager.transitionStage == null )
					{	manager.transitionStage = new Stage(manager.stage.getViewport(), manager.stage.getBatch());
						Image black = new Image(manager.config.resources.textureManager.findRegion("black", -1));
						manager.fadeOverlay = black;
						black.setScaleX(1.02f);
						black.setScaleY(1.02f);
						manager.transitionStage.getRoot().addActor(black);
						manager.showTransition();
					}
				}
				break;
			case 9:

				// On desktop only, this logs when a label font's glyphs have spread over more than
				// one texture region.
				if( Gdx.app.getType() == Application.ApplicationType.Desktop )
				{	if( config.resources.stdLabelStyle.font.getRegions().size > 1 )
						Gdx.app.log("Magic Alchemist","regionS:" + config.resources.stdLabelStyle.font.getRegions().size );
					if( config.resources.startLabelStyle.font.getRegions().size > 1 )
						Gdx.app.log("Magic Alchemist","regionM:" + config.resources.startLabelStyle.font.getRegions().size );}

				// exiting is set only by resetScene. In that case the base reset runs and the
				// scene switches to SCENE_MENU with no fade.
				if( exiting )
				{	super.resetScene(false);
					this.sceneManager.switchScene(SceneId.SCENE_MENU);}
				else
					loadingLabel.addAction(Actions.sequence(Actions.fadeOut(0.2f),
							Actions.run( new StartMenuAction(this) )
					));

				break;
		}

	}

	/**
	 * Refreshes config and marks the screen as exiting, but leaves loadStep unchanged, so loading
	 * resumes from the current step. A second headline is built only to measure it, and only its y
	 * is kept, stored as this headline's user object.
	 */
	@Override
	public void resetScene(boolean reset)
	{	config.refresh();

		exiting = true;

		Group newHeadline = MenuFactory.createHeadlineGroup(1.0f, config.screenWidth);

		float headlineWidth;
		float scaleFactor;

		headlineWidth = newHeadline.findActor("headline").getWidth();
		// Ratio of a headline built for the current screen width to the old one; 600 over 400
		// gives 1.5.
		scaleFactor = headlineWidth / headline.findActor("headline").getWidth();

		headline.setScale(scaleFactor);
		headline.setUserObject(newHeadline.getY());

		// Centres on the scaled width, because setScale does not change getWidth().
		headline.setPosition(config.screenWidth / 2.0f - headline.getWidth()*headline.getScaleX() /2.0f, config.screenHeight / 2.0f);
		loadingLabel.setPosition( config.screenWidth*0.5f - loadingLabel.getWidth()*0.5f, headline.getY() - loadingLabel.getPrefHeight()*3f );
	}
}
