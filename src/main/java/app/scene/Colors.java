package app.scene;

import b.b.a.s.a_2;
import b.b.a.y.y;

// Named colour constants with display names and colour family groupings
public class Colors {

/**
 * Every constant divides each of its first three arguments by 255f, which maps 0..255 into 0..1.
 * For example, 128f/255f is about 0.502, and 255f/255f is exactly 1f, the same value white spells
 * out directly. The fourth argument is 1f in every constant. Fields follow the NamedColor
 * declaration order, and colorByName inserts them in that same order.
 */
public static final a_2 white = new a_2(1f,1f,1f,1f);
public static final a_2 snow = new a_2(255f/255f,250f/255f,250f/255f,1f);
public static final a_2 honeydew = new a_2(240f/255f,255f/255f,240f/255f,1f);
public static final a_2 mintCream = new a_2(245f/255f,255f/255f,250f/255f,1f);
public static final a_2 azure = new a_2(240f/255f,255f/255f,255f/255f,1f);
public static final a_2 aliceBlue = new a_2(240f/255f,248f/255f,255f/255f,1f);
public static final a_2 ghostWhite = new a_2(248f/255f,248f/255f,255f/255f,1f);
public static final a_2 whiteSmoke = new a_2(245f/255f,245f/255f,245f/255f,1f);
public static final a_2 seaShell = new a_2(255f/255f,245f/255f,238f/255f,1f);
public static final a_2 beige = new a_2(245f/255f,245f/255f,220f/255f,1f);
public static final a_2 oldLace = new a_2(253f/255f,245f/255f,230f/255f,1f);
public static final a_2 floralWhite = new a_2(255f/255f,250f/255f,240f/255f,1f);
public static final a_2 ivory = new a_2(255f/255f,255f/255f,240f/255f,1f);
public static final a_2 antiqueWhite = new a_2(250f/255f,235f/255f,215f/255f,1f);
public static final a_2 linen = new a_2(250f/255f,240f/255f,230f/255f,1f);
public static final a_2 lavenderBlush = new a_2(255f/255f,240f/255f,245f/255f,1f);
public static final a_2 mistyRose = new a_2(255f/255f,228f/255f,225f/255f,1f);
public static final a_2 indianRed = new a_2(205f/255f,92f /255f,92f /255f,1f);
public static final a_2 lightCoral = new a_2(240f/255f,128f/255f,128f/255f,1f);
public static final a_2 salmon = new a_2(250f/255f,128f/255f,114f/255f,1f);
public static final a_2 darkSalmon = new a_2(233f/255f,150f/255f,122f/255f,1f);
/**
 * red and black are written with plain 1f and 0f literals. Elsewhere 0f/255f is exactly 0f and
 * 255f/255f is exactly 1f, so both spellings give identical values.
 */
public static final a_2 red = new a_2(1f,0f,0f,1f);
public static final a_2 crimson = new a_2(220f/255f,20f /255f,60f /255f,1f);
public static final a_2 fireBrick = new a_2(178f/255f,34f /255f,34f /255f,1f);
public static final a_2 darkRed = new a_2(139f/255f,0f  /255f,0f  /255f,1f);
public static final a_2 pink = new a_2(255f/255f,192f/255f,203f/255f,1f);
public static final a_2 lightPink = new a_2(255f/255f,182f/255f,193f/255f,1f);
public static final a_2 hotPink = new a_2(255f/255f,105f/255f,180f/255f,1f);
public static final a_2 deepPink = new a_2(255f/255f,20f /255f,147f/255f,1f);
public static final a_2 mediumVioletRed = new a_2(199f/255f,21f /255f,133f/255f,1f);
public static final a_2 paleVioletRed = new a_2(219f/255f,112f/255f,147f/255f,1f);
public static final a_2 lightSalmon = new a_2(255f/255f,160f/255f,122f/255f,1f);
public static final a_2 coral = new a_2(255f/255f,127f/255f,80f /255f,1f);
public static final a_2 tomato = new a_2(255f/255f,99f /255f,71f /255f,1f);
public static final a_2 orangeRed = new a_2(255f/255f,69f /255f,0f  /255f,1f);
public static final a_2 darkOrange = new a_2(255f/255f,140f/255f,0f  /255f,1f);
public static final a_2 orange = new a_2(255f/255f,165f/255f,0f  /255f,1f);
public static final a_2 gold = new a_2(255f/255f,215f/255f,0f  /255f,1f);
public static final a_2 yellow = new a_2(255f/255f,255f/255f,0f  /255f,1f);
public static final a_2 lightYellow = new a_2(255f/255f,255f/255f,224f/255f,1f);
public static final a_2 lemonChiffon = new a_2(255f/255f,250f/255f,205f/255f,1f);
public static final a_2 lightGoldenrodYellow = new a_2(250f/255f,250f/255f,210f/255f,1f);
public static final a_2 papayaWhip = new a_2(255f/255f,239f/255f,213f/255f,1f);
public static final a_2 moccasin = new a_2(255f/255f,228f/255f,181f/255f,1f);
public static final a_2 peachPuff = new a_2(255f/255f,218f/255f,185f/255f,1f);
public static final a_2 paleGoldenrod = new a_2(238f/255f,232f/255f,170f/255f,1f);
public static final a_2 khaki = new a_2(240f/255f,230f/255f,140f/255f,1f);
public static final a_2 darkKhaki = new a_2(189f/255f,183f/255f,107f/255f,1f);
public static final a_2 lavender = new a_2(230f/255f,230f/255f,250f/255f,1f);
public static final a_2 thistle = new a_2(216f/255f,191f/255f,216f/255f,1f);
public static final a_2 plum = new a_2(221f/255f,160f/255f,221f/255f,1f);
public static final a_2 violet = new a_2(238f/255f,130f/255f,238f/255f,1f);
public static final a_2 orchid = new a_2(218f/255f,112f/255f,214f/255f,1f);
public static final a_2 magenta = new a_2(255f/255f,0f  /255f,255f/255f,1f);
public static final a_2 mediumOrchid = new a_2(186f/255f,85f /255f,211f/255f,1f);
public static final a_2 mediumPurple = new a_2(147f/255f,112f/255f,219f/255f,1f);
public static final a_2 blueViolet = new a_2(138f/255f,43f /255f,226f/255f,1f);
public static final a_2 darkViolet = new a_2(148f/255f,0f  /255f,211f/255f,1f);
public static final a_2 darkOrchid = new a_2(153f/255f,50f /255f,204f/255f,1f);
public static final a_2 darkMagenta = new a_2(139f/255f,0f  /255f,139f/255f,1f);
public static final a_2 purple = new a_2(128f/255f,0f  /255f,128f/255f,1f);
public static final a_2 indigo = new a_2(75f /255f,0f  /255f,130f/255f,1f);
public static final a_2 darkSlateBlue = new a_2(72f /255f,61f /255f,139f/255f,1f);
public static final a_2 slateBlue = new a_2(106f/255f,90f /255f,205f/255f,1f);
public static final a_2 mediumSlateBlue = new a_2(123f/255f,104f/255f,238f/255f,1f);
public static final a_2 greenYellow = new a_2(173f/255f,255f/255f,47f /255f,1f);
public static final a_2 chartreuse = new a_2(127f/255f,255f/255f,0f  /255f,1f);
public static final a_2 lawnGreen = new a_2(124f/255f,252f/255f,0f  /255f,1f);
public static final a_2 lime = new a_2(0f  /255f,255f/255f,0f  /255f,1f);
public static final a_2 limeGreen = new a_2(50f /255f,205f/255f,50f /255f,1f);
public static final a_2 paleGreen = new a_2(152f/255f,251f/255f,152f/255f,1f);
public static final a_2 lightGreen = new a_2(144f/255f,238f/255f,144f/255f,1f);
public static final a_2 mediumSpringGreen = new a_2(0f  /255f,250f/255f,154f/255f,1f);
public static final a_2 springGreen = new a_2(0f  /255f,255f/255f,127f/255f,1f);
public static final a_2 mediumSeaGreen = new a_2(60f /255f,179f/255f,113f/255f,1f);
public static final a_2 seaGreen = new a_2(46f /255f,139f/255f,87f /255f,1f);
public static final a_2 forestGreen = new a_2(34f /255f,139f/255f,34f /255f,1f);
public static final a_2 green = new a_2(0f  /255f,128f/255f,0f  /255f,1f);
public static final a_2 darkGreen = new a_2(0f  /255f,100f/255f,0f  /255f,1f);
public static final a_2 yellowGreen = new a_2(154f/255f,205f/255f,50f /255f,1f);
public static final a_2 oliveDrab = new a_2(107f/255f,142f/255f,35f /255f,1f);
public static final a_2 olive = new a_2(128f/255f,128f/255f,0f  /255f,1f);
public static final a_2 darkOliveGreen = new a_2(85f /255f,107f/255f,47f /255f,1f);
public static final a_2 mediumAquamarine = new a_2(102f/255f,205f/255f,170f/255f,1f);
public static final a_2 darkSeaGreen = new a_2(143f/255f,188f/255f,143f/255f,1f);
public static final a_2 lightSeaGreen = new a_2(32f /255f,178f/255f,170f/255f,1f);
public static final a_2 darkCyan = new a_2(0f  /255f,139f/255f,139f/255f,1f);
public static final a_2 teal = new a_2(0f  /255f,128f/255f,128f/255f,1f);
public static final a_2 cyan = new a_2(0f  /255f,255f/255f,255f/255f,1f);
public static final a_2 lightCyan = new a_2(224f/255f,255f/255f,255f/255f,1f);
public static final a_2 paleTurquoise = new a_2(175f/255f,238f/255f,238f/255f,1f);
public static final a_2 aquamarine = new a_2(127f/255f,255f/255f,212f/255f,1f);
public static final a_2 turquoise = new a_2(64f /255f,224f/255f,208f/255f,1f);
public static final a_2 mediumTurquoise = new a_2(72f /255f,209f/255f,204f/255f,1f);
public static final a_2 darkTurquoise = new a_2(0f  /255f,206f/255f,209f/255f,1f);
public static final a_2 cadetBlue = new a_2(95f /255f,158f/255f,160f/255f,1f);
public static final a_2 steelBlue = new a_2(70f /255f,130f/255f,180f/255f,1f);
public static final a_2 lightSteelBlue = new a_2(176f/255f,196f/255f,222f/255f,1f);
public static final a_2 powderBlue = new a_2(176f/255f,224f/255f,230f/255f,1f);
public static final a_2 lightBlue = new a_2(173f/255f,216f/255f,230f/255f,1f);
public static final a_2 skyBlue = new a_2(135f/255f,206f/255f,235f/255f,1f);
public static final a_2 lightSkyBlue = new a_2(135f/255f,206f/255f,250f/255f,1f);
public static final a_2 deepSkyBlue = new a_2(0f  /255f,191f/255f,255f/255f,1f);
public static final a_2 dodgerBlue = new a_2(30f /255f,144f/255f,255f/255f,1f);
public static final a_2 cornflowerBlue = new a_2(100f/255f,149f/255f,237f/255f,1f);
public static final a_2 royalBlue = new a_2(65f /255f,105f/255f,225f/255f,1f);
public static final a_2 blue = new a_2(0f  /255f,0f  /255f,255f/255f,1f);
public static final a_2 mediumBlue = new a_2(0f  /255f,0f  /255f,205f/255f,1f);
public static final a_2 darkBlue = new a_2(0f  /255f,0f  /255f,139f/255f,1f);
public static final a_2 navy = new a_2(0f  /255f,0f  /255f,128f/255f,1f);
public static final a_2 midnightBlue = new a_2(25f /255f,25f /255f,112f/255f,1f);
public static final a_2 cornsilk = new a_2(255f/255f,248f/255f,220f/255f,1f);
public static final a_2 blanchedAlmond = new a_2(255f/255f,235f/255f,205f/255f,1f);
public static final a_2 bisque = new a_2(255f/255f,228f/255f,196f/255f,1f);
public static final a_2 navajoWhite = new a_2(255f/255f,222f/255f,173f/255f,1f);
public static final a_2 wheat = new a_2(245f/255f,222f/255f,179f/255f,1f);
public static final a_2 burlyWood = new a_2(222f/255f,184f/255f,135f/255f,1f);
public static final a_2 tan = new a_2(210f/255f,180f/255f,140f/255f,1f);
public static final a_2 rosyBrown = new a_2(188f/255f,143f/255f,143f/255f,1f);
public static final a_2 sandyBrown = new a_2(244f/255f,164f/255f,96f /255f,1f);
public static final a_2 goldenrod = new a_2(218f/255f,165f/255f,32f /255f,1f);
public static final a_2 darkGoldenrod = new a_2(184f/255f,134f/255f,11f /255f,1f);
public static final a_2 peru = new a_2(205f/255f,133f/255f,63f /255f,1f);
public static final a_2 chocolate = new a_2(210f/255f,105f/255f,30f /255f,1f);
public static final a_2 saddleBrown = new a_2(139f/255f,69f /255f,19f /255f,1f);
public static final a_2 sienna = new a_2(160f/255f,82f /255f,45f /255f,1f);
public static final a_2 brown = new a_2(165f/255f,42f /255f,42f /255f,1f);
public static final a_2 maroon = new a_2(128f/255f,0f /255f,0f /255f,1f);
public static final a_2 gainsboro = new a_2(220f/255f,220f/255f,220f/255f,1f);
public static final a_2 lightGray = new a_2(211f/255f,211f/255f,211f/255f,1f);
public static final a_2 silver = new a_2(192f/255f,192f/255f,192f/255f,1f);
public static final a_2 darkGray = new a_2(169f/255f,169f/255f,169f/255f,1f);
/**
 * 148f/255f is about 0.580. Likewise gray36, gray25 and gray14 come out at about 0.361, 0.251 and
 * 0.141.
 */
public static final a_2 gray58 = new a_2(148f/255f,148f/255f,148f/255f,1f);
public static final a_2 gray = new a_2(128f/255f,128f/255f,128f/255f,1f);
public static final a_2 dimGray = new a_2(105f/255f,105f/255f,105f/255f,1f);
public static final a_2 gray36 = new a_2(92f/255f,92f/255f,92f/255f,1f);
public static final a_2 gray25 = new a_2(64f/255f,64f/255f,64f/255f,1f);
public static final a_2 gray14 = new a_2(36f/255f,36f/255f,36f/255f,1f);
public static final a_2 lightSlateGray = new a_2(119f/255f,136f/255f,153f/255f,1f);
public static final a_2 slateGray = new a_2(112f/255f,128f/255f,144f/255f,1f);
public static final a_2 darkSlateGray = new a_2(47f /255f,79f /255f,79f /255f,1f);
public static final a_2 black = new a_2(0f,0f,0f,1f);

/**
 * There are ten families and none is named BLACK or CYAN. familyByName puts BLACK under GRAY,
 * DARKCYAN and TEAL under GREEN, and CYAN and LIGHTCYAN under BLUE. Ordinals follow this
 * declaration order, so reordering changes ordinal() and compareTo() results.
 */
public enum ColorFamily {
	RED,PINK,ORANGE,YELLOW,PURPLE,GREEN,BLUE,BROWN,WHITE,GRAY;
}

/**
 * Declaration order sets each constant's ordinal(), so inserting a name in the middle shifts the
 * ordinal of every later constant. A new constant also needs a field above and an entry in
 * displayNames, familyByName and colorByName. Nothing here checks that all four are present.
 */
public enum NamedColor {
WHITE,SNOW,HONEYDEW,MINTCREAM,AZURE,ALICEBLUE,GHOSTWHITE,WHITESMOKE,SEASHELL,BEIGE,OLDLACE,FLORALWHITE,IVORY,ANTIQUEWHITE,LINEN,LAVENDERBLUSH,MISTYROSE,
INDIANRED,LIGHTCORAL,SALMON,DARKSALMON,RED,CRIMSON,FIREBRICK,DARKRED,PINK,LIGHTPINK,HOTPINK,DEEPPINK,MEDIUMVIOLETRED,PALEVIOLETRED,
LIGHTSALMON,CORAL,TOMATO,ORANGERED,DARKORANGE,ORANGE,
GOLD,YELLOW,LIGHTYELLOW,LEMONCHIFFON,LIGHTGOLDENRODYELLOW,PAPAYAWHIP,MOCCASIN,PEACHPUFF,PALEGOLDENROD,KHAKI,DARKKHAKI,
LAVENDER,THISTLE,PLUM,VIOLET,ORCHID,MAGENTA,MEDIUMORCHID,MEDIUMPURPLE,BLUEVIOLET,DARKVIOLET,DARKORCHID,DARKMAGENTA,PURPLE,INDIGO,
DARKSLATEBLUE,SLATEBLUE,MEDIUMSLATEBLUE,
GREENYELLOW,CHARTREUSE,LAWNGREEN,LIME,LIMEGREEN,PALEGREEN,LIGHTGREEN,MEDIUMSPRINGGREEN,SPRINGGREEN, MEDIUMSEAGREEN,SEAGREEN,FORESTGREEN,GREEN,DARKGREEN,YELLOWGREEN,OLIVEDRAB,OLIVE,DARKOLIVEGREEN,MEDIUMAQUAMARINE,DARKSEAGREEN,
LIGHTSEAGREEN,DARKCYAN,TEAL,CYAN,LIGHTCYAN,
PALETURQUOISE,AQUAMARINE,TURQUOISE,MEDIUMTURQUOISE,DARKTURQUOISE,CADETBLUE,STEELBLUE,LIGHTSTEELBLUE,POWDERBLUE,LIGHTBLUE,SKYBLUE,LIGHTSKYBLUE,DEEPSKYBLUE,DODGERBLUE,CORNFLOWERBLUE,ROYALBLUE,
BLUE,MEDIUMBLUE,DARKBLUE,NAVY,MIDNIGHTBLUE,
CORNSILK,BLANCHEDALMOND,BISQUE,NAVAJOWHITE,WHEAT,BURLYWOOD,TAN,ROSYBROWN,SANDYBROWN,
GOLDENROD,DARKGOLDENROD,PERU,CHOCOLATE,SADDLEBROWN,SIENNA,BROWN,MAROON,
GAINSBORO,LIGHTGRAY,SILVER,DARKGRAY,GRAY58,GRAY,DIMGRAY,GRAY36,GRAY25,GRAY14,LIGHTSLATEGRAY,SLATEGRAY,DARKSLATEGRAY,BLACK;
}

/**
 * These three tables are filled only when Colors itself is initialized, for example on the first
 * read of one of its static fields. Referring only to Colors.NamedColor or Colors.ColorFamily
 * initializes those nested enums, not Colors, so it leaves the tables unfilled. Class
 * initialization runs once and other threads wait for it to finish, so code that goes through
 * Colors sees the tables after the whole static block has run.
 */
public static b.b.a.y.w<NamedColor,String> displayNames;
/**
 * The fields are public and not final, so an assignment anywhere else replaces a whole table for
 * every later reader. displayNames is written with its full type name because only y is imported
 * from b.b.a.y, and its declared type differs from the other two.
 */
public static y<NamedColor,ColorFamily> familyByName;
public static y<NamedColor,a_2> colorByName;

static { 
	// Construct maps
	displayNames = new b.b.a.y.w<NamedColor,String>(NamedColor.values().length);
	// Each table is given NamedColor.values().length, so adding an enum constant changes that
	// argument with no edit here. values() builds a new array on every call. Entries here start
	// from the red group instead of following enum order, and WHITE through MISTYROSE are added
	// further down, after MAROON.
	displayNames.b(NamedColor.INDIANRED,"Indian Red");
	displayNames.b(NamedColor.LIGHTCORAL,"Light Coral");
	displayNames.b(NamedColor.SALMON,"Salmon");
	displayNames.b(NamedColor.DARKSALMON,"Dark Salmon");
	displayNames.b(NamedColor.RED,"Red");
	displayNames.b(NamedColor.CRIMSON,"Crimson");
	displayNames.b(NamedColor.FIREBRICK,"Fire Brick");
	displayNames.b(NamedColor.DARKRED,"Dark Red");
	displayNames.b(NamedColor.PINK,"Pink");			
	displayNames.b(NamedColor.LIGHTPINK,"Light Pink");
	displayNames.b(NamedColor.HOTPINK,"Hot Pink");
	displayNames.b(NamedColor.DEEPPINK,"Deep Pink");
	displayNames.b(NamedColor.MEDIUMVIOLETRED,"Medium Violet Red");
	displayNames.b(NamedColor.PALEVIOLETRED,"Pale Violet Red");
	displayNames.b(NamedColor.LIGHTSALMON,"Light Salmon"	);	
	displayNames.b(NamedColor.CORAL,"Coral");
	displayNames.b(NamedColor.TOMATO,"Tomato");
	displayNames.b(NamedColor.ORANGERED,"Orange Red");
	displayNames.b(NamedColor.DARKORANGE,"Dark Orange");
	displayNames.b(NamedColor.ORANGE,"Orange");
	displayNames.b(NamedColor.GOLD,"Gold");
	displayNames.b(NamedColor.YELLOW,"Yellow");
	displayNames.b(NamedColor.LIGHTYELLOW,"Light Yellow");
	displayNames.b(NamedColor.LEMONCHIFFON,"Lemon Chiffon");
	displayNames.b(NamedColor.LIGHTGOLDENRODYELLOW,"Light Goldenrod Yellow");
	displayNames.b(NamedColor.PAPAYAWHIP,"Papaya Whip");
	displayNames.b(NamedColor.MOCCASIN,"Moccasin");
	displayNames.b(NamedColor.PEACHPUFF,"Peach Puff");
	displayNames.b(NamedColor.PALEGOLDENROD,"Pale Goldenrod");
	displayNames.b(NamedColor.KHAKI,"Khaki");
	displayNames.b(NamedColor.DARKKHAKI,"Dark Khaki");
	displayNames.b(NamedColor.LAVENDER,"Lavender");		
	displayNames.b(NamedColor.THISTLE,"Thistle");
	displayNames.b(NamedColor.PLUM,"Plum");
	displayNames.b(NamedColor.VIOLET,"Violet");
	displayNames.b(NamedColor.ORCHID,"Orchid");
	displayNames.b(NamedColor.MAGENTA,"Magenta");
	displayNames.b(NamedColor.MEDIUMORCHID,"Medium Orchid");
	displayNames.b(NamedColor.MEDIUMPURPLE,"Medium Purple");
	displayNames.b(NamedColor.BLUEVIOLET,"Blue Violet");
	displayNames.b(NamedColor.DARKVIOLET,"Dark Violet");
	displayNames.b(NamedColor.DARKORCHID,"Dark Orchid");
	displayNames.b(NamedColor.DARKMAGENTA,"Dark Magenta");
	displayNames.b(NamedColor.PURPLE,"Purple");
	displayNames.b(NamedColor.INDIGO,"Indigo");
	displayNames.b(NamedColor.DARKSLATEBLUE,"Dark Slate Blue");
	displayNames.b(NamedColor.SLATEBLUE,"Slate Blue");
	displayNames.b(NamedColor.MEDIUMSLATEBLUE,"Medium Slate Blue");
	displayNames.b(NamedColor.GREENYELLOW,"Green Yellow");
	displayNames.b(NamedColor.CHARTREUSE,"Chartreuse");
	displayNames.b(NamedColor.LAWNGREEN,"Lawn Green");
	displayNames.b(NamedColor.LIME,"Lime");
	displayNames.b(NamedColor.LIMEGREEN,"Lime Green");
	displayNames.b(NamedColor.PALEGREEN,"Pale Green");
	displayNames.b(NamedColor.LIGHTGREEN,"Light Green");
	displayNames.b(NamedColor.MEDIUMSPRINGGREEN,"Medium Spring Green");
	displayNames.b(NamedColor.SPRINGGREEN,"Spring Green");
	displayNames.b(NamedColor.MEDIUMSEAGREEN,"Medium Sea Green");
	displayNames.b(NamedColor.SEAGREEN,"Sea Green");
	displayNames.b(NamedColor.FORESTGREEN,"Forest Green");
	displayNames.b(NamedColor.GREEN,"Green");
	displayNames.b(NamedColor.DARKGREEN,"Dark Green");
	displayNames.b(NamedColor.YELLOWGREEN,"Yellow Green");
	displayNames.b(NamedColor.OLIVEDRAB,"Olive Drab");
	displayNames.b(NamedColor.OLIVE,"Olive");
	displayNames.b(NamedColor.DARKOLIVEGREEN,"Dark Olive Green");
	displayNames.b(NamedColor.MEDIUMAQUAMARINE,"Medium Aquamarine");
	displayNames.b(NamedColor.DARKSEAGREEN,"Dark Sea Green");
	displayNames.b(NamedColor.LIGHTSEAGREEN,"Light Sea Green");
	displayNames.b(NamedColor.DARKCYAN,"Dark Cyan");
	displayNames.b(NamedColor.TEAL,"Teal");
	displayNames.b(NamedColor.CYAN,"Cyan");
	displayNames.b(NamedColor.LIGHTCYAN,"Light Cyan");
	displayNames.b(NamedColor.PALETURQUOISE,"Pale Turquoise");
	displayNames.b(NamedColor.AQUAMARINE,"Aquamarine");
	displayNames.b(NamedColor.TURQUOISE,"Turquoise");
	displayNames.b(NamedColor.MEDIUMTURQUOISE,"Medium Turquoise");
	displayNames.b(NamedColor.DARKTURQUOISE,"Dark Turquoise");
	displayNames.b(NamedColor.CADETBLUE,"Cadet Blue");
	displayNames.b(NamedColor.STEELBLUE,"Steel Blue");
	displayNames.b(NamedColor.LIGHTSTEELBLUE,"Light Steel Blue");
	displayNames.b(NamedColor.POWDERBLUE,"Powder Blue");
	displayNames.b(NamedColor.LIGHTBLUE,"Light Blue");
	displayNames.b(NamedColor.SKYBLUE,"Sky Blue");
	displayNames.b(NamedColor.LIGHTSKYBLUE,"Light Sky Blue");
	displayNames.b(NamedColor.DEEPSKYBLUE,"Deep Sky Blue");
	displayNames.b(NamedColor.DODGERBLUE, "Dodger Blue");
	displayNames.b(NamedColor.CORNFLOWERBLUE,"Cornflower Blue");
	displayNames.b(NamedColor.ROYALBLUE,"Royal Blue");
	displayNames.b(NamedColor.BLUE,"Blue");
	displayNames.b(NamedColor.MEDIUMBLUE,"Medium Blue");
	displayNames.b(NamedColor.DARKBLUE,"Dark Blue");
	displayNames.b(NamedColor.NAVY,"Navy");
	displayNames.b(NamedColor.MIDNIGHTBLUE,"Midnight Blue");
	displayNames.b(NamedColor.CORNSILK,"Cornsilk");
	displayNames.b(NamedColor.BLANCHEDALMOND,"Blanched Almond");
	displayNames.b(NamedColor.BISQUE,"Bisque");
	displayNames.b(NamedColor.NAVAJOWHITE,"Navajo White");
	displayNames.b(NamedColor.WHEAT,"Wheat");
	displayNames.b(NamedColor.BURLYWOOD,"Burly Wood");
	displayNames.b(NamedColor.TAN,"Tan");
	displayNames.b(NamedColor.ROSYBROWN,"Rosy Brown");
	displayNames.b(NamedColor.SANDYBROWN,"Sandy Brown");
	displayNames.b(NamedColor.GOLDENROD,"Goldenrod");
	displayNames.b(NamedColor.DARKGOLDENROD,"Dark Goldenrod");
	displayNames.b(NamedColor.PERU,"Peru");
	displayNames.b(NamedColor.CHOCOLATE,"Chocolate");
	displayNames.b(NamedColor.SADDLEBROWN,"Saddle Brown");
	displayNames.b(NamedColor.SIENNA,"Sienna");
	displayNames.b(NamedColor.BROWN,"Brown");
	displayNames.b(NamedColor.MAROON,"Maroon");
	displayNames.b(NamedColor.WHITE,"White");
	displayNames.b(NamedColor.SNOW,"Snow");
	displayNames.b(NamedColor.HONEYDEW,"Honeydew");
	displayNames.b(NamedColor.MINTCREAM,"Mint Cream");
	displayNames.b(NamedColor.AZURE,"Azure");
	displayNames.b(NamedColor.ALICEBLUE,"Alice Blue");
	displayNames.b(NamedColor.GHOSTWHITE,"Ghost White");
	displayNames.b(NamedColor.WHITESMOKE,"White Smoke");
	// The display name is the single word "Seashell", although the field is spelled seaShell.
	displayNames.b(NamedColor.SEASHELL,"Seashell");
	displayNames.b(NamedColor.BEIGE,"Beige");
	displayNames.b(NamedColor.OLDLACE,"Old Lace");
	displayNames.b(NamedColor.FLORALWHITE,"Floral White");
	displayNames.b(NamedColor.IVORY,"Ivory");
	displayNames.b(NamedColor.ANTIQUEWHITE,"Antique White");
	displayNames.b(NamedColor.LINEN,"Linen");
	displayNames.b(NamedColor.LAVENDERBLUSH,"Lavender Blush");
	displayNames.b(NamedColor.MISTYROSE,"Misty Rose");
	displayNames.b(NamedColor.GAINSBORO,"Gainsboro");
	displayNames.b(NamedColor.LIGHTGRAY,"Light Gray");
	displayNames.b(NamedColor.SILVER,"Silver");
	displayNames.b(NamedColor.DARKGRAY,"Dark Gray");
	// GRAY is added before GRAY58 here, which reverses the order used by the enum and by
	// colorByName.
	displayNames.b(NamedColor.GRAY,"Gray");
	// The numbered grays get names with no space before the digits, unlike the spaced names
	// elsewhere.
	displayNames.b(NamedColor.GRAY58,"Gray58");
	displayNames.b(NamedColor.DIMGRAY,"Dim Gray");
	displayNames.b(NamedColor.GRAY36,"Gray36");
	displayNames.b(NamedColor.GRAY25,"Gray25");
	displayNames.b(NamedColor.GRAY14,"Gray14");
	displayNames.b(NamedColor.LIGHTSLATEGRAY,"Light Slate Gray");
	displayNames.b(NamedColor.SLATEGRAY,"Slate Gray");
	displayNames.b(NamedColor.DARKSLATEGRAY,"Dark Slate Gray");
	displayNames.b(NamedColor.BLACK,"Black");
	
	// Construct Named colour assignments to colour families
familyByName = new y<NamedColor,ColorFamily>(NamedColor.values().length);
// Each NamedColor is assigned exactly one family. The family does not always match a word in the
// constant's name, and the exceptions are noted below where they occur.
familyByName.b(NamedColor.INDIANRED,ColorFamily.RED);
familyByName.b(NamedColor.LIGHTCORAL,ColorFamily.RED);
familyByName.b(NamedColor.SALMON,ColorFamily.RED);
familyByName.b(NamedColor.DARKSALMON,ColorFamily.RED);
familyByName.b(NamedColor.RED,ColorFamily.RED);
familyByName.b(NamedColor.CRIMSON,ColorFamily.RED);
familyByName.b(NamedColor.FIREBRICK,ColorFamily.RED);
familyByName.b(NamedColor.DARKRED,ColorFamily.RED);
familyByName.b(NamedColor.PINK,ColorFamily.PINK);
familyByName.b(NamedColor.LIGHTPINK,ColorFamily.PINK);
familyByName.b(NamedColor.HOTPINK,ColorFamily.PINK);
familyByName.b(NamedColor.DEEPPINK,ColorFamily.PINK);
// MEDIUMVIOLETRED and PALEVIOLETRED count as PINK, not PURPLE.
familyByName.b(NamedColor.MEDIUMVIOLETRED,ColorFamily.PINK);
familyByName.b(NamedColor.PALEVIOLETRED,ColorFamily.PINK);
// LIGHTSALMON is ORANGE, while SALMON and DARKSALMON are RED.
familyByName.b(NamedColor.LIGHTSALMON, ColorFamily.ORANGE);
familyByName.b(NamedColor.CORAL,ColorFamily.ORANGE);
familyByName.b(NamedColor.TOMATO,ColorFamily.ORANGE);
familyByName.b(NamedColor.ORANGERED,ColorFamily.ORANGE);
familyByName.b(NamedColor.DARKORANGE,ColorFamily.ORANGE);
familyByName.b(NamedColor.ORANGE,ColorFamily.ORANGE);
familyByName.b(NamedColor.GOLD,ColorFamily.YELLOW);
familyByName.b(NamedColor.YELLOW,ColorFamily.YELLOW);
familyByName.b(NamedColor.LIGHTYELLOW,ColorFamily.YELLOW);
familyByName.b(NamedColor.LEMONCHIFFON,ColorFamily.YELLOW);
familyByName.b(NamedColor.LIGHTGOLDENRODYELLOW,ColorFamily.YELLOW);
familyByName.b(NamedColor.PAPAYAWHIP,ColorFamily.YELLOW);
familyByName.b(NamedColor.MOCCASIN,ColorFamily.YELLOW);
familyByName.b(NamedColor.PEACHPUFF,ColorFamily.YELLOW);
familyByName.b(NamedColor.PALEGOLDENROD,ColorFamily.YELLOW);
familyByName.b(NamedColor.KHAKI,ColorFamily.YELLOW);
familyByName.b(NamedColor.DARKKHAKI,ColorFamily.YELLOW);
familyByName.b(NamedColor.LAVENDER,ColorFamily.PURPLE);
familyByName.b(NamedColor.THISTLE,ColorFamily.PURPLE);
familyByName.b(NamedColor.PLUM,ColorFamily.PURPLE);
familyByName.b(NamedColor.VIOLET,ColorFamily.PURPLE);
familyByName.b(NamedColor.ORCHID,ColorFamily.PURPLE);
familyByName.b(NamedColor.MAGENTA,ColorFamily.PURPLE);
familyByName.b(NamedColor.MEDIUMORCHID,ColorFamily.PURPLE);
familyByName.b(NamedColor.MEDIUMPURPLE,ColorFamily.PURPLE);
familyByName.b(NamedColor.BLUEVIOLET,ColorFamily.PURPLE);
familyByName.b(NamedColor.DARKVIOLET,ColorFamily.PURPLE);
familyByName.b(NamedColor.DARKORCHID,ColorFamily.PURPLE);
familyByName.b(NamedColor.DARKMAGENTA,ColorFamily.PURPLE);
familyByName.b(NamedColor.PURPLE,ColorFamily.PURPLE);
familyByName.b(NamedColor.INDIGO,ColorFamily.PURPLE);
// The three slate blues are grouped under PURPLE, not BLUE.
familyByName.b(NamedColor.DARKSLATEBLUE,ColorFamily.PURPLE);
familyByName.b(NamedColor.SLATEBLUE,ColorFamily.PURPLE);
familyByName.b(NamedColor.MEDIUMSLATEBLUE,ColorFamily.PURPLE);
// GREENYELLOW here and YELLOWGREEN further down both count as GREEN, not YELLOW.
familyByName.b(NamedColor.GREENYELLOW,ColorFamily.GREEN);
familyByName.b(NamedColor.CHARTREUSE,ColorFamily.GREEN);
familyByName.b(NamedColor.LAWNGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.LIME,ColorFamily.GREEN);
familyByName.b(NamedColor.LIMEGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.PALEGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.LIGHTGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.MEDIUMSPRINGGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.SPRINGGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.MEDIUMSEAGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.SEAGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.FORESTGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.GREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.DARKGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.YELLOWGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.OLIVEDRAB,ColorFamily.GREEN);
familyByName.b(NamedColor.OLIVE,ColorFamily.GREEN);
familyByName.b(NamedColor.DARKOLIVEGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.MEDIUMAQUAMARINE,ColorFamily.GREEN);
familyByName.b(NamedColor.DARKSEAGREEN,ColorFamily.GREEN);
familyByName.b(NamedColor.LIGHTSEAGREEN,ColorFamily.GREEN);
// DARKCYAN and TEAL are GREEN, while CYAN and the turquoises from the next line on are BLUE.
familyByName.b(NamedColor.DARKCYAN,ColorFamily.GREEN);
familyByName.b(NamedColor.TEAL,ColorFamily.GREEN);
familyByName.b(NamedColor.CYAN,ColorFamily.BLUE);
familyByName.b(NamedColor.LIGHTCYAN, ColorFamily.BLUE);
familyByName.b(NamedColor.PALETURQUOISE, ColorFamily.BLUE);
familyByName.b(NamedColor.AQUAMARINE,ColorFamily.BLUE);
familyByName.b(NamedColor.TURQUOISE, ColorFamily.BLUE);
familyByName.b(NamedColor.MEDIUMTURQUOISE, ColorFamily.BLUE);
familyByName.b(NamedColor.DARKTURQUOISE, ColorFamily.BLUE);
familyByName.b(NamedColor.CADETBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.STEELBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.LIGHTSTEELBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.POWDERBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.LIGHTBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.SKYBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.LIGHTSKYBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.DEEPSKYBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.DODGERBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.CORNFLOWERBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.ROYALBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.BLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.MEDIUMBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.DARKBLUE,ColorFamily.BLUE);
familyByName.b(NamedColor.NAVY,ColorFamily.BLUE);
familyByName.b(NamedColor.MIDNIGHTBLUE,ColorFamily.BLUE);
// These pale tones go to BROWN rather than WHITE or YELLOW.
familyByName.b(NamedColor.CORNSILK,ColorFamily.BROWN);
familyByName.b(NamedColor.BLANCHEDALMOND,ColorFamily.BROWN);
familyByName.b(NamedColor.BISQUE,ColorFamily.BROWN);
familyByName.b(NamedColor.NAVAJOWHITE,ColorFamily.BROWN);
familyByName.b(NamedColor.WHEAT,ColorFamily.BROWN);
familyByName.b(NamedColor.BURLYWOOD,ColorFamily.BROWN);
familyByName.b(NamedColor.TAN,ColorFamily.BROWN);
familyByName.b(NamedColor.ROSYBROWN,ColorFamily.BROWN);
familyByName.b(NamedColor.SANDYBROWN,ColorFamily.BROWN);
// GOLDENROD and DARKGOLDENROD are BROWN, while PALEGOLDENROD is YELLOW.
familyByName.b(NamedColor.GOLDENROD,ColorFamily.BROWN);
familyByName.b(NamedColor.DARKGOLDENROD,ColorFamily.BROWN);
familyByName.b(NamedColor.PERU,ColorFamily.BROWN);
familyByName.b(NamedColor.CHOCOLATE,ColorFamily.BROWN);
familyByName.b(NamedColor.SADDLEBROWN,ColorFamily.BROWN);
familyByName.b(NamedColor.SIENNA,ColorFamily.BROWN);
familyByName.b(NamedColor.BROWN,ColorFamily.BROWN);
familyByName.b(NamedColor.MAROON,ColorFamily.BROWN);
familyByName.b(NamedColor.WHITE,ColorFamily.WHITE);
familyByName.b(NamedColor.SNOW,ColorFamily.WHITE);
familyByName.b(NamedColor.HONEYDEW,ColorFamily.WHITE);
familyByName.b(NamedColor.MINTCREAM,ColorFamily.WHITE);
// AZURE and ALICEBLUE are WHITE even though ALICEBLUE has blue in its name.
familyByName.b(NamedColor.AZURE,ColorFamily.WHITE);
familyByName.b(NamedColor.ALICEBLUE,ColorFamily.WHITE);
familyByName.b(NamedColor.GHOSTWHITE,ColorFamily.WHITE);
familyByName.b(NamedColor.WHITESMOKE,ColorFamily.WHITE);
familyByName.b(NamedColor.SEASHELL,ColorFamily.WHITE);
familyByName.b(NamedColor.BEIGE,ColorFamily.WHITE);
familyByName.b(NamedColor.OLDLACE,ColorFamily.WHITE);
familyByName.b(NamedColor.FLORALWHITE,ColorFamily.WHITE);
familyByName.b(NamedColor.IVORY,ColorFamily.WHITE);
familyByName.b(NamedColor.ANTIQUEWHITE,ColorFamily.WHITE);
familyByName.b(NamedColor.LINEN,ColorFamily.WHITE);
familyByName.b(NamedColor.LAVENDERBLUSH,ColorFamily.WHITE);
familyByName.b(NamedColor.MISTYROSE,ColorFamily.WHITE);
familyByName.b(NamedColor.GAINSBORO,ColorFamily.GRAY);
familyByName.b(NamedColor.LIGHTGRAY ,ColorFamily.GRAY);
familyByName.b(NamedColor.SILVER,ColorFamily.GRAY);
familyByName.b(NamedColor.DARKGRAY,ColorFamily.GRAY);
familyByName.b(NamedColor.GRAY,ColorFamily.GRAY);
familyByName.b(NamedColor.GRAY58,ColorFamily.GRAY);
familyByName.b(NamedColor.DIMGRAY,ColorFamily.GRAY);
familyByName.b(NamedColor.GRAY36, ColorFamily.GRAY );
familyByName.b(NamedColor.GRAY25,ColorFamily.GRAY);
familyByName.b(NamedColor.GRAY14,ColorFamily.GRAY);
familyByName.b(NamedColor.LIGHTSLATEGRAY,ColorFamily.GRAY);
familyByName.b(NamedColor.SLATEGRAY,ColorFamily.GRAY);
familyByName.b(NamedColor.DARKSLATEGRAY,ColorFamily.GRAY);
// BLACK has no family of its own and is grouped with GRAY.
familyByName.b(NamedColor.BLACK,ColorFamily.GRAY);

// The constant fields above are initialized in textual order before this static block runs, so
// every field passed here already holds its object by this point. If the block were moved above
// the field declarations, these simple-name reads would become illegal forward references.
// Rewriting them as Colors.white and so on would compile, but would pass null.
colorByName = new y<NamedColor,a_2>(NamedColor.values().length);
colorByName.b(NamedColor.WHITE,white);
colorByName.b(NamedColor.SNOW,snow);
colorByName.b(NamedColor.HONEYDEW,honeydew);
colorByName.b(NamedColor.MINTCREAM,mintCream);
colorByName.b(NamedColor.AZURE,azure);
colorByName.b(NamedColor.ALICEBLUE,aliceBlue);
colorByName.b(NamedColor.GHOSTWHITE,ghostWhite);
colorByName.b(NamedColor.WHITESMOKE,whiteSmoke);
colorByName.b(NamedColor.SEASHELL,seaShell);
colorByName.b(NamedColor.BEIGE,beige);
colorByName.b(NamedColor.OLDLACE,oldLace);
colorByName.b(NamedColor.FLORALWHITE,floralWhite);
colorByName.b(NamedColor.IVORY,ivory);
colorByName.b(NamedColor.ANTIQUEWHITE,antiqueWhite);
colorByName.b(NamedColor.LINEN,linen);
colorByName.b(NamedColor.LAVENDERBLUSH,lavenderBlush);
colorByName.b(NamedColor.MISTYROSE,mistyRose);
colorByName.b(NamedColor.INDIANRED,indianRed);
colorByName.b(NamedColor.LIGHTCORAL,lightCoral);
colorByName.b(NamedColor.SALMON,salmon);
colorByName.b(NamedColor.DARKSALMON,darkSalmon);
colorByName.b(NamedColor.RED,red);
colorByName.b(NamedColor.CRIMSON,crimson);
colorByName.b(NamedColor.FIREBRICK,fireBrick);
colorByName.b(NamedColor.DARKRED,darkRed);
colorByName.b(NamedColor.PINK,pink);
colorByName.b(NamedColor.LIGHTPINK,lightPink);
colorByName.b(NamedColor.HOTPINK,hotPink);
colorByName.b(NamedColor.DEEPPINK,deepPink);
colorByName.b(NamedColor.MEDIUMVIOLETRED,mediumVioletRed);
colorByName.b(NamedColor.PALEVIOLETRED,paleVioletRed);
colorByName.b(NamedColor.LIGHTSALMON,lightSalmon);
colorByName.b(NamedColor.CORAL,coral);
colorByName.b(NamedColor.TOMATO,tomato);
colorByName.b(NamedColor.ORANGERED,orangeRed);
colorByName.b(NamedColor.DARKORANGE,darkOrange);
colorByName.b(NamedColor.ORANGE,orange);
colorByName.b(NamedColor.GOLD,gold);
colorByName.b(NamedColor.YELLOW,yellow);
colorByName.b(NamedColor.LIGHTYELLOW,lightYellow);
colorByName.b(NamedColor.LEMONCHIFFON,lemonChiffon);
colorByName.b(NamedColor.LIGHTGOLDENRODYELLOW,lightGoldenrodYellow);
colorByName.b(NamedColor.PAPAYAWHIP,papayaWhip);
colorByName.b(NamedColor.MOCCASIN,moccasin);
colorByName.b(NamedColor.PEACHPUFF,peachPuff);
colorByName.b(NamedColor.PALEGOLDENROD,paleGoldenrod);
colorByName.b(NamedColor.KHAKI,khaki);
colorByName.b(NamedColor.DARKKHAKI,darkKhaki);
colorByName.b(NamedColor.LAVENDER,lavender);
colorByName.b(NamedColor.THISTLE,thistle);
colorByName.b(NamedColor.PLUM,plum);
colorByName.b(NamedColor.VIOLET,violet);
colorByName.b(NamedColor.ORCHID,orchid);
colorByName.b(NamedColor.MAGENTA,magenta);
colorByName.b(NamedColor.MEDIUMORCHID,mediumOrchid);
colorByName.b(NamedColor.MEDIUMPURPLE,mediumPurple);
colorByName.b(NamedColor.BLUEVIOLET,blueViolet);
colorByName.b(NamedColor.DARKVIOLET,darkViolet);
colorByName.b(NamedColor.DARKORCHID,darkOrchid);
colorByName.b(NamedColor.DARKMAGENTA,darkMagenta);
colorByName.b(NamedColor.PURPLE,purple);
colorByName.b(NamedColor.INDIGO,indigo);
colorByName.b(NamedColor.DARKSLATEBLUE,darkSlateBlue);
colorByName.b(NamedColor.SLATEBLUE,slateBlue);
colorByName.b(NamedColor.MEDIUMSLATEBLUE,mediumSlateBlue);
colorByName.b(NamedColor.GREENYELLOW,greenYellow);
colorByName.b(NamedColor.CHARTREUSE,chartreuse);
colorByName.b(NamedColor.LAWNGREEN,lawnGreen);
colorByName.b(NamedColor.LIME,lime);
colorByName.b(NamedColor.LIMEGREEN,limeGreen);
colorByName.b(NamedColor.PALEGREEN,paleGreen);
colorByName.b(NamedColor.LIGHTGREEN,lightGreen);
colorByName.b(NamedColor.MEDIUMSPRINGGREEN,mediumSpringGreen);
colorByName.b(NamedColor.SPRINGGREEN,springGreen);
colorByName.b(NamedColor.MEDIUMSEAGREEN,mediumSeaGreen);
colorByName.b(NamedColor.SEAGREEN,seaGreen);
colorByName.b(NamedColor.FORESTGREEN,forestGreen);
colorByName.b(NamedColor.GREEN,green);
colorByName.b(NamedColor.DARKGREEN,darkGreen);
colorByName.b(NamedColor.YELLOWGREEN,yellowGreen);
colorByName.b(NamedColor.OLIVEDRAB,oliveDrab);
colorByName.b(NamedColor.OLIVE,olive);
colorByName.b(NamedColor.DARKOLIVEGREEN,darkOliveGreen);
colorByName.b(NamedColor.MEDIUMAQUAMARINE,mediumAquamarine);
colorByName.b(NamedColor.DARKSEAGREEN,darkSeaGreen);
colorByName.b(NamedColor.LIGHTSEAGREEN,lightSeaGreen);
colorByName.b(NamedColor.DARKCYAN,darkCyan);
colorByName.b(NamedColor.TEAL,teal);
colorByName.b(NamedColor.CYAN,cyan);
colorByName.b(NamedColor.LIGHTCYAN,lightCyan);
colorByName.b(NamedColor.PALETURQUOISE,paleTurquoise);
colorByName.b(NamedColor.AQUAMARINE,aquamarine);
colorByName.b(NamedColor.TURQUOISE,turquoise);
colorByName.b(NamedColor.MEDIUMTURQUOISE,mediumTurquoise);
colorByName.b(NamedColor.DARKTURQUOISE,darkTurquoise);
colorByName.b(NamedColor.CADETBLUE,cadetBlue);
colorByName.b(NamedColor.STEELBLUE,steelBlue);
colorByName.b(NamedColor.LIGHTSTEELBLUE,lightSteelBlue);
colorByName.b(NamedColor.POWDERBLUE,powderBlue);
colorByName.b(NamedColor.LIGHTBLUE,lightBlue);
colorByName.b(NamedColor.SKYBLUE,skyBlue);
colorByName.b(NamedColor.LIGHTSKYBLUE,lightSkyBlue);
colorByName.b(NamedColor.DEEPSKYBLUE,deepSkyBlue);
colorByName.b(NamedColor.DODGERBLUE,dodgerBlue);
colorByName.b(NamedColor.CORNFLOWERBLUE,cornflowerBlue);
colorByName.b(NamedColor.ROYALBLUE,royalBlue);
colorByName.b(NamedColor.BLUE,blue);
colorByName.b(NamedColor.MEDIUMBLUE,mediumBlue);
colorByName.b(NamedColor.DARKBLUE,darkBlue);
colorByName.b(NamedColor.NAVY,navy);
colorByName.b(NamedColor.MIDNIGHTBLUE,midnightBlue);
colorByName.b(NamedColor.CORNSILK,cornsilk);
colorByName.b(NamedColor.BLANCHEDALMOND,blanchedAlmond);
colorByName.b(NamedColor.BISQUE,bisque);
colorByName.b(NamedColor.NAVAJOWHITE,navajoWhite);
colorByName.b(NamedColor.WHEAT,wheat);
colorByName.b(NamedColor.BURLYWOOD,burlyWood);
colorByName.b(NamedColor.TAN,tan);
colorByName.b(NamedColor.ROSYBROWN,rosyBrown);
colorByName.b(NamedColor.SANDYBROWN,sandyBrown);
colorByName.b(NamedColor.GOLDENROD,goldenrod);
colorByName.b(NamedColor.DARKGOLDENROD,darkGoldenrod);
colorByName.b(NamedColor.PERU,peru);
colorByName.b(NamedColor.CHOCOLATE,chocolate);
colorByName.b(NamedColor.SADDLEBROWN,saddleBrown);
colorByName.b(NamedColor.SIENNA,sienna);
colorByName.b(NamedColor.BROWN,brown);
colorByName.b(NamedColor.MAROON,maroon);
colorByName.b(NamedColor.GAINSBORO,gainsboro);
colorByName.b(NamedColor.LIGHTGRAY,lightGray);
colorByName.b(NamedColor.SILVER,silver);
colorByName.b(NamedColor.DARKGRAY,darkGray);
// GRAY58 comes before GRAY here, matching the field and enum order.
colorByName.b(NamedColor.GRAY58, gray58);
colorByName.b(NamedColor.GRAY,gray);
colorByName.b(NamedColor.DIMGRAY,dimGray);
colorByName.b(NamedColor.GRAY36,gray36);
colorByName.b(NamedColor.GRAY25,gray25);
colorByName.b(NamedColor.GRAY14,gray14);
colorByName.b(NamedColor.LIGHTSLATEGRAY,lightSlateGray);
colorByName.b(NamedColor.SLATEGRAY,slateGray);
colorByName.b(NamedColor.DARKSLATEGRAY,darkSlateGray);
colorByName.b(NamedColor.BLACK,black);
}


}
