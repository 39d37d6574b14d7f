/*
 * Builds libGDX frame animations for scene objects from fixed frame recipes, each a SpriteFrame
 * holding a region name, play mode, seconds per frame, leading and trailing repeat counts and a
 * list of region positions. The static block fills four tables keyed by AnimationType, and the
 * style number chooses which table a lookup reads. createAnimation takes the style from the user
 * preferences and createAnimationById maps numeric ids to types; both end in
 * createAnimationVariant. That method finds the named regions in the texture manager's cached
 * lists or in an already loaded atlas, then lays out the frames in order. Styles 2 and 3 give the
 * fairy random repeat counts, which are written into the shared table entry.
 */
package app.scene;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class AnimationFactory {
    /**
     * The constant names are used as they stand as table keys. LAST_OBJECT_SHORT_1 and
     * LAST_OBJECT_SHORT_2 appear only in the dragon table.
     */
    public enum AnimationType {
        LAST_OBJECT,
        LAST_OBJECT_SHORT_1,
        LAST_OBJECT_SHORT_2,
        diamondAnimation,
        spaceAnimation,
        fairyAnimation,
        fairyAnimationFlight,
        alienAnimation,
        fireballAnimation,
        waterAnimation,
        stoneTowerAnimation,
        butterflyAnimation,
        bubbleAnimation,
        butterflyActionAnimation
    }

    /**
     * Read on every call, for the preferred object style and for the resource and texture
     * managers.
     */
    public static final GameConfig config = GameConfig.getInstance();
    /**
     * Holds 13 entries, the only table with the two short last-object recipes. It has no bubble
     * entry, so bubbles in the dragon style yield null.
     */
    public static final ObjectMap<AnimationType, SpriteFrame> dragonFrames = new ObjectMap<>(AnimationType.values().length);
    /**
     * Holds 11 entries, with neither a bubble entry nor the short last-object recipes, so those
     * types yield null in style 1.
     */
    public static final ObjectMap<AnimationType, SpriteFrame> largeFrames = new ObjectMap<>(AnimationType.values().length);
    /**
     * Holds 12 entries, all types except the two short last-object recipes. Its fairy entry is
     * changed at run time by createAnimationVariant.
     */
    public static final ObjectMap<AnimationType, SpriteFrame> variantFrames = new ObjectMap<>(AnimationType.values().length);
    /**
     * Holds 12 entries, the same types as the variant table. Its fairy entry also gets random
     * repeat counts at run time.
     */
    public static final ObjectMap<AnimationType, SpriteFrame> baseFrames = new ObjectMap<>(AnimationType.values().length);

    static {
        // Base

        // Last Object
        baseFrames.put(AnimationType.LAST_OBJECT, new SpriteFrame("objekt", PlayMode.NORMAL, 1.5f, 0, 0, new int[]{1*12}));

        // Stone Tower
        baseFrames.put(AnimationType.stoneTowerAnimation, new SpriteFrame("stone_tower", PlayMode.LOOP_PINGPONG, 0.2f, 0, 0, new int[]{1,2,3,4}));

        // Fairy
        baseFrames.put(AnimationType.fairyAnimation, new SpriteFrame("fairy", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12}));
        // Eight frames at 0.1 s give a 0.8 s loop.
        baseFrames.put(AnimationType.fairyAnimationFlight, new SpriteFrame("fairy_flight", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8}));

        // Butterfly
        baseFrames.put(AnimationType.butterflyAnimation, new SpriteFrame("butterfly", PlayMode.LOOP, 0.08f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13}));
        // Uses only the odd butterfly regions. Seven frames at 0.033 s loop about every 0.23 s,
        // faster than the 13-frame idle loop above it.
        baseFrames.put(AnimationType.butterflyActionAnimation, new SpriteFrame("butterfly", PlayMode.LOOP, 0.033f, 0, 0, new int[]{1,3,5,7,9,11,13}));

        // Fireball
        baseFrames.put(AnimationType.fireballAnimation, new SpriteFrame("fireball", PlayMode.LOOP, 0.08f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13}));

        // Water
        baseFrames.put(AnimationType.waterAnimation, new SpriteFrame("water", PlayMode.LOOP, 0.04f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16}));

        // Bubble
        baseFrames.put(AnimationType.bubbleAnimation, new SpriteFrame("bubble", PlayMode.LOOP, 0.05f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16}));

        // Space
        baseFrames.put(AnimationType.spaceAnimation, new SpriteFrame("space", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30}));

        // Diamond
        baseFrames.put(AnimationType.diamondAnimation, new SpriteFrame("diamond", PlayMode.LOOP, 0.033f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26}));

        // Alien
        baseFrames.put(AnimationType.alienAnimation, new SpriteFrame("alien", PlayMode.LOOP, 0.2f, 0, 0, new int[]{1,2,3,4,5,6}));

        // Variant

        // Last Object
        variantFrames.put(AnimationType.LAST_OBJECT, new SpriteFrame("objekt", PlayMode.NORMAL, 1.5f, 0, 0, new int[]{1*12}));

        // Stone Tower
        variantFrames.put(AnimationType.stoneTowerAnimation, new SpriteFrame("stone_tower", PlayMode.LOOP_PINGPONG, 0.2f, 0, 0, new int[]{1,2,3,4}));

        // Fairy
        variantFrames.put(AnimationType.fairyAnimation, new SpriteFrame("fairy", PlayMode.LOOP_PINGPONG, 0.2f, 0, 0, new int[]{1,2,3,4,5,5,5,5,5,5,4,3,3,3,3,3,3,3,3,3,2,1,1,1,1,2,3,4,5}));
        // Part -1 makes the builder add one region found by its full name instead of indexing the
        // region list. With a single frame the 10 s duration shows that region throughout.
        variantFrames.put(AnimationType.fairyAnimationFlight, new SpriteFrame("fairy_flight", PlayMode.LOOP, 10f, 0, 0, new int[]{-1}));

        // Butterfly
        variantFrames.put(AnimationType.butterflyAnimation, new SpriteFrame("butterfly", PlayMode.LOOP, 0.1f, 30, 0, new int[]{1,2,3,4,3,2}));
        // The parts already run back down to 1, and LOOP_PINGPONG plays them back again on top of
        // that.
        variantFrames.put(AnimationType.butterflyActionAnimation, new SpriteFrame("butterfly", PlayMode.LOOP_PINGPONG, 0.04f, 0, 0, new int[]{1,2,3,4,3,2,1}));

        // Fireball
        variantFrames.put(AnimationType.fireballAnimation, new SpriteFrame("fireball", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16}));

        // Water
        variantFrames.put(AnimationType.waterAnimation, new SpriteFrame("water", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20}));

        // Bubble
        variantFrames.put(AnimationType.bubbleAnimation, new SpriteFrame("bubble", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12}));

        // Space
        variantFrames.put(AnimationType.spaceAnimation, new SpriteFrame("space", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6}));

        // Diamond
        variantFrames.put(AnimationType.diamondAnimation, new SpriteFrame("diamond", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20}));

        // Alien
        variantFrames.put(AnimationType.alienAnimation, new SpriteFrame("alien", PlayMode.LOOP_PINGPONG, 0.1f, 0, 0, new int[]{1,2,3,4}));


        // Dragon

        // Last Object
        dragonFrames.put(AnimationType.LAST_OBJECT_SHORT_1, new SpriteFrame("dragon", PlayMode.NORMAL, 0.1f, 0, 0, new int[]{1,2,3,3,2,1}));
        // NORMAL plays once and then holds the last key frame. Five frames at 0.1 s take 0.5 s and
        // end on region 1.
        dragonFrames.put(AnimationType.LAST_OBJECT_SHORT_2, new SpriteFrame("dragon", PlayMode.NORMAL, 0.1f, 0, 0, new int[]{4,5,5,4,1}));
        // Seven frames at 0.1 s take 0.7 s, played once.
        dragonFrames.put(AnimationType.LAST_OBJECT, new SpriteFrame("dragon", PlayMode.NORMAL, 0.1f, 0, 0, new int[]{2,3,2,4,5,4,1}));

        // Stone Tower
        dragonFrames.put(AnimationType.stoneTowerAnimation, new SpriteFrame("stone_tower", PlayMode.LOOP_PINGPONG, 0.2f, 0, 0, new int[]{5,4,1,2,3}));

        // Fairy
        dragonFrames.put(AnimationType.fairyAnimation, new SpriteFrame("fairy", PlayMode.LOOP_PINGPONG, 0.1f, 0, 0, new int[]{1,2,3}));
        // Uses the "fairy" regions, not "fairy_flight", so all listed positions index the fairy
        // region list.
        dragonFrames.put(AnimationType.fairyAnimationFlight, new SpriteFrame("fairy", PlayMode.LOOP, 0.05f, 0, 0, new int[]{1,4,5,6,7,6,5,4,1}));

        // Butterfly
        dragonFrames.put(AnimationType.butterflyAnimation, new SpriteFrame("butterfly", PlayMode.LOOP, 0.1f, 30, 0, new int[]{1,2,3,4,3,2}));
        dragonFrames.put(AnimationType.butterflyActionAnimation, new SpriteFrame("butterfly", PlayMode.LOOP_PINGPONG, 0.04f, 0, 0, new int[]{1,2,3,4,3,2,1}));

        // Fireball
        dragonFrames.put(AnimationType.fireballAnimation, new SpriteFrame("fireball", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12}));

        // Water
        dragonFrames.put(AnimationType.waterAnimation, new SpriteFrame("water", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8}));

        // Space
        dragonFrames.put(AnimationType.spaceAnimation, new SpriteFrame("space", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8}));

        // Diamond
        dragonFrames.put(AnimationType.diamondAnimation, new SpriteFrame("diamond", PlayMode.LOOP_PINGPONG, 0.05f, 20, 0, new int[]{1,2,3,4,5,6,7,8,9,10,11,12}));

        // Alien
        dragonFrames.put(AnimationType.alienAnimation, new SpriteFrame("alien", PlayMode.LOOP_PINGPONG, 0.1f, 0, 0, new int[]{1,2,3,4}));

        // Large

        // Last Object
        largeFrames.put(AnimationType.LAST_OBJECT, new SpriteFrame("objekt_12", PlayMode.NORMAL, 0.1f, 0, 0, new int[]{2,3,4,4,4,4,4,3,2,1}));

        // Stone Tower
        largeFrames.put(AnimationType.stoneTowerAnimation, new SpriteFrame("stone_tower", PlayMode.LOOP_PINGPONG, 0.1f, 0, 0, new int[]{5,4,1,2,3}));

        // Fairy
        largeFrames.put(AnimationType.fairyAnimation, new SpriteFrame("fairy", PlayMode.LOOP_PINGPONG, 0.1f, 27, 0, new int[]{1,3,4}));
        // Two fairy regions alternate every 0.1 s.
        largeFrames.put(AnimationType.fairyAnimationFlight, new SpriteFrame("fairy", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2}));

        // Butterfly
        largeFrames.put(AnimationType.butterflyAnimation, new SpriteFrame("butterfly", PlayMode.LOOP, 0.1f, 30, 0, new int[]{1,2,3,4,5,6,7,8}));
        largeFrames.put(AnimationType.butterflyActionAnimation, new SpriteFrame("butterfly", PlayMode.LOOP_PINGPONG, 0.04f, 0, 0, new int[]{1,2,3,4,3,2,1}));

        // Fireball
        largeFrames.put(AnimationType.fireballAnimation, new SpriteFrame("fireball", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6,7,8,9}));

        // Water
        largeFrames.put(AnimationType.waterAnimation, new SpriteFrame("water", PlayMode.LOOP, 0.1f, 0, 0, new int[]{1,2,3,4,5,6}));

        // Space
        largeFrames.put(AnimationType.spaceAnimation, new SpriteFrame("space", PlayMode.LOOP, 0.2f, 40, 0, new int[]{1,3,4,5,4,3,1}));

        // Diamond
        largeFrames.put(AnimationType.diamondAnimation, new SpriteFrame("diamond", PlayMode.LOOP_PINGPONG, 0.04f, 24, 0, new int[]{1,2,2,3,3,4,4,5,5}));

        // Alien
        largeFrames.put(AnimationType.alienAnimation, new SpriteFrame("alien", PlayMode.LOOP_PINGPONG, 0.3f, 0, 0, new int[]{1,2,3,4}));
    }

    /**
     * Whatever objectStyle holds follows the same style rules, including the 100 offset.
     */
    public static Animation<AtlasRegion> createAnimation(AnimationType aType) {
        return createAnimationVariant(aType, config.preferences.objectStyle);
    }

    /**
     * The style selects the table: 1 is large, 2 is variant, 3 is base, and anything else is dragon.
     * Adding 100 keeps the same table but loads regions from that style's own folder. Returns null
     * when the table has no entry for the type.
     */
    public static Animation<AtlasRegion> createAnimationVariant(AnimationType aType, int style) {
        // May be replaced later by a renamed copy; null here means the chosen table has no recipe
        // for the type.
        SpriteFrame sf;
        int baseStyle;
        // Stays null unless a recipe is found, and that null is what the method returns.
        Animation<AtlasRegion> animation = null;

        // Get Animation Type
        if(style > 99) {
            // Example: style 102 gives baseStyle 2, so the variant table is used with the
            // "objects_style2" region path.
            baseStyle = style - 100;
        } else {
            baseStyle = style;
        }

        // baseStyle alone picks the table; whether the original style was above 99 is checked
        // again afterwards.
        switch (baseStyle) {
            case 1:
                sf = largeFrames.get(aType);
                break;
            case 2:
                sf = variantFrames.get(aType);
                // MathUtils.random(int, int) includes both ends, so each count is 10 to 20. Both
                // counts are written into the entry stored in the table, so they remain on it for
                // later calls until the next draw.
                if (aType == AnimationType.fairyAnimation) {
                    sf.leadingFrames = MathUtils.random(10, 20);
                    sf.trailingFrames = MathUtils.random(10, 20);
                }
                break;
            case 3:
                sf = baseFrames.get(aType);
                // Same random draw as style 2, but applied to the base table's fairy entry.
                if (aType == AnimationType.fairyAnimation) {
                    sf.leadingFrames = MathUtils.random(10, 20);
                    sf.trailingFrames = MathUtils.random(10, 20);
                }

                break;
            // Also covers 0 and negative styles, which all use the dragon table.
            default:
                // dragonFrames.get returns null for bubbleAnimation, so that case falls through to
                // a null result.
                sf = dragonFrames.get(aType);
                break;
        }

        // Style-specific copy with its own region path; a type absent from the table stays null
        if (style > 99 && sf != null) {
            // Copies the entry before renaming it, so the shared table entry keeps its plain name.
            // The copy also carries any randomized fairy frame counts.
            sf = new SpriteFrame(sf.name, sf.playMode, sf.frameDuration, sf.leadingFrames, sf.trailingFrames, sf.parts);
            // Example: "fairy" with baseStyle 2 becomes "objects_style2/fairy/fairy".
            sf.name = "objects_style" + baseStyle + "/" + sf.name + "/" + sf.name;
        }

        // Process Frames
        if (sf != null) {
            // Get Texture: cached regions first, otherwise the first loaded atlas that contains them
            SceneAssets cache = config.resources.textureManager;
            // For styles above 99 this is already the prefixed name, so the cache and atlas search
            // use the style folder's name.
            String regionName = sf.name;
            Array<AtlasRegion> textures = null;
            boolean cached = false;
            // Packs are tried in allPacks order, and the first pack whose key is present supplies
            // the regions.
            for (SceneAssets.AssetPack atlasType : cache.allPacks) {
                // The key joins the pack's string form, a '#', and the region name, so the same
                // name can be cached separately for each pack.
                String cacheKey = atlasType + "#" + regionName;
                if (cache.regionLists.containsKey(cacheKey)) {
                    textures = cache.regionLists.get(cacheKey);
                    cached = true;
                    break;
                }
            }
            if (!cached) {
                for (SceneAssets.AssetPack atlasType : cache.allPacks) {
                    ResourceManager loader = cache.config.resources;
                    String atlasPath = cache.packPaths.get(atlasType);
                    Array<AtlasRegion> found = null;
                    // Packs with an empty path are skipped without a lookup.
                    if (!atlasPath.isEmpty()) {
                        AssetManager manager = loader.assetManager;
                        // Only atlases the AssetManager already reports as loaded are searched;
                        // this method never starts a load.
                        if (manager != null && manager.isLoaded(atlasPath)) {
                            TextureAtlas atlas = loader.assetManager.get(atlasPath, TextureAtlas.class);
                            // An ordered array starting at capacity 16, which grows as matching
                            // regions are added.
                            found = new Array<>(true, 16, AtlasRegion.class);
                            Array<AtlasRegion> atlasRegions = atlas.getRegions();
                            int count = atlasRegions.size;
                            for (int i = 0; i < count; i++) {
                                AtlasRegion region = atlasRegions.get(i);
                                // The match is exact, and every region with this name is collected
                                // in atlas order. That order defines the 1-based positions used in
                                // parts.
                                if (region.name.equals(regionName)) {
                                    found.add(new AtlasRegion(region));
                                }
                            }
                        }
                    }
                    // An empty result is not cached, so the next call searches the atlases again.
                    // The first pack with matches is cached and ends the search.
                    if (found != null && found.size > 0) {
                        cache.regionLists.put(atlasType + "#" + regionName, found);
                        textures = found;
                        break;
                    }
                }
            }

            // The capacity covers every frame added below: leadingFrames copies, the parts, and
            // trailingFrames minus one copies.
            Array<AtlasRegion> frames = new Array<>(false, sf.parts.length + sf.leadingFrames + sf.trailingFrames, AtlasRegion.class);

            // Leading copies of the first frame
            for (int i = 0; i < sf.leadingFrames; i++) {
                // leadingFrames counts the leading repeats of the first region. Example: the
                // butterfly variant with leadingFrames 30 and six parts gives 36 frames.
                frames.add(textures.get(0));
            }

            // Create Animation
            if (sf.parts[0] == -1) {
                // Single region looked up by its full name
                frames.add(config.resources.loadTextureNoIndex(sf.name));
            } else {
                // Parts are 1-based positions in the region list. Example: parts {5,4,1,2,3} add
                // list entries 4, 3, 0, 1 and 2. Each part must lie between 1 and the number of
                // matched regions.
                for (int i : sf.parts) {
                    frames.add(textures.get(i-1));
                }
            }

            // Trailing copies of the last frame
            for (int i = 1; i < sf.trailingFrames; i++) {
                // The loop starts at 1, so trailingFrames 10 adds 9 copies of the last frame, and
                // 0 or 1 adds none.
                frames.add(frames.get(frames.size - 1));
            }
            // frameDuration is the duration of each frame in seconds. Twelve fairy frames at 0.1 s
            // loop every 1.2 s.
            animation = new Animation<>(sf.frameDuration, frames, sf.playMode);
        }

        // A built Animation, or null when the chosen table had no recipe for the type.
        return animation;
    }

    /**
     * Turns a numeric object id into an AnimationType. Only nine ids are mapped, and LAST_OBJECT,
     * the short last-object recipes, fairyAnimationFlight and butterflyActionAnimation have none.
     */
    public static Animation<AtlasRegion> createAnimationById(int id, int style) {
        AnimationType aType = null;

        if(id == 110) {
            aType = AnimationType.diamondAnimation;
        } else if (id == 160) {
            aType = AnimationType.spaceAnimation;
        } else if (id == 200) {
            aType = AnimationType.fairyAnimation;
        } else if (id == 100) {
            aType = AnimationType.fireballAnimation;
        } else if (id == 150) {
            aType = AnimationType.waterAnimation;
        } else if (id == 180) {
            aType = AnimationType.stoneTowerAnimation;
        } else if (id == 190) {
            aType = AnimationType.butterflyAnimation;
        } else if (id == 120) {
            aType = AnimationType.bubbleAnimation;
        } else if (id == 210) {
            aType = AnimationType.alienAnimation;
        } else {
            // An unmapped id returns null without touching any table, so callers must handle null
            // just as for a missing recipe.
            return null;
        }

        // The style is passed on as it is, so values above 99 also select the per-style region
        // path.
        return createAnimationVariant(aType, style);
    }
}
