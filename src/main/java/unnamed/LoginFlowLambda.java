/*
 * Renders several login-related screen pieces from one function object, where a mode byte picks
 * which body runs and four captured values supply that body's inputs. Every case reads `first`
 * through `fourth` as mode-specific types, then works through the supplied `UiComposer`. It asks
 * for slots with `nextSlot`, stores new values with `updateValue` only when a slot is empty or a
 * key changed, and brackets branches with `startGroup`/`endGroup`. Layout bodies open a node with
 * `startNode`, create it with `createNode` or reuse it with `useNode`, set its measure policy,
 * locals, composite key and modifier, and close it with `endGroup(true)`. All modes return the
 * unit value except the default mode, which returns a modifier.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bratavex.vpnbolt.BoltApp;
import org.bratavex.vpnbolt.R;

/**
 * Immutable holder of a mode tag and four captured values; because every field is final, one
 * instance can be invoked on every recomposition with the same inputs.
 */
public final class LoginFlowLambda implements ComposableFunction {
   /**
    * Selects the branch in invoke: values 0 to 8 pick a specific case, and any other value falls
    * into the default pointer-modifier case.
    */
   public final byte mode;
   /**
    * The four captured values are untyped; each case casts them to its own types, so a mode built
    * with mismatched objects fails with ClassCastException on first invoke.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Typed constructor that always sets mode 3, so its parameter types match the casts that case 3
    * performs.
    */
   public LoginFlowLambda(ComposableLambda first, ContentSlot second, ComposableFunction third, Callback fourth) {
      this.mode = 3;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Reads the mode and the captured values into locals once, then dispatches; scopeArg,
    * composerArg and changedArg come from the caller and are cast per case, with changedArg always
    * expected to be an Integer.
    */
   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      byte mode = this.mode;
      // Used only when the composer is inserting, to create the layout node that a case then fills
      // in.
      NodeUpdater constructor = ComposeNodes.CONSTRUCTOR;
      // Base modifier for layouts built here, and also the value the default case returns when it
      // attaches no pointer handler.
      ModifierTarget modifier = Modifiers.DEFAULT;
      // Sentinel that nextSlot returns for a slot never written; every remember check compares
      // against it by identity.
      EmptySlot empty = Composables.EMPTY;
      UnitValue unit = UnitValue.INSTANCE;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (mode) {
      case 0:
         {
            // Mode 0 hosts a modal around an optional prefetch state; when prefetchState is null,
            // no scheduler or effect is set up and the layout modifier is passed on unchanged.
            Account prefetchState = (Account) first;
            ModifierTarget layoutModifier = (ModifierTarget) second;
            LoginState loginState = (LoginState) third;
            StateHolder stateHolder = (StateHolder) fourth;
            LayoutScope layoutScope = (LayoutScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            // The callback is created only when its slot is empty and has no keys, so it keeps the
            // first layoutScope and stateHolder for the life of this slot.
            Object callbackSlot = composer.nextSlot();
            if (callbackSlot == empty) {
               StateObserver observer = new StateObserver(stateHolder, (byte) 6);
               callbackSlot = new LoginCallback(layoutScope, observer);
               composer.updateValue(callbackSlot);
            }
            LoginCallback callback = (LoginCallback) callbackSlot;
            // The handle wraps a StateBox whose value is the remembered callback and whose state
            // is a fresh StateList; like the callback, it is built once and never rebuilt.
            Object handleSlot = composer.nextSlot();
            if (handleSlot == empty) {
               StateBox box = new StateBox();
               box.value = callback;
               box.state = new StateList();
               handleSlot = new Handle(box);
               composer.updateValue(handleSlot);
            }
            Handle handle = (Handle) handleSlot;
            // The two branches open groups with different keys, so the slots written on the
            // prefetch path never line up with the empty group used when prefetchState is null.
            if (prefetchState != null) {
               composer.startGroup(1743490539);
               composer.startGroup(887527095);
               String fingerprint = Build.FINGERPRINT;
               PrefetchScheduler scheduler;
               // Robolectric has no real view to schedule prefetching on
               if (fingerprint != null && fingerprint.equals("robolectric")) {
                  composer.startGroup(1345548711);
                  Object schedulerSlot = composer.nextSlot();
                  if (schedulerSlot == empty) {
                     schedulerSlot = new RobolectricPrefetchScheduler();
                     composer.updateValue(schedulerSlot);
                  }
                  scheduler = (RobolectricPrefetchScheduler) schedulerSlot;
                  composer.endGroup(false);
               } else {
                  // On a real device the scheduler is stored as a View tag, so every composable on
                  // the same View shares one ViewPrefetchScheduler; a new View clears the
                  // remembered value and repeats the lookup.
                  composer.startGroup(1345729441);
                  View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                  boolean viewChanged = composer.changed(view);
                  Object schedulerSlot = composer.nextSlot();
                  if (viewChanged || schedulerSlot == empty) {
                     Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                     PrefetchScheduler existing;
                     // A tag of any other type counts as absent, and a new scheduler then replaces
                     // it under the same tag id.
                     if (tag instanceof PrefetchScheduler) {
                        existing = (PrefetchScheduler) tag;
                     } else {
                        existing = null;
                     }
                     if (existing == null) {
                        schedulerSlot = new ViewPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, schedulerSlot);
                     } else {
                        schedulerSlot = existing;
                     }
                     composer.updateValue(schedulerSlot);
                  }
                  scheduler = (PrefetchScheduler) schedulerSlot;
                  composer.endGroup(false);
               }
               // Closes the inner scheduler group; the outer prefetch group stays open until the
               // observer has been remembered.
               composer.endGroup(false);
               Object[] keys = {prefetchState, callback, handle, scheduler};
               // The non-short-circuit `|` runs all four change checks on every pass, so the
               // sequence of composer calls stays the same whichever key changed first.
               boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(callback) | composer.changedInstance(handle) | composer.changedInstance(scheduler);
               Object effectSlot = composer.nextSlot();
               if (keysChanged || effectSlot == empty) {
                  // The effect bundles the prefetch state, callback, handle and scheduler, and is
                  // rebuilt whenever any of those keys changed.
                  PrefetchEffect effect = new PrefetchEffect(prefetchState, callback, handle, scheduler, (byte) 3);
                  composer.updateValue(effect);
                  effectSlot = effect;
               }
               ValueCallback effectCallback = (ValueCallback) effectSlot;
               // The change check first compares the key count (4) and then each key in order; any
               // difference stores a new Observer wrapping the current effect callback.
               Object[] keyCopy = Arrays.copyOf(keys, 4);
               boolean changed = composer.changed(keyCopy.length);
               for (Object key : keyCopy) {
                  changed |= composer.changed(key);
               }
               Object observerSlot = composer.nextSlot();
               if (changed || observerSlot == empty) {
                  composer.updateValue(new Observer(effectCallback));
               }
               composer.endGroup(false);
            } else {
               composer.startGroup(1744076749);
               composer.endGroup(false);
            }
            // With a prefetch state, a LayoutInit for it is chained after the incoming modifier; a
            // null result from then keeps the incoming modifier.
            if (prefetchState != null) {
               ModifierTarget combined = layoutModifier.then(new LayoutInit(prefetchState));
               if (combined != null) {
                  layoutModifier = combined;
               }
            }
            // The login action is rebuilt whenever the remembered callback or the login state
            // changes, so the modal always acts on the current loginState.
            boolean actionChanged = composer.changed(callback) | composer.changed(loginState);
            Object actionSlot = composer.nextSlot();
            if (actionChanged || actionSlot == empty) {
               actionSlot = new LoginAction(callback, loginState, (byte) 14);
               composer.updateValue(actionSlot);
            }
            // The modal receives the handle, the possibly extended modifier and the action lambda;
            // 8 is passed through as the call's flags.
            ModalHelper.show(handle, layoutModifier, (ComposableLambda) actionSlot, composer, 8);
            return unit;
         }
      case 1:
         {
            // Mode 1 draws a round icon button whose second size argument is the icon width plus
            // 20, for example 24 becoming 44.
            IconSpec icon = (IconSpec) first;
            IconSize size = (IconSize) second;
            StateHolder stateHolder = (StateHolder) fourth;
            PickerState picker = (PickerState) third;
            ClientHost host = (ClientHost) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            // getClass here only forces a NullPointerException when host is null; host is not
            // otherwise used.
            host.getClass();
            // shouldExecute gets bit 0 of the flags and whether the flags masked with 0x11 differ
            // from 16; when it declines, skipToGroupEnd keeps the output of the previous pass.
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               ShapeSpec shape = Shapes.ROUND;
               IconSize sized = ModifierHelper.sized(2.0F, size.width + 20.0F, 5);
               // The picker action is rebuilt when stateHolder reports a change or a different
               // picker instance arrives.
               boolean changed = composer.changed(stateHolder) | composer.changedInstance(picker);
               Object actionSlot = composer.nextSlot();
               if (changed || actionSlot == empty) {
                  actionSlot = new PickerAction(picker, stateHolder, (byte) 0);
                  composer.updateValue(actionSlot);
               }
               ResultUtils.show(shape, icon, sized, null, null, null, false, null, (ValueCallback) actionSlot, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      case 2:
         {
            // Mode 2 shows two text lines, a button list of apps from the link handler, and a row
            // of two buttons, all sharing linkHandler and testResult.
            ThemeState theme = (ThemeState) first;
            LinkHandler linkHandler = (LinkHandler) second;
            TestResultState testResult = (TestResultState) third;
            StateHolder stateHolder = (StateHolder) fourth;
            ComposeScope scope = (ComposeScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               LocalKey stylesKey = TextStyles.LOCAL;
               TextAppearance primary = ((LoginStyles) composer.consume(stylesKey)).primary;
               TextComposables.show("\u0627\u062a\u0635\u0627\u0644", null, theme.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, primary, composer,
                     6, 0, 131066);
               TextAppearance secondary = ((LoginStyles) composer.consume(stylesKey)).secondary;
               TextComposables.show("\u0627\u067e \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u06a9\u0627\u0646\u0641\u06cc\u06af \u0645\u0633\u062a\u0642\u06cc\u0645 \u0627\u0636\u0627\u0641\u0647 \u0634\u0648\u062f\u060c \u06cc\u0627 \u0628\u0627 \u00ab\u06a9\u067e\u06cc \u06a9\u0627\u0646\u0641\u06cc\u06af\u00bb \u0622\u0646 \u0631\u0627 \u062f\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.",
                     null, theme.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, secondary, composer, 6, 0, 131066);
               // listApps is called on every execution of this body; its result is not remembered.
               ArrayList apps = linkHandler.listApps();
               // The list action is keyed on the link handler and test result instances, so
               // replacing either builds a new FunctionAction.
               boolean listChanged = composer.changedInstance(linkHandler) | composer.changedInstance(testResult);
               Object listSlot = composer.nextSlot();
               if (listChanged || listSlot == empty) {
                  listSlot = new FunctionAction(linkHandler, testResult, (byte) 11);
                  composer.updateValue(listSlot);
               }
               Buttons.showList(apps, null, (ValueCallback) listSlot, composer, 0, 2);
               Checks checks = new Checks((byte) 2);
               // The row node opened below holds the copy and QR buttons as children and is closed
               // by the endGroup(true) after the QR button.
               BoxMeasure measure = Rows.measurePolicy(new ShadowSpec(8.0F, true, checks), LayoutConstants.ROW_ALIGNMENT, composer, 6);
               // Long.hashCode folds the 64-bit key by XOR of its halves; for example, 0x100000002
               // becomes 1 ^ 2 = 3.
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValues localValues = composer.currentLocalValues();
               ModifierTarget materialized = ModifierUtils.materialize(composer, modifier);
               UiNodes.COMPANION.getClass();
               // Node setup order is fixed: open, then create or reuse, then measure policy,
               // locals, composite key, init and modifier, before any child is emitted.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               ResultUtils.set(LayoutConstants.SET_MEASURE_POLICY, composer, measure);
               ResultUtils.set(LayoutConstants.SET_LOCAL_MAP, composer, localValues);
               Integer boxedHash = hashCode;
               ResultUtils.set(LayoutConstants.SET_COMPOSITE_KEY, composer, boxedHash);
               ResultUtils.init(composer);
               ResultUtils.set(LayoutConstants.SET_MODIFIER, composer, materialized);
               // The copy button gets weight 1.0 and the QR button gets weight 0.6.
               Integer copyIcon = R.drawable.ic_copy;
               boolean copyChanged = composer.changedInstance(linkHandler) | composer.changedInstance(testResult);
               Object copySlot = composer.nextSlot();
               if (copyChanged || copySlot == empty) {
                  // The copy action and the QR action below are each remembered under the same two
                  // instance keys, but in separate slots.
                  copySlot = new CopyAction(linkHandler, testResult, (byte) 17);
                  composer.updateValue(copySlot);
               }
               ComposeHelpers.labeledButton("\u06a9\u067e\u06cc \u06a9\u0627\u0646\u0641\u06cc\u06af", copyIcon, (Callback) copySlot,
                     RowWeights.weight(1.0F), composer, 6, 0);
               boolean qrChanged = composer.changedInstance(linkHandler) | composer.changedInstance(testResult);
               Object qrSlot = composer.nextSlot();
               if (qrChanged || qrSlot == empty) {
                  qrSlot = new QrCodeAction(linkHandler, testResult, stateHolder, (byte) 4);
                  composer.updateValue(qrSlot);
               }
               ComposeHelpers.textButton("\u06a9\u062f QR", (Callback) qrSlot, RowWeights.weight(0.6F), composer, 6, 0);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      case 3:
         {
            ComposableLambda labelLambda = (ComposableLambda) first;
            ContentSlot contentSlot = (ContentSlot) second;
            ComposableFunction content = (ComposableFunction) third;
            Callback callback = (Callback) fourth;
            SlotScope slotScope = (SlotScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            // When bits 1 and 2 of the flags are both clear, the caller gave no change information
            // for slotScope, so it is computed here as 4 if changed or 2 if not.
            if ((changedFlags & 6) == 0) {
               changedFlags |= composer.changed(slotScope) ? 4 : 2;
            }
            // With flags 0 and an unchanged scope, the flags become 2, and 2 & 0x13 = 2 differs
            // from 18, so the second argument is true; with flags 0x12, the masked value equals 18
            // and it is false.
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
               // The label is produced by calling the label lambda with the composer and 0 on
               // every execution.
               String label = (String) labelLambda.invoke(composer, 0);
               // A blank label only logs a warning; the field is still rendered with it.
               if (TextChecks.isBlank(label)) {
                  Logger.warn("Label must not be blank");
               }
               // contentSlot is only null-checked here; it is not passed on.
               contentSlot.getClass();
               // Shifting left by 9 and masking with 0x1c00 moves flag bits 1 to 3 into bits 10 to
               // 12; for example, 4 << 9 = 0x800 survives the mask unchanged.
               ModifierUtils.FIELD_DEFAULTS.labeledField(label, Boolean.TRUE, slotScope, content, callback, composer, changedFlags << 9 & 0x1c00);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      case 4:
         {
            // Mode 4 shows a hint chosen by whether botLink is non-empty, the code split into
            // groups of four, a validity countdown and a copy button.
            String botLink = (String) first;
            ThemeState theme = (ThemeState) second;
            CodeState codeState = (CodeState) third;
            LinkHandler linkHandler = (LinkHandler) fourth;
            ComposeScope scope = (ComposeScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               String hint = botLink.length() > 0
                     ? "\u06cc\u0627 \u06a9\u062f \u0631\u0627 \u062e\u0648\u062f\u062a\u0627\u0646 \u0628\u0641\u0631\u0633\u062a\u06cc\u062f"
                     : "\u0627\u06cc\u0646 \u06a9\u062f \u0631\u0627 \u0628\u0631\u0627\u06cc \u0631\u0628\u0627\u062a \u0628\u0641\u0631\u0633\u062a\u06cc\u062f";
               TextAppearance primary = ((LoginStyles) composer.consume(TextStyles.LOCAL)).primary;
               TextComposables.show(hint, null, theme.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, primary, composer, 0, 0, 131066);
               String code = codeState.code;
               int secondsLeft = codeState.secondsLeft;
               code.getClass();
               // For a 10-character code "ABCDEFGHIJ", fullChunks is 2 and partialChunk is 1, so
               // capacity is 3 and the chunks are "ABCD", "EFGH" and "IJ"; an empty code yields no
               // chunks.
               int length = code.length();
               int fullChunks = length / 4;
               int partialChunk = length % 4 == 0 ? 0 : 1;
               ArrayList chunks = new ArrayList<>(fullChunks + partialChunk);
               int next;
               // Splits the code into groups of four characters
               for (int start = 0; start >= 0 && start < length; start = next) {
                  next = start + 4;
                  CharSequence chunk = code.subSequence(start, next >= 0 && next <= length ? next : length);
                  chunk.getClass();
                  chunks.add(chunk.toString());
               }
               // Chunks are joined with single spaces, giving "ABCD EFGH IJ" for the example
               // above, before normalize is applied.
               String groupedCode = Buttons.normalize(ListUtils.joinToString(chunks, " ", null, null, null, 62));
               LocalKey stylesKey = TextStyles.LOCAL;
               // The title style is copied with its font size set to 34 sp and its other
               // properties left as they are.
               TextAppearance codeStyle = TextAppearance.copy(((LoginStyles) composer.consume(stylesKey)).title, 0L, TextUnits.sp(34), null, null, 0L, 0L, null, 16711677);
               long codeColor = theme.codeText;
               ModifierTarget background = ModifierUtils.background(Clips.clip(Shapes.fill(modifier, 1.0F), CornerShapes.ROUNDED), theme.codeBackground, ModifierUtils.DEFAULT_SHAPE);
               // Tapping the code uses CodeAction tag 1 and the copy button uses tag 2; both are
               // rebuilt when the link handler instance or the code state changes.
               boolean clickChanged = composer.changedInstance(linkHandler) | composer.changed(codeState);
               Object clickSlot = composer.nextSlot();
               if (clickChanged || clickSlot == empty) {
                  clickSlot = new CodeAction(linkHandler, codeState, (byte) 1);
                  composer.updateValue(clickSlot);
               }
               TextComposables.show(groupedCode, FileIo.paddingDefault(ModifierHelper.clickable(background, false, null, null, (Callback) clickSlot, 15), 0.0F, 14.0F, 1), codeColor, 0L, 0L,
                     new TextAlignment(3), 0L, 0, false, 0, 0, codeStyle, composer, 0, 0, 130040);
               // secondsLeft is split into minutes and zero-padded seconds, so 125 becomes "2:05"
               // and 59 becomes "0:59", then the result is normalized and appended to the prefix.
               String validity = "\u0627\u0639\u062a\u0628\u0627\u0631 \u06a9\u062f: "
                     .concat(Buttons.normalize(String.format("%d:%02d",
                     Arrays.copyOf(new Object[]{Integer.valueOf(secondsLeft / 60), Integer.valueOf(secondsLeft % 60)}, 2))));
               TextAppearance caption = ((LoginStyles) composer.consume(stylesKey)).caption;
               long secondaryColor = theme.textSecondary;
               TextComposables.show(validity, Shapes.fill(modifier, 1.0F), secondaryColor, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, caption, composer, 48, 0, 130040);
               boolean copyChanged = composer.changedInstance(linkHandler) | composer.changed(codeState);
               Object copySlot = composer.nextSlot();
               if (copyChanged || copySlot == empty) {
                  copySlot = new CodeAction(linkHandler, codeState, (byte) 2);
                  composer.updateValue(copySlot);
               }
               ComposeHelpers.textButton("\u06a9\u067e\u06cc \u06a9\u062f", (Callback) copySlot, Shapes.fill(modifier, 1.0F), composer, 390, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      case 5:
         {
            // Mode 5 lays out a scrollable, centered column whose content depends on the code
            // state's status string, and always logs an "app_login" event.
            LoginViewModel viewModel = (LoginViewModel) first;
            BoltApp app = (BoltApp) second;
            StateReader codeState = (StateHolder) fourth;
            StateReader bootstrapState = (StateHolder) third;
            ComposeScope scope = (ComposeScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               // The scroll state is remembered through the composer, and 16 of padding is applied
               // after the scroll modifier.
               ModifierTarget scrollModifier = FileIo.padding(ModifierHelper.verticalScroll(modifier, ModifierHelper.rememberScroll(composer), true), 16.0F);
               Checks checks = new Checks((byte) 2);
               ColumnMeasure measure = Layouts.column(new ShadowSpec(12.0F, true, checks), LayoutConstants.HORIZONTAL_CENTER, composer, 54);
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValues localValues = composer.currentLocalValues();
               ModifierTarget materialized = ModifierUtils.materialize(composer, scrollModifier);
               UiNodes.COMPANION.getClass();
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               ResultUtils.set(LayoutConstants.SET_MEASURE_POLICY, composer, measure);
               ResultUtils.set(LayoutConstants.SET_LOCAL_MAP, composer, localValues);
               Integer boxedHash = hashCode;
               ResultUtils.set(LayoutConstants.SET_COMPOSITE_KEY, composer, boxedHash);
               ResultUtils.init(composer);
               ResultUtils.set(LayoutConstants.SET_MODIFIER, composer, materialized);
               // Switching on a null status would throw NullPointerException; every case opens its
               // own group key, so a status change does not reuse another branch's slots.
               String status = ((CodeState) codeState.getValue()).status;
               switch (status) {
               case "denied":
                  {
                     composer.startGroup(-2095640122);
                     Banners.show("\ud83d\udeab \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0648\u0631\u0648\u062f \u0631\u062f \u0634\u062f.",
                           composer, 6);
                     boolean viewModelChanged = composer.changedInstance(viewModel);
                     Object startSlot = composer.nextSlot();
                     if (viewModelChanged || startSlot == empty) {
                        // Each retry button calls the view model's start() through a StartFunction
                        // remembered per view model instance; the three branches differ only in
                        // their tag byte and banner.
                        StartFunction start = new StartFunction(0, viewModel, LoginViewModel.class, "start", "start()V", 0, (byte) 6);
                        composer.updateValue(start);
                        startSlot = start;
                     }
                     ComposeHelpers.labeledButton("\u06af\u0631\u0641\u062a\u0646 \u06a9\u062f \u062a\u0627\u0632\u0647", null,
                           (Callback) (Action) startSlot, null, composer, 54, 8);
                     composer.endGroup(false);
                     break;
                  }
               case "expired":
                  {
                     composer.startGroup(-2095471606);
                     Banners.show("\u0627\u0639\u062a\u0628\u0627\u0631 \u06a9\u062f \u062a\u0645\u0627\u0645 \u0634\u062f.",
                           composer, 6);
                     boolean viewModelChanged = composer.changedInstance(viewModel);
                     Object startSlot = composer.nextSlot();
                     if (viewModelChanged || startSlot == empty) {
                        StartFunction start = new StartFunction(0, viewModel, LoginViewModel.class, "start", "start()V", 0, (byte) 7);
                        composer.updateValue(start);
                        startSlot = start;
                     }
                     ComposeHelpers.labeledButton("\u06af\u0631\u0641\u062a\u0646 \u06a9\u062f \u062a\u0627\u0632\u0647", null,
                           (Callback) (Action) startSlot, null, composer, 54, 8);
                     composer.endGroup(false);
                     break;
                  }
               case "failed":
                  {
                     composer.startGroup(-2095790472);
                     // The failed branch shows the error text carried by the current code state
                     // instead of a fixed message.
                     Banners.show(((CodeState) codeState.getValue()).error, composer, 0);
                     boolean viewModelChanged = composer.changedInstance(viewModel);
                     Object startSlot = composer.nextSlot();
                     if (viewModelChanged || startSlot == empty) {
                        StartFunction start = new StartFunction(0, viewModel, LoginViewModel.class, "start", "start()V", 0, (byte) 5);
                        composer.updateValue(start);
                        startSlot = start;
                     }
                     ComposeHelpers.labeledButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", null,
                           (Callback) (Action) startSlot, null, composer, 54, 8);
                     composer.endGroup(false);
                     break;
                  }
               // While starting, only a spinner is shown and no slots are read.
               case "starting":
                  composer.startGroup(-1868722983);
                  Buttons.showSpinner(null, composer, 0);
                  composer.endGroup(false);
                  break;
               default:
                  {
                     composer.startGroup(-1868706072);
                     // Any other status, including an active code, shows a status banner built
                     // from the current code state, the bootstrap display name and an app action
                     // keyed on the app instance.
                     CodeState value = (CodeState) codeState.getValue();
                     String displayName = ((BootstrapResponse) bootstrapState.getValue()).displayName;
                     boolean appChanged = composer.changedInstance(app);
                     Object appSlot = composer.nextSlot();
                     if (appChanged || appSlot == empty) {
                        appSlot = new AppAction(app, (byte) 3);
                        composer.updateValue(appSlot);
                     }
                     Banners.showStatus(value, displayName, (Callback) appSlot, composer, 0);
                     composer.endGroup(false);
                     break;
                  }
               }
               int marker = BoltApp.STABLE_FLAGS;
               // The event call runs on every execution of this body, after the status content.
               Buttons.logEvent(app, "app_login", null, composer, 56);
               // Closes the column node opened above.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      case 6:
         {
            // Mode 6 shows a two-line account card whose branch is chosen by the current
            // SyncState.loading value, each branch ending in one full-width button.
            ThemeState theme = (ThemeState) first;
            LinkHandler linkHandler = (LinkHandler) second;
            StateReader syncState = (StateHolder) fourth;
            StateHolder stateHolder = (StateHolder) third;
            ComposeScope scope = (ComposeScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               if (((SyncState) syncState.getValue()).loading) {
                  composer.startGroup(-817414733);
                  LocalKey stylesKey = TextStyles.LOCAL;
                  TextAppearance primary = ((LoginStyles) composer.consume(stylesKey)).primary;
                  TextComposables.show("\u2705 \u0648\u0627\u0631\u062f \u0634\u062f\u0647\u200c\u0627\u06cc\u062f", null,
                        theme.success, 0L, 0L, null, 0L, 0, false, 0, 0, primary, composer, 6, 0, 131066);
                  TextAppearance secondary = ((LoginStyles) composer.consume(stylesKey)).secondary;
                  TextComposables.show("\u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0628\u0627 \u062a\u0644\u06af\u0631\u0627\u0645 \u0634\u0646\u0627\u062e\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                        null, theme.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, secondary, composer, 6, 0, 131066);
                  // The first branch's button observer has no keys, so it is built once and keeps
                  // the first stateHolder it saw.
                  Object logoutSlot = composer.nextSlot();
                  if (logoutSlot == empty) {
                     logoutSlot = new StateObserver(stateHolder, (byte) 11);
                     composer.updateValue(logoutSlot);
                  }
                  ComposeHelpers.textButton("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628", (Callback) logoutSlot,
                        Shapes.fill(modifier, 1.0F), composer, 438, 0);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-817077267);
                  LocalKey stylesKey = TextStyles.LOCAL;
                  TextAppearance primary = ((LoginStyles) composer.consume(stylesKey)).primary;
                  TextComposables.show("\u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647\u200c\u0627\u06cc\u062f",
                        null, theme.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, primary, composer, 6, 0, 131066);
                  TextAppearance secondary = ((LoginStyles) composer.consume(stylesKey)).secondary;
                  TextComposables.show("\u0628\u0627 \u0648\u0631\u0648\u062f\u060c \u0647\u0645\u0647\u200c\u06cc \u0633\u0631\u0648\u0631\u0647\u0627 \u0648 \u06a9\u0627\u0646\u06a9\u0634\u0646 \u0647\u0648\u0634\u0645\u0646\u062f \u0628\u0627\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                        null, theme.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, secondary, composer, 6, 0, 131066);
                  Integer telegramIcon = R.drawable.ic_tg;
                  // The second branch's button action is keyed only on the link handler instance
                  // and uses the ic_tg drawable as its icon.
                  boolean handlerChanged = composer.changedInstance(linkHandler);
                  Object loginSlot = composer.nextSlot();
                  if (handlerChanged || loginSlot == empty) {
                     loginSlot = new LoginIconAction(linkHandler, (byte) 7);
                     composer.updateValue(loginSlot);
                  }
                  ComposeHelpers.labeledButton("\u0648\u0631\u0648\u062f \u0628\u0627 \u062a\u0644\u06af\u0631\u0627\u0645", telegramIcon,
                        (Callback) loginSlot, Shapes.fill(modifier, 1.0F), composer, 3078, 0);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      case 7:
         {
            // Mode 7 renders a downloads page: a placeholder while downloads is null, otherwise a
            // scrolling column of sections.
            DownloadsState downloads = (DownloadsState) first;
            ThemeState theme = (ThemeState) second;
            BoltApp app = (BoltApp) third;
            String sectionTitle = (String) fourth;
            ComposeScope scope = (ComposeScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               if (downloads == null) {
                  composer.startGroup(-686450363);
                  Buttons.placeholder(null, Lambdas.remember(-684322526, new ContentBlock(theme, (byte) 4), composer), composer, 48, 1);
                  composer.endGroup(false);
               } else {
                  // The empty group keeps the non-null path's group structure apart from the
                  // placeholder branch's group.
                  composer.startGroup(-686344653);
                  composer.endGroup(false);
                  ModifierTarget scrollModifier = FileIo.padding(ModifierHelper.verticalScroll(modifier, ModifierHelper.rememberScroll(composer), true), 16.0F);
                  Checks checks = new Checks((byte) 2);
                  ColumnMeasure measure = Layouts.column(new ShadowSpec(12.0F, true, checks), LayoutConstants.HORIZONTAL_ALIGNMENT, composer, 6);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValues localValues = composer.currentLocalValues();
                  ModifierTarget materialized = ModifierUtils.materialize(composer, scrollModifier);
                  UiNodes.COMPANION.getClass();
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  ResultUtils.set(LayoutConstants.SET_MEASURE_POLICY, composer, measure);
                  ResultUtils.set(LayoutConstants.SET_LOCAL_MAP, composer, localValues);
                  Integer boxedHash = hashCode;
                  ResultUtils.set(LayoutConstants.SET_COMPOSITE_KEY, composer, boxedHash);
                  ResultUtils.init(composer);
                  ResultUtils.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                  Buttons.header(null, Lambdas.remember(-808688239, new ContentBlock(downloads, (byte) 5), composer), composer, 48);
                  Iterable items = downloads.items;
                  ArrayList androidItems = new ArrayList<>();
                  ArrayList otherItems = new ArrayList<>();
                  // Items whose packageName equals "android" form the first section; all others
                  // are grouped by category below.
                  for (Object item : items) {
                     if (Equality.areEqual(((ChannelItem) item).packageName, "android")) {
                        androidItems.add(item);
                        continue;
                     }
                     otherItems.add(item);
                  }
                  Buttons.section("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0631\u0627\u06cc \u0627\u0646\u062f\u0631\u0648\u06cc\u062f",
                        androidItems, composer, 6);
                  composer.startGroup(-1663607764);
                  // Notes are emitted inside their own group, so a change in the number of notes
                  // stays within that group.
                  for (String note : (List<String>) downloads.notes) {
                     TextAppearance secondary = ((LoginStyles) composer.consume(TextStyles.LOCAL)).secondary;
                     TextComposables.show(note, null, theme.noteText, 0L, 0L, null, 0L, 0, false, 0, 0, secondary, composer, 0, 0, 131066);
                  }
                  composer.endGroup(false);
                  // The section content lambda is remembered with the section title and theme,
                  // then handed to the page call along with the app.
                  RememberedLambda sectionLambda = Lambdas.remember(-1703003153, new SectionContent(sectionTitle, theme, (byte) 5), composer);
                  int marker = BoltApp.STABLE_FLAGS;
                  Buttons.page(app, sectionLambda, composer, 56);
                  composer.startGroup(-1663579860);
                  // LinkedHashMap keeps categories in first-seen order; for items with categories
                  // [A, B, A], it yields A with items 1 and 3, then B with item 2.
                  LinkedHashMap byCategory = new LinkedHashMap<>();
                  int size = otherItems.size();
                  int index = 0;
                  while (index < size) {
                     Object item = otherItems.get(index);
                     index++;
                     String category = ((ChannelItem) item).category;
                     Object group = byCategory.get(category);
                     if (group == null) {
                        group = new ArrayList<>();
                        byCategory.put(category, group);
                     }
                     ((List) group).add(item);
                  }
                  // One section is emitted per category, titled with the category key and listing
                  // its items in their original order.
                  for (Map.Entry entry : (Set<Map.Entry>) byCategory.entrySet()) {
                     Buttons.section((String) entry.getKey(), (List) entry.getValue(), composer, 0);
                  }
                  composer.endGroup(false);
                  // Closes the column node; the inner group around the category sections was
                  // closed just before it.
                  composer.endGroup(true);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      case 8:
         {
            // Mode 8 shows a title, then one clickable rounded column per channel with the channel
            // title and an optional subtitle.
            ThemeState theme = (ThemeState) first;
            String title = (String) second;
            Iterable channels = (List) third;
            LinkHandler linkHandler = (LinkHandler) fourth;
            ComposeScope scope = (ComposeScope) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            int changedFlags = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               TextAppearance primary = ((LoginStyles) composer.consume(TextStyles.LOCAL)).primary;
               TextComposables.show(title, null, theme.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, primary, composer, 0, 0, 131066);
               for (ChannelItem channel : (Iterable<ChannelItem>) channels) {
                  // The row background is the theme surface color at alpha 0.5, clipped to rounded
                  // corners on a full-width modifier.
                  ModifierTarget background = ModifierUtils.background(Clips.clip(Shapes.fill(modifier, 1.0F), CornerShapes.ROUNDED), ColorAlpha.alpha(0.5F, theme.surface), ModifierUtils.DEFAULT_SHAPE);
                  // Slots are read in loop order, so when channels move, the stored instance no
                  // longer matches and the action for that position is rebuilt.
                  boolean changed = composer.changedInstance(linkHandler) | composer.changedInstance(channel);
                  Object clickSlot = composer.nextSlot();
                  if (changed || clickSlot == empty) {
                     clickSlot = new ChannelAction(linkHandler, channel, (byte) 5);
                     composer.updateValue(clickSlot);
                  }
                  // The click handler is attached before padding 12 and 9 is applied, so the
                  // padded area is inside the clickable region.
                  ModifierTarget rowModifier = FileIo.padding(ModifierHelper.clickable(background, false, null, null, (Callback) clickSlot, 15), 12.0F, 9.0F);
                  ColumnMeasure measure = Layouts.column(ArrangementHelper.spacedArrangement, LayoutConstants.HORIZONTAL_ALIGNMENT, composer, 0);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValues localValues = composer.currentLocalValues();
                  ModifierTarget materialized = ModifierUtils.materialize(composer, rowModifier);
                  UiNodes.COMPANION.getClass();
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  ResultUtils.set(LayoutConstants.SET_MEASURE_POLICY, composer, measure);
                  ResultUtils.set(LayoutConstants.SET_LOCAL_MAP, composer, localValues);
                  Integer boxedHash = hashCode;
                  ResultUtils.set(LayoutConstants.SET_COMPOSITE_KEY, composer, boxedHash);
                  ResultUtils.init(composer);
                  ResultUtils.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                  String channelTitle = channel.title;
                  LocalKey stylesKey = TextStyles.LOCAL;
                  TextAppearance hint = ((LoginStyles) composer.consume(stylesKey)).hint;
                  TextComposables.show(channelTitle, null, theme.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, hint, composer, 0, 0, 131066);
                  // Both branches open a group with different keys, and the endGroup(false) after
                  // them closes whichever was opened.
                  if (channel.subtitle.length() > 0) {
                     composer.startGroup(-1908300146);
                     String subtitle = channel.subtitle;
                     TextAppearance codeStyle = ((LoginStyles) composer.consume(stylesKey)).code;
                     TextComposables.show(subtitle, null, theme.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, codeStyle, composer, 0, 0, 131066);
                  } else {
                     composer.startGroup(-1908226149);
                  }
                  composer.endGroup(false);
                  // Closes this channel's column node before the next channel opens its own.
                  composer.endGroup(true);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      default:
         {
            // The default mode builds a pointer-handler modifier on the target passed as scopeArg
            // when the platform check is enabled, focus is held, the range is valid and the
            // highlight value is not 16; otherwise it returns Modifiers.DEFAULT.
            HighlightSpec highlight = (HighlightSpec) first;
            FocusTracker focus = (FocusTracker) second;
            Source source = (Source) third;
            long range = source.range;
            ErrorHandler errorHandler = (ErrorHandler) fourth;
            ModifierTarget target = (ModifierTarget) scopeArg;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            composer.startGroup(-84507373);
            // The Timer is remembered against the local flag and recreated whenever that flag
            // changes.
            boolean flag = (Boolean) composer.consume(Locals.LOCAL_FLAG);
            boolean flagChanged = composer.changed(flag);
            Object timerSlot = composer.nextSlot();
            if (flagChanged || timerSlot == empty) {
               timerSlot = new Timer(flag);
               composer.updateValue(timerSlot);
            }
            Timer timer = (Timer) timerSlot;
            // highlighted is 0 when the highlight value equals 16 and 1 for any other value; the
            // branch runs only when it is 1.
            int highlighted = highlight.value == 16L ? 0 : 1;
            if (((PlatformCheck) (PlatformProvider) composer.consume(Locals.LOCAL_PLATFORM)).isEnabled() && focus.isFocused() && RangeKey.isValid(range) && highlighted != 0) {
               composer.startGroup(-707487962);
               RichText text = source.text;
               RangeKey rangeKey = new RangeKey(range);
               boolean timerChanged = composer.changedInstance(timer);
               Object reactionSlot = composer.nextSlot();
               if (timerChanged || reactionSlot == empty) {
                  reactionSlot = new Reaction(timer, null, (byte) 14);
                  composer.updateValue(reactionSlot);
               }
               // The reaction effect is launched with the source text and range as its keys, using
               // a Reaction remembered per Timer instance.
               Effects.launch(text, rangeKey, (ComposableLambda) reactionSlot, composer);
               // The handler is rebuilt when any of the timer, error handler, source, focus
               // tracker or highlight changes.
               boolean changed = composer.changedInstance(timer) | composer.changedInstance(errorHandler) | composer.changed(source) | composer.changedInstance(focus) | composer.changed(highlight);
               Object handlerSlot = composer.nextSlot();
               if (changed || handlerSlot == empty) {
                  handlerSlot = new ReactionHandler(timer, errorHandler, source, focus, highlight, (byte) 6);
                  composer.updateValue(handlerSlot);
               }
               // Only this branch replaces the return value with a modifier built from the target.
               modifier = ModifierHelper.withPointerHandler(target, (ValueCallback) handlerSlot);
               composer.endGroup(false);
            } else {
               composer.startGroup(-705473241);
               composer.endGroup(false);
            }
            // Closes the outer group opened at the start of the default mode, after either branch
            // group has been closed.
            composer.endGroup(false);
            return modifier;
         }
      }
   }

   /**
    * Takes fourth before third in its parameter list; callers of this overload pass the
    * StateHolder as the third argument, and it is stored in fourth.
    */
   public LoginFlowLambda(Object first, Object second, StateHolder fourth, Object third, byte mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
   }

   /**
    * General constructor storing the four values in order with a caller-chosen mode; the mode must
    * match the types each case casts to.
    */
   public LoginFlowLambda(Object first, Object second, Object third, Object fourth, byte mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
