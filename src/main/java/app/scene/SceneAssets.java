/*
 * Tracks which texture atlases (packs) are loaded and caches regions found in them. packPaths maps
 * each pack to its atlas file, packLoaded marks packs already queued, and activePacks are never
 * unloaded by MainGame.changeScene. The static sceneAtlasMap lists the packs each scene needs.
 * findRegion checks the cache under keys like "OBJECTS#name#index", then scans the loaded atlases
 * and caches any hit; removePackEntries clears a pack's cache when its atlas is unloaded.
 */
package app.scene;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Iterator;

public class SceneAssets {

    /**
     * Static and shared by all instances. Scenes without an entry need no packs, so changeScene
     * shows them at once.
     */
    public static final ObjectMap<BaseScreen.SceneId, AssetPack[]> sceneAtlasMap = new ObjectMap<BaseScreen.SceneId, AssetPack[]>();
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public enum AssetPack {
        OBJECTS,
        PACK,

        CONSTELLATIONS,
        ADS_BUTTONS,
        ADS_BANNER,

        LOADING,
        PREVIEW
    }

    public final ObjectMap<String, TextureAtlas.AtlasRegion> regions = new ObjectMap<String, TextureAtlas.AtlasRegion>();
    public final ObjectMap<String, Array<TextureAtlas.AtlasRegion>> regionLists = new ObjectMap<String, Array<TextureAtlas.AtlasRegion>>(7, 0.8f);

    public final ObjectMap<AssetPack, String> packPaths = new ObjectMap<AssetPack, String>(7, 0.8f);
    /**
     * Every pack is preset to false by the constructor, so get never returns null.
     */
    public final ObjectMap<AssetPack, Boolean> packLoaded = new ObjectMap<SceneAssets.AssetPack, Boolean>(7, 0.8f);
    /**
     * Packs that changeScene keeps loaded across every scene change.
     */
    public final Array<AssetPack> activePacks = new Array<SceneAssets.AssetPack>(true, 2);
    /**
     * Holds the packs in enum order, which is the search order of findRegion, so a name found in
     * several packs resolves to the first of them.
     */
    public final Array<AssetPack> allPacks = new Array<SceneAssets.AssetPack>(true, 5);

    public SceneAssets() {

        // Keeps PACK and OBJECTS loaded across scene changes.
        activePacks.add(AssetPack.PACK, AssetPack.OBJECTS);
        allPacks.addAll(AssetPack.values());

        for (AssetPack pack : AssetPack.values()) {
            packLoaded.put(pack, false);
        }

        // the scene table is filled each time an instance is created
        sceneAtlasMap.put(BaseScreen.SceneId.SCENE_LOAD, new AssetPack[] {AssetPack.LOADING});
        sceneAtlasMap.put(BaseScreen.SceneId.SCENE_GAME, new AssetPack[]{AssetPack.OBJECTS, AssetPack.ADS_BANNER});
        sceneAtlasMap.put(BaseScreen.SceneId.SCENE_STYLES, new AssetPack[]{AssetPack.PREVIEW});
        sceneAtlasMap.put(BaseScreen.SceneId.SCENE_CREDITS, new AssetPack[] {AssetPack.ADS_BUTTONS});
        sceneAtlasMap.put(BaseScreen.SceneId.SCENE_PROGRESS, new AssetPack[] {AssetPack.OBJECTS, AssetPack.CONSTELLATIONS});
        sceneAtlasMap.put(BaseScreen.SceneId.SCENE_TIPS, new AssetPack[] {AssetPack.OBJECTS});
    }


    /**
     * Unloads the objects atlas, clears its cached regions and points OBJECTS at a new file. For
     * styleIndex 2 the path becomes "gfx/texturepacks/objects2" + assetSuffix + ".txt". Nothing is
     * loaded here; the next changeScene into a scene needing OBJECTS queues the new path, because
     * packLoaded is false.
     */
    public void reloadObjectPack(int styleIndex)
    {
        ResourceManager resources = config.resources;
        String path = getPackPath(AssetPack.OBJECTS);
        if (resources.assetManager.isLoaded(path)) {
            resources.assetManager.unload(path);
        }
        packLoaded.put(AssetPack.OBJECTS, false);
        removePackEntries(AssetPack.OBJECTS);

        StringBuilder builder = new StringBuilder("gfx/texturepacks/objects").append(styleIndex).append("");
        builder.append(config.assetSuffix).append(".txt");
        packPaths.put(AssetPack.OBJECTS, builder.toString());
    }


    public final String getPackPath(AssetPack pack) {
        return packPaths.get(pack);
    }

    /**
     * Removes every cached region and region list whose key starts with the pack name.
     */
    public final void removePackEntries(AssetPack pack) {

        String name = pack.toString();

        Iterator<ObjectMap.Entry<String, TextureAtlas.AtlasRegion>> entries = regions.entries();
        while (entries.hasNext()) {
            ObjectMap.Entry<String, TextureAtlas.AtlasRegion> entry = entries.next();
            // Prefix match: pack OBJECTS removes keys such as "OBJECTS#star#0".
            if (entry.key != null && entry.key.indexOf(name) == 0) {
                entries.remove();
            }
        }

        Iterator<ObjectMap.Entry<String, Array<TextureAtlas.AtlasRegion>>> listEntries = regionLists.entries();
        while (listEntries.hasNext()) {
            ObjectMap.Entry<String, Array<TextureAtlas.AtlasRegion>> entry = listEntries.next();
            if (entry.key != null && entry.key.indexOf(name) == 0) {
                listEntries.remove();
            }
        }
    }

    /**
     * Searches every pack in two passes: first the cache, then the loaded atlases. Returns null
     * when no loaded atlas has a region with this name and index.
     */
    public TextureAtlas.AtlasRegion findRegion(String name, int index) {
        for (AssetPack pack : allPacks) {
            String key = pack + "#" + name + "#" + index;
            if (regions.containsKey(key)) {
                return regions.get(key);
            }
        }

        for (AssetPack pack : allPacks) {
            TextureAtlas.AtlasRegion region = findRegionInPack(pack, name, index);
            if (region != null) {
                return region;
            }
        }

        return null;
    }

    public final TextureAtlas.AtlasRegion findRegionInPack(AssetPack pack, String name, int index) {

        ResourceManager resources = config.resources;
        String path = packPaths.get(pack);
        TextureAtlas.AtlasRegion result = null;

        // look the region up in the loaded atlas of this pack
        if (!path.isEmpty()) {
            AssetManager manager = resources.assetManager;
            if (manager != null && manager.isLoaded(path)) {
                TextureAtlas atlas = resources.assetManager.get(path, TextureAtlas.class);
                int count = atlas.getRegions().size;
                for (int i = 0; i < count; i++) {
                    TextureAtlas.AtlasRegion region = atlas.getRegions().get(i);
                    // Takes the first region whose name and index both match; in libGDX atlases,
                    // regions without an index have index -1.
                    if (region.name.equals(name) && region.index == index) {
                        result = region;
                        break;
                    }
                }
            }
        }

        // Only hits are cached, so a miss is searched again on the next call.
        if (result != null) {
            String key = pack + "#" + name + "#" + index;
            regions.put(key, result);
            return result;
        }

        return null;
    }
}
