package app.scene;

public class TubeStage
{
    public static final GameConfig settings = GameConfig.Holder.INSTANCE;

    public final GameScreen stage;

    public final float tubeWidth, liquidScale, corkY, objectScale, objektSize;

    public final b.b.a.x.a.e[] tubes;
    public final b.b.a.x.a.k.e[] objekts;
    public final AnimatedActor[] liquids;
    public final b.b.a.x.a.k.e[] corks;
    public final WrappedLabel[] labels;

    public final int[] pendingFills;
    public final int[] levels;

    public final b.b.a.x.a.e root;

    public final b.b.a.y.a_2<b.b.a.u.m> tubePositions;
    public final b.b.a.y.a_2<b.b.a.u.m[]> segmentPositions;

    public final AnimatedActor[] bubbles;
    public final int[] bubbleCounts;
    public final int[] bubbleTargets;

    public TubeStage(GameScreen stage, float rootY, float landscapeWidth, float screenHeight)
    {
        this.stage = stage;

        float rootWidth = settings.screenWidth;
        float tubeOffset = screenHeight / 4f;
        // Portrait sizes come from screenHeight: at 800, tubeOffset is 200 and tubeHeight is 594.
        float tubeHeight = screenHeight - 1.03f * tubeOffset;
        if (settings.isLandscape)
        {
            screenHeight = settings.purchases.viewHeight;
            tubeOffset = screenHeight / 12f / 1.085f;
            tubeHeight = screenHeight / 5.5f;
            rootWidth = landscapeWidth;
        }

        float gap = tubeHeight / 3f;
        float tubeBottomGap;
        // Portrait reserves a strip of height gap below the tube, and the label is placed at 0,0
        // inside it. Landscape reserves none and rotates the label.
        if (settings.isLandscape)
            tubeBottomGap = 0f;
        else
            tubeBottomGap = gap;

        float tubeImageWidth = tubeHeight / 1.6216216f;
        float liquidAreaHeight = (tubeHeight - tubeBottomGap) / 1.154f;

        float labelHeight = gap / 1.2f;
        float labelImageScale = labelHeight / settings.game.font.a.a.j;

        // At a height of 800: gap is 198, liquidAreaHeight 343.15, tubeWidth about 244.2 and
        // liquidScale about 292.3.
        tubeWidth = liquidAreaHeight / 1.4053f;
        liquidScale = liquidAreaHeight / 1.174f;

        float corkHeight = liquidAreaHeight / 4.1967f;

        corkY = tubeBottomGap + liquidAreaHeight - corkHeight / 1.6486f;

        objectScale = tubeOffset / liquidAreaHeight / 1.1322f;
        objektSize = tubeWidth / (settings.preferences.layoutMode == 2 ? 1.52f : 1.45f);

        // At a height of 800, objectScale is about 0.515 and scaledTubeWidth about 125.7.
        float scaledTubeWidth = tubeWidth * objectScale;

        // Create tubes
        tubes = new b.b.a.x.a.e[12];
        // All per-tube arrays share tubes.length, and index i refers to tube i in every one of
        // them.
        objekts = new b.b.a.x.a.k.e[tubes.length];
        liquids = new AnimatedActor[tubes.length];
        corks = new b.b.a.x.a.k.e[tubes.length];
        labels = new WrappedLabel[tubes.length];

        pendingFills = new int[tubes.length];
        levels = new int[tubes.length];

        // Create root group, hidden while it is being filled
        root = new b.b.a.x.a.e();
        root.g_3 = b.b.a.x.a.i.disabled;
        root.h_3 = false;
        root.b(0f, rootY, rootWidth, screenHeight);

        tubePositions = new b.b.a.y.a_2<>(true, tubes.length);
        segmentPositions = new b.b.a.y.a_2<>(true, 3);

        float gapHeight;
        float y;
        float gapWidth;
        float x;
        if (settings.isLandscape)
        {
            // Landscape stacks the tubes top to bottom, one twelfth of the height apart.
            gapHeight = -screenHeight / 12f;
            x = scaledTubeWidth / 2f + settings.unitSize;
            y = screenHeight - gapHeight;
            gapWidth = 0f;
        }
        else
        {
            // Portrait places the 12 tubes in equal columns across the root, each centred in its
            // column. With a width of 1200, tube 0 is centred at 50 and tube 11 at 1150.
            gapWidth = rootWidth / 12f;
            y = tubeOffset;
            gapHeight = 0f;
            x = 0f;
        }
        for (int i = 0; i < tubes.length; i++)
        {
            tubePositions.add(new b.b.a.u.m(gapWidth / 2f + (i * gapWidth + x) - tubeImageWidth / 2f,
                    gapHeight / 2f + (i * gapHeight + y) - tubeHeight / 2f));
        }

        for (int row = 0; row < 3; row++)
        {
            b.b.a.u.m[] rowSlots = new b.b.a.u.m[tubes.length];

            float rowX;
            float rowGapHeight;
            float rowY;
            float rowGapWidth;
            if (settings.isLandscape)
            {
                float unit = settings.unitSize;
                rowX = unit / 2f + (tubeImageWidth / 2f + (scaledTubeWidth / 2f + x));
                float rootHeight = root.m;
                // Row r spaces its slots by the root's size divided by r + 4, so each later row is
                // tighter.
                rowGapHeight = -rootHeight / (row + 4);
                rowY = unit / 2f + rootHeight;
                rowGapWidth = 0f;
            }
            else
            {
                rowGapWidth = root.l_2 / (row + 4);
                rowY = tubeHeight / 2f + tubeOffset;
                rowX = 0f;
                rowGapHeight = 0f;
            }
            for (int i = 0; i < tubes.length; i++)
            {
                float offset;
                if (settings.isLandscape)
                {
                    // Alternate slots sideways, but keep them inside the root
                    float alternate = (i + 1) % 2 * tubeImageWidth;
                    float width = root.l_2;
                    offset = rowX + alternate + tubeImageWidth > width ? width - tubeImageWidth - rowX : alternate;
                }
                else
                {
                    offset = 0f;
                }
                rowSlots[i] = new b.b.a.u.m(rowGapWidth / 2f + (i * rowGapWidth + (offset + rowX)) - tubeImageWidth / 2f,
                        rowGapHeight / 2f + (i * rowGapHeight + rowY) - tubeHeight / 2f);
            }

            segmentPositions.add(rowSlots);
        }

        for (int i = 0; i < tubes.length; i++)
        {
            // Create tube
            b.b.a.x.a.k.e tube = new b.b.a.x.a.k.e(settings.game.assets.a("tube", -1));
            tube.b((tubeImageWidth - tubeWidth) / 2f, tubeBottomGap, tubeWidth, liquidAreaHeight);

            liquids[i] = new AnimatedActor(settings.game.assets.a("tube_liquid", -1));
            // Tube i takes palette entry i + 1 and asset variant i + 1, so palette entry 0 is not
            // used here.
            liquids[i].c(MenuFactory.palette[i + 1].a, MenuFactory.palette[i + 1].b_4, MenuFactory.palette[i + 1].c, 0.8f);
            liquids[i].clipping = true;
            if (liquids[i].clipArea == null)
            {
                liquids[i].clipArea = new b.b.a.u.l();
                (liquids[i].clipBounds = new b.b.a.u.l()).a(liquids[i].j, liquids[i].k_2, liquids[i].l_2, liquids[i].m);
            }
            liquids[i].b(tubeWidth, liquidScale);
            liquids[i].a((tubeImageWidth / 2f) - (tubeWidth / 2f), tubeBottomGap);

            // Clip the liquid to its full bounds
            b.b.a.u.l clip = liquids[i].clipBounds;
            clip.a = liquids[i].j;
            clip.b_4 = liquids[i].k_2;
            clip.c = liquids[i].l_2;
            clip.d = liquids[i].m;

            corks[i] = new b.b.a.x.a.k.e(settings.game.assets.a("tube_cork", -1));
            corks[i].b(false);

            corks[i].b(tubeWidth / 2.4239f, corkHeight);
            corks[i].a((tubeWidth / 3.2319f) + tube.j, corkY);

            // The label starts at 16, the number of fills left in an empty tube.
            labels[i] = new WrappedLabel(String.valueOf(16), settings.game.font, tubeImageWidth, gap, labelImageScale, false);
            labels[i].c(1f, 1f, 1f, 0f);
            labels[i].a(0f, 0f);
            labels[i].autoLayout = false;

            if (settings.isLandscape)
            {
                labels[i].rotate();
                labels[i].a(tube.l_2, 0f);
            }

            // Layout mode 3 uses the small object asset. Mode 2 shrinks the object more, dividing
            // tubeWidth by 1.52 instead of 1.45.
            if (settings.preferences.layoutMode == 3)
                objekts[i] = new b.b.a.x.a.k.e(settings.game.assets.a("objekt_small", i + 1));
            else
                objekts[i] = new b.b.a.x.a.k.e(settings.game.assets.a("objekt", i + 1));
            objekts[i].b(objektSize, objektSize);
            objekts[i].a((tubeImageWidth / 2f) - objekts[i].l_2 / 2f, tubeBottomGap);
            objekts[i].a(1);

            tubes[i] = new b.b.a.x.a.e();
            tubes[i].b(tubeImageWidth, tubeHeight);
            tubes[i].a(4);
            tubes[i].d(objectScale);
            tubes[i].a(tubePositions.get(i).a, tubePositions.get(i).b_4);
            tubes[i].c(1f, 1f, 1f, 0f);

            tubes[i].b(tube);
            tubes[i].b(corks[i]);
            tubes[i].b(liquids[i]);
            tubes[i].b(objekts[i]);
            tubes[i].b(labels[i]);

            root.b(tubes[i]);
        }

        bubbles = new AnimatedActor[22];
        // bubbleCounts is indexed by tube, not by bubble, even though it takes the bubble pool's
        // size. The pool must stay at least as large as tubes (22 ≥ 12).
        bubbleCounts = new int[bubbles.length];
        bubbleTargets = new int[bubbles.length];

        for (int i = 0; i < bubbles.length; i++)
        {
            // A target of -1 marks a free bubble slot. update and launchBubble use it to find
            // slots and to release them.
            bubbleTargets[i] = -1;
            bubbles[i] = new AnimatedActor(settings.game.assets.a("liquid_bubble", -1));
            bubbles[i].blendingEnabled = true;
            bubbles[i].b(false);
        }

        root.h_3 = true;

    }

    /**
     * Fill tube with x levels
     * @param tube tube number
     * @param level level to add
     */
    public void queueFill(int tube, int level)
    {
        // tube is 1-based here, while levels and pendingFills use 0-based indices. Fills are only
        // queued while the tube is below 16, and the sum is applied in applyPending.
        int tubeIndex = tube - 1;
        if (levels[tubeIndex] < 16)
            pendingFills[tube - 1] += level;
    }

    public final void update(float delta)
    {
        int previous;

        for (int i = 0; i < settings.ads.session.activeTubes.b_4; i++)
        {
            int tubeIndex = settings.ads.session.activeTubes.d(i);

            // previous must be read before applyPending moves the pending fills into levels.
            previous = levels[tubeIndex];

            applyPending(tubeIndex, 0f, delta);

            // The spark bonus goes only to a tube that reached 16 in this call, not to one that
            // was already full. Sparks rise by 4 and are capped at 16, so 14 becomes 18 and is set
            // back to 16. At 17 or more nothing is added and no spark is pulled.
            if (levels[tubeIndex] >= 16 && levels[tubeIndex] > previous)
            {
                LevelController level = CharacterGroup.current.level;
                int sparks = level.sparkCount;
                if (sparks <= 16)
                {
                    sparks += 4;
                    level.sparkCount = sparks;
                    if (sparks > 16)
                        level.sparkCount = 16;
                    stage.characterGroup.pullSpark(false);
                }
            }

            if (levels[tubeIndex] != previous)
            {
                if (levels[tubeIndex] == 16)
                {
                    liftCork(tubeIndex, true);

                    // Fade out bubbles still heading to this tube
                    for (int k = 0; k < bubbles.length; k++)
                    {
                        if (bubbleTargets[k] == tubeIndex)
                        {
                            // Cancelled bubbles give back their count and their slot before any
                            // new bubbles are assigned to this tube.
                            bubbleCounts[tubeIndex]--;
                            bubbleTargets[k] = -1;
                            bubbles[k].i();
                            bubbles[k].a(a.d.b.a_2.b(a.d.b.a_2.c(0.1f), a.d.b.a_2.b()));
                        }
                    }

                    // Launch up to four bubbles into the full tube
                    int bubblesCreated = 0;
                    for (int i_b = 0; i_b < bubbles.length; i_b++)
                    {
                        if (bubbleTargets[i_b] == -1)
                        {
                            bubbles[i_b].i();
                            // The slot is claimed now, though the launch runs later, so the rest
                            // of this loop and later callers skip it.
                            bubbleTargets[i_b] = tubeIndex;

                            // Bubbles start at 0, 0.15, 0.3 and 0.45 s.
                            stage.scene.d.a(a.d.b.a_2.b(a.d.b.a_2.a(bubblesCreated * 0.15f), a.d.b.a_2.a(new ColumnFillAction(this, i_b, tubeIndex))));

                            // Fewer than four start when the pool has fewer free slots.
                            if (++bubblesCreated >= 4) break;
                        }
                    }
                }

                settings.game.playFillSound((float) levels[tubeIndex]);
            }
        }
    }

    public void applyPending(final int t, float delay, final float duration)
    {
        // Don't overfill!
        final int previous = levels[t];
        levels[t] += pendingFills[t];
        levels[t] = b.b.a.u.h.a(levels[t], 0, 16);
        // Clearing the queue makes each queued amount apply exactly once.
        pendingFills[t] = 0;

        // With no change the display is redrawn at once, without scheduling an action.
        if (previous == levels[t])
        {
            pourLiquid(t, 0f, previous, levels[t]);
            return;
        }

        // The pour starts after delay and reads levels[index] only when it runs, so changes made
        // in between are shown.
        objekts[t].a(a.d.b.a_2.b(a.d.b.a_2.a(delay), a.d.b.a_2.a(new MenuFactory.IndexedRunnable(t)
        {
            @Override
            public void run()
            {
                pourLiquid(index, duration, previous, levels[index]);
            }
        })));
    }

    public final void updateLabel(int tube, LevelController.StartMode mode)
    {
        // The label counts the fills left, so level 5 shows 11.
        int remaining = 16 - levels[tube];
        labels[tube].a((CharSequence) String.valueOf(remaining));

        // At zero, a restore from a savepoint sets the label's end state at once instead of
        // running the 0.3 s action.
        if (remaining == 0)
        {
            labels[tube].i();
            if (mode == LevelController.StartMode.FROM_SAVEPOINT)
                labels[tube].c(1f, 1f, 1f, 0f);
            else
                labels[tube].a(a.d.b.a_2.c(0.3f));
        }
    }

    /**
     * Sends a bubble up through the liquid of a tube.
     * A target of -1 picks a random active tube.
     */
    public static void launchBubble(TubeStage group, int value, int target)
    {
        // Randomly select target, if one is not supplied
        int sourceTube;
        if (target == -1)
        {
            b.b.a.y.m activeTubes = settings.ads.session.activeTubes;
            sourceTube = activeTubes.d(b.b.a.u.h.a(0, activeTubes.b_4 - 1));
        }
        else
        {
            sourceTube = target;
        }

        float _level = group.levels[sourceTube];

        // Retry later if the tube is nearly empty or already has enough bubbles
        if (target == -1 && (_level < 3f || group.bubbleCounts[sourceTube] > 3))
        {
            group.stage.scene.d.a(a.d.b.a_2.b(a.d.b.a_2.a(1f), a.d.b.a_2.a(new MenuCloseTask(group, value))));
        }
        else
        {
            float tubeShortSide = 2f / group.liquidScale;
            // speed is time per unit of distance: each leg lasts its length times speed. With
            // liquidScale 292.3, a leg of that length takes 2 to 2.1 s.
            float speed = b.b.a.u.h.b(1f, 1.05f) * tubeShortSide;

            // One level is 1/16 of the liquid height, so level 8 gives a fill of 0.5.
            float fill = 0.0625f * _level;
            float liquidHeight = group.liquidScale;
            float liquidLevel = liquidHeight * fill;
            float surfaceLevel = (1f - fill) * (group.liquids[sourceTube].l_2 / 1.02f);
            // With liquidScale 292.3 the bubble is about 20.9 to 36.5 wide.
            float bubbleWidth = liquidHeight / b.b.a.u.h.b(8f, 14f);

            float tubeWidth = group.tubeWidth;
            float center = group.tubes[sourceTube].l_2 / 2f;
            float halfSpread = tubeWidth / 1.4295f / 2f;
            float surfaceEntrance = group.tubes[sourceTube].l_2 / 2f - surfaceLevel / 2f;
            float surfaceExit = group.tubes[sourceTube].l_2 / 2f;
            float liquidLeft = group.liquids[sourceTube].j / 1.6f;
            float wallX = tubeWidth / 2.6235f + group.liquids[sourceTube].j;
            float halfBubble = bubbleWidth / 2f;

            float startX = b.b.a.u.h.b(0f, halfSpread - halfBubble) + (center - halfSpread);
            if (target != -1)
            {
                // Explicit targets move 1.5 times faster and start between wallX and the tube's
                // centre.
                speed /= 1.5f;
                startX = b.b.a.u.h.b(wallX, surfaceExit);
            }
            float driftTargetX = b.b.a.u.h.b(Math.max(startX, surfaceEntrance), surfaceExit);

            float startHeight = group.liquids[sourceTube].k_2;
            float liquidTop = group.liquidScale + startHeight;
            // The rise stops at the liquid top. It stops lower for bubbles that start near
            // liquidLeft: each unit to the right of it allows 2.3 units of rise above startHeight.
            float riseLimit = Math.min(liquidTop, (startX - liquidLeft) * 2.3f + startHeight);
            float groupHeight = group.tubes[sourceTube].m;

            float launchX = startX - halfBubble;
            float driftX = driftTargetX - halfBubble;
            float riseY = riseLimit - bubbleWidth;
            float liquidTopY = liquidTop - halfBubble;
            // In a full tube the bubble stops one whole width below the surface, otherwise half a
            // width.
            float surfaceY = liquidLevel + startHeight - bubbleWidth / (_level == 16f ? 1f : 2f);
            float exitY = groupHeight - halfBubble;
            // Bubbles launched at or to the right of wallX head straight for the surface.
            if (launchX >= wallX)
                riseY = surfaceY;

            // assign bubble to target
            group.bubbleCounts[sourceTube]++;
            group.bubbleTargets[value] = sourceTube;

            group.bubbles[value].i();
            group.bubbles[value].b(bubbleWidth, bubbleWidth);

            // Lighter tint of the liquid colour, starting transparent
            b.b.a.x.a.b_2 bubble = group.bubbles[value];
            b.b.a.s.a_2 tint = new b.b.a.s.a_2(group.liquids[sourceTube].s);
            tint.a += 0.6f;
            tint.b_4 += 0.6f;
            tint.c += 0.6f;
            tint.d += 0f;
            tint.a();
            bubble.s.b(tint);
            group.bubbles[value].s.d = 0f;
            group.bubbles[value].b(true);
            group.tubes[sourceTube].b(group.bubbles[value]);

            b.b.a.x.a.j.o finish = a.d.b.a_2.b(a.d.b.a_2.b(), a.d.b.a_2.a(new BubbleArriveRunnable(group, sourceTube, value)),
                    a.d.b.a_2.a(b.b.a.u.h.b(1f, 3f)), a.d.b.a_2.a(new BubbleDoneRunnable(group, value)));

            if (_level == 16f)
            {
                int bounceDirection = b.b.a.u.h.b();
                float wallClearanceX;
                if (bounceDirection == -1)
                {
                    // Mirroring uses width - x - bubbleWidth so the bubble's right edge lands
                    // where its left edge was, which keeps it inside the tube.
                    launchX = group.tubes[sourceTube].l_2 - launchX - bubbleWidth;
                    wallClearanceX = group.tubes[sourceTube].l_2 - driftX - bubbleWidth;
                    driftX = group.tubes[sourceTube].l_2 - driftX - bubbleWidth;
                }
                else
                {
                    wallClearanceX = driftX;
                }

                // A full tube ends with a short push, a sixth to a quarter of a bubble width, in
                // the bounce direction.
                float innerEdgeX = b.b.a.u.h.b(bubbleWidth / 6f, bubbleWidth / 4f) * bounceDirection + driftX;

                b.b.a.u.m first = new b.b.a.u.m(launchX, startHeight);
                b.b.a.u.m second = new b.b.a.u.m(launchX, riseY);
                b.b.a.u.m third = new b.b.a.u.m(wallClearanceX, surfaceY);
                b.b.a.u.m fourth = new b.b.a.u.m(innerEdgeX, surfaceY);

                float upwardTime = first.a(second) * speed;
                float fallTime = second.a(third) * speed;
                group.bubbles[value].a(first.a, first.b_4);
                group.bubbles[value].a(
                        a.d.b.a_2.b(
                                a.d.b.a_2.a(a.d.b.a_2.b(upwardTime / 5f), a.d.b.a_2.b(second.a, second.b_4, upwardTime, b.b.a.u.g.j)),
                                a.d.b.a_2.b(third.a, third.b_4, fallTime, b.b.a.u.g.a),
                                a.d.b.a_2.a(
                                        a.d.b.a_2.b(fourth.a, fourth.b_4, 0.2f, b.b.a.u.g.a),
                                        a.d.b.a_2.b(a.d.b.a_2.a(0.13333333f), a.d.b.a_2.c(0.06666667f))
                                ),
                                finish));
            }
            else
            {
                float firstTurnX;
                float secondTurnX;
                if (launchX < wallX)
                {
                    firstTurnX = Math.min(wallX, (surfaceY - riseY) / 2f + launchX);
                    secondTurnX = Math.max(firstTurnX, wallX);
                }
                else
                {
                    firstTurnX = launchX;
                    secondTurnX = firstTurnX;
                }

                // When the rise limit is above the surface, both turns collapse to one column at
                // max(launchX, wallX).
                if (riseY > surfaceY)
                {
                    firstTurnX = Math.max(launchX, wallX);
                    secondTurnX = firstTurnX;
                }

                if (b.b.a.u.h.b() == -1)
                {
                    launchX = group.tubes[sourceTube].l_2 - launchX - bubbleWidth;
                    firstTurnX = group.tubes[sourceTube].l_2 - firstTurnX - bubbleWidth;
                    secondTurnX = group.tubes[sourceTube].l_2 - secondTurnX - bubbleWidth;
                }

                b.b.a.u.m first = new b.b.a.u.m(launchX, startHeight);
                b.b.a.u.m second = new b.b.a.u.m(launchX, riseY);
                b.b.a.u.m third = new b.b.a.u.m(firstTurnX, surfaceY);
                b.b.a.u.m fourth = new b.b.a.u.m(secondTurnX, liquidTopY);
                b.b.a.u.m fifth = new b.b.a.u.m(secondTurnX, exitY);

                // In that case the bubble climbs to the surface first and then on to the rise
                // limit, staying in its launch column.
                if (riseY > surfaceY)
                {
                    second.a = launchX;
                    second.b_4 = surfaceY;
                    third.a = launchX;
                    third.b_4 = riseY;
                }

                float upwardTime = first.a(second) * speed;
                float fallTime = second.a(third) * speed;
                float settleTime = third.a(fourth) * speed;
                float scoopTime = fourth.a(fifth) * speed;

                group.bubbles[value].a(first.a, first.b_4);
                b.b.a.x.a.b_2 movingBubble = group.bubbles[value];
                b.b.a.x.a.j.g rise = a.d.b.a_2.a(a.d.b.a_2.b(upwardTime / 5f), a.d.b.a_2.b(second.a, second.b_4, upwardTime, b.b.a.u.g.a));
                b.b.a.x.a.j.f toSurface = a.d.b.a_2.b(third.a, third.b_4, fallTime, b.b.a.u.g.a);
                b.b.a.x.a.j.f toTop = a.d.b.a_2.b(fourth.a, fourth.b_4, settleTime, b.b.a.u.g.a);
                b.b.a.x.a.j.f toExit = a.d.b.a_2.b(fifth.a, fifth.b_4, scoopTime, b.b.a.u.g.a);
                // The bubble fades during the last quarter of its exit leg.
                float fadeTime = scoopTime / 4f;
                movingBubble.a(a.d.b.a_2.b(rise, toSurface, toTop,
                        a.d.b.a_2.a(toExit, a.d.b.a_2.b(a.d.b.a_2.a(scoopTime - fadeTime), a.d.b.a_2.c(fadeTime))),
                        finish));
            }
        }
    }

    /**
     * Displays the liquid level of a tube going from the previous to the completed level.
     * @param tubeNumber tube to update
     * @param duration animation time in seconds for updates, 0 to update at once
     */
    public final void pourLiquid(final int tubeNumber, float duration, final int previous, final int completed)
    {
        // Levels become fractions of a full tube, so 4 of 16 is 0.25.
        final float oldLevel = previous * 0.0625f;
        float complete = completed * 0.0625f;

        float progress;
        // Only active tubes move the object with the level. For the others it is held at the
        // liquid's base value.
        if (settings.ads.session.activeTubes.b(tubeNumber))
            progress = liquids[tubeNumber].k_2 + liquidScale * 0.3f * complete;
        else
            progress = liquids[tubeNumber].k_2;

        float newObjectTop = b.b.a.u.h.a(progress, liquids[tubeNumber].k_2, objekts[tubeNumber].m * 0.25f + liquids[tubeNumber].k_2);

        if (duration == 0)
        {
            liquids[tubeNumber].c(liquids[tubeNumber].l_2, liquidScale * complete);
            objekts[tubeNumber].g(newObjectTop);
        }
        else
        {
            b.b.a.u.m origin = new b.b.a.u.m(tubes[tubeNumber].l_2 / 2f, liquids[tubeNumber].k_2);
            tubes[tubeNumber].a(origin);

            // Show glitter on a free slot while the liquid rises
            Hud hud = stage.hud;
            float originX = origin.a;
            float originY = origin.b_4;
            float liquidWidth = liquids[tubeNumber].l_2;
            float tubeHeight = tubes[tubeNumber].m;
            float pourHeight = liquidScale;

            ParticleEffectActor glitter;
            // Glitter only accompanies a rise; a drop or no change shows none.
            if (!(oldLevel > complete) && oldLevel != complete)
            {
                int slot = -1;
                for (int i = 0; i < hud.glitters.length; i++)
                {
                    // The first slot whose flag is false is free, and setting the flag below
                    // claims it. If every slot is taken, the pour runs without glitter.
                    if (!hud.glitters[i].h_3)
                    {
                        slot = i;
                        break;
                    }
                }

                if (slot != -1)
                {
                    hud.glitters[slot].b(originX, pourHeight * oldLevel + originY, (1f - oldLevel) * (liquidWidth / 1.2f), tubeHeight / 60f);
                    b.b.a.s.r.g effect = hud.glitters[slot].effect;
                    if (effect != null)
                        effect.b(false);
                    hud.glitters[slot].h_3 = true;
                    hud.glitters[slot].start();
                    glitter = hud.glitters[slot];
                }
                else
                {
                    glitter = null;
                }
            }
            else
            {
                glitter = null;
            }

            // Get number of steps
            float amount = Math.abs(complete - oldLevel) * liquidScale;
            // Steps are about 4 units tall for durations under half a second, and 2 otherwise.
            // Rising 4 levels with liquidScale 292.3 covers 73.1 units, so at 0.4 s that is 18
            // steps of 4.06 units, 0.022 s apart.
            int steps = Math.round(amount / (duration < 0.5f ? 4f : 2f));
            float stepCount = steps;
            float durationPerSteps = duration / stepCount;
            // The sign sets the direction. The runnable keeps its own running height, so the steps
            // add up from oldLevel.
            final float pourRate = amount / stepCount * (completed > previous ? 1 : -1);

            liquids[tubeNumber].b(true);
            liquids[tubeNumber].c(liquids[tubeNumber].l_2, liquidScale * oldLevel);

            final ParticleEffectActor finalGlitter = glitter;
            b.b.a.x.a.a_2 pour = a.d.b.a_2.a(steps, a.d.b.a_2.b(a.d.b.a_2.a(new Runnable()
            {
                float current = liquidScale * oldLevel;

                @Override
                public void run()
                {
                    float height = current = b.b.a.u.h.a(current + pourRate, 0f, liquidScale);
                    liquids[tubeNumber].c(liquids[tubeNumber].l_2, height);
                    if (current == 0) liquids[tubeNumber].b(false);

                    // The glitter moves with the surface by the same step.
                    if (finalGlitter != null) finalGlitter.a(finalGlitter.j, finalGlitter.k_2 + pourRate);
                }
            }), a.d.b.a_2.a(durationPerSteps)));

            b.b.a.x.a.j.o sequence = a.d.b.a_2.a(b.b.a.x.a.j.o.class);
            sequence.d.add(pour);
            b.b.a.x.a.b_2 owner = sequence.a;
            if (owner != null)
                pour.a(owner);
            liquids[tubeNumber].a(sequence);

            objekts[tubeNumber].a(a.d.b.a_2.b(objekts[tubeNumber].j, newObjectTop, duration * 2f, b.b.a.u.g.j));

            // The label counts one fill at a time: count - 1 intermediate texts, then updateLabel
            // writes the exact value. Going from 4 to 7, the label shows 11, then 10, then 9.
            int count = Math.abs(previous - completed);
            labels[tubeNumber].a(a.d.b.a_2.b(
                    a.d.b.a_2.a(count - 1, a.d.b.a_2.b(a.d.b.a_2.a(new Runnable()
                    {
                        int level = 0;

                        @Override
                        public void run()
                        {
                            int step = level += previous < completed ? 1 : -1;
                            labels[tubeNumber].a((CharSequence) String.valueOf(16 - previous - step));
                        }
                    }), a.d.b.a_2.a(duration / count))),
                    a.d.b.a_2.a(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            updateLabel(tubeNumber, LevelController.StartMode.NONE);
                        }
                    })
            ));
        }
    }

    public final void liftCork(final int tubeNumber, final boolean success)
    {
        corks[tubeNumber].c(1f, 1f, 1f, 0f);
        corks[tubeNumber].g(corkY + corks[tubeNumber].m);
        corks[tubeNumber].b(true);
        corks[tubeNumber].i();

        corks[tubeNumber].a(a.d.b.a_2.b(
                a.d.b.a_2.a(0.3f),
                a.d.b.a_2.a(
                        a.d.b.a_2.b(corks[tubeNumber].j, corkY, 0.8f, b.b.a.u.g.r),
                        a.d.b.a_2.b(0.2f),
                        a.d.b.a_2.b(a.d.b.a_2.a(0.35f), a.d.b.a_2.a(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Only a successful lift plays the cork sound.
                                if (success)
                                {
                                    GameContext game = settings.game;
                                    // Pitch rises with the tube: tube 0 plays at 0.8 and tube 11
                                    // at about 1.17.
                                    float pitch = tubeNumber * 0.033333335f + 0.8f;
                                    game.playSound(game.corkSound, GameContext.options.audio.volume / 1.66f, pitch, 0f);
                                }
                            }
                        }))
                )
        ));
    }
}
