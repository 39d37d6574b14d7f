package app.scene;

public class StarMapScroll extends b.b.a.x.a.k.k
{
    public boolean autoScrolling = true;
    public final StarMapScreen screen;
    public float lastScrollTime = 0;

    public StarMapScroll(StarMapScreen theScreen, b.b.a.x.a.b_2 b_)
    {
        super(b_, new b.b.a.x.a.k.k.d_2());
        this.screen = theScreen;
    }
    /**
     * Any call to h restarts the parallax updates, which then run until the pane comes to rest and
     * the star cache has been rebuilt.
     */
    @Override
    public void h(float amountX) {
        autoScrolling = true;
        Q = amountX;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (autoScrolling) {
            // forceX is how far Q has moved since the previous call. Example: a step of 10 shifts
            // near layer 2 by 12 and far layer 2 by 13.
            float forceX = Q - lastScrollTime;
            lastScrollTime = Q;
            {
                for (int i = 0; i < screen.nearMountains.length; i++) {
                    for (int j = 0; j < screen.nearMountainSprites[i].length; j++) {
                        screen.nearMountainSprites[i][j].f(
                                screen.nearMountainSprites[i][j].j -
                                forceX * (1f + i * 0.1f)
                        );
                    }
                }

                for (int i = 0; i < screen.farMountains.length; i++) {
                    for (int j = 0; j < screen.farMountainSprites[i].length; j++) {
                        screen.farMountainSprites[i][j].f(
                                screen.farMountainSprites[i][j].j -
                                forceX * (i * 0.1f + 1.1f)
                        );
                    }
                }
                // The horizon and clouds are positioned from Q itself rather than stepped, so they
                // cannot drift out of sync.
                screen.horizonGroup.f(-1.4f * Q);
                screen.cloudGroup.f(-1.05f * Q);
                screen.waterImage.f(screen.waterImage.j - forceX);

                // Once the scrolling has come to rest, cache the stars that are on screen.
                if (m0 > 0 || y()) {
                    return;
                }

                autoScrolling = false;

                b.b.a.y.n<int[]> cache = screen.starCache;
                // The table is cleared by hand: every key and value slot, including the stash
                // after d, is emptied, and the separately kept key-0 entry is dropped.
                if (cache.a != 0) {
                    int[] keyTable = cache.b_4;
                    Object[] valueTable = cache.c;
                    for (int n = cache.d + cache.e; n-- > 0;) {
                        keyTable[n] = 0;
                        valueTable[n] = null;
                    }
                    cache.a = 0;
                    cache.e = 0;
                    cache.f = null;
                    cache.g = false;
                }

                // A star is cached only when its x, node x plus star x, lies strictly between Q −
                // starScale/2 and that value plus the screen width.
                float leftBoarder = screen.scrollPane.Q - (ConstellationView.starScale/2f);
                float rightBoarder = BaseScreen.game.screenWidth + leftBoarder;

                for (int i = 0; i <= BaseScreen.game.constellationView.selectedIndex; i++) {

                    float nodeX = BaseScreen.game.constellationView.nodes.get(i).j;

                    stars:
                    for (int j = 0; j < BaseScreen.game.constellationView.nodes.get(i).starCount; j++) {
                        float dx_abs = nodeX + BaseScreen.game.constellationView.nodes.get(i).stars.get(j).j;
                        if (dx_abs <= leftBoarder || dx_abs >= rightBoarder)
                            continue;

                        // store the star under the next free key, at most 160 of them
                        int key = cache.a;
                        // Once 160 stars are cached, the remaining visible stars are skipped.
                        if (key >= 160)
                            continue;
                        int[] entry = {i, j};
                        // Key 0 is stored outside the table in f, with g marking it as present,
                        // because a 0 in keyTable means an empty slot.
                        if (key == 0) {
                            cache.f = entry;
                            if (!cache.g) {
                                cache.g = true;
                                cache.a = key + 1;
                            }
                            continue;
                        }
                        int[] keyTable = cache.b_4;
                        int index1 = cache.j & key;
                        int key1 = keyTable[index1];
                        if (key1 == key) {
                            cache.c[index1] = entry;
                            continue;
                        }
                        int index2 = cache.e(key);
                        int key2 = keyTable[index2];
                        if (key2 == key) {
                            cache.c[index2] = entry;
                            continue;
                        }
                        int index3 = cache.f(key);
                        int key3 = keyTable[index3];
                        if (key3 == key) {
                            cache.c[index3] = entry;
                            continue;
                        }
                        int stashEnd = cache.e + cache.d;
                        for (int s = cache.d; s < stashEnd; s++) {
                            if (keyTable[s] == key) {
                                cache.c[s] = entry;
                                continue stars;
                            }
                        }
                        // A new key goes into the first empty slot among its three candidates. The
                        // count grows, and the table is resized to twice d once the count has
                        // reached k.
                        if (key1 == 0) {
                            keyTable[index1] = key;
                            cache.c[index1] = entry;
                            if (cache.a++ >= cache.k) {
                                cache.g(cache.d << 1);
                            }
                        } else if (key2 == 0) {
                            keyTable[index2] = key;
                            cache.c[index2] = entry;
                            if (cache.a++ >= cache.k) {
                                cache.g(cache.d << 1);
                            }
                        } else if (key3 == 0) {
                            keyTable[index3] = key;
                            cache.c[index3] = entry;
                            if (cache.a++ >= cache.k) {
                                cache.g(cache.d << 1);
                            }
                        } else {
                            // When all three candidate slots are taken, the insertion is handed to
                            // the map's own a(…) method.
                            cache.a(key, entry, index1, key1, index2, key2, index3, key3);
                        }
                    }
                }
            }
        }
    }
}
