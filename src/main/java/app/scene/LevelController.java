/*
 * Sets up, restores and saves a 6 by 6 board of tiles plus a reusable pool of pieces drawn over
 * it. handleMode chooses how a level starts. It may apply the saved status with loadGame, rebuild
 * the board from a level data file with saveGame(true) then loadGame, or apply per-level codes
 * with applyLevelCodes. It always ends by setting tube fills and calling saveGame(false). The
 * status is one '§'-separated string in the preferences; loadGame consumes it and clears it.
 * applyEffect turns an effect at a cell into type changes, animations or calls to the board's
 * helpers.
 */
package app.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.CharArray;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Keeps the level's progress counters next to the board objects. resetState resets only the
 * counters; tiles, pieces, currentLevel and multiplier are left as they are.
 */
public class LevelController {
   /**
    * Row-major board: the tile at column c and row r sits at index r * 6 + c, as initTiles builds
    * it and applyEffect reads it.
    */
   public final Tile[] tiles = new Tile[36];
   /**
    * clearQueuedRotators reads the type of every entry, so all 36 slots must hold a gem before it
    * runs.
    */
   public final Gem[] gems = new Gem[36];
   /**
    * Pool of pieces. A piece that is not visible is free for obtainPiece to hand out again.
    */
   public final Array<Piece> pieces = new Array<Piece>(true, 21);
   public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
   public boolean finished;
   public boolean rotatorPresent;
   public boolean loaded;
   public StartMode mode;
   public GameScreen screen;
   public int levelNumber;
   public int moves;
   public int stage;
   public int score;
   public ItemState currentLevel;
   /**
    * Set when the player accepted today's fortune wheel (YesClickListener); the wheel is then
    * only offered as a button.
    */
   public boolean rewardReady;
   /**
    * Set once a rotator (type 160) was spawned or has turned in the current move; cleared when the
    * board settles.
    */
   public boolean rotatorUsed;
   /**
    * Stage bonus multiplier: grows by one per finished stage, up to 10.
    */
   public int multiplier;

   public LevelController() {
      // Only the counters are set here; tiles stay null until initTiles runs, so the first
      // resetBoard needs rebuild true.
      this.resetState();
   }

   /**
    * Puts every tile and piece back into a hidden, idle state for the given screen. When rebuild
    * is false, an earlier initTiles must already have filled the tiles array, or the first tile
    * access fails.
    */
   public void resetBoard(GameScreen screen, boolean rebuild) {
      this.screen = screen;
      if (rebuild) {
         this.initTiles();
      }

      for (int i = 0; i < this.tiles.length; ++i) {
         this.tiles[i].clearState();
         this.tiles[i].shownType = -1;
         this.tiles[i].ready = true;
         this.tiles[i].clearActions();
         this.tiles[i].setScaleX(1.0F);
         this.tiles[i].setScaleY(1.0F);
         this.tiles[i].setVisible(false);
         this.tiles[i].counter.setVisible(false);
         LockIcon doorImage = this.tiles[i].doorImage;
         GridPoint2 cell = this.tiles[i].gridPosition;
         doorImage.clearActions();
         doorImage.setScaleX(1.0F);
         doorImage.setScaleY(1.0F);
         doorImage.getColor().set(Color.WHITE);
         doorImage.setVisible(false);
         ((TextureRegionDrawable) doorImage.getDrawable()).setRegion(LockIcon.lockRegion(cell));
         this.tiles[i].enableShadow(0.025F, 0.025F, false, 0.5F);
      }

      // obtainPiece treats hidden pieces as free, so after this loop the whole pool can be handed
      // out again, each piece with type 0 and the current object style.
      for (int k = 0; k < this.pieces.size; k++) {
         Piece piece = this.pieces.get(k);
         piece.type = 0;
         piece.style = Piece.config.preferences.objectStyle;
         piece.setVisible(false);
      }
   }

   /**
    * Turns a 1-based rank into a copy of a level template keyed by 0-based index. Ranks past the
    * last template wrap around to the templates after the first ten and get stock 12. Example with
    * 50 templates: rank 55 gives index 54, which is not below 50, so the index becomes 54 - 40 =
    * 14; template 14 is copied, numbered 55, and given stock 12.
    */
   public final ItemState createLevel(int rank) {
      int index = rank - 1;
      boolean repeated = false;
      ObjectMap<Integer, ItemState> templates;

      while (true) {
         templates = this.config.resources.itemStates;
         int count = templates.size;
         if (index < count) {
            break;
         }

         // past the last template, cycle through the templates after the first ten again
         index -= count - 10;
         repeated = true;
      }

      ItemState created = ((ItemState) templates.get(Integer.valueOf(index))).copy();
      created.number = rank;
      if (repeated) {
         created.stock = 12;
      }

      return created.copy();
   }

   /**
    * A new run: the stage multiplier starts at 1. The score is part of the saved status, so it
    * carries on.
    */
   public void startFresh() {
      this.multiplier = 1;
   }

   public void resetState() {
      this.mode = StartMode.NONE;
      this.moves = 16;
      this.finished = false;
      this.rotatorPresent = false;
      this.loaded = false;
      this.levelNumber = 1;
      this.stage = 0;
      this.score = 0;
   }

   /**
    * Builds 36 tiles in row-major order and a fresh pool of 21 pieces, after first dropping the
    * pieces already in the pool.
    */
   public void initTiles() {
      this.pieces.clear();

      for (int row = 0; row < 6; row++) {
         for (int col = 0; col < 6; col++) {
            // Tile takes the column before the row, while the array index is row * 6 + col; for
            // example col 2, row 3 goes to index 20.
            this.tiles[row * 6 + col] = new Tile(this.config.layout.spacing, col, row);
         }
      }

      for (int k = 0; k < 21; k++) {
         this.pieces.add(new Piece(this.config.layout.spacing));
      }
   }

   // restores the board from the saved status string, whose sections are separated by '§'
   public final void loadGame() {
      if (this.config.preferences.savedGame.isEmpty()) {
         return;
      }

      // Sections follow saveGame's order: 0 doors, 1 gems, 2 fills, 3 score, 4 level, 5 moves, 6
      // mode, 8 stage, 10 counters, 11 finished. Sections 7 and 9 are always "0".
      String[] sections = this.config.preferences.savedGame.split("\u00a7");
      // Clearing the status consumes it, so a later loadGame does nothing until saveGame writes a
      // new one; the FROM_SAVEPOINT recursion in handleMode depends on this.
      this.config.preferences.savedGame = "";
      BoardController boardController = this.screen.boardController;
      String[] doorEntries = sections[0].split("#");

      for (int i = 0; i < boardController.tiles.length; ++i) {
         Tile door = boardController.tiles[i];
         String[] fields = doorEntries[i].split(":");
         door.type = Integer.parseInt(fields[0]);
         door.stepCount = Integer.parseInt(fields[1]);
         // A single character is read as a DoorState ordinal, which is how entries written as
         // type:0:0 from a level file arrive. Longer text is the constant name that saveGame
         // writes.
         if (fields[2].length() == 1) {
            door.doorState = Tile.DoorState.values()[Integer.parseInt(fields[2])];
         } else {
            door.doorState = Tile.DoorState.valueOf(fields[2]);
         }
      }

      GemQueue gemGroup = this.screen.gemGroup;
      String[] gemValues = sections[1].split("#");

      for (int i = 0; i < gemGroup.gems.length; ++i) {
         gemGroup.gems[i].type = Integer.parseInt(gemValues[i]);
      }

      // The counters are restored only when exactly three values are present; otherwise the gem
      // group keeps its current ones.
      String[] counters = sections[10].split("#");
      if (counters.length == 3) {
         gemGroup.spawnCounter = Integer.parseInt(counters[0]);
         gemGroup.fairyCounter = Integer.parseInt(counters[1]);
         gemGroup.bubbleCounter = Integer.parseInt(counters[2]);
      }

      TubeRack tubeRack = this.screen.tubeRack;
      String[] fills = sections[2].split("#");

      for (int i = 0; i < tubeRack.levels.length; ++i) {
         // Parsing through Float accepts both 3 and 3.0 and cuts off any fraction. Zeroing the
         // pending fills stops fills from before the load from carrying over.
         tubeRack.levels[i] = Float.valueOf(fills[i]).intValue();
         tubeRack.pendingFills[i] = 0;
      }

      LevelHud hud = this.screen.levelHud;
      hud.score = Integer.parseInt(sections[3]);
      hud.addPoints(0);
      this.levelNumber = Integer.parseInt(sections[4]);
      this.moves = Integer.parseInt(sections[5]);
      this.mode = StartMode.valueOf(sections[6]);
      this.stage = Integer.parseInt(sections[8]);
      this.finished = Boolean.parseBoolean(sections[11]);
      this.score = Integer.parseInt(sections[3]);
      // TEST is never kept as the restored mode, so a savepoint never makes handleMode replay
      // TEST.
      if (this.mode == StartMode.TEST) {
         this.mode = StartMode.NONE;
      }

      // only the first tile with state 160 keeps it
      int kept = -1;

      // At the first tile of type 160, every queued gem of that type becomes 110 and the tile
      // keeps its type. At a second one, every type-160 tile except the first becomes 110 with an
      // opening lock, and the method stops.
      for (int i = 0; i < this.tiles.length; ++i) {
         if (this.tiles[i].type == 160) {
            if (kept != -1) {
               this.clearRotatorsExcept(kept);
               return;
            }

            this.clearQueuedRotators();
            kept = i;
         }
      }
   }

   /**
    * Applies the current level's code string, looked up by currentLevel.name, to the tiles
    * position by position, so currentLevel must be set first. A character with no LevelCode
    * constant prints a stack trace and ends the pass, leaving later tiles unchanged.
    */
   public void applyLevelCodes() {
      CharArray codes = this.config.resources.lockPatterns.get(this.currentLevel.name);

      // Any '7' first clears every type-160 tile and queued gem, so afterwards only tiles with
      // code 7 hold type 160.
      for (int i = 0; i < codes.size; ++i) {
         if (codes.get(i) == '7') {
            this.clearQueuedRotators();
            this.clearRotatorsExcept(-1);
            break;
         }
      }

      for (int i = 0; i < this.tiles.length; ++i) {
         LevelCode code;
         try {
            code = LevelCode.valueOf("_" + codes.get(i));
         } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
         }

         // Empty tiles are hidden before their code is applied; nothing here makes them visible
         // again if a code gives them a type.
         if (this.tiles[i].type == 0) {
            this.tiles[i].setVisible(false);
         }

         switch (code) {
         // Codes A to E refer to the level's first five tubes: the tile takes the tube value + 1,
         // so tube value 3 gives type 4. A tile that already has that type only gets door state
         // NONE instead of a texture change.
         case _A:
            if (this.tiles[i].type == this.currentLevel.tubes.get(0) + 1) {
               this.tiles[i].doorState = Tile.DoorState.NONE;
               break;
            }

            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = this.currentLevel.tubes.get(0) + 1;
            break;
         case _B:
            if (this.tiles[i].type == this.currentLevel.tubes.get(1) + 1) {
               this.tiles[i].doorState = Tile.DoorState.NONE;
               break;
            }

            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = this.currentLevel.tubes.get(1) + 1;
            break;
         case _C:
            if (this.tiles[i].type == this.currentLevel.tubes.get(2) + 1) {
               this.tiles[i].doorState = Tile.DoorState.NONE;
               break;
            }

            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = this.currentLevel.tubes.get(2) + 1;
            break;
         case _D:
            if (this.tiles[i].type == this.currentLevel.tubes.get(3) + 1) {
               this.tiles[i].doorState = Tile.DoorState.NONE;
               break;
            }

            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = this.currentLevel.tubes.get(3) + 1;
            break;
         case _E:
            if (this.tiles[i].type == this.currentLevel.tubes.get(4) + 1) {
               this.tiles[i].doorState = Tile.DoorState.NONE;
               break;
            }

            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = this.currentLevel.tubes.get(4) + 1;
            break;
         case _Z:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = 190;
            break;
         case _Y:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].stepCount = 0;
            this.tiles[i].type = 200;
            break;
         case _X:
            this.tiles[i].doorState = Tile.DoorState.CLOSE_CHANGE_TEXTURE;
            this.tiles[i].type = 120;
            break;
         case _W:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = 210;
            break;
         // Code 1 keeps the tile's type and sets a closing animation only when no other door state
         // is pending.
         case _1:
            if (this.tiles[i].doorState == Tile.DoorState.NONE) {
               this.tiles[i].doorState = Tile.DoorState.JUST_ANIMATE_CLOSE;
            }
            break;
         case _2:
            this.tiles[i].doorState = Tile.DoorState.CLOSE_CHANGE_TEXTURE;
            this.tiles[i].stepCount = 0;
            this.tiles[i].type = 100;
            break;
         case _3:
            this.tiles[i].doorState = Tile.DoorState.CLOSE_CHANGE_TEXTURE;
            this.tiles[i].type = 110;
            break;
         case _4:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = 110;
            break;
         case _5:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].stepCount = 0;
            this.tiles[i].type = 100;
            break;
         case _6:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = 120;
            break;
         case _7:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].stepCount = 0;
            this.tiles[i].type = 160;
            break;
         case _8:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = 150;
            break;
         case _9:
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
            this.tiles[i].type = 180;
            break;
         default:
            break;
         }
      }
   }

   /**
    * Puts a piece of the given type in the overlay layer and hides the tile beneath, with the
    * tile's counter hidden and its stepCount carried over.
    */
   public Piece spawnPiece(int index, int type) {
      return this.placePiece(index, type, this.tiles[index].stepCount, true, false, true);
   }

   public Piece findSelectedPiece() {
      for (int i = 0; i < this.pieces.size; ++i) {
         if (this.pieces.get(i).isSelected) {
            return this.pieces.get(i);
         }
      }

      return null;
   }

   public Piece spawnPieceForTile(int index) {
      return this.placePiece(index, this.tiles[index].type, this.tiles[index].stepCount, true, false, true);
   }

   /**
    * Reuses the first hidden piece in pool order and grows the pool by one only when every piece
    * is visible. The piece comes back still hidden, so unless the caller shows it, the next call
    * returns the same piece.
    */
   public Piece obtainPiece(int style, int type) {
      Piece piece = null;

      for (int i = 0; i < this.pieces.size; ++i) {
         if (!this.pieces.get(i).isVisible()) {
            piece = this.pieces.get(i);
            break;
         }
      }

      if (piece == null) {
         piece = new Piece(this.config.layout.spacing);
         this.pieces.add(piece);
      }

      piece.style = style;
      piece.type = type;
      // A reused piece may still carry actions, scale, rotation and tint from earlier use, so each
      // is reset. setOrigin(1) is libGDX Align.center, which centres the origin on the base size.
      piece.clearActions();
      piece.setScaleX(1.0F);
      piece.setScaleY(1.0F);
      piece.setRotation(0.0F);
      piece.getColor().set(Color.WHITE);
      piece.blendingEnabled = false;
      piece.setSize(piece.baseSize, piece.baseSize);
      piece.setOrigin(1);
      piece.enableShadow(0.025F, 0.025F, false, 0.5F);
      return piece;
   }

   /**
    * Dispatches on the ordinal: TEST, FROM_LAST_LEVEL, FROM_SAVEPOINT, FROM_NEW_STAR and
    * GO_NEXT_LEVEL have branches, while NONE and SCREEN_ORIENTATION_CHANGED go straight to the
    * shared tail.
    */
   public void handleMode(StartMode startMode) {
      switch (startMode.ordinal()) {
      case 0:
      default:
         break;
      case 1:
         this.loadGame();
         this.currentLevel = this.createLevel(this.levelNumber);
         break;
      case 2: {
         PreferenceStore prefs = this.config.preferences;
         // The removal is flushed, so it is written at once.
         prefs.storage.remove("ppnl");
         prefs.storage.flush();

         // The level restarts at the stored player rank. saveGame(true) writes that level's file
         // layout as the status, and loadGame applies it at once.
         this.currentLevel = this.createLevel(this.levelNumber = this.config.preferences.playerRank);
         this.saveGame(true);
         this.loadGame();
         this.moves = 16;
         break;
      }
      case 3:
         this.loadGame();
         // A savepoint that stored a start mode is replayed with that mode. The first loadGame
         // already consumed the status, so the nested loadGame returns at once and the restored
         // values stay in place.
         if (this.mode != StartMode.NONE) {
            this.screen.entryMode = this.mode;
            this.handleMode(this.mode);
            return;
         }

         this.currentLevel = this.createLevel(this.levelNumber);
         break;
      case 4:
         this.loadGame();
         this.moves = 16;
         this.currentLevel = this.createLevel(this.levelNumber);
         // At these configured levels, the saved layout is replaced by the level file's layout.
         if (this.levelNumber == this.config.firstLockLevel || this.levelNumber == this.config.diamondLevel || this.levelNumber == this.config.waterLevel || this.levelNumber == this.config.spaceLevel || this.levelNumber == this.config.fairyLevel || this.levelNumber == this.config.stoneLevel || this.levelNumber == this.config.butterflyLevel) {
            this.saveGame(true);
            this.loadGame();
         }
         break;
      case 5:
         this.loadGame();
         this.currentLevel = this.createLevel(this.levelNumber);
         this.applyLevelCodes();
      }

      this.loaded = true;
      TubeRack tubeRack = this.screen.tubeRack;
      // Only FROM_SAVEPOINT and TEST keep the restored fills of available tubes. Tubes the level
      // does not offer are set to 16 with nothing pending.
      boolean clearFills = startMode != StartMode.FROM_SAVEPOINT && startMode != StartMode.TEST;

      for (int i = 0; i < tubeRack.tubes.length; ++i) {
         if (TubeRack.config.levelController.currentLevel.isAvailable(i)) {
            if (clearFills) {
               tubeRack.levels[i] = 0;
               tubeRack.pendingFills[i] = 0;
            }
         } else {
            tubeRack.levels[i] = 16;
            tubeRack.pendingFills[i] = 0;
         }
      }

      // Past the last template, the stored mode falls back to NONE so that a savepoint does not
      // replay a start mode.
      if (this.levelNumber > this.config.resources.itemStates.size) {
         this.mode = StartMode.NONE;
      }

      this.saveGame(false);
   }

   /**
    * Encodes doors, gems, fills and progress into the status string and saves it. With
    * fromLevelFile, the door and gem sections come from the level data file instead of the live
    * board, and every fill is written as 0.
    */
   public final void saveGame(boolean fromLevelFile) {
      PreferenceStore player = this.config.preferences;
      GemQueue gemGroup = this.screen.gemGroup;
      StringBuilder gemText = new StringBuilder();

      for (int i = 0; i < gemGroup.gems.length; ++i) {
         gemText.append(gemGroup.gems[i].type);
         gemText.append("#");
      }

      String gemValues = gemText.toString();
      BoardController boardController = this.screen.boardController;
      StringBuilder doorText = new StringBuilder();

      for (int i = 0; i < boardController.tiles.length; ++i) {
         Tile door = boardController.tiles[i];
         doorText.append(door.type);
         doorText.append(":");
         doorText.append(door.stepCount);
         doorText.append(":");
         doorText.append(door.doorState.toString());
         doorText.append("#");
      }

      String doors = doorText.toString();
      // The file holds two code blocks split by six asterisks, gem codes first and door codes
      // second; newlines are removed first, so a block may span several lines.
      if (fromLevelFile) {
         String path = "local/leveldata/" + this.levelNumber + ".txt";
         FileHandle levelFile = Gdx.files.internal(path);
         if (!levelFile.exists()) {
            // fall back to the layout of the first level
            levelFile = Gdx.files.internal("local/leveldata/1.txt");
         }

         String[] sections = levelFile.readString().replace("\n", "").split("\\*\\*\\*\\*\\*\\*");
         gemValues = this.expandLevelCodes(sections[0], "#");
         // Each door becomes "type:0:0": no steps and door state ordinal 0.
         doors = this.expandLevelCodes(sections[1], ":0:0#");
      }

      StringBuilder status = new StringBuilder();
      status.append(doors);
      status.append("§");
      status.append(gemValues);
      status.append("§");
      StringBuilder fills = new StringBuilder();
      TubeRack tubeRack = this.screen.tubeRack;

      for (int i = 0; i < tubeRack.levels.length; ++i) {
         if (fromLevelFile) {
            fills.append("0#");
         } else {
            fills.append(tubeRack.levels[i]);
            fills.append("#");
         }
      }

      status.append(fills);
      status.append("§");
      // The score is taken from this.score, not from the HUD, so this.score must be current before
      // saving.
      status.append(this.score);
      status.append("§");
      status.append(this.levelNumber);
      status.append("§");
      status.append(this.moves);
      status.append("§");
      status.append(this.mode);
      status.append("§0§");
      status.append(this.stage);
      status.append("§0§");
      status.append(gemGroup.spawnCounter + "#" + gemGroup.fairyCounter + "#" + gemGroup.bubbleCounter);
      status.append("§");
      status.append(this.finished);
      player.savedGame = status.toString();
      this.config.preferences.saveState();
   }

   /**
    * Turns 36 level-data characters into values joined by separator, reading rows bottom-up:
    * output row 0 takes characters 30 to 35 and row 5 takes 0 to 5. Letters A to F need
    * currentLevel, since they become its tube value + 1.
    */
   public final String expandLevelCodes(String codes, String separator) {
      StringBuilder builder = new StringBuilder();

      // rows are read in reverse order
      for (int row = 0; row < 6; ++row) {
         for (int col = 0; col < 6; ++col) {
            char code = codes.charAt((5 - row) * 6 + col);
            String value;
            switch (code) {
            case '0':
               value = "0";
               break;
            case '4':
               value = String.valueOf(110);
               break;
            case '5':
               value = String.valueOf(100);
               break;
            case '6':
               value = String.valueOf(120);
               break;
            case '7':
               value = String.valueOf(160);
               break;
            case '8':
               value = String.valueOf(150);
               break;
            case '9':
               value = String.valueOf(180);
               break;
            case 'A':
               value = String.valueOf(this.currentLevel.tubes.get(0) + 1);
               break;
            case 'B':
               value = String.valueOf(this.currentLevel.tubes.get(1) + 1);
               break;
            case 'C':
               value = String.valueOf(this.currentLevel.tubes.get(2) + 1);
               break;
            case 'D':
               value = String.valueOf(this.currentLevel.tubes.get(3) + 1);
               break;
            case 'E':
               value = String.valueOf(this.currentLevel.tubes.get(4) + 1);
               break;
            case 'F':
               value = String.valueOf(this.currentLevel.tubes.get(5) + 1);
               break;
            case 'W':
               value = String.valueOf(210);
               break;
            case 'Y':
               value = String.valueOf(200);
               break;
            case 'Z':
               value = String.valueOf(190);
               break;
            default:
               // An unknown character is logged and gives an empty value, but its separator is
               // still appended, so later values keep their positions.
               Gdx.app.debug("::::Magic Alchemist Shuffle:", "level data error: " + code);
               value = "";
               break;
            }

            builder.append(value);
            builder.append(separator);
         }
      }

      // Only the last character is dropped: with "#" the trailing separator goes, and with ":0:0#"
      // the final entry keeps ":0:0". String.split in loadGame ignores a trailing empty entry, so
      // both forms parse the same way.
      return builder.substring(0, builder.length() - 1);
   }

   public final void clearQueuedRotators() {
      for (int i = 0; i < this.gems.length; ++i) {
         if (this.gems[i].type == 160) {
            this.gems[i].type = 110;
         }
      }
   }

   /**
    * Turns every type-160 tile except the one at keep into type 110 with an opening-lock door
    * state. Passing -1 matches no index, so all of them are converted.
    */
   public final void clearRotatorsExcept(int keep) {
      for (int i = 0; i < this.tiles.length; ++i) {
         if (this.tiles[i].type == 160 && i != keep) {
            this.tiles[i].type = 110;
            this.tiles[i].doorState = Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE;
         }
      }
   }

   /**
    * Like spawnPiece, but the piece goes into the marker layer instead of the overlay layer.
    */
   public Piece addPieceAt(int index, int type) {
      return this.placePiece(index, type, this.tiles[index].stepCount, true, false, false);
   }

   /**
    * The piece's style gets the object style and its type gets the type argument. overlay chooses
    * overlayGroup over rowGroup. takeOver marks the piece used and hands the tile's display to it.
    */
   public final Piece placePiece(int index, int type, int stepCount, boolean takeOver, boolean lockOpen, boolean overlay) {
      // The piece's type may differ from the tile's. Copying the tile's position and stateTime
      // makes the piece sit exactly over the tile, with a matching stateTime.
      Piece piece = this.obtainPiece(this.config.preferences.objectStyle, type);
      piece.stepCount = stepCount;
      piece.showType(-1);
      Vector2 position = this.tiles[index].position;
      piece.setPosition(position.x, position.y);
      piece.stateTime = this.tiles[index].stateTime;
      if (overlay) {
         this.screen.boardController.overlayLayer.addActor(piece);
      } else {
         this.screen.boardController.markerLayer.addActor(piece);
      }

      // Without takeOver the piece stays hidden and the tile stays shown. lockOpen decides whether
      // the tile's counter stays visible.
      if (takeOver) {
         piece.setVisible(true);
         this.tiles[index].setVisible(false);
         this.tiles[index].setCounterVisible(lockOpen);
      }

      piece.toFront();
      return piece;
   }

   /**
    * Applies an effect to column col, row row, dispatching on the effect's ordinal; cells outside
    * 0 to 5 are ignored. JOKER_CHECK returns the cell's type and changes nothing, and every other
    * path returns -1.
    */
   public int applyEffect(int col, int row, TileEffect effect) {
      if (col >= 0 && col < 6 && row >= 0 && row < 6) {
         int index = row * 6 + col;
         int state = this.tiles[index].type;
         int ordinal = effect.ordinal();
         if (ordinal != 0) {
            if (ordinal == 1) {
               return this.tiles[index].type;
            }

            if (ordinal == 2) {
               this.tiles[index].hideDoor();
               this.tiles[index].clearState();
               this.tiles[index].type = 100;
               this.tiles[index].spinIn(false);
            }
         } else if (state == 100) {
            this.screen.boardController.explosionHelper.blastCell(index);
         } else if (state != 0 && state != 999 && state != 130) {
            if (state == 120) {
               this.screen.boardController.bubblePopper.pop(index);
            } else if (state == 110) {
               int previous = this.tiles[index].type;
               // Marking the cell 130 at once means a second hit before the animation ends falls
               // into the ignored types.
               this.tiles[index].type = 130;
               TileRefiller refiller = this.screen.boardController.refiller;
               refiller.tiles[index].hideDoor();
               // The piece keeps the previous type and covers the tile. Over 0.4 s it grows to
               // 1.3, fades and tints red; then ShowTileTypeTask runs, the piece scales back over
               // 0.2 s, and PieceSettleTask runs last.
               Piece star = refiller.config.levelController.addPieceAt(index, previous);
               ParallelAction burst = Actions.parallel(Actions.scaleTo(1.3F, 1.3F, 0.4F), Actions.fadeOut(0.4F),
                     Actions.color(new Color(1.0F, 0.5F, 0.5F, 1.0F), 0.4F));
               RunnableAction refill = Actions.run(new ShowTileTypeTask(refiller, index, star));
               ScaleToAction settle = Actions.scaleTo(1.0F, 1.0F, 0.2F);
               star.addAction(Actions.sequence(burst, refill, settle, Actions.run(new PieceSettleTask(star, index))));
            } else if (state != 160 && state != 170) {
               this.tiles[index].type = 999;
            } else {
               this.tiles[index].addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.15F), Actions.scaleTo(1.0F, 1.0F, 0.3F)));
               this.tiles[index].hideDoor();
            }
         }
      }

      return -1;
   }

   /**
    * applyEffect dispatches on ordinals, so reordering these constants changes which branch runs.
    */
   public static enum TileEffect {
      FIREBALL_EXPLODE,
      JOKER_CHECK,
      FORTUNE_FIVE;

   }

   /**
    * applyLevelCodes builds names as "_" plus a code character, so each name must be an underscore
    * followed by its character.
    */
   public static enum LevelCode {
      _A,
      _B,
      _C,
      _D,
      _E,
      _Z,
      _Y,
      _X,
      _W,
      _0,
      _1,
      _2,
      _3,
      _4,
      _5,
      _6,
      _7,
      _8,
      _9;

   }

   /**
    * handleMode switches on ordinals and saveGame stores names. Reordering these constants changes
    * start behaviour, and renaming them breaks loading of existing saved status.
    */
   public static enum StartMode {
      NONE,
      TEST,
      FROM_LAST_LEVEL,
      FROM_SAVEPOINT,
      FROM_NEW_STAR,
      GO_NEXT_LEVEL,
      SCREEN_ORIENTATION_CHANGED;

   }
}
