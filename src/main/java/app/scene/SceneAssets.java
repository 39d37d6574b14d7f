package app.scene;

import java.util.Iterator;

/**
 * Tracks which texture packs each scene needs and which are loaded. It caches atlas regions under
 * keys of the form "PACK#name#index", for example "OBJECTS#star#0".
 */
public class SceneAssets {

    /**
     * Static and shared by all instances. A scene with no entry here has no packs loaded for it on
     * a scene change.
     */
    public static final b.b.a.y.w<BaseScreen.SceneId, AssetPack[]> sceneAtlasMap = new b.b.a.y.w<BaseScreen.SceneId, AssetPack[]>();
    public final Game services = Game.Holder.instance;

    public enum AssetPack {
        OBJECTS,
        PACK,

        CONSTELLATIONS,
        ADS_BUTTONS,
        ADS_BANNER,

        LOADING,
        PREVIEW
    }

    public final b.b.a.y.w<String, b.b.a.s.r.o.b_2> regions = new b.b.a.y.w<String, b.b.a.s.r.o.b_2>();
    public final b.b.a.y.w<String, b.b.a.y.a_2<b.b.a.s.r.o.b_2>> pendingRegions = new b.b.a.y.w<String, b.b.a.y.a_2<b.b.a.s.r.o.b_2>>(7, 0.8f);

    public final b.b.a.y.w<AssetPack, String> packPaths = new b.b.a.y.w<AssetPack, String>(7, 0.8f);
    public final b.b.a.y.w<AssetPack, Boolean> packLoaded = new b.b.a.y.w<SceneAssets.AssetPack, Boolean>(7, 0.8f);
    public final b.b.a.y.a_2<AssetPack> activePacks = new b.b.a.y.a_2<SceneAssets.AssetPack>(true, 2);
    public final b.b.a.y.a_2<AssetPack> allPacks = new b.b.a.y.a_2<SceneAssets.AssetPack>(true, 5);

    public SceneAssets() {

        // PACK and OBJECTS are the active packs, so changeScene never unloads them.
        activePacks.a(AssetPack.PACK, AssetPack.OBJECTS);
        // Enum order is the search order in findRegion, so a region in OBJECTS is found before one
        // of the same name in a later pack.
        allPacks.a(AssetPack.values());

        // Every pack gets an entry here, so the unboxed lookup in changeScene never meets a null.
        for (AssetPack pack : AssetPack.values()) {
            packLoaded.b(pack, false);
        }

        // the scene table is filled each time an instance is created
        sceneAtlasMap.b(BaseScreen.SceneId.SCENE_LOAD, new AssetPack[] {AssetPack.LOADING});
        sceneAtlasMap.b(BaseScreen.SceneId.SCENE_GAME, new AssetPack[]{AssetPack.OBJECTS, AssetPack.ADS_BANNER});
        sceneAtlasMap.b(BaseScreen.SceneId.SCENE_STYLES, new AssetPack[]{AssetPack.PREVIEW});
        sceneAtlasMap.b(BaseScreen.SceneId.SCENE_CREDITS, new AssetPack[] {AssetPack.ADS_BUTTONS});
        sceneAtlasMap.b(BaseScreen.SceneId.SCENE_PROGRESS, new AssetPack[] {AssetPack.OBJECTS, AssetPack.CONSTELLATIONS});
        sceneAtlasMap.b(BaseScreen.SceneId.SCENE_TIPS, new AssetPack[] {AssetPack.OBJECTS});
    }


    /**
     * Releases the current objects atlas and points OBJECTS at the atlas for styleIndex. The new
     * atlas is loaded by the next changeScene whose scene needs OBJECTS.
     */
    public void reloadObjectPack(int styleIndex)
    {
        ResourceManager resources = services.game;
        // The old path is read before it is overwritten below, or the old atlas could no longer be
        // released.
        String path = getPackPath(AssetPack.OBJECTS);
        if (resources.soundManager.d(path)) {
            resources.soundManager.e(path);
        }
        packLoaded.b(AssetPack.OBJECTS, false);
        // Cached OBJECTS regions are dropped so findRegion cannot hand out regions of the released
        // atlas.
        removePackEntries(AssetPack.OBJECTS);

        StringBuilder builder = b.a.b.a.a_2.a("gfx/texturepacks/objects", styleIndex, "");
        builder.append(services.assetSuffix).append(".txt");
        packPaths.b(AssetPack.OBJECTS, builder.toString());
    }


    public final String getPackPath(AssetPack pack) {
        return packPaths.b(pack);
    }

    /**
     * Removes every cached and pending entry whose key starts with the pack name.
     */
    public final void removePackEntries(AssetPack pack) {

        String name = pack.toString();

        Iterator<b.b.a.y.w.b_2<String, b.b.a.s.r.o.b_2>> entries = regions.iterator_2();
        while (entries.hasNext()) {
            b.b.a.y.w.b_2<String, b.b.a.s.r.o.b_2> entry = entries.next();
            if (entry.a != null && entry.a.indexOf(name) == 0) {
                regions.remove(entry.a);
            }
        }

        Iterator<b.b.a.y.w.b_2<String, b.b.a.y.a_2<b.b.a.s.r.o.b_2>>> pending = pendingRegions.iterator_2();
        while (pending.hasNext()) {
            b.b.a.y.w.b_2<String, b.b.a.y.a_2<b.b.a.s.r.o.b_2>> entry = pending.next();
            if (entry.a != null && entry.a.indexOf(name) == 0) {
                pendingRegions.remove(entry.a);
            }
        }
    }

    /**
     * All packs are checked in the cache before any atlas is scanned. Returns null when no pack
     * has the region.
     */
    public b.b.a.s.r.o.b_2 findRegion(String name, int index) {
        for (AssetPack pack : allPacks) {
            String key = pack + "#" + name + "#" + index;
            if (regions.a(key)) {
                return regions.b(key);
            }
        }

        for (AssetPack pack : allPacks) {
            b.b.a.s.r.o.b_2 region = findRegionInPack(pack, name, index);
            if (region != null) {
                return region;
            }
        }

        return null;
    }

    /**
     * Linear scan in which the first region with an equal name and index wins. Only hits are
     * cached, so a miss is scanned again on every call.
     */
    public final b.b.a.s.r.o.b_2 findRegionInPack(AssetPack pack, String name, int index) {

        ResourceManager resources = services.game;
        String path = packPaths.b(pack);
        b.b.a.s.r.o.b_2 result = null;

        // look the region up in the loaded atlas of this pack
        if (!path.isEmpty()) {
            b.b.a.o.e manager = resources.soundManager;
            if (manager != null && manager.d(path)) {
                b.b.a.s.r.o atlas = resources.soundManager.a(path, b.b.a.s.r.o.class);
                int count = atlas.b_4.b_4;
                for (int i = 0; i < count; i++) {
                    b.b.a.s.r.o.b_2 region = atlas.b_4.get(i);
                    if (region.i.equals(name) && region.h == index) {
                        result = region;
                        break;
                    }
                }
            }
        }

        if (result != null) {
            String key = pack + "#" + name + "#" + index;
            regions.b(key, result);
            return result;
        }

        return null;
    }
}
