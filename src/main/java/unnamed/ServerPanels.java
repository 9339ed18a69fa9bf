/*
 * Turns server sections into panel blocks and draws each block. serverGroupContent reads a
 * PanelSection and emits blocks in a fixed order: a join header, a lock banner, then placeholders,
 * a failure block, an empty block or the server list (with one ad after the first server), then
 * lock and more footers. labelFor supplies the per-item keys. serverRow, adCard, retryPrompt,
 * noConnectionMessage and serverGroupFooter each open with composer.W under their own key and run
 * their body only when composer.N allows it. They then store a restart block holding their
 * original arguments in the scope returned by composer.r(). selectOnce shares one HashSet across
 * calls, so an item animates in only the first time its key is added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class ServerPanels {
    /**
     * Built from EmptyModifier.b with 16 and 4; serverRow uses it for every compact row, including
     * compact locked rows.
     */
    public static final Modifier chipPaddingSmall = ComposeHelpers.d0(EmptyModifier.b, 16.0f, 4.0f);

    /**
     * Same as chipPaddingSmall but with 6 instead of 4; used for non-compact rows, the ad card and
     * the group footer.
     */
    public static final Modifier chipPaddingLarge = ComposeHelpers.d0(EmptyModifier.b, 16.0f, 6.0f);

    /**
     * Locked servers are keyed by their position, so two locked servers at index 1 and 2 get
     * different keys even when their content is equal. Unlocked servers are keyed by server.e and
     * ads by their button's a, each kind with its own prefix. Any other item kind goes to
     * Checks.d() and yields null.
     */
    public static final String labelFor(PanelItem panelItem, int index) {
        if (panelItem instanceof ServerItem) {
            Server server = ((ServerItem) panelItem).a;
            if (server.a) {
                return StringHash.g("locked-", index);
            }
            return StringHash.h("server-", server.e);
        }
        if (panelItem instanceof AdItem) {
            return StringHash.h("ad-", ((AdItem) panelItem).a.a);
        }
        Checks.d();
        return null;
    }

    /**
     * The bits of i act as flags: bit 4 clears i3 and bit 8 lifts the server cap. The order of the
     * checks below matters: loading placeholders win over the failure block, which wins over the
     * empty block, and each of those returns before the list and the footers are emitted.
     */
    public static void serverGroupContent(final PanelScope panelScope, final PanelSection panelSection, PanelActions panelActions, int i) {
        int i2;
        // i3 picks 9 loading placeholders instead of at most 3, and is handed to SectionContent as
        // a boolean.
        int i3 = (i & 4) != 0 ? 0 : 1;
        // Without bit 8 at most 3 servers are shown; with it the cap is Integer.MAX_VALUE, which
        // is what marks uncapped mode.
        if ((i & 8) != 0) {
            i2 = Integer.MAX_VALUE;
        } else {
            i2 = 3;
        }
        panelActions.getClass();
        // z is true in capped mode, where locked servers are dropped and neither lock block is
        // emitted.
        boolean z = i2 != Integer.MAX_VALUE;
        final int i4 = panelSection.f;
        final List list = panelSection.b;
        // The join block appears only when the section's i collection has entries, and it comes
        // before every other block, even the placeholders.
        if (!panelSection.i.isEmpty()) {
            PanelScope.f0(panelScope, "join", new ComposableLambdaImpl(115241419, true, new SectionJoin(panelSection, (byte) 0)));
        }
        // The top lock banner needs uncapped mode, g false, f positive and every server locked.
        // For example, two locked servers with f = 5 get the banner, but adding one unlocked
        // server moves the lock block below the list instead.
        if (!z && !panelSection.g && i4 > 0 && allLocked(list)) {
            PanelScope.f0(panelScope, "lock-top", new ComposableLambdaImpl(419171700, true, new SectionJoin(panelSection, (byte) 1)));
        }
        // While k is set and the list is still empty, only placeholders are shown: 9 when i3 is 1,
        // otherwise min(3, i2), which is 3 in both capped and uncapped mode.
        if (panelSection.k && list.isEmpty()) {
            if (i3 != 0) {
                PanelScope.g0(panelScope, 9, null, ComposableSingletons$ServerPanelsKt.b, 6);
                return;
            } else {
                PanelScope.g0(panelScope, Math.min(3, i2), null, ComposableSingletons$ServerPanelsKt.c, 6);
                return;
            }
        }
        // n shows the failure block, whose retry goes through panelActions; it is reached only
        // when no placeholders were emitted.
        if (panelSection.n) {
            PanelScope.f0(panelScope, "failed", new ComposableLambdaImpl(-1107897083, true, new PanelLambda(panelActions, (byte) 9)));
            return;
        }
        // An empty list that is neither loading nor failed gets the fixed empty block and nothing
        // after it.
        if (list.isEmpty()) {
            PanelScope.f0(panelScope, "empty", ComposableSingletons$ServerPanelsKt.d);
            return;
        }
        List arrayList = new ArrayList();
        // Capped mode copies only the unlocked servers and then passes the copy, together with the
        // cap, to ListTake.L0.
        if (z) {
            for (Object obj : list) {
                if (!((Server) obj).a) {
                    arrayList.add(obj);
                }
            }
            arrayList = ListTake.L0(arrayList, i2);
        } else {
            // Uncapped mode iterates the section's own list without copying it.
            arrayList = list;
        }
        final AdButton adButton = panelSection.j;
        ItemList w = ListFactory.w();
        int index = 0;
        // Each server gets a ServerItem with its position among the shown servers. The ad, when
        // the section has one, is inserted right after the first server only, so servers A and B
        // with an ad give A, ad, B. The ad does not take an index.
        for (Object obj2 : arrayList) {
            int i5 = index + 1;
            // index turns negative only after int overflow; that path calls ListFactory.Z and
            // throws.
            if (index < 0) {
                ListFactory.Z();
                throw null;
            }
            Server server = (Server) obj2;
            w.add(new ServerItem(server, index));
            if (index == 0) {
                if (adButton != null) {
                    w.add(new AdItem(adButton));
                }
            }
            index = i5;
        }
        final ItemList o = ListFactory.o(w);
        // The item count, the key accessor and SectionContent are all built on the same list o.
        PanelScope.g0(panelScope, o.a(), new ItemAccessor(o, (byte) 26), new ComposableLambdaImpl(-1783012292, true, new SectionContent(o, i3 != 0, panelSection, panelActions)));
        // The bottom lock block complements the top banner: it needs uncapped mode, f positive and
        // at least one unlocked server, and g is not checked here.
        if (!z && i4 > 0 && !allLocked(list)) {
            PanelScope.f0(panelScope, "lock", new ComposableLambdaImpl(-77952662, true, new SectionJoin(panelSection, (byte) 2)));
        }
        // The more block is always emitted last, after any lock block.
        if (panelSection.l) {
            PanelScope.f0(panelScope, "more", ComposableSingletons$ServerPanelsKt.e);
        }
    }

    /**
     * Chooses one of three row forms. Locked servers get a single-action chip, compact (z2)
     * unlocked servers get a two-action chip, and full rows get two actions, a progress callback, a
     * tap handler and a link resolver. Each remembered object is rebuilt when composer.h answers
     * true for one of the inputs it captures or when its slot still holds ComposerEmpty.a; it is
     * then passed to composer.e0.
     */
    public static final void serverRow(Server server, final boolean z, PanelActions panelActions, boolean z2, ComposerImpl composer, int i) {
        Modifier modifier;
        composer.W(-621868435);
        // Each argument adds one of two bit values, chosen by the composer's answer: 4 or 2 for
        // server, 32 or 16 for z, 256 or 128 for panelActions, and 2048 or 1024 for z2. Since 1171
        // = 1 + 2 + 16 + 128 + 1024, the second argument to composer.N is false only when bits 2,
        // 16, 128 and 1024 are set and bit 1 is clear.
        int i2 = (composer.h(server) ? 4 : 2) | i | (composer.g(z) ? 32 : 16) | (composer.h(panelActions) ? 256 : 128) | (composer.g(z2) ? 2048 : 1024);
        if (composer.N(i2 & 1, (i2 & 1171) != 1170)) {
            final LinkHandler linkHandler = (LinkHandler) composer.j(Locals.a);
            Object rememberedValue = composer.K();
            MergedSingleton companion = ComposerEmpty.a;
            // The value kept as coroutineScope is made once by ListFactory.t and reused after that,
            // because its slot is refilled only while it still holds the ComposerEmpty.a sentinel.
            if (rememberedValue == companion) {
                rememberedValue = ListFactory.t(composer);
                composer.e0(rememberedValue);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
            // Locked rows ignore z and panelActions; only linkHandler feeds their single action,
            // and z2 only chooses the padding.
            if (server.a) {
                composer.V(-615105123);
                boolean changed = composer.h(linkHandler);
                Object rememberedValue2 = composer.K();
                if (changed || rememberedValue2 == companion) {
                    rememberedValue2 = new LinkHandlerAction(linkHandler, (byte) 14);
                    composer.e0(rememberedValue2);
                }
                Action action = (Action) rememberedValue2;
                if (z2) {
                    modifier = chipPaddingSmall;
                } else {
                    modifier = chipPaddingLarge;
                }
                ServerCompanion serverCompanion = Server.Companion;
                ComposeHelpers.l(server, action, modifier, composer, 8 | i2 & 14);
                composer.p(false);
            } else if (z2) {
                composer.V(-615101794);
                int i3 = i2 & 14;
                // i3 == 4 means the server's high bit is already in i2, so composer.h(server) is
                // not asked again.
                boolean changed2 = composer.h(linkHandler) | (i3 == 4 || composer.h(server));
                Object rememberedValue3 = composer.K();
                if (changed2 || rememberedValue3 == companion) {
                    rememberedValue3 = new ServerAction(linkHandler, server, (byte) 0);
                    composer.e0(rememberedValue3);
                }
                Action action2 = (Action) rememberedValue3;
                boolean changed3 = composer.h(linkHandler) | (i3 == 4 || composer.h(server));
                Object rememberedValue4 = composer.K();
                if (changed3 || rememberedValue4 == companion) {
                    rememberedValue4 = new ServerAction(linkHandler, server, (byte) 1);
                    composer.e0(rememberedValue4);
                }
                Action action3 = (Action) rememberedValue4;
                ServerCompanion serverCompanion = Server.Companion;
                ComposeHelpers.d(server, action2, action3, chipPaddingSmall, composer, 3080 | i3);
                composer.p(false);
            } else {
                composer.V(-615094199);
                List listB = linkHandler.b();
                int i3 = i2 & 14;
                boolean changed4 = composer.h(linkHandler) | (i3 == 4 || composer.h(server));
                Object rememberedValue5 = composer.K();
                if (changed4 || rememberedValue5 == companion) {
                    rememberedValue5 = new ServerAction(linkHandler, server, (byte) 2);
                    composer.e0(rememberedValue5);
                }
                Action action4 = (Action) rememberedValue5;
                boolean changed5 = composer.h(linkHandler) | (i3 == 4 || composer.h(server));
                Object rememberedValue6 = composer.K();
                if (changed5 || rememberedValue6 == companion) {
                    rememberedValue6 = new ServerAction(linkHandler, server, (byte) 3);
                    composer.e0(rememberedValue6);
                }
                Action action5 = (Action) rememberedValue6;
                boolean changed6 = composer.h(linkHandler) | (i3 == 4 || composer.h(server));
                Object rememberedValue7 = composer.K();
                if (changed6 || rememberedValue7 == companion) {
                    rememberedValue7 = new ProgressListener(linkHandler, server, (byte) 9);
                    composer.e0(rememberedValue7);
                }
                ValueCallback callback = (ValueCallback) rememberedValue7;
                // Tap captures four inputs, so a change in any one of them rebuilds it; (i2 & 896)
                // == 256 reuses the panelActions bit recorded earlier.
                boolean zChanged = composer.h(coroutineScope) | ((i2 & 896) == 256 || composer.h(panelActions)) | (i3 == 4 || composer.h(server)) | composer.h(linkHandler);
                Object rememberedValue8 = composer.K();
                if (zChanged || rememberedValue8 == companion) {
                    rememberedValue8 = new Tap(coroutineScope, panelActions, server, linkHandler, (byte) 6);
                    composer.e0(rememberedValue8);
                }
                ValueCallback tap = (ValueCallback) rememberedValue8;
                boolean changed7 = composer.h(linkHandler);
                Object rememberedValue9 = composer.K();
                if (changed7 || rememberedValue9 == companion) {
                    // The last callback is a reference to linkHandler's absolute method, which
                    // takes one string and returns one.
                    rememberedValue9 = new FunctionRef(1, linkHandler, LinkHandler.class, "absolute", "absolute(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 10);
                    composer.e0(rememberedValue9);
                }
                ServerCompanion serverCompanion = Server.Companion;
                // The flag word keeps the server bits (i2 & 14) and the z bits (i2 & 112) and ORs
                // in a fixed constant.
                ComposeHelpers.s(server, z, listB, action4, action5, callback, tap, (ValueCallback) rememberedValue9, chipPaddingLarge, composer, 100663304 | i3 | i2 & 112);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        // The restart block captures the original i rather than i2, so a rerun computes the bits
        // again from scratch.
        RecomposeScopeImpl restartScope = composer.r();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new ServerRowBlock(server, z, panelActions, z2, i);
    }

    /**
     * Draws one ad button card and attaches an AdCardEffect, passed to ListFactory.i together with
     * the button's a and the flag read from Locals.b.
     */
    public static final void adCard(AdButton adButton, PanelActions panelActions, ComposerImpl composer, int i) {
        composer.W(-1817177892);
        // Bits 4 or 2 come from adButton and 32 or 16 from panelActions; 19 = 1 + 2 + 16, so the
        // skip test against 18 follows the same rule as in serverRow, for these two arguments.
        int i2 = (composer.h(adButton) ? 4 : 2) | i | (composer.h(panelActions) ? 32 : 16);
        if (composer.N(i2 & 1, (i2 & 19) != 18)) {
            LinkHandler linkHandler = (LinkHandler) composer.j(Locals.a);
            Boolean bool = (Boolean) composer.j(Locals.b);
            boolean zBooleanValue = bool.booleanValue();
            Long l = adButton.a;
            // The effect is rebuilt when the flag or any of panelActions, adButton or linkHandler
            // triggers it; (i2 & 112) == 32 and (i2 & 14) == 4 reuse bits already recorded.
            boolean zChanged = composer.g(zBooleanValue) | ((i2 & 112) == 32 || composer.h(panelActions)) | ((i2 & 14) == 4 || composer.h(adButton)) | composer.h(linkHandler);
            Object rememberedValue = composer.K();
            if (zChanged || rememberedValue == ComposerEmpty.a) {
                rememberedValue = new AdCardEffect(zBooleanValue, panelActions, adButton, linkHandler, null);
                composer.e0(rememberedValue);
            }
            ListFactory.i(l, bool, (ComposeEffect) rememberedValue, composer);
            String str = adButton.d;
            // An empty d counts as absent, so linkHandler.a is called only with a non-empty
            // string, and resolved is null otherwise.
            if (!(str.length() > 0)) {
                str = null;
            }
            String resolved = str != null ? linkHandler.a(str) : null;
            boolean zChanged2 = composer.h(linkHandler);
            Object rememberedValue2 = composer.K();
            if (zChanged2 || rememberedValue2 == ComposerEmpty.a) {
                // Opening the ad goes through linkHandler's openAd, bound as a one-argument
                // function reference.
                rememberedValue2 = new FunctionRef(1, linkHandler, LinkHandler.class, "openAd", "openAd(Lorg/bratavex/vpnbolt/net/AdButton;)V", 0, (byte) 9);
                composer.e0(rememberedValue2);
            }
            AdButtonCompanion companion = AdButton.Companion;
            ComposeHelpers.b(adButton, resolved, (ValueCallback) rememberedValue2, chipPaddingLarge, composer, (i2 & 14) | 3080);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl restartScope = composer.r();
        if (restartScope == null) {
            return;
        }
        // Captures the original i together with both arguments for reruns.
        restartScope.d = new AdCardBlock((byte) 25, i, adButton, panelActions);
    }

    /**
     * Builds a full-width column with padding 28 and spacing 12. It holds a title in themeState.g,
     * a body line in themeState.h and a button whose click runs action.
     */
    public static final void retryPrompt(final Action action, ComposerImpl composer, int i) {
        composer.W(-367968946);
        int i2 = i | (composer.h(action) ? 4 : 2);
        if (composer.N(i2 & 1, (i2 & 3) != 2)) {
            ThemeState themeState = (ThemeState) composer.j(ThemeLocals.c);
            Modifier modifier = ComposeHelpers.c0(SizeModifiers.u(EmptyModifier.b, 1.0f), 28.0f);
            HorizontalAlignment alignment = LayoutNodeKeys.t;
            ColumnPolicy columnPolicy = ColumnMeasurePolicies.a(new SpacedAligned(12.0f, true, new Checks((byte) 2)), alignment, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            PanelCompositionLocals localMap = composer.l();
            Modifier materialized = MaterializeAndBackground.t(composer, modifier);
            UiNodeCompanion.c.getClass();
            // The node is set up in a fixed order: the column policy, the local map and the
            // composite key are set through Updater.E, then Updater.C runs, then the materialized
            // modifier is set, all before the children. composer.p(true) after the button closes
            // it.
            composer.Y();
            if (composer.S) {
                composer.k(LayoutNodeConstructor.U);
            } else {
                composer.h0();
            }
            Updater.E(LayoutNodeKeys.F, composer, columnPolicy);
            Updater.E(LayoutNodeKeys.E, composer, localMap);
            Integer numValueOf = Integer.valueOf(compositeKey);
            Updater.E(LayoutNodeKeys.G, composer, numValueOf);
            Updater.C(composer);
            Updater.E(LayoutNodeKeys.D, composer, materialized);
            CompositionLocal typography = TypographyLocals.a;
            TextStyle titleStyle = ((AppLocals) composer.j(typography)).h;
            CloseableUtils.b("\u0628\u0647 \u0633\u0631\u0648\u0631 \u0648\u0635\u0644 \u0646\u0634\u062f\u06cc\u0645", null, themeState.g, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
            TextStyle bodyStyle = ((AppLocals) composer.j(typography)).k;
            CloseableUtils.b("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.", null, themeState.h, 0L, 0L, new Spacing(3), 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 130042);
            // (i2 << 6) & 896 moves action's bit from 4 or 2 to 256 or 128 (for example 4 << 6 =
            // 256), the position used for a third argument, and 54 is ORed in.
            ComposeHelpers.a("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", null, action, null, composer, (i2 << 6) & 896 | 54, 8);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl restartScope = composer.r();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new RetryBlock(action, i, (byte) 4);
    }

    /**
     * Shows one full-width body text with padding 28 in themeState.h. i carries only the caller's
     * bits, so composer.N gets i != 0 as its second argument.
     */
    public static final void noConnectionMessage(int i, ComposerImpl composer) {
        composer.W(-752379407);
        if (composer.N(i & 1, i != 0)) {
            ThemeState themeState = (ThemeState) composer.j(ThemeLocals.c);
            TextStyle bodyStyle = ((AppLocals) composer.j(TypographyLocals.a)).k;
            long color = themeState.h;
            CloseableUtils.b("\u0641\u0639\u0644\u0627\u064b \u06a9\u0627\u0646\u0641\u06cc\u06af\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0646\u06cc\u0633\u062a. \u06a9\u0645\u06cc \u0628\u0639\u062f \u0633\u0631 \u0628\u0632\u0646\u06cc\u062f \u06cc\u0627 \u06a9\u0627\u0646\u06a9\u0634\u0646 \u0647\u0648\u0634\u0645\u0646\u062f \u0631\u0627 \u0628\u06af\u06cc\u0631\u06cc\u062f.", ComposeHelpers.c0(SizeModifiers.u(EmptyModifier.b, 1.0f), 28.0f), color, 0L, 0L, new Spacing(3), 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 130040);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl restartScope = composer.r();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new NoConnectionBlock(i, (byte) 25);
    }

    /**
     * Shows a footer built from f and LinkHandlerAction variant 15 only when g is false. When g is
     * true it only calls composer.V with a different key and composer.p(false), emitting nothing.
     */
    public static final void serverGroupFooter(PanelSection panelSection, ComposerImpl composer, int i) {
        composer.W(1323321313);
        // Bit 8 of i decides whether composer.f or composer.h is asked about the section before 4
        // or 2 is chosen.
        int i2 = (((i & 8) == 0 ? composer.f(panelSection) : composer.h(panelSection)) ? 4 : 2) | i;
        if (composer.N(i2 & 1, (i2 & 3) != 2)) {
            LinkHandler linkHandler = (LinkHandler) composer.j(Locals.a);
            if (!panelSection.g) {
                composer.V(-439487909);
                int i3 = panelSection.f;
                boolean changed = composer.h(linkHandler);
                Object rememberedValue = composer.K();
                if (changed || rememberedValue == ComposerEmpty.a) {
                    rememberedValue = new LinkHandlerAction(linkHandler, (byte) 15);
                    composer.e0(rememberedValue);
                }
                ComposeHelpers.k(i3, (Action) rememberedValue, chipPaddingLarge, composer, 384);
                composer.p(false);
            } else {
                composer.V(-439420639);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        RecomposeScopeImpl restartScope = composer.r();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new ServerGroupFooterBlock(panelSection, i, (byte) 1);
    }

    // True only for a non-empty list in which every server is locked.
    public static final boolean allLocked(List list) {
        list.getClass();
        if (list.isEmpty()) {
            return false;
        }
        // The first unlocked server ends the scan with false.
        for (Object item : list) {
            if (!((Server) item).a) {
                return false;
            }
        }
        return true;
    }

    /**
     * The shared hashSet decides first sight. The result of adding str is remembered per str, so
     * this call keeps its answer across reruns, while a later call with the same str finds it
     * already taken. Content shows at once when str was already in the set or when ThemeLocals.d
     * is true; otherwise it is wrapped in an enter animation delayed by position i.
     */
    public static final void selectOnce(final String str, final int i, HashSet hashSet, final ComposableLambdaImpl composableLambda, ComposerImpl composer, int i2) {
        boolean zBooleanValue;
        composer.W(-262498375);
        // Bits 4 or 2 come from str, 32 or 16 from i and 256 or 128 from hashSet; the 1171/1170
        // skip test is the same as in serverRow.
        int i3 = i2 | (composer.h(str) ? 4 : 2) | (composer.d(i) ? 32 : 16) | (composer.f(hashSet) ? 256 : 128);
        if (composer.N(i3 & 1, (i3 & 1171) != 1170)) {
            boolean zChanged = composer.f(str);
            Object rememberedValue = composer.K();
            MergedSingleton companion = ComposerEmpty.a;
            if (zChanged || rememberedValue == companion) {
                // The add runs when str's slot is empty or composer.f(str) is true, and nothing
                // here removes entries, so the set only grows.
                rememberedValue = Boolean.valueOf(hashSet.add(str));
                composer.e0(rememberedValue);
            }
            boolean zBooleanValue2 = ((Boolean) rememberedValue).booleanValue();
            if (!zBooleanValue2) {
                composer.V(1046514544);
                composer.p(false);
                // A str that was already in the set skips the animation entirely.
                zBooleanValue = true;
            } else {
                composer.V(1142138048);
                zBooleanValue = ((Boolean) composer.j(ThemeLocals.d)).booleanValue();
                composer.p(false);
            }
            if (zBooleanValue) {
                composer.V(1046551073);
                // This early return stores restart variant 0 itself, because the shared tail that
                // stores variant 1 is skipped.
                composableLambda.e(composer, 6);
                composer.p(false);
                RecomposeScopeImpl restartScope = composer.r();
                if (restartScope != null) {
                    restartScope.d = new SelectOnceBlock(str, i, hashSet, composableLambda, i2, (byte) 0);
                }
                return;
            } else {
                composer.V(1046589513);
                composer.p(false);
                boolean zChanged2 = composer.f(str);
                Object rememberedValue2 = composer.K();
                if (zChanged2 || rememberedValue2 == companion) {
                    // The state starts at false and is set to true before being stored, so the
                    // wrapper receives a false-to-true change.
                    rememberedValue2 = new MutableTransitionState(Boolean.FALSE);
                    ((MutableTransitionState) rememberedValue2).c.setValue(Boolean.TRUE);
                    composer.e0(rememberedValue2);
                }
                MutableTransitionState mutableState = (MutableTransitionState) rememberedValue2;
                // Only the first four items get a staggered delay.
                int delay = 0;
                if (i < 4) {
                    // For example, i = 3 gives 120, while i = 4 and later get 0.
                    delay = i * 40;
                }
                // The same delay feeds both specs: 260 for the enter spec and 300 for the size
                // spec, each passed to AnimationSpecs.q0.
                TransitionSpecHolder enter = EnterExitTransitions.b(AnimationSpecs.q0(260, delay, null, 4), 2);
                TweenSpec sizeSpec = AnimationSpecs.q0(300, delay, null, 4);
                Object rememberedValue3 = composer.K();
                if (rememberedValue3 == companion) {
                    // QuarterHeightOffset is remembered once with no key, so every rerun of this
                    // call reuses it.
                    rememberedValue3 = new QuarterHeightOffset((byte) 8);
                    composer.e0(rememberedValue3);
                }
                ComposableSingletons$ServerPanelsKt.f(mutableState, null, enter.a(new TransitionSpecHolder(new TransitionValue(null, new Lookahead(new Wrapper((ValueCallback) rememberedValue3, (byte) 1), sizeSpec), null, null, null, 125))), null, null, ComposableSingletons$ServerPanelsKt.V(-1012110191, new PanelLambda(composableLambda, (byte) 8), composer), composer, 196608);
            }
        } else {
            composer.Q();
        }
        RecomposeScopeImpl restartScope = composer.r();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new SelectOnceBlock(str, i, hashSet, composableLambda, i2, (byte) 1);
    }
}
