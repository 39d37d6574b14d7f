/*
 * Defines a palette of opaque libGDX colours, an enum with one key per colour, and three lookup
 * tables that a static block fills once while the class initializes. A caller picks a NamedColor,
 * then reads colorByName for the Color to draw with, displayNames for the text to show, and
 * familyByName to group or filter keys. Java runs static field initializers and static blocks in
 * source order, so every Color field is assigned before the block stores it. colorByName holds the
 * very objects in the public fields, so both routes lead to one shared set of Color instances.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

// Named colour constants with display names and colour family groupings
public class Colors {

/**
 * final fixes only the reference. A libGDX Color keeps r, g, b and a in public mutable fields and
 * has set methods, so code that changes one of these objects changes it for every other reader,
 * including lookups through colorByName. Take a copy with cpy() or new Color(c) before tinting or
 * fading one. white passes 1f directly, which equals 255f/255f exactly.
 */
public static final Color white = new Color(1f,1f,1f,1f);
/**
 * Each channel is written as a 0 to 255 value divided by 255f, giving a float from 0 to 1; snow
 * works out to (1.0, 250/255 ≈ 0.980, 0.980). Both operands carry the f suffix, so the division is
 * done in float; written as 250/255 it would be integer division and give 0. The fourth argument
 * is 1f in every constant from white to black, so the whole palette is fully opaque.
 */
public static final Color snow = new Color(255f/255f,250f/255f,250f/255f,1f);
public static final Color honeydew = new Color(240f/255f,255f/255f,240f/255f,1f);
public static final Color mintCream = new Color(245f/255f,255f/255f,250f/255f,1f);
public static final Color azure = new Color(240f/255f,255f/255f,255f/255f,1f);
public static final Color aliceBlue = new Color(240f/255f,248f/255f,255f/255f,1f);
public static final Color ghostWhite = new Color(248f/255f,248f/255f,255f/255f,1f);
public static final Color whiteSmoke = new Color(245f/255f,245f/255f,245f/255f,1f);
public static final Color seaShell = new Color(255f/255f,245f/255f,238f/255f,1f);
public static final Color beige = new Color(245f/255f,245f/255f,220f/255f,1f);
public static final Color oldLace = new Color(253f/255f,245f/255f,230f/255f,1f);
public static final Color floralWhite = new Color(255f/255f,250f/255f,240f/255f,1f);
public static final Color ivory = new Color(255f/255f,255f/255f,240f/255f,1f);
public static final Color antiqueWhite = new Color(250f/255f,235f/255f,215f/255f,1f);
public static final Color linen = new Color(250f/255f,240f/255f,230f/255f,1f);
public static final Color lavenderBlush = new Color(255f/255f,240f/255f,245f/255f,1f);
public static final Color mistyRose = new Color(255f/255f,228f/255f,225f/255f,1f);
/**
 * The spaces in literals such as 92f /255f are layout only; indianRed evaluates to about (205/255
 * ≈ 0.804, 92/255 ≈ 0.361, 0.361).
 */
public static final Color indianRed = new Color(205f/255f,92f /255f,92f /255f,1f);
public static final Color lightCoral = new Color(240f/255f,128f/255f,128f/255f,1f);
public static final Color salmon = new Color(250f/255f,128f/255f,114f/255f,1f);
public static final Color darkSalmon = new Color(233f/255f,150f/255f,122f/255f,1f);
/**
 * red uses plain 1f and 0f instead of the /255f form; 255f/255f is exactly 1f and 0f/255f is 0f,
 * so the two styles give identical components.
 */
public static final Color red = new Color(1f,0f,0f,1f);
public static final Color crimson = new Color(220f/255f,20f /255f,60f /255f,1f);
public static final Color fireBrick = new Color(178f/255f,34f /255f,34f /255f,1f);
/**
 * darkRed keeps only the red channel, at 139/255 ≈ 0.545, the same level that darkMagenta,
 * darkBlue and darkCyan use for their non-zero channels.
 */
public static final Color darkRed = new Color(139f/255f,0f  /255f,0f  /255f,1f);
public static final Color pink = new Color(255f/255f,192f/255f,203f/255f,1f);
public static final Color lightPink = new Color(255f/255f,182f/255f,193f/255f,1f);
public static final Color hotPink = new Color(255f/255f,105f/255f,180f/255f,1f);
public static final Color deepPink = new Color(255f/255f,20f /255f,147f/255f,1f);
public static final Color mediumVioletRed = new Color(199f/255f,21f /255f,133f/255f,1f);
public static final Color paleVioletRed = new Color(219f/255f,112f/255f,147f/255f,1f);
public static final Color lightSalmon = new Color(255f/255f,160f/255f,122f/255f,1f);
public static final Color coral = new Color(255f/255f,127f/255f,80f /255f,1f);
public static final Color tomato = new Color(255f/255f,99f /255f,71f /255f,1f);
public static final Color orangeRed = new Color(255f/255f,69f /255f,0f  /255f,1f);
public static final Color darkOrange = new Color(255f/255f,140f/255f,0f  /255f,1f);
/**
 * orange is (255, 165, 0) and darkOrange above is (255, 140, 0); the darker one differs only in
 * the green channel, about 0.647 against 0.549.
 */
public static final Color orange = new Color(255f/255f,165f/255f,0f  /255f,1f);
public static final Color gold = new Color(255f/255f,215f/255f,0f  /255f,1f);
public static final Color yellow = new Color(255f/255f,255f/255f,0f  /255f,1f);
public static final Color lightYellow = new Color(255f/255f,255f/255f,224f/255f,1f);
public static final Color lemonChiffon = new Color(255f/255f,250f/255f,205f/255f,1f);
public static final Color lightGoldenrodYellow = new Color(250f/255f,250f/255f,210f/255f,1f);
public static final Color papayaWhip = new Color(255f/255f,239f/255f,213f/255f,1f);
public static final Color moccasin = new Color(255f/255f,228f/255f,181f/255f,1f);
public static final Color peachPuff = new Color(255f/255f,218f/255f,185f/255f,1f);
public static final Color paleGoldenrod = new Color(238f/255f,232f/255f,170f/255f,1f);
public static final Color khaki = new Color(240f/255f,230f/255f,140f/255f,1f);
public static final Color darkKhaki = new Color(189f/255f,183f/255f,107f/255f,1f);
public static final Color lavender = new Color(230f/255f,230f/255f,250f/255f,1f);
public static final Color thistle = new Color(216f/255f,191f/255f,216f/255f,1f);
public static final Color plum = new Color(221f/255f,160f/255f,221f/255f,1f);
public static final Color violet = new Color(238f/255f,130f/255f,238f/255f,1f);
public static final Color orchid = new Color(218f/255f,112f/255f,214f/255f,1f);
/**
 * magenta is (1, 0, 1); the static block files it and darkMagenta under PURPLE, since ColorFamily
 * has no magenta bucket.
 */
public static final Color magenta = new Color(255f/255f,0f  /255f,255f/255f,1f);
public static final Color mediumOrchid = new Color(186f/255f,85f /255f,211f/255f,1f);
public static final Color mediumPurple = new Color(147f/255f,112f/255f,219f/255f,1f);
public static final Color blueViolet = new Color(138f/255f,43f /255f,226f/255f,1f);
public static final Color darkViolet = new Color(148f/255f,0f  /255f,211f/255f,1f);
public static final Color darkOrchid = new Color(153f/255f,50f /255f,204f/255f,1f);
public static final Color darkMagenta = new Color(139f/255f,0f  /255f,139f/255f,1f);
public static final Color purple = new Color(128f/255f,0f  /255f,128f/255f,1f);
public static final Color indigo = new Color(75f /255f,0f  /255f,130f/255f,1f);
public static final Color darkSlateBlue = new Color(72f /255f,61f /255f,139f/255f,1f);
public static final Color slateBlue = new Color(106f/255f,90f /255f,205f/255f,1f);
public static final Color mediumSlateBlue = new Color(123f/255f,104f/255f,238f/255f,1f);
public static final Color greenYellow = new Color(173f/255f,255f/255f,47f /255f,1f);
public static final Color chartreuse = new Color(127f/255f,255f/255f,0f  /255f,1f);
public static final Color lawnGreen = new Color(124f/255f,252f/255f,0f  /255f,1f);
/**
 * lime carries the full 255 in green alone, giving (0, 1, 0); the field named green below holds
 * only 128/255 ≈ 0.502 in that channel, so it is lime, not green, that equals full-intensity
 * green.
 */
public static final Color lime = new Color(0f  /255f,255f/255f,0f  /255f,1f);
public static final Color limeGreen = new Color(50f /255f,205f/255f,50f /255f,1f);
public static final Color paleGreen = new Color(152f/255f,251f/255f,152f/255f,1f);
public static final Color lightGreen = new Color(144f/255f,238f/255f,144f/255f,1f);
public static final Color mediumSpringGreen = new Color(0f  /255f,250f/255f,154f/255f,1f);
public static final Color springGreen = new Color(0f  /255f,255f/255f,127f/255f,1f);
public static final Color mediumSeaGreen = new Color(60f /255f,179f/255f,113f/255f,1f);
public static final Color seaGreen = new Color(46f /255f,139f/255f,87f /255f,1f);
public static final Color forestGreen = new Color(34f /255f,139f/255f,34f /255f,1f);
public static final Color green = new Color(0f  /255f,128f/255f,0f  /255f,1f);
public static final Color darkGreen = new Color(0f  /255f,100f/255f,0f  /255f,1f);
public static final Color yellowGreen = new Color(154f/255f,205f/255f,50f /255f,1f);
public static final Color oliveDrab = new Color(107f/255f,142f/255f,35f /255f,1f);
public static final Color olive = new Color(128f/255f,128f/255f,0f  /255f,1f);
public static final Color darkOliveGreen = new Color(85f /255f,107f/255f,47f /255f,1f);
public static final Color mediumAquamarine = new Color(102f/255f,205f/255f,170f/255f,1f);
public static final Color darkSeaGreen = new Color(143f/255f,188f/255f,143f/255f,1f);
public static final Color lightSeaGreen = new Color(32f /255f,178f/255f,170f/255f,1f);
public static final Color darkCyan = new Color(0f  /255f,139f/255f,139f/255f,1f);
public static final Color teal = new Color(0f  /255f,128f/255f,128f/255f,1f);
/**
 * cyan is (0, 1, 1), full green plus full blue; darkCyan and teal above hold 139 and 128 in those
 * same two channels.
 */
public static final Color cyan = new Color(0f  /255f,255f/255f,255f/255f,1f);
public static final Color lightCyan = new Color(224f/255f,255f/255f,255f/255f,1f);
public static final Color paleTurquoise = new Color(175f/255f,238f/255f,238f/255f,1f);
public static final Color aquamarine = new Color(127f/255f,255f/255f,212f/255f,1f);
public static final Color turquoise = new Color(64f /255f,224f/255f,208f/255f,1f);
public static final Color mediumTurquoise = new Color(72f /255f,209f/255f,204f/255f,1f);
public static final Color darkTurquoise = new Color(0f  /255f,206f/255f,209f/255f,1f);
public static final Color cadetBlue = new Color(95f /255f,158f/255f,160f/255f,1f);
public static final Color steelBlue = new Color(70f /255f,130f/255f,180f/255f,1f);
public static final Color lightSteelBlue = new Color(176f/255f,196f/255f,222f/255f,1f);
public static final Color powderBlue = new Color(176f/255f,224f/255f,230f/255f,1f);
public static final Color lightBlue = new Color(173f/255f,216f/255f,230f/255f,1f);
public static final Color skyBlue = new Color(135f/255f,206f/255f,235f/255f,1f);
public static final Color lightSkyBlue = new Color(135f/255f,206f/255f,250f/255f,1f);
public static final Color deepSkyBlue = new Color(0f  /255f,191f/255f,255f/255f,1f);
public static final Color dodgerBlue = new Color(30f /255f,144f/255f,255f/255f,1f);
public static final Color cornflowerBlue = new Color(100f/255f,149f/255f,237f/255f,1f);
public static final Color royalBlue = new Color(65f /255f,105f/255f,225f/255f,1f);
/**
 * blue is (0, 0, 1); mediumBlue, darkBlue and navy keep the same hue at 205, 139 and 128 out of
 * 255, about 0.804, 0.545 and 0.502.
 */
public static final Color blue = new Color(0f  /255f,0f  /255f,255f/255f,1f);
public static final Color mediumBlue = new Color(0f  /255f,0f  /255f,205f/255f,1f);
public static final Color darkBlue = new Color(0f  /255f,0f  /255f,139f/255f,1f);
public static final Color navy = new Color(0f  /255f,0f  /255f,128f/255f,1f);
public static final Color midnightBlue = new Color(25f /255f,25f /255f,112f/255f,1f);
public static final Color cornsilk = new Color(255f/255f,248f/255f,220f/255f,1f);
public static final Color blanchedAlmond = new Color(255f/255f,235f/255f,205f/255f,1f);
public static final Color bisque = new Color(255f/255f,228f/255f,196f/255f,1f);
public static final Color navajoWhite = new Color(255f/255f,222f/255f,173f/255f,1f);
public static final Color wheat = new Color(245f/255f,222f/255f,179f/255f,1f);
public static final Color burlyWood = new Color(222f/255f,184f/255f,135f/255f,1f);
public static final Color tan = new Color(210f/255f,180f/255f,140f/255f,1f);
public static final Color rosyBrown = new Color(188f/255f,143f/255f,143f/255f,1f);
public static final Color sandyBrown = new Color(244f/255f,164f/255f,96f /255f,1f);
/**
 * goldenrod is (218, 165, 32), about (0.855, 0.647, 0.125), and familyByName files it under BROWN
 * rather than YELLOW with gold.
 */
public static final Color goldenrod = new Color(218f/255f,165f/255f,32f /255f,1f);
public static final Color darkGoldenrod = new Color(184f/255f,134f/255f,11f /255f,1f);
public static final Color peru = new Color(205f/255f,133f/255f,63f /255f,1f);
public static final Color chocolate = new Color(210f/255f,105f/255f,30f /255f,1f);
public static final Color saddleBrown = new Color(139f/255f,69f /255f,19f /255f,1f);
public static final Color sienna = new Color(160f/255f,82f /255f,45f /255f,1f);
public static final Color brown = new Color(165f/255f,42f /255f,42f /255f,1f);
/**
 * maroon follows darkRed's pattern with 128 instead of 139 in the red channel, yet familyByName
 * puts maroon under BROWN and darkRed under RED.
 */
public static final Color maroon = new Color(128f/255f,0f /255f,0f /255f,1f);
public static final Color gainsboro = new Color(220f/255f,220f/255f,220f/255f,1f);
public static final Color lightGray = new Color(211f/255f,211f/255f,211f/255f,1f);
public static final Color silver = new Color(192f/255f,192f/255f,192f/255f,1f);
/**
 * darkGray's channels are 169, above gray's 128, so darkGray is the lighter of the two and names
 * here do not sort by brightness. From gainsboro down to gray14 the channel value falls steadily
 * in field order: 220, 211, 192, 169, 148, 128, 105, 92, 64, 36.
 */
public static final Color darkGray = new Color(169f/255f,169f/255f,169f/255f,1f);
/**
 * Each channel is 148/255 ≈ 0.580, between darkGray at 169 and gray at 128.
 */
public static final Color gray58 = new Color(148f/255f,148f/255f,148f/255f,1f);
/**
 * gray holds 128/255 ≈ 0.502 in every channel, just over half intensity.
 */
public static final Color gray = new Color(128f/255f,128f/255f,128f/255f,1f);
public static final Color dimGray = new Color(105f/255f,105f/255f,105f/255f,1f);
/**
 * 92/255 ≈ 0.361 per channel, just below dimGray's 105/255 ≈ 0.412.
 */
public static final Color gray36 = new Color(92f/255f,92f/255f,92f/255f,1f);
public static final Color gray25 = new Color(64f/255f,64f/255f,64f/255f,1f);
/**
 * 36/255 ≈ 0.141 per channel, the darkest of the equal-channel greys before black.
 */
public static final Color gray14 = new Color(36f/255f,36f/255f,36f/255f,1f);
/**
 * The slate greys have unequal channels, for example (119, 136, 153) here with blue the largest,
 * so unlike the plain greys they carry a tint; familyByName still files all three under GRAY.
 */
public static final Color lightSlateGray = new Color(119f/255f,136f/255f,153f/255f,1f);
public static final Color slateGray = new Color(112f/255f,128f/255f,144f/255f,1f);
public static final Color darkSlateGray = new Color(47f /255f,79f /255f,79f /255f,1f);
/**
 * black is (0, 0, 0, 1); ColorFamily has no black value, so the static block puts BLACK in the
 * GRAY family.
 */
public static final Color black = new Color(0f,0f,0f,1f);

/**
 * Ten coarse buckets that serve, in this class, only as the values of familyByName. The static
 * block gives each NamedColor exactly one family, so a colour never belongs to two. Nothing here
 * lists a family's members directly; collecting them means walking familyByName and keeping the
 * entries whose value matches.
 */
public enum ColorFamily {
	/**
	 * This order sets ordinal() and ColorFamily.values(); the runs in familyByName follow the same
	 * sequence, RED first and GRAY last.
	 */
	RED,PINK,ORANGE,YELLOW,PURPLE,GREEN,BLUE,BROWN,WHITE,GRAY;
}

/**
 * Holds one constant per Color field above, 142 in all, declared in the same order as the fields,
 * and colorByName is filled in that order too. The enum carries no data, so display text, family
 * and Color are reached only through the static maps. Adding a constant therefore needs a new
 * field plus a put in each of the three tables, otherwise get for that key returns null.
 */
public enum NamedColor {
/**
 * values() and ordinal() follow this declaration order, which starts with the white group;
 * familyByName and displayNames start with INDIANRED instead, so an ordinal says nothing about a
 * key's place in those tables.
 */
WHITE,SNOW,HONEYDEW,MINTCREAM,AZURE,ALICEBLUE,GHOSTWHITE,WHITESMOKE,SEASHELL,BEIGE,OLDLACE,FLORALWHITE,IVORY,ANTIQUEWHITE,LINEN,LAVENDERBLUSH,MISTYROSE,
INDIANRED,LIGHTCORAL,SALMON,DARKSALMON,RED,CRIMSON,FIREBRICK,DARKRED,PINK,LIGHTPINK,HOTPINK,DEEPPINK,MEDIUMVIOLETRED,PALEVIOLETRED,
LIGHTSALMON,CORAL,TOMATO,ORANGERED,DARKORANGE,ORANGE,
GOLD,YELLOW,LIGHTYELLOW,LEMONCHIFFON,LIGHTGOLDENRODYELLOW,PAPAYAWHIP,MOCCASIN,PEACHPUFF,PALEGOLDENROD,KHAKI,DARKKHAKI,
LAVENDER,THISTLE,PLUM,VIOLET,ORCHID,MAGENTA,MEDIUMORCHID,MEDIUMPURPLE,BLUEVIOLET,DARKVIOLET,DARKORCHID,DARKMAGENTA,PURPLE,INDIGO,
DARKSLATEBLUE,SLATEBLUE,MEDIUMSLATEBLUE,
GREENYELLOW,CHARTREUSE,LAWNGREEN,LIME,LIMEGREEN,PALEGREEN,LIGHTGREEN,MEDIUMSPRINGGREEN,SPRINGGREEN, MEDIUMSEAGREEN,SEAGREEN,FORESTGREEN,GREEN,DARKGREEN,YELLOWGREEN,OLIVEDRAB,OLIVE,DARKOLIVEGREEN,MEDIUMAQUAMARINE,DARKSEAGREEN,
/**
 * LIGHTSEAGREEN, DARKCYAN and TEAL from this line are filed under GREEN, but CYAN and LIGHTCYAN
 * under BLUE, so the line breaks in this enum do not mark family boundaries.
 */
LIGHTSEAGREEN,DARKCYAN,TEAL,CYAN,LIGHTCYAN,
PALETURQUOISE,AQUAMARINE,TURQUOISE,MEDIUMTURQUOISE,DARKTURQUOISE,CADETBLUE,STEELBLUE,LIGHTSTEELBLUE,POWDERBLUE,LIGHTBLUE,SKYBLUE,LIGHTSKYBLUE,DEEPSKYBLUE,DODGERBLUE,CORNFLOWERBLUE,ROYALBLUE,
BLUE,MEDIUMBLUE,DARKBLUE,NAVY,MIDNIGHTBLUE,
CORNSILK,BLANCHEDALMOND,BISQUE,NAVAJOWHITE,WHEAT,BURLYWOOD,TAN,ROSYBROWN,SANDYBROWN,
GOLDENROD,DARKGOLDENROD,PERU,CHOCOLATE,SADDLEBROWN,SIENNA,BROWN,MAROON,
GAINSBORO,LIGHTGRAY,SILVER,DARKGRAY,GRAY58,GRAY,DIMGRAY,GRAY36,GRAY25,GRAY14,LIGHTSLATEGRAY,SLATEGRAY,DARKSLATEGRAY,BLACK;
}

/**
 * Maps each key to its display text, for example DARKSALMON to "Dark Salmon". ObjectMap iterates
 * in hash-table order, not in put order, so a list built by iterating this map has no fixed
 * sequence. To keep a stable order, walk NamedColor.values() or colorByName and look each name up
 * here.
 */
public static ObjectMap<NamedColor,String> displayNames;
/**
 * The fields are public and not final, so an assignment anywhere else replaces a whole table for
 * every later reader. displayNames is an ObjectMap, and its declared type differs from the other
 * two.
 */
public static OrderedMap<NamedColor,ColorFamily> familyByName;
/**
 * Each value is the same Color object held in the matching public field, not a copy, so
 * colorByName.get(NamedColor.RED) == red is true. As an OrderedMap it iterates keys and entries in
 * insertion order, which here runs from WHITE to BLACK exactly as the enum is declared.
 */
public static OrderedMap<NamedColor,Color> colorByName;

static { 
	// Construct maps
	displayNames = new ObjectMap<NamedColor,String>(NamedColor.values().length);
	// The puts begin with the red group rather than with WHITE, which has no effect on lookups.
	// Every key is put once, so nothing is overwritten; a second put of the same key would replace
	// the earlier text silently rather than fail.
	displayNames.put(NamedColor.INDIANRED,"Indian Red");
	displayNames.put(NamedColor.LIGHTCORAL,"Light Coral");
	displayNames.put(NamedColor.SALMON,"Salmon");
	displayNames.put(NamedColor.DARKSALMON,"Dark Salmon");
	displayNames.put(NamedColor.RED,"Red");
	displayNames.put(NamedColor.CRIMSON,"Crimson");
	displayNames.put(NamedColor.FIREBRICK,"Fire Brick");
	displayNames.put(NamedColor.DARKRED,"Dark Red");
	displayNames.put(NamedColor.PINK,"Pink");			
	displayNames.put(NamedColor.LIGHTPINK,"Light Pink");
	displayNames.put(NamedColor.HOTPINK,"Hot Pink");
	displayNames.put(NamedColor.DEEPPINK,"Deep Pink");
	displayNames.put(NamedColor.MEDIUMVIOLETRED,"Medium Violet Red");
	displayNames.put(NamedColor.PALEVIOLETRED,"Pale Violet Red");
	displayNames.put(NamedColor.LIGHTSALMON,"Light Salmon"	);	
	displayNames.put(NamedColor.CORAL,"Coral");
	displayNames.put(NamedColor.TOMATO,"Tomato");
	displayNames.put(NamedColor.ORANGERED,"Orange Red");
	displayNames.put(NamedColor.DARKORANGE,"Dark Orange");
	displayNames.put(NamedColor.ORANGE,"Orange");
	displayNames.put(NamedColor.GOLD,"Gold");
	displayNames.put(NamedColor.YELLOW,"Yellow");
	displayNames.put(NamedColor.LIGHTYELLOW,"Light Yellow");
	displayNames.put(NamedColor.LEMONCHIFFON,"Lemon Chiffon");
	displayNames.put(NamedColor.LIGHTGOLDENRODYELLOW,"Light Goldenrod Yellow");
	displayNames.put(NamedColor.PAPAYAWHIP,"Papaya Whip");
	displayNames.put(NamedColor.MOCCASIN,"Moccasin");
	displayNames.put(NamedColor.PEACHPUFF,"Peach Puff");
	displayNames.put(NamedColor.PALEGOLDENROD,"Pale Goldenrod");
	displayNames.put(NamedColor.KHAKI,"Khaki");
	displayNames.put(NamedColor.DARKKHAKI,"Dark Khaki");
	displayNames.put(NamedColor.LAVENDER,"Lavender");		
	displayNames.put(NamedColor.THISTLE,"Thistle");
	displayNames.put(NamedColor.PLUM,"Plum");
	displayNames.put(NamedColor.VIOLET,"Violet");
	displayNames.put(NamedColor.ORCHID,"Orchid");
	displayNames.put(NamedColor.MAGENTA,"Magenta");
	displayNames.put(NamedColor.MEDIUMORCHID,"Medium Orchid");
	displayNames.put(NamedColor.MEDIUMPURPLE,"Medium Purple");
	displayNames.put(NamedColor.BLUEVIOLET,"Blue Violet");
	displayNames.put(NamedColor.DARKVIOLET,"Dark Violet");
	displayNames.put(NamedColor.DARKORCHID,"Dark Orchid");
	displayNames.put(NamedColor.DARKMAGENTA,"Dark Magenta");
	displayNames.put(NamedColor.PURPLE,"Purple");
	displayNames.put(NamedColor.INDIGO,"Indigo");
	displayNames.put(NamedColor.DARKSLATEBLUE,"Dark Slate Blue");
	displayNames.put(NamedColor.SLATEBLUE,"Slate Blue");
	displayNames.put(NamedColor.MEDIUMSLATEBLUE,"Medium Slate Blue");
	displayNames.put(NamedColor.GREENYELLOW,"Green Yellow");
	displayNames.put(NamedColor.CHARTREUSE,"Chartreuse");
	displayNames.put(NamedColor.LAWNGREEN,"Lawn Green");
	displayNames.put(NamedColor.LIME,"Lime");
	displayNames.put(NamedColor.LIMEGREEN,"Lime Green");
	displayNames.put(NamedColor.PALEGREEN,"Pale Green");
	displayNames.put(NamedColor.LIGHTGREEN,"Light Green");
	displayNames.put(NamedColor.MEDIUMSPRINGGREEN,"Medium Spring Green");
	displayNames.put(NamedColor.SPRINGGREEN,"Spring Green");
	displayNames.put(NamedColor.MEDIUMSEAGREEN,"Medium Sea Green");
	displayNames.put(NamedColor.SEAGREEN,"Sea Green");
	displayNames.put(NamedColor.FORESTGREEN,"Forest Green");
	displayNames.put(NamedColor.GREEN,"Green");
	displayNames.put(NamedColor.DARKGREEN,"Dark Green");
	displayNames.put(NamedColor.YELLOWGREEN,"Yellow Green");
	displayNames.put(NamedColor.OLIVEDRAB,"Olive Drab");
	displayNames.put(NamedColor.OLIVE,"Olive");
	displayNames.put(NamedColor.DARKOLIVEGREEN,"Dark Olive Green");
	displayNames.put(NamedColor.MEDIUMAQUAMARINE,"Medium Aquamarine");
	displayNames.put(NamedColor.DARKSEAGREEN,"Dark Sea Green");
	displayNames.put(NamedColor.LIGHTSEAGREEN,"Light Sea Green");
	displayNames.put(NamedColor.DARKCYAN,"Dark Cyan");
	displayNames.put(NamedColor.TEAL,"Teal");
	displayNames.put(NamedColor.CYAN,"Cyan");
	displayNames.put(NamedColor.LIGHTCYAN,"Light Cyan");
	displayNames.put(NamedColor.PALETURQUOISE,"Pale Turquoise");
	displayNames.put(NamedColor.AQUAMARINE,"Aquamarine");
	displayNames.put(NamedColor.TURQUOISE,"Turquoise");
	displayNames.put(NamedColor.MEDIUMTURQUOISE,"Medium Turquoise");
	displayNames.put(NamedColor.DARKTURQUOISE,"Dark Turquoise");
	displayNames.put(NamedColor.CADETBLUE,"Cadet Blue");
	displayNames.put(NamedColor.STEELBLUE,"Steel Blue");
	displayNames.put(NamedColor.LIGHTSTEELBLUE,"Light Steel Blue");
	displayNames.put(NamedColor.POWDERBLUE,"Powder Blue");
	displayNames.put(NamedColor.LIGHTBLUE,"Light Blue");
	displayNames.put(NamedColor.SKYBLUE,"Sky Blue");
	displayNames.put(NamedColor.LIGHTSKYBLUE,"Light Sky Blue");
	displayNames.put(NamedColor.DEEPSKYBLUE,"Deep Sky Blue");
	displayNames.put(NamedColor.DODGERBLUE, "Dodger Blue");
	displayNames.put(NamedColor.CORNFLOWERBLUE,"Cornflower Blue");
	displayNames.put(NamedColor.ROYALBLUE,"Royal Blue");
	displayNames.put(NamedColor.BLUE,"Blue");
	displayNames.put(NamedColor.MEDIUMBLUE,"Medium Blue");
	displayNames.put(NamedColor.DARKBLUE,"Dark Blue");
	displayNames.put(NamedColor.NAVY,"Navy");
	displayNames.put(NamedColor.MIDNIGHTBLUE,"Midnight Blue");
	displayNames.put(NamedColor.CORNSILK,"Cornsilk");
	displayNames.put(NamedColor.BLANCHEDALMOND,"Blanched Almond");
	displayNames.put(NamedColor.BISQUE,"Bisque");
	displayNames.put(NamedColor.NAVAJOWHITE,"Navajo White");
	displayNames.put(NamedColor.WHEAT,"Wheat");
	// Display text is written by hand for each key: BURLYWOOD becomes "Burly Wood" but SEASHELL
	// becomes "Seashell", so the text cannot be rebuilt from the constant name by a rule.
	displayNames.put(NamedColor.BURLYWOOD,"Burly Wood");
	displayNames.put(NamedColor.TAN,"Tan");
	displayNames.put(NamedColor.ROSYBROWN,"Rosy Brown");
	displayNames.put(NamedColor.SANDYBROWN,"Sandy Brown");
	displayNames.put(NamedColor.GOLDENROD,"Goldenrod");
	displayNames.put(NamedColor.DARKGOLDENROD,"Dark Goldenrod");
	displayNames.put(NamedColor.PERU,"Peru");
	displayNames.put(NamedColor.CHOCOLATE,"Chocolate");
	displayNames.put(NamedColor.SADDLEBROWN,"Saddle Brown");
	displayNames.put(NamedColor.SIENNA,"Sienna");
	displayNames.put(NamedColor.BROWN,"Brown");
	displayNames.put(NamedColor.MAROON,"Maroon");
	// The white group comes after the browns here, although WHITE is the first enum constant; the
	// order makes no difference to this hash map.
	displayNames.put(NamedColor.WHITE,"White");
	displayNames.put(NamedColor.SNOW,"Snow");
	displayNames.put(NamedColor.HONEYDEW,"Honeydew");
	displayNames.put(NamedColor.MINTCREAM,"Mint Cream");
	displayNames.put(NamedColor.AZURE,"Azure");
	displayNames.put(NamedColor.ALICEBLUE,"Alice Blue");
	displayNames.put(NamedColor.GHOSTWHITE,"Ghost White");
	displayNames.put(NamedColor.WHITESMOKE,"White Smoke");
	displayNames.put(NamedColor.SEASHELL,"Seashell");
	displayNames.put(NamedColor.BEIGE,"Beige");
	displayNames.put(NamedColor.OLDLACE,"Old Lace");
	displayNames.put(NamedColor.FLORALWHITE,"Floral White");
	displayNames.put(NamedColor.IVORY,"Ivory");
	displayNames.put(NamedColor.ANTIQUEWHITE,"Antique White");
	displayNames.put(NamedColor.LINEN,"Linen");
	displayNames.put(NamedColor.LAVENDERBLUSH,"Lavender Blush");
	displayNames.put(NamedColor.MISTYROSE,"Misty Rose");
	displayNames.put(NamedColor.GAINSBORO,"Gainsboro");
	displayNames.put(NamedColor.LIGHTGRAY,"Light Gray");
	displayNames.put(NamedColor.SILVER,"Silver");
	displayNames.put(NamedColor.DARKGRAY,"Dark Gray");
	displayNames.put(NamedColor.GRAY,"Gray");
	// GRAY58, GRAY36, GRAY25 and GRAY14 keep their digits in the display text with no space,
	// unlike the spaced multi-word names elsewhere.
	displayNames.put(NamedColor.GRAY58,"Gray58");
	displayNames.put(NamedColor.DIMGRAY,"Dim Gray");
	displayNames.put(NamedColor.GRAY36,"Gray36");
	displayNames.put(NamedColor.GRAY25,"Gray25");
	displayNames.put(NamedColor.GRAY14,"Gray14");
	displayNames.put(NamedColor.LIGHTSLATEGRAY,"Light Slate Gray");
	displayNames.put(NamedColor.SLATEGRAY,"Slate Gray");
	displayNames.put(NamedColor.DARKSLATEGRAY,"Dark Slate Gray");
	// With BLACK the table holds 142 entries, one for each NamedColor constant, so get returns a
	// string for any constant.
	displayNames.put(NamedColor.BLACK,"Black");
	
	// Construct Named colour assignments to colour families
familyByName = new OrderedMap<NamedColor,ColorFamily>(NamedColor.values().length);
// familyByName is filled family by family, so iterating it yields contiguous runs: 8 RED, 6 PINK,
// 6 ORANGE, 11 YELLOW, 17 PURPLE, 23 GREEN, 23 BLUE, 17 BROWN, 17 WHITE, 14 GRAY, 142 in total. A
// walk over the map therefore meets each family as one block, and a new put keeps that true only
// if it goes inside its family's run.
familyByName.put(NamedColor.INDIANRED,ColorFamily.RED);
familyByName.put(NamedColor.LIGHTCORAL,ColorFamily.RED);
familyByName.put(NamedColor.SALMON,ColorFamily.RED);
familyByName.put(NamedColor.DARKSALMON,ColorFamily.RED);
familyByName.put(NamedColor.RED,ColorFamily.RED);
familyByName.put(NamedColor.CRIMSON,ColorFamily.RED);
familyByName.put(NamedColor.FIREBRICK,ColorFamily.RED);
familyByName.put(NamedColor.DARKRED,ColorFamily.RED);
// MEDIUMVIOLETRED and PALEVIOLETRED are filed with PINK, not with RED or PURPLE.
familyByName.put(NamedColor.PINK,ColorFamily.PINK);
familyByName.put(NamedColor.LIGHTPINK,ColorFamily.PINK);
familyByName.put(NamedColor.HOTPINK,ColorFamily.PINK);
familyByName.put(NamedColor.DEEPPINK,ColorFamily.PINK);
familyByName.put(NamedColor.MEDIUMVIOLETRED,ColorFamily.PINK);
familyByName.put(NamedColor.PALEVIOLETRED,ColorFamily.PINK);
// LIGHTSALMON goes to ORANGE, while SALMON and DARKSALMON above went to RED, so closely related
// names can land in different families.
familyByName.put(NamedColor.LIGHTSALMON, ColorFamily.ORANGE);
familyByName.put(NamedColor.CORAL,ColorFamily.ORANGE);
familyByName.put(NamedColor.TOMATO,ColorFamily.ORANGE);
familyByName.put(NamedColor.ORANGERED,ColorFamily.ORANGE);
familyByName.put(NamedColor.DARKORANGE,ColorFamily.ORANGE);
familyByName.put(NamedColor.ORANGE,ColorFamily.ORANGE);
// GOLD opens the YELLOW run, but GOLDENROD and DARKGOLDENROD are filed under BROWN further down.
familyByName.put(NamedColor.GOLD,ColorFamily.YELLOW);
familyByName.put(NamedColor.YELLOW,ColorFamily.YELLOW);
familyByName.put(NamedColor.LIGHTYELLOW,ColorFamily.YELLOW);
familyByName.put(NamedColor.LEMONCHIFFON,ColorFamily.YELLOW);
familyByName.put(NamedColor.LIGHTGOLDENRODYELLOW,ColorFamily.YELLOW);
familyByName.put(NamedColor.PAPAYAWHIP,ColorFamily.YELLOW);
familyByName.put(NamedColor.MOCCASIN,ColorFamily.YELLOW);
familyByName.put(NamedColor.PEACHPUFF,ColorFamily.YELLOW);
familyByName.put(NamedColor.PALEGOLDENROD,ColorFamily.YELLOW);
familyByName.put(NamedColor.KHAKI,ColorFamily.YELLOW);
familyByName.put(NamedColor.DARKKHAKI,ColorFamily.YELLOW);
familyByName.put(NamedColor.LAVENDER,ColorFamily.PURPLE);
familyByName.put(NamedColor.THISTLE,ColorFamily.PURPLE);
familyByName.put(NamedColor.PLUM,ColorFamily.PURPLE);
familyByName.put(NamedColor.VIOLET,ColorFamily.PURPLE);
familyByName.put(NamedColor.ORCHID,ColorFamily.PURPLE);
familyByName.put(NamedColor.MAGENTA,ColorFamily.PURPLE);
familyByName.put(NamedColor.MEDIUMORCHID,ColorFamily.PURPLE);
familyByName.put(NamedColor.MEDIUMPURPLE,ColorFamily.PURPLE);
familyByName.put(NamedColor.BLUEVIOLET,ColorFamily.PURPLE);
familyByName.put(NamedColor.DARKVIOLET,ColorFamily.PURPLE);
familyByName.put(NamedColor.DARKORCHID,ColorFamily.PURPLE);
familyByName.put(NamedColor.DARKMAGENTA,ColorFamily.PURPLE);
familyByName.put(NamedColor.PURPLE,ColorFamily.PURPLE);
familyByName.put(NamedColor.INDIGO,ColorFamily.PURPLE);
// DARKSLATEBLUE, SLATEBLUE and MEDIUMSLATEBLUE close the PURPLE run, so collecting the BLUE
// members will not return them.
familyByName.put(NamedColor.DARKSLATEBLUE,ColorFamily.PURPLE);
familyByName.put(NamedColor.SLATEBLUE,ColorFamily.PURPLE);
familyByName.put(NamedColor.MEDIUMSLATEBLUE,ColorFamily.PURPLE);
familyByName.put(NamedColor.GREENYELLOW,ColorFamily.GREEN);
familyByName.put(NamedColor.CHARTREUSE,ColorFamily.GREEN);
familyByName.put(NamedColor.LAWNGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.LIME,ColorFamily.GREEN);
familyByName.put(NamedColor.LIMEGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.PALEGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.LIGHTGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.MEDIUMSPRINGGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.SPRINGGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.MEDIUMSEAGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.SEAGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.FORESTGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.GREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.DARKGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.YELLOWGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.OLIVEDRAB,ColorFamily.GREEN);
// OLIVE is (128, 128, 0), equal red and green with no blue, yet it is filed under GREEN rather
// than YELLOW.
familyByName.put(NamedColor.OLIVE,ColorFamily.GREEN);
familyByName.put(NamedColor.DARKOLIVEGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.MEDIUMAQUAMARINE,ColorFamily.GREEN);
familyByName.put(NamedColor.DARKSEAGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.LIGHTSEAGREEN,ColorFamily.GREEN);
familyByName.put(NamedColor.DARKCYAN,ColorFamily.GREEN);
familyByName.put(NamedColor.TEAL,ColorFamily.GREEN);
// CYAN opens the BLUE run, which also takes the turquoises and AQUAMARINE, while MEDIUMAQUAMARINE
// above stays in GREEN.
familyByName.put(NamedColor.CYAN,ColorFamily.BLUE);
familyByName.put(NamedColor.LIGHTCYAN, ColorFamily.BLUE);
familyByName.put(NamedColor.PALETURQUOISE, ColorFamily.BLUE);
familyByName.put(NamedColor.AQUAMARINE,ColorFamily.BLUE);
familyByName.put(NamedColor.TURQUOISE, ColorFamily.BLUE);
familyByName.put(NamedColor.MEDIUMTURQUOISE, ColorFamily.BLUE);
familyByName.put(NamedColor.DARKTURQUOISE, ColorFamily.BLUE);
familyByName.put(NamedColor.CADETBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.STEELBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.LIGHTSTEELBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.POWDERBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.LIGHTBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.SKYBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.LIGHTSKYBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.DEEPSKYBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.DODGERBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.CORNFLOWERBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.ROYALBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.BLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.MEDIUMBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.DARKBLUE,ColorFamily.BLUE);
familyByName.put(NamedColor.NAVY,ColorFamily.BLUE);
familyByName.put(NamedColor.MIDNIGHTBLUE,ColorFamily.BLUE);
// The BROWN run opens with pale tones such as CORNSILK (255, 248, 220) and BISQUE (255, 228, 196),
// so a family says nothing about how dark its members are.
familyByName.put(NamedColor.CORNSILK,ColorFamily.BROWN);
familyByName.put(NamedColor.BLANCHEDALMOND,ColorFamily.BROWN);
familyByName.put(NamedColor.BISQUE,ColorFamily.BROWN);
familyByName.put(NamedColor.NAVAJOWHITE,ColorFamily.BROWN);
familyByName.put(NamedColor.WHEAT,ColorFamily.BROWN);
familyByName.put(NamedColor.BURLYWOOD,ColorFamily.BROWN);
familyByName.put(NamedColor.TAN,ColorFamily.BROWN);
familyByName.put(NamedColor.ROSYBROWN,ColorFamily.BROWN);
familyByName.put(NamedColor.SANDYBROWN,ColorFamily.BROWN);
familyByName.put(NamedColor.GOLDENROD,ColorFamily.BROWN);
familyByName.put(NamedColor.DARKGOLDENROD,ColorFamily.BROWN);
familyByName.put(NamedColor.PERU,ColorFamily.BROWN);
familyByName.put(NamedColor.CHOCOLATE,ColorFamily.BROWN);
familyByName.put(NamedColor.SADDLEBROWN,ColorFamily.BROWN);
familyByName.put(NamedColor.SIENNA,ColorFamily.BROWN);
familyByName.put(NamedColor.BROWN,ColorFamily.BROWN);
familyByName.put(NamedColor.MAROON,ColorFamily.BROWN);
// WHITE also takes tinted near-whites: AZURE (240, 255, 255), ALICEBLUE (240, 248, 255),
// LAVENDERBLUSH (255, 240, 245) and MISTYROSE (255, 228, 225).
familyByName.put(NamedColor.WHITE,ColorFamily.WHITE);
familyByName.put(NamedColor.SNOW,ColorFamily.WHITE);
familyByName.put(NamedColor.HONEYDEW,ColorFamily.WHITE);
familyByName.put(NamedColor.MINTCREAM,ColorFamily.WHITE);
familyByName.put(NamedColor.AZURE,ColorFamily.WHITE);
familyByName.put(NamedColor.ALICEBLUE,ColorFamily.WHITE);
familyByName.put(NamedColor.GHOSTWHITE,ColorFamily.WHITE);
familyByName.put(NamedColor.WHITESMOKE,ColorFamily.WHITE);
familyByName.put(NamedColor.SEASHELL,ColorFamily.WHITE);
familyByName.put(NamedColor.BEIGE,ColorFamily.WHITE);
familyByName.put(NamedColor.OLDLACE,ColorFamily.WHITE);
familyByName.put(NamedColor.FLORALWHITE,ColorFamily.WHITE);
familyByName.put(NamedColor.IVORY,ColorFamily.WHITE);
familyByName.put(NamedColor.ANTIQUEWHITE,ColorFamily.WHITE);
familyByName.put(NamedColor.LINEN,ColorFamily.WHITE);
familyByName.put(NamedColor.LAVENDERBLUSH,ColorFamily.WHITE);
familyByName.put(NamedColor.MISTYROSE,ColorFamily.WHITE);
// The GRAY run goes from light to dark, GAINSBORO at 220 down to GRAY14 at 36, then the tinted
// slate greys, then BLACK.
familyByName.put(NamedColor.GAINSBORO,ColorFamily.GRAY);
familyByName.put(NamedColor.LIGHTGRAY ,ColorFamily.GRAY);
familyByName.put(NamedColor.SILVER,ColorFamily.GRAY);
familyByName.put(NamedColor.DARKGRAY,ColorFamily.GRAY);
// GRAY is put before GRAY58 here, the reverse of the enum and colorByName, so iteration lists GRAY
// (128) ahead of the lighter GRAY58 (148) within this run.
familyByName.put(NamedColor.GRAY,ColorFamily.GRAY);
familyByName.put(NamedColor.GRAY58,ColorFamily.GRAY);
familyByName.put(NamedColor.DIMGRAY,ColorFamily.GRAY);
familyByName.put(NamedColor.GRAY36, ColorFamily.GRAY );
familyByName.put(NamedColor.GRAY25,ColorFamily.GRAY);
familyByName.put(NamedColor.GRAY14,ColorFamily.GRAY);
familyByName.put(NamedColor.LIGHTSLATEGRAY,ColorFamily.GRAY);
familyByName.put(NamedColor.SLATEGRAY,ColorFamily.GRAY);
familyByName.put(NamedColor.DARKSLATEGRAY,ColorFamily.GRAY);
// BLACK is the last entry, so it closes the GRAY run when the map is iterated.
familyByName.put(NamedColor.BLACK,ColorFamily.GRAY);

// The Color fields must stay above this block: they are assigned in source order, and each put
// stores whatever the field holds at that moment. This map is filled last, after both other
// tables.
colorByName = new OrderedMap<NamedColor,Color>(NamedColor.values().length);
// Insertion follows the NamedColor declaration order one for one, so colorByName.keys() yields the
// same sequence as NamedColor.values().
colorByName.put(NamedColor.WHITE,white);
colorByName.put(NamedColor.SNOW,snow);
colorByName.put(NamedColor.HONEYDEW,honeydew);
colorByName.put(NamedColor.MINTCREAM,mintCream);
colorByName.put(NamedColor.AZURE,azure);
colorByName.put(NamedColor.ALICEBLUE,aliceBlue);
colorByName.put(NamedColor.GHOSTWHITE,ghostWhite);
colorByName.put(NamedColor.WHITESMOKE,whiteSmoke);
colorByName.put(NamedColor.SEASHELL,seaShell);
colorByName.put(NamedColor.BEIGE,beige);
colorByName.put(NamedColor.OLDLACE,oldLace);
colorByName.put(NamedColor.FLORALWHITE,floralWhite);
colorByName.put(NamedColor.IVORY,ivory);
colorByName.put(NamedColor.ANTIQUEWHITE,antiqueWhite);
colorByName.put(NamedColor.LINEN,linen);
colorByName.put(NamedColor.LAVENDERBLUSH,lavenderBlush);
colorByName.put(NamedColor.MISTYROSE,mistyRose);
colorByName.put(NamedColor.INDIANRED,indianRed);
colorByName.put(NamedColor.LIGHTCORAL,lightCoral);
colorByName.put(NamedColor.SALMON,salmon);
colorByName.put(NamedColor.DARKSALMON,darkSalmon);
colorByName.put(NamedColor.RED,red);
colorByName.put(NamedColor.CRIMSON,crimson);
colorByName.put(NamedColor.FIREBRICK,fireBrick);
colorByName.put(NamedColor.DARKRED,darkRed);
colorByName.put(NamedColor.PINK,pink);
colorByName.put(NamedColor.LIGHTPINK,lightPink);
colorByName.put(NamedColor.HOTPINK,hotPink);
colorByName.put(NamedColor.DEEPPINK,deepPink);
colorByName.put(NamedColor.MEDIUMVIOLETRED,mediumVioletRed);
colorByName.put(NamedColor.PALEVIOLETRED,paleVioletRed);
colorByName.put(NamedColor.LIGHTSALMON,lightSalmon);
colorByName.put(NamedColor.CORAL,coral);
colorByName.put(NamedColor.TOMATO,tomato);
colorByName.put(NamedColor.ORANGERED,orangeRed);
colorByName.put(NamedColor.DARKORANGE,darkOrange);
colorByName.put(NamedColor.ORANGE,orange);
colorByName.put(NamedColor.GOLD,gold);
colorByName.put(NamedColor.YELLOW,yellow);
colorByName.put(NamedColor.LIGHTYELLOW,lightYellow);
colorByName.put(NamedColor.LEMONCHIFFON,lemonChiffon);
colorByName.put(NamedColor.LIGHTGOLDENRODYELLOW,lightGoldenrodYellow);
colorByName.put(NamedColor.PAPAYAWHIP,papayaWhip);
colorByName.put(NamedColor.MOCCASIN,moccasin);
colorByName.put(NamedColor.PEACHPUFF,peachPuff);
colorByName.put(NamedColor.PALEGOLDENROD,paleGoldenrod);
colorByName.put(NamedColor.KHAKI,khaki);
colorByName.put(NamedColor.DARKKHAKI,darkKhaki);
colorByName.put(NamedColor.LAVENDER,lavender);
colorByName.put(NamedColor.THISTLE,thistle);
colorByName.put(NamedColor.PLUM,plum);
colorByName.put(NamedColor.VIOLET,violet);
colorByName.put(NamedColor.ORCHID,orchid);
colorByName.put(NamedColor.MAGENTA,magenta);
colorByName.put(NamedColor.MEDIUMORCHID,mediumOrchid);
colorByName.put(NamedColor.MEDIUMPURPLE,mediumPurple);
colorByName.put(NamedColor.BLUEVIOLET,blueViolet);
colorByName.put(NamedColor.DARKVIOLET,darkViolet);
colorByName.put(NamedColor.DARKORCHID,darkOrchid);
colorByName.put(NamedColor.DARKMAGENTA,darkMagenta);
colorByName.put(NamedColor.PURPLE,purple);
colorByName.put(NamedColor.INDIGO,indigo);
colorByName.put(NamedColor.DARKSLATEBLUE,darkSlateBlue);
colorByName.put(NamedColor.SLATEBLUE,slateBlue);
colorByName.put(NamedColor.MEDIUMSLATEBLUE,mediumSlateBlue);
colorByName.put(NamedColor.GREENYELLOW,greenYellow);
colorByName.put(NamedColor.CHARTREUSE,chartreuse);
colorByName.put(NamedColor.LAWNGREEN,lawnGreen);
colorByName.put(NamedColor.LIME,lime);
colorByName.put(NamedColor.LIMEGREEN,limeGreen);
colorByName.put(NamedColor.PALEGREEN,paleGreen);
colorByName.put(NamedColor.LIGHTGREEN,lightGreen);
colorByName.put(NamedColor.MEDIUMSPRINGGREEN,mediumSpringGreen);
colorByName.put(NamedColor.SPRINGGREEN,springGreen);
colorByName.put(NamedColor.MEDIUMSEAGREEN,mediumSeaGreen);
colorByName.put(NamedColor.SEAGREEN,seaGreen);
colorByName.put(NamedColor.FORESTGREEN,forestGreen);
colorByName.put(NamedColor.GREEN,green);
colorByName.put(NamedColor.DARKGREEN,darkGreen);
colorByName.put(NamedColor.YELLOWGREEN,yellowGreen);
colorByName.put(NamedColor.OLIVEDRAB,oliveDrab);
colorByName.put(NamedColor.OLIVE,olive);
colorByName.put(NamedColor.DARKOLIVEGREEN,darkOliveGreen);
colorByName.put(NamedColor.MEDIUMAQUAMARINE,mediumAquamarine);
colorByName.put(NamedColor.DARKSEAGREEN,darkSeaGreen);
colorByName.put(NamedColor.LIGHTSEAGREEN,lightSeaGreen);
colorByName.put(NamedColor.DARKCYAN,darkCyan);
colorByName.put(NamedColor.TEAL,teal);
colorByName.put(NamedColor.CYAN,cyan);
colorByName.put(NamedColor.LIGHTCYAN,lightCyan);
colorByName.put(NamedColor.PALETURQUOISE,paleTurquoise);
colorByName.put(NamedColor.AQUAMARINE,aquamarine);
colorByName.put(NamedColor.TURQUOISE,turquoise);
colorByName.put(NamedColor.MEDIUMTURQUOISE,mediumTurquoise);
colorByName.put(NamedColor.DARKTURQUOISE,darkTurquoise);
colorByName.put(NamedColor.CADETBLUE,cadetBlue);
colorByName.put(NamedColor.STEELBLUE,steelBlue);
colorByName.put(NamedColor.LIGHTSTEELBLUE,lightSteelBlue);
colorByName.put(NamedColor.POWDERBLUE,powderBlue);
colorByName.put(NamedColor.LIGHTBLUE,lightBlue);
colorByName.put(NamedColor.SKYBLUE,skyBlue);
colorByName.put(NamedColor.LIGHTSKYBLUE,lightSkyBlue);
colorByName.put(NamedColor.DEEPSKYBLUE,deepSkyBlue);
colorByName.put(NamedColor.DODGERBLUE,dodgerBlue);
colorByName.put(NamedColor.CORNFLOWERBLUE,cornflowerBlue);
colorByName.put(NamedColor.ROYALBLUE,royalBlue);
colorByName.put(NamedColor.BLUE,blue);
colorByName.put(NamedColor.MEDIUMBLUE,mediumBlue);
colorByName.put(NamedColor.DARKBLUE,darkBlue);
colorByName.put(NamedColor.NAVY,navy);
colorByName.put(NamedColor.MIDNIGHTBLUE,midnightBlue);
colorByName.put(NamedColor.CORNSILK,cornsilk);
colorByName.put(NamedColor.BLANCHEDALMOND,blanchedAlmond);
colorByName.put(NamedColor.BISQUE,bisque);
colorByName.put(NamedColor.NAVAJOWHITE,navajoWhite);
colorByName.put(NamedColor.WHEAT,wheat);
colorByName.put(NamedColor.BURLYWOOD,burlyWood);
colorByName.put(NamedColor.TAN,tan);
colorByName.put(NamedColor.ROSYBROWN,rosyBrown);
colorByName.put(NamedColor.SANDYBROWN,sandyBrown);
colorByName.put(NamedColor.GOLDENROD,goldenrod);
colorByName.put(NamedColor.DARKGOLDENROD,darkGoldenrod);
colorByName.put(NamedColor.PERU,peru);
colorByName.put(NamedColor.CHOCOLATE,chocolate);
colorByName.put(NamedColor.SADDLEBROWN,saddleBrown);
colorByName.put(NamedColor.SIENNA,sienna);
colorByName.put(NamedColor.BROWN,brown);
colorByName.put(NamedColor.MAROON,maroon);
// Following declaration order, the grey entries run GAINSBORO, LIGHTGRAY, SILVER, DARKGRAY,
// GRAY58, GRAY and on down to GRAY14, from 220 to 36, before the slate greys and BLACK.
colorByName.put(NamedColor.GAINSBORO,gainsboro);
colorByName.put(NamedColor.LIGHTGRAY,lightGray);
colorByName.put(NamedColor.SILVER,silver);
colorByName.put(NamedColor.DARKGRAY,darkGray);
// GRAY58 precedes GRAY here, matching the enum and unlike familyByName.
colorByName.put(NamedColor.GRAY58, gray58);
colorByName.put(NamedColor.GRAY,gray);
colorByName.put(NamedColor.DIMGRAY,dimGray);
colorByName.put(NamedColor.GRAY36,gray36);
colorByName.put(NamedColor.GRAY25,gray25);
colorByName.put(NamedColor.GRAY14,gray14);
colorByName.put(NamedColor.LIGHTSLATEGRAY,lightSlateGray);
colorByName.put(NamedColor.SLATEGRAY,slateGray);
colorByName.put(NamedColor.DARKSLATEGRAY,darkSlateGray);
// After this put all three tables hold 142 entries. The JVM makes other threads wait until class
// initialization finishes, so they never see a partly filled table.
colorByName.put(NamedColor.BLACK,black);
}


}
