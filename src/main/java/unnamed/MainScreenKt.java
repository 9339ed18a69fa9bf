/*
 * Composes the app's top-level screen and its bottom navigation. MainScreen collects the
 * bootstrap, sync and pending-link flows as state and picks one view in fixed priority: status
 * content, onboarding, a loading spinner, a server-links list, or the navigable main content.
 * NavBar lays out one NavItem per entry of navItems and pairs each with a per-index click
 * callback, while NavItem animates a highlight pill and a press scale. StatusBanner hosts a pager
 * inside a scaffold. Every function follows the same protocol: open a restart group, build a dirty
 * mask, run or skip the body, then register a restart block.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.bratavex.vpnbolt.BoltApp;
import org.bratavex.vpnbolt.MainActivity;
import org.bratavex.vpnbolt.R;

public abstract class MainScreenKt {
    /**
     * Each destination's position in this list is its index for NavBar and for its NavClick
     * callback, so reordering the entries changes which index selects which item.
     */
    public static final List navItems = ListFactory.listOf(new NavDestination[]{new NavDestination("خانه", R.drawable.ic_home), new NavDestination("سرورها", R.drawable.ic_gauge), new NavDestination("هوشمند", R.drawable.ic_bolt), new NavDestination("بیشتر", R.drawable.ic_more)});

    /**
     * Composes exactly one view per pass, in fixed priority, and returns early from the first
     * branch that applies. The changed argument is the caller's mask and is passed unchanged to
     * every restart block.
     */
    public static final void MainScreen(final BoltApp boltApp, final MainActivity mainActivity, Composer composer, final int changed) {
        // A null activity fails here, before any group is opened.
        mainActivity.getClass();
        composer.startRestartGroup(447896445);
        // Each argument gets a changed or unchanged bit: 4 or 2 for boltApp, and 32 or 16 for
        // mainActivity. With both unchanged and a caller mask of 0, dirty is 18.
        int dirty = (composer.changedInstance(boltApp) ? 4 : 2) | changed | (composer.changed(mainActivity) ? 32 : 16);
        // Tracing dirty 18: 18 & 19 is 18, so shouldExecute gets false and the body may be skipped
        // through skipToGroupEnd. A new boltApp gives 20, and 20 & 19 is 16, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Navigator[] navigators = new Navigator[0];
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // The controller's inputs are an empty array, so no change of input ever resets the
            // saved controller.
            Object[] inputs = Arrays.copyOf(navigators, 0);
            EasingCurve easingCurve = new EasingCurve((byte) 25);
            ContextFunction contextFunction = new ContextFunction(context, (byte) 9);
            StateSaver saver = new StateSaver(easingCurve, contextFunction, (byte) 1);
            boolean contextChanged = composer.changedInstance(context);
            Object controllerInit = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The initializer captures the context, so it is rebuilt whenever a different Context
            // instance is supplied.
            if (contextChanged || controllerInit == empty) {
                controllerInit = new ContextInitializer(context, (byte) 5);
                composer.updateRememberedValue(controllerInit);
            }
            final NavController navController = (NavController) Saveables.rememberSaveableWithSaver(inputs, saver, (Action) controllerInit, composer, 0);

            boolean controllerChanged = composer.changed(navController);
            Object rememberedHandler = composer.rememberedValue();
            // The handler is keyed only on the controller. A new boltApp or mainActivity on its
            // own keeps the earlier handler.
            if (controllerChanged || rememberedHandler == empty) {
                rememberedHandler = new LinkHandler(boltApp, mainActivity, navController);
                composer.updateRememberedValue(rememberedHandler);
            }
            final LinkHandler linkHandler = (LinkHandler) rememberedHandler;

            // These three states drive every branch below, so which view is shown follows the
            // bootstrap, sync and pending-link flows.
            final WritableState bootstrapState = ListFactory.collectAsState(boltApp.getRepository().getBootstrapFlow(), composer);
            final ReadableState syncState = ListFactory.collectAsState(boltApp.getSession().syncFlow, composer);
            final WritableState pendingLinkState = ListFactory.collectAsState(mainActivity.pendingLink, composer);

            Object[] saveInputs = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            // With no inputs and a check for the empty slot only, this initializer is created once
            // per slot and never rebuilt.
            if (rememberedInit == empty) {
                rememberedInit = new InitialValue((byte) 15);
                composer.updateRememberedValue(rememberedInit);
            }
            final WritableState savedState = (WritableState) Saveables.rememberSaveable(saveInputs, (Action) rememberedInit, composer, 48);

            // Low bits of the dirty mask tell whether the app argument changed.
            int appBits = dirty & 14;
            // An appBits value of 4 already proves that boltApp changed. Otherwise the composer is
            // asked directly, so the start block is rebuilt for any new boltApp instance.
            boolean appChanged = appBits == 4 || composer.changedInstance(boltApp);
            Object rememberedStart = composer.rememberedValue();
            if (appChanged || rememberedStart == empty) {
                rememberedStart = new AppStartEffect(boltApp, null, (byte) 0);
                composer.updateRememberedValue(rememberedStart);
            }
            // The effect is keyed on the constant Unit rather than on boltApp.
            ListFactory.launchedEffect((SuspendBlock) rememberedStart, composer, Unit.INSTANCE);

            LifecycleEvent lifecycleEvent = LifecycleEvent.ON_RESUME;
            boolean appChangedForResume = appBits == 4 || composer.changedInstance(boltApp);
            Object rememberedResume = composer.rememberedValue();
            if (appChangedForResume || rememberedResume == empty) {
                rememberedResume = new AppCallback(boltApp, (byte) 1);
                composer.updateRememberedValue(rememberedResume);
            }
            // The resume callback follows the same rebuild rule as the start effect: a new boltApp
            // instance replaces it.
            CommandRunner.onLifecycleEvent(lifecycleEvent, null, (Action) rememberedResume, composer, 6);

            StatusInfo statusInfo = ((BootstrapResponse) bootstrapState.getValue()).status;
            // A null status fails here, and the bootstrap value itself must be non-null for the
            // line above.
            statusInfo.getClass();
            // Status content wins over every other view when the status passes isValid and its
            // level is above 5. Level 6 takes this branch; level 5 falls through.
            if (StatusChecks.isValid(statusInfo) && statusInfo.level > 5) {
                composer.startReplaceGroup(-1179192410);
                // The link handler is provided as the URI handler around the status content.
                LayoutUtils.provide(UriHandlerLocal.local.provides(linkHandler), ComposableLambdas.remember(-884824702, new StatusContent(bootstrapState, (byte) 1), composer), composer, 56);
                composer.endGroup(false);
                // Returning early skips the final endRestartGroup, so this branch closes the
                // restart group itself and registers its own restart block, tagged 2.
                RecomposeScope statusScope = composer.endRestartGroup();
                if (statusScope != null) {
                    statusScope.updateBlock = new MainScreenRestart(boltApp, mainActivity, changed, (byte) 2);
                    return;
                }
                return;
            }
            // An empty group with its own key marks the path on which status content was not
            // shown, before the next decision is made.
            composer.startReplaceGroup(-1179070363);
            composer.endGroup(false);
            Object rememberedOnboarding = composer.rememberedValue();
            // The onboarding flag is read from SharedPreferences only when the slot is empty.
            // Later passes keep the same state, so a preference change made elsewhere is not seen
            // through this read.
            if (rememberedOnboarding == empty) {
                Downloader onboarding = boltApp.notifications;
                if (onboarding == null) {
                    // The throw after the report guarantees that control never reaches the store
                    // lookup with a null onboarding object.
                    ObjectsEquality.throwUninitialized("onboarding");
                    throw null;
                }
                rememberedOnboarding = StateFactory.mutableStateOf(((SharedPreferences) onboarding.store).getBoolean("onboarding_done", false));
                composer.updateRememberedValue(rememberedOnboarding);
            }
            final ReadableState onboardingDone = (WritableState) rememberedOnboarding;
            // While onboarding is not done, only the onboarding screen is composed.
            if (!((Boolean) onboardingDone.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1178879217);
                BootstrapResponse bootstrapResponse = (BootstrapResponse) bootstrapState.getValue();
                boolean handlerChanged = composer.changedInstance(linkHandler);
                Object rememberedAbsolute = composer.rememberedValue();
                if (handlerChanged || rememberedAbsolute == empty) {
                    // A method reference to LinkHandler.absolute, rebuilt only when a different
                    // handler instance arrives.
                    rememberedAbsolute = new MethodReference(1, linkHandler, LinkHandler.class, "absolute", "absolute(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 3);
                    composer.updateRememberedValue(rememberedAbsolute);
                }
                ValueCallback absoluteCallback = (ValueCallback) (ReferenceFunction) rememberedAbsolute;
                // The finish action is rebuilt when boltApp changes or when (dirty & 112) == 32,
                // which is the changed bit for mainActivity.
                boolean finishChanged = (appBits == 4 || composer.changedInstance(boltApp)) | (dirty & 112) == 32;
                Object rememberedFinish = composer.rememberedValue();
                if (finishChanged || rememberedFinish == empty) {
                    // The action receives the onboardingDone state along with both arguments.
                    rememberedFinish = new OnboardingDoneAction(boltApp, mainActivity, onboardingDone, (byte) 1);
                    composer.updateRememberedValue(rememberedFinish);
                }
                ValueCallback valueCallback = (ValueCallback) rememberedFinish;
                BootstrapResponse.Companion companion = BootstrapResponse.Companion;
                Screens.onboarding(bootstrapResponse, absoluteCallback, valueCallback, composer, 0);
                composer.endGroup(false);
                // The onboarding exit registers its restart block with tag 3.
                RecomposeScope onboardingScope = composer.endRestartGroup();
                if (onboardingScope != null) {
                    onboardingScope.updateBlock = new MainScreenRestart(boltApp, mainActivity, changed, (byte) 3);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1178612059);
            composer.endGroup(false);
            // The loading view shows only while sync is enabled but not ready. With sync disabled,
            // both sync branches are passed over and the main content is shown.
            if (((SyncState) syncState.getValue()).enabled && !((SyncState) syncState.getValue()).ready) {
                composer.startReplaceGroup(-1178403057);
                // A full-size box painted with the theme background, which centers its child.
                ModifierTarget boxModifier = ModifierUtils.background(LayoutUtils.fillMaxSize, ((ThemeState) composer.consume(ThemeLocals.current)).background, ModifierUtils.RECTANGLE);
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutNodes.center, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap boxLocalMap = composer.currentCompositionLocalMap();
                ModifierTarget boxMaterialized = ModifierUtils.materialize(composer, boxModifier);
                UiNodeFactory.COMPANION.getClass();
                composer.startReusableNode();
                // On first composition a new layout node is created, and afterwards the existing
                // one is reused. The setters then apply the policy, locals and key hash, and
                // initNode runs before the modifier is set.
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.LAYOUT_NODE);
                } else {
                    composer.useNode();
                }
                ResultUtils.setValue(LayoutNodes.setMeasurePolicy, composer, boxPolicy);
                ResultUtils.setValue(LayoutNodes.setLocalMap, composer, boxLocalMap);
                ResultUtils.setValue(LayoutNodes.setCompositeKeyHash, composer, Integer.valueOf(boxKeyHash));
                ResultUtils.initNode(composer);
                ResultUtils.setValue(LayoutNodes.setModifier, composer, boxMaterialized);
                // Inside the box, a column centers the progress indicator and the loading text
                // horizontally.
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementHelper.spacedArrangement, LayoutNodes.centerHorizontally, composer, 48);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap columnLocalMap = composer.currentCompositionLocalMap();
                ModifierTarget columnMaterialized = ModifierUtils.materialize(composer, EmptyModifier.DEFAULT);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.LAYOUT_NODE);
                } else {
                    composer.useNode();
                }
                ResultUtils.setValue(LayoutNodes.setMeasurePolicy, composer, columnPolicy);
                ResultUtils.setValue(LayoutNodes.setLocalMap, composer, columnLocalMap);
                NodeUpdates.setKeyHash(columnKeyHash, composer, LayoutNodes.setCompositeKeyHash, composer);
                ResultUtils.setValue(LayoutNodes.setModifier, composer, columnMaterialized);
                Screens.progressIndicator(null, 0.0f, composer, 0, 3);
                Screens.loadingText(null, composer, 0);
                // The two node groups close the column and then the box, and the last call closes
                // the replace group opened for this branch.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
                RecomposeScope loadingScope = composer.endRestartGroup();
                if (loadingScope != null) {
                    loadingScope.updateBlock = new MainScreenRestart(boltApp, mainActivity, changed, (byte) 4);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1178135899);
            composer.endGroup(false);
            SyncState syncValue = (SyncState) syncState.getValue();
            // Reaching this point with sync enabled means ready is true, because the loading
            // branch has already returned otherwise. The links screen then also needs a non-empty
            // list.
            if (syncValue.enabled && !syncValue.links.isEmpty()) {
                composer.startReplaceGroup(-1178099412);
                List list = ((SyncState) syncState.getValue()).links;
                // The support contact comes from the bootstrap response and is passed along with
                // the links.
                String contact = ((BootstrapResponse) bootstrapState.getValue()).supportContact;
                // Each of the four callbacks has its own key. The two method references follow
                // linkHandler, and the suspend action and the AppCallback follow boltApp.
                boolean telegramChanged = composer.changedInstance(linkHandler);
                Object rememberedTelegram = composer.rememberedValue();
                if (telegramChanged || rememberedTelegram == empty) {
                    rememberedTelegram = new MethodReference(1, linkHandler, LinkHandler.class, "openTelegram", "openTelegram(Ljava/lang/String;)V", 0, (byte) 1);
                    composer.updateRememberedValue(rememberedTelegram);
                }
                ValueCallback openTelegram = (ValueCallback) ((ReferenceFunction) rememberedTelegram);
                boolean actionChanged = appBits == 4 || composer.changedInstance(boltApp);
                Object rememberedAction = composer.rememberedValue();
                if (actionChanged || rememberedAction == empty) {
                    rememberedAction = new AppSuspendAction(boltApp, null, (byte) 0);
                    composer.updateRememberedValue(rememberedAction);
                }
                ValueCallback valueCallback2 = (ValueCallback) rememberedAction;
                boolean callbackChanged = appBits == 4 || composer.changedInstance(boltApp);
                Object rememberedCallback = composer.rememberedValue();
                if (callbackChanged || rememberedCallback == empty) {
                    rememberedCallback = new AppCallback(boltApp, (byte) 0);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Action clock = (Action) rememberedCallback;
                boolean toastChanged = composer.changedInstance(linkHandler);
                Object rememberedToast = composer.rememberedValue();
                if (toastChanged || rememberedToast == empty) {
                    rememberedToast = new MethodReference(1, linkHandler, LinkHandler.class, "toast", "toast(Ljava/lang/String;)V", 0, (byte) 2);
                    composer.updateRememberedValue(rememberedToast);
                }
                Screens.serverLinksScreen(list, contact, openTelegram, valueCallback2, clock, (ValueCallback) ((ReferenceFunction) rememberedToast), composer, 0);
                composer.endGroup(false);
                RecomposeScope linksScope = composer.endRestartGroup();
                if (linksScope != null) {
                    linksScope.updateBlock = new MainScreenRestart(boltApp, mainActivity, changed, (byte) 0);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1177767867);
            composer.endGroup(false);
            // The main content receives the controller, app, handler, saved state and bootstrap
            // state, with the handler provided around it as the URI handler.
            LayoutUtils.provide(UriHandlerLocal.local.provides(linkHandler), ComposableLambdas.remember(-602665283, new MainContent(navController, boltApp, linkHandler, savedState, bootstrapState, (byte) 0), composer), composer, 56);
            DeepLinkRoute deepLinkRoute = (DeepLinkRoute) pendingLinkState.getValue();
            // hasEntry becomes true once the controller's back stack has a current entry.
            Boolean hasEntry = (BackStackEntry) navController.controller.currentEntry.peek() != null;
            // The effect block is rebuilt when the pending-link state object, mainActivity or
            // linkHandler changes.
            boolean linkChanged = composer.changed(pendingLinkState) | (dirty & 112) == 32 | composer.changedInstance(linkHandler);
            Object rememberedLinkEffect = composer.rememberedValue();
            if (linkChanged || rememberedLinkEffect == empty) {
                rememberedLinkEffect = new PendingLinkEffect(mainActivity, linkHandler, pendingLinkState, null);
                composer.updateRememberedValue(rememberedLinkEffect);
            }
            // The effect is keyed on both the pending route and hasEntry. For example, a route
            // that arrives before any back-stack entry exists is handled again when hasEntry flips
            // from false to true.
            ListFactory.launchedEffectTwoKeys(deepLinkRoute, hasEntry, (SuspendBlock) rememberedLinkEffect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // Only the normal path reaches here, and its restart block is tagged 1.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MainScreenRestart(boltApp, mainActivity, changed, (byte) 1);
        }
    }

    /**
     * Draws one navigation item: an icon inside an animated pill, above a label, with press and
     * selection animations. The changed argument is the caller's mask.
     */
    public static final void NavItem(final NavDestination navDestination, final boolean selected, final LayoutWeight weight, final Action onClick, Composer composer, final int changed) {
        composer.startRestartGroup(1928115357);
        // The four arguments give the changed or unchanged pairs 4/2, 32/16, 256/128 and
        // 2048/1024. With all of them unchanged, the bits add up to 2 + 16 + 128 + 1024 = 1170.
        int dirty = changed | (composer.changed(navDestination) ? 4 : 2) | (composer.changedFlag(selected) ? 32 : 16) | (composer.changed(weight) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // The mask 1171 adds bit 1, so dirty & 1171 equals 1170 only when nothing changed and bit
        // 1 is clear, and only then may the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            final ThemeState themeState = (ThemeState) composer.consume(ThemeLocals.current);
            Object rememberedPressed = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The pressed flag starts false and lives in one remembered state, which both the
            // press handler and the scale animation read.
            if (rememberedPressed == empty) {
                rememberedPressed = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPressed);
            }
            final ReadableState pressed = (WritableState) rememberedPressed;
            // The pill's alpha animates toward 1 when the item is selected and toward 0 otherwise.
            final ReadableState pillAlpha = FloatAnimations.animate(selected ? 1.0f : 0.0f, ComposableContentFactory.tween(220, 0, null, 6), "pill", composer, 3120, 20);
            // The press scale animates toward 0.9 while the item is pressed and back toward 1 when
            // it is not.
            final ReadableState pressScale = FloatAnimations.animate(((Boolean) pressed.getValue()).booleanValue() ? 0.9f : 1.0f, ComposableContentFactory.tween(90, 0, null, 6), "press", composer, 3120, 20);
            Object rememberedHandler = composer.rememberedValue();
            if (rememberedHandler == empty) {
                // The handler is created once and installed on the weight modifier with the
                // constant Unit key.
                rememberedHandler = new PressHandler(pressed, (byte) 1);
                composer.updateRememberedValue(rememberedHandler);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) rememberedHandler;
            ModifierTarget pointerModifier = PointerInputs.pointerInput(weight, Unit.INSTANCE, pointerInputEventHandler);
            Object rememberedSource = composer.rememberedValue();
            if (rememberedSource == empty) {
                rememberedSource = new InteractionSource();
                composer.updateRememberedValue(rememberedSource);
            }
            // The modifier chain runs weight, then pointer input, then click with a remembered
            // interaction source, then vertical padding of 3.
            ModifierTarget columnModifier = FileIo.paddingDefault(Clickables.clickable(pointerModifier, (InteractionSource) rememberedSource, null, onClick), 0.0f, 3.0f, 1);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementHelper.spacedArrangement, LayoutNodes.centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            ModifierTarget columnMaterialized = ModifierUtils.materialize(composer, columnModifier);
            UiNodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ResultUtils.setValue(LayoutNodes.setMeasurePolicy, composer, columnPolicy);
            ResultUtils.setValue(LayoutNodes.setLocalMap, composer, columnLocalMap);
            ResultUtils.setValue(LayoutNodes.setCompositeKeyHash, composer, Integer.valueOf(columnKeyHash));
            ResultUtils.initNode(composer);
            ResultUtils.setValue(LayoutNodes.setModifier, composer, columnMaterialized);
            // The layer block is keyed on the pressScale state object.
            boolean scaleChanged = composer.changed(pressScale);
            Object rememberedLayer = composer.rememberedValue();
            if (scaleChanged || rememberedLayer == empty) {
                rememberedLayer = new ScaleLayer(pressScale, (byte) 9);
                composer.updateRememberedValue(rememberedLayer);
            }
            ValueCallback layerBlock = (ValueCallback) rememberedLayer;
            // The scale layer is applied before the pill clip, so the clipped pill scales along
            // with the press.
            ModifierTarget clipped = ColorPalette.clip(ComposableLambdas.graphicsLayer(EmptyModifier.DEFAULT, layerBlock), Shapes.PILL);
            long accent = themeState.accent;
            long inactive = themeState.inactiveContent;
            long active = themeState.activeContent;
            // The pill fades in with the selection animation.
            ModifierTarget pillModifier = FileIo.padding(ModifierUtils.background(clipped, ColorOps.withAlpha(ColorOps.alpha(accent) * ((Number) pillAlpha.getValue()).floatValue(), accent), ModifierUtils.RECTANGLE), 16.0f, 3.0f);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutNodes.contentCenter, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocalMap = composer.currentCompositionLocalMap();
            ModifierTarget boxMaterialized = ModifierUtils.materialize(composer, pillModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ResultUtils.setValue(LayoutNodes.setMeasurePolicy, composer, boxPolicy);
            ResultUtils.setValue(LayoutNodes.setLocalMap, composer, boxLocalMap);
            NodeUpdates.setKeyHash(boxKeyHash, composer, LayoutNodes.setCompositeKeyHash, composer);
            ResultUtils.setValue(LayoutNodes.setModifier, composer, boxMaterialized);
            int icon = navDestination.icon;
            String label = navDestination.label;
            Painter painter = Painters.painterResource(icon, composer, 0);
            // The icon and the label share one tint: active content when selected, inactive
            // content otherwise.
            long tint = selected ? active : inactive;
            IconViews.icon(painter, label, LayoutUtils.size(EmptyModifier.DEFAULT, 22.0f), tint, composer, 392);
            // Closes the pill box, so the label sits below it in the column.
            composer.endGroup(true);
            TextViews.text(label, null, selected ? active : inactive, 0L, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TextStyleLocals.current)).navLabel, composer, 0, 0, 131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures all four arguments and the caller's mask.
            scope.updateBlock = new NavItemRestart(navDestination, selected, weight, onClick, changed);
        }
    }

    /**
     * Lays out the navigation bar: a divider above a row that holds one equally weighted NavItem
     * per entry of navItems. selectedIndex picks the highlighted item, and NavClick pairs onSelect
     * with each index.
     */
    public static final void NavBar(final int selectedIndex, final ValueCallback onSelect, Composer composer, final int changed) {
        composer.startRestartGroup(-1888149552);
        // Uses the same two-argument mask as MainScreen: 4 or 2 for selectedIndex, and 32 or 16
        // for onSelect.
        int dirty = (composer.changedInt(selectedIndex) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            final ThemeState themeState = (ThemeState) composer.consume(ThemeLocals.current);
            EmptyModifier baseModifier = EmptyModifier.DEFAULT;
            // The bar spans the full width with the theme's bar background, and the navigation-bar
            // insets are added as padding.
            ModifierTarget barModifier = ModifierUtils.insetsPadding(ModifierUtils.background(LayoutUtils.fillMaxWidth(baseModifier, 1.0f), themeState.barBackground, ModifierUtils.RECTANGLE), ModifierUtils.NAV_BAR_INSETS);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementHelper.spacedArrangement, LayoutNodes.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentCompositionLocalMap();
            ModifierTarget columnMaterialized = ModifierUtils.materialize(composer, barModifier);
            UiNodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ResultUtils.setValue(LayoutNodes.setMeasurePolicy, composer, columnPolicy);
            ResultUtils.setValue(LayoutNodes.setLocalMap, composer, columnLocalMap);
            ResultUtils.setValue(LayoutNodes.setCompositeKeyHash, composer, Integer.valueOf(columnKeyHash));
            ResultUtils.initNode(composer);
            ResultUtils.setValue(LayoutNodes.setModifier, composer, columnMaterialized);
            // The divider is the column's first child, so it sits on top of the row.
            ObjectsEquality.divider(null, 0.0f, themeState.divider, composer, 0, 3);
            ModifierTarget rowModifier = FileIo.paddingDefault(LayoutUtils.fillMaxWidth(baseModifier, 1.0f), 0.0f, 6.0f, 1);
            RowPolicy rowPolicy = RowLayout.measurePolicy(ArrangementHelper.startArrangement, LayoutNodes.centerVertically, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentCompositionLocalMap();
            ModifierTarget rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ResultUtils.setValue(LayoutNodes.setMeasurePolicy, composer, rowPolicy);
            ResultUtils.setValue(LayoutNodes.setLocalMap, composer, rowLocalMap);
            NodeUpdates.setKeyHash(rowKeyHash, composer, LayoutNodes.setCompositeKeyHash, composer);
            ResultUtils.setValue(LayoutNodes.setModifier, composer, rowMaterialized);
            composer.startReplaceGroup(-612971165);
            Iterator it = navItems.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index becomes negative only after int overflow, which is reported before any
                // item is drawn with it.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                NavDestination navDestination = (NavDestination) next;
                // Exactly one item is selected when selectedIndex is between 0 and 3. Any other
                // value highlights none.
                boolean isSelected = index == selectedIndex;
                // Every item gets weight 1, so four items each take a quarter of the row.
                LayoutWeight weight = new LayoutWeight(1.0f, true);
                // Each click callback is rebuilt when onSelect changed ((dirty & 112) == 32) or
                // when the index in this slot differs.
                boolean clickChanged = (dirty & 112) == 32 | composer.changedInt(index);
                Object rememberedClick = composer.rememberedValue();
                if (clickChanged || rememberedClick == ComposerDefaults.EMPTY) {
                    rememberedClick = new NavClick(onSelect, index, (byte) 0);
                    composer.updateRememberedValue(rememberedClick);
                }
                NavItem(navDestination, isSelected, weight, (Action) rememberedClick, composer, 0);
                index = nextIndex;
            }
            // Closes the loop group, then the row node, then the column node.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new NavBarRestart(selectedIndex, changed, onSelect);
        }
    }

    /**
     * Hosts a pager in a scaffold, and both its bottom bar and its content receive the pager
     * state. Two PagerSync effects run against the pager and the app, and a back handler is active
     * while the pager is away from the first page.
     */
    public static final void StatusBanner(final BoltApp boltApp, Composer composer, final int changed) {
        composer.startRestartGroup(641738910);
        // There is one argument: 4 if boltApp changed, otherwise 2. With the caller's bits clear,
        // dirty & 3 equals 2 and the body may be skipped.
        int dirty = (composer.changedInstance(boltApp) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeState themeState = (ThemeState) composer.consume(ThemeLocals.current);
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (rememberedScope == empty) {
                // The coroutine scope is created once and reused by both the back handler and the
                // bottom bar.
                rememberedScope = ListFactory.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            int pendingCount = boltApp.state;
            Object rememberedPageCount = composer.rememberedValue();
            if (rememberedPageCount == empty) {
                rememberedPageCount = new InitialValue((byte) 16);
                composer.updateRememberedValue(rememberedPageCount);
            }
            // The pager is created from boltApp.state (the last tab) and a remembered InitialValue.
            final PagerState pagerState = Pagers.rememberPagerState(pendingCount, (Action) rememberedPageCount, composer, 2);
            boolean pagerChanged = composer.changed(pagerState);
            int appBits = dirty & 14;
            // The first sync block is rebuilt when the pager state or the boltApp instance
            // changes, and the effect is keyed on the pager state.
            boolean syncChanged = pagerChanged | (appBits == 4 || composer.changedInstance(boltApp));
            Object rememberedSync = composer.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                rememberedSync = new PagerSync(pagerState, boltApp, null);
                composer.updateRememberedValue(rememberedSync);
            }
            ListFactory.launchedEffect((SuspendBlock) rememberedSync, composer, pagerState);
            Unit unit = Unit.INSTANCE;
            // The second PagerSync takes its arguments in the other order and is keyed on the
            // constant Unit.
            boolean appSyncChanged = (appBits == 4 || composer.changedInstance(boltApp)) | composer.changed(pagerState);
            Object rememberedAppSync = composer.rememberedValue();
            if (appSyncChanged || rememberedAppSync == empty) {
                rememberedAppSync = new PagerSync(boltApp, pagerState, null);
                composer.updateRememberedValue(rememberedAppSync);
            }
            ListFactory.launchedEffect((SuspendBlock) rememberedAppSync, composer, unit);
            // Back press returns to the first page while another page is shown.
            boolean notFirstPage = pagerState.currentPage() != 0;
            // The back block needs both the scope and the pager, so a change to either one
            // rebuilds it.
            boolean backChanged = composer.changedInstance(coroutineScope) | composer.changed(pagerState);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new PagerBack(coroutineScope, pagerState, (byte) 0);
                composer.updateRememberedValue(rememberedBack);
            }
            LayoutUtils.backHandler(notFirstPage, (Action) rememberedBack, composer, 0);
            long background = themeState.background;
            Insets insets = ListFactory.windowInsets(0, 14);
            // The scaffold uses the theme background and the window insets. Its bottom bar
            // receives the pager and the scope, and its content receives the pager and the app.
            Scaffolds.scaffold(null, null, ComposableLambdas.remember(1972195577, new BottomBarContent(pagerState, coroutineScope, (byte) 1), composer), null, null, 0, background, 0L, insets, ComposableLambdas.remember(-1112613265, new PagerContent(pagerState, boltApp, (byte) 0), composer), composer, 805306752);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StatusBannerRestart(boltApp, changed, (byte) 0);
        }
    }
}
