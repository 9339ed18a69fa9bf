/*
 * Packs the composable bodies of several app screens into one callable. The byte $tag picks a
 * branch of invoke, and that branch casts the three object fields to its own inputs, so the field
 * names do not describe what a given branch keeps in them. Each branch first asks the composer
 * whether it must run, and otherwise skips to the end of its group. A running branch reads state
 * holders, remembers callbacks keyed to the objects they capture, and calls shared widget helpers.
 * Every conditional part has its own start/end group pair, so the composer's slot layout stays
 * aligned when a branch flips between recompositions.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

import org.bratavex.vpnbolt.BoltApp;
import org.bratavex.vpnbolt.R;

public final class ScreenLambda implements ComposableFunction {
   /**
    * Selects the invoke branch. Values 0 to 5 have their own cases, 6 is set by the typed
    * three-argument constructor, and any other value reaches the default branch.
    */
   public final byte $tag;
   /**
    * Holds the first argument of the generic constructor. Its runtime type depends on the tag:
    * BoltApp, ThemeState, ServerGroup or LinkHandler.
    */
   public final Object app;
   public final Object note;
   public final Object lines;

   /**
    * In the tag 6 constructor the theme goes into lines and the state holder into note, which is
    * where case 6 reads them back.
    */
   public ScreenLambda(BoltApp var1, ThemeState var2, StateHolder var3) {
      this.$tag = 6;
      this.app = var1;
      this.lines = var2;
      this.note = var3;
   }

   // Composable content body; $tag selects which screen part is drawn.
   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      // Shared by all branches. result is the Unit returned after drawing, empty marks a
      // remembered slot not yet written, and prim and rootKey feed the modifier and node helpers.
      byte tag = this.$tag;
      CompositionKey rootKey = Tags.ROOT;
      EmptyModifier prim = EmptyModifier.PRIMARY;
      EmptySlot empty = Slots.EMPTY;
      Unit result = Unit.INSTANCE;
      Object lines = this.lines;
      Object note = this.note;
      Object app = this.app;
      switch(tag) {
      case 0: {
         BoltApp boltApp = (BoltApp)app;
         StateHolder screenState = (StateHolder)note;
         StateHolder detailState = (StateHolder)lines;
         RecomposeScope scope = (RecomposeScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         // getClass on the scope argument throws a NullPointerException if it is null.
         scope.getClass();
         // Bit 0 of flags is passed through. The second argument is false only when bit 4 is set
         // and bit 0 is clear: flags 16 gives false, while 0 or 17 give true.
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            ScreenState value = (ScreenState)screenState.getValue();
            // Dispatches on the current screen value, using equality for singleton states and
            // instanceof for states that carry data. Each outcome uses its own group key.
            if (ObjectsEquality.areEqual(value, LoadingState.INSTANCE)) {
               composer.startGroup(684752292);
               Widgets.placeholder(null, composer, 0);
               composer.endGroup(false);
            } else if (ObjectsEquality.areEqual(value, LinkState.INSTANCE)) {
               composer.startGroup(-247462943);
               // The link handler is read from a composition local, so it follows whatever
               // provider encloses this composition.
               LinkHandler linkHandler = (LinkHandler)composer.consume(CompositionLocals.LOCAL_LINK_HANDLER);
               Widgets.contentBox(null, CloseableUtils.composableLambda(-309144056, new LinkContent(linkHandler, (byte)0), composer), composer, 48, 1);
               composer.endGroup(false);
            } else if (value instanceof ListState) {
               composer.startGroup(-247167482);
               LinkHandler linkHandler = (LinkHandler)composer.consume(CompositionLocals.LOCAL_LINK_HANDLER);
               List items = ((ListState)value).items;
               // The callback is rebuilt only when the link handler differs from the previous
               // composition or the slot is still empty. Otherwise the list receives the same
               // object as before.
               boolean handlerChanged = composer.changed(linkHandler);
               Object itemCallback = composer.rememberedValue();
               if (handlerChanged || itemCallback == empty) {
                  itemCallback = new LinkCallback(linkHandler, (byte)0);
                  composer.updateRememberedValue(itemCallback);
               }

               Callback onItem = (Callback)itemCallback;
               // A second remembered slot, read in the same order it was written. Swapping the two
               // blocks would pair each callback with the other's stored value.
               boolean handlerChangedAgain = composer.changed(linkHandler);
               Object linkAction = composer.rememberedValue();
               if (handlerChangedAgain || linkAction == empty) {
                  linkAction = new LinkAction(linkHandler, (byte)2);
                  composer.updateRememberedValue(linkAction);
               }

               // The item list gets the state's items, the per-item callback, the link action and
               // a 16-unit padded modifier.
               Widgets.itemList(items, onItem, (Action)linkAction, FileIo.padding(prim, 16.0F), composer, 3072, 0);
               composer.endGroup(false);
            } else if (value instanceof DetailState) {
               composer.startGroup(684770760);
               Widgets.contentBox(null, CloseableUtils.composableLambda(1137436810, new SectionContent((DetailState)value, detailState, (byte)2), composer), composer, 48, 1);
               composer.endGroup(false);
            } else if (value instanceof PayloadState) {
               composer.startGroup(684776303);
               Payload payload = ((PayloadState)value).payload;
               // changedInstance checks screenState itself, so the result callback is rebuilt when
               // a different holder is passed.
               boolean stateChanged = composer.changedInstance(screenState);
               Object stateCallback = composer.rememberedValue();
               if (stateChanged || stateCallback == empty) {
                  stateCallback = new StateCallback(screenState, (byte)2);
                  composer.updateRememberedValue(stateCallback);
               }

               Callback onResult = (Callback)stateCallback;
               int status = BoltApp.STABLE_FLAGS;
               PayloadCompanion companion = Payload.Companion;
               PayloadViews.show(boltApp, payload, onResult, composer, 72);
               composer.endGroup(false);
            } else {
               // Any state not matched above gets an empty group followed by Checks.fail, and
               // result is cleared to null.
               composer.startGroup(684751420);
               composer.endGroup(false);
               Checks.fail();
               result = null;
            }
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 1: {
         ThemeState theme = (ThemeState)app;
         CodeState joinState = (CodeState)note;
         String botName = (String)lines;
         RecomposeScope scope = (RecomposeScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            LocalKey themeKey = AppTheme.THEME_KEY;
            TextStyle bodyStyle = ((ThemeValues)composer.consume(themeKey)).bodyStyle;
            // Heading text in the primary color with the body style. The trailing integers are
            // flag arguments passed straight to the text helper.
            TextKt.text("\u0645\u0631\u0627\u062d\u0644 \u0648\u0631\u0648\u062f", null, theme.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
            String action = joinState.action;
            // getClass throws a NullPointerException if action is null, before any step is drawn.
            action.getClass();
            int stage;
            // stage is 3 when action is "join" or "claimed" and 1 for any other value. Every step
            // receives it alongside its own number.
            if (!action.equals("join") && !action.equals("claimed")) {
               stage = 1;
            } else {
               stage = 3;
            }

            // The step description joins fixed text around botName.
            Steps.step(1, stage, "\u0631\u0628\u0627\u062a \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646\u06cc\u062f", Strings.concat("\u062f\u06a9\u0645\u0647\u200c\u06cc \u00ab\u0648\u0631\u0648\u062f \u0628\u0627 \u06cc\u06a9 \u0644\u0645\u0633\u00bb ", botName, " \u0631\u0627 \u062f\u0631 \u062a\u0644\u06af\u0631\u0627\u0645 \u0628\u0627\u0632 \u0645\u06cc\u200c\u06a9\u0646\u062f. \u0627\u06af\u0631 \u062a\u0644\u06af\u0631\u0627\u0645 \u062f\u06a9\u0645\u0647\u200c\u06cc START \u0646\u0634\u0627\u0646 \u062f\u0627\u062f\u060c \u0622\u0646 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f."), composer, 390);
            Steps.step(2, stage, "\u06a9\u062f \u0631\u0627 \u0628\u0641\u0631\u0633\u062a\u06cc\u062f", Strings.concat("\u0628\u0627 \u0647\u0645\u0627\u0646 \u062f\u06a9\u0645\u0647 \u06a9\u062f \u062e\u0648\u062f\u06a9\u0627\u0631 \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0627\u06af\u0631 \u0646\u0634\u062f\u060c \u06a9\u062f \u0631\u0627 \u06a9\u067e\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0631 ", botName, " \u0628\u0631\u0627\u06cc \u0631\u0628\u0627\u062a \u0628\u0641\u0631\u0633\u062a\u06cc\u062f."), composer, 390);
            // Only "join" adds a third step, which pushes the final step to number 4. "claimed"
            // and other values show three steps.
            if (action.equals("join")) {
               composer.startGroup(613697814);
               Steps.step(3, stage, "\u062f\u0631 \u06a9\u0627\u0646\u0627\u0644\u200c\u0647\u0627 \u0639\u0636\u0648 \u0634\u0648\u06cc\u062f", "\u0631\u0628\u0627\u062a \u06a9\u0627\u0646\u0627\u0644\u200c\u0647\u0627 \u0631\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc\u200c\u062f\u0647\u062f. \u0639\u0636\u0648 \u0634\u0648\u06cc\u062f \u0648 \u062f\u0631 \u0631\u0628\u0627\u062a \u00ab\u2705 \u0639\u0636\u0648 \u0634\u062f\u0645\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.", composer, 3462);
               composer.endGroup(false);
            } else {
               // This empty group keeps the group sequence the same shape as in the join branch.
               composer.startGroup(613832354);
               composer.endGroup(false);
            }

            Steps.step(action.equals("join") ? 4 : 3, stage, "\u0648\u0631\u0648\u062f \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f", "\u062f\u0631 \u067e\u06cc\u0627\u0645 \u0631\u0628\u0627\u062a \u00ab\u2705 \u062a\u0623\u06cc\u06cc\u062f \u0648\u0631\u0648\u062f\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u0648 \u0628\u0647 \u0627\u06cc\u0646 \u0627\u067e \u0628\u0631\u06af\u0631\u062f\u06cc\u062f\u061b \u062e\u0648\u062f\u06a9\u0627\u0631 \u0648\u0627\u0631\u062f \u0645\u06cc\u200c\u0634\u0648\u06cc\u062f.", composer, 3456);
            // The warning caption in warningText color is drawn only while weakConnection is set.
            // Otherwise an empty group takes its place.
            if (joinState.weakConnection) {
               composer.startGroup(614035125);
               TextStyle captionStyle = ((ThemeValues)composer.consume(themeKey)).captionStyle;
               TextKt.text("\u0627\u062a\u0635\u0627\u0644 \u0636\u0639\u06cc\u0641 \u0627\u0633\u062a\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u0645\u06cc\u200c\u06a9\u0646\u06cc\u0645\u2026", null, theme.warningText, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 131066);
               composer.endGroup(false);
            } else {
               composer.startGroup(614149794);
               composer.endGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 2: {
         ServerGroup group = (ServerGroup)app;
         ThemeState theme = (ThemeState)note;
         LinkHandler linkHandler = (LinkHandler)lines;
         ContentScope scope = (ContentScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            // Builds a container node. It remembers a shape from an 8-unit elevation spec and
            // records the current compound key hash and the modifier, creating the node on first
            // insertion or reusing it on later passes.
            ElevationState shape = Shapes.remember(new ElevationSpec(8.0F, true, new Checks((byte)2)), NodeKeys.DEFAULT_SHAPE, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositeKeyHash key = composer.currentCompositeKeyHash();
            EmptyModifier base = EmptyModifier.PRIMARY;
            ModifierTarget modifier = Modifiers.background(composer, base);
            ComposeNode.FACTORY.getClass();
            composer.startDefaults();
            // inserting is true only while this part is composed for the first time. Later passes
            // reuse the existing node instead of creating one.
            if (composer.inserting) {
               composer.createNode(rootKey);
            } else {
               composer.useNode();
            }

            // Elevation, key hash and compound hash are applied before ResultUtils.end, and the
            // modifier is applied after it.
            ResultUtils.set(NodeKeys.SET_ELEVATION, composer, shape);
            ResultUtils.set(NodeKeys.SET_KEY_HASH, composer, key);
            Integer vec = hashCode;
            ResultUtils.set(NodeKeys.SET_COMPOUND_HASH, composer, vec);
            ResultUtils.end(composer);
            ResultUtils.set(NodeKeys.SET_MODIFIER, composer, modifier);
            String title = group.title;
            TextStyle titleStyle = ((ThemeValues)composer.consume(AppTheme.THEME_KEY)).titleStyle;
            TextKt.text(title, null, theme.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            // The loop gets its own group so a changing number of channel rows stays inside one
            // slot range.
            composer.startGroup(-236916559);
            for (ChannelItem entry : (List<ChannelItem>)group.channels) {
               String label = entry.label + " \u2190";
               TextStyle subtitleStyle = ((ThemeValues)composer.consume(AppTheme.THEME_KEY)).subtitleStyle;
               long accent = theme.accent;
               // The non-short-circuit | runs both changed checks every pass. With ||, a true
               // first result would skip the second check and shift the slots read after it.
               boolean invalid = composer.changed(linkHandler) | composer.changed(entry);
               Object channelAction = composer.rememberedValue();
               if (invalid || channelAction == empty) {
                  channelAction = new ChannelAction(linkHandler, entry, (byte)6);
                  composer.updateRememberedValue(channelAction);
               }

               // Each channel row is a clickable text with 3 units of vertical padding in the
               // accent color. Clicking runs the remembered channel action.
               TextKt.text(label, FileIo.paddingVertical(Delay.clickable(base, false, null, null, (Action)channelAction, 15), 0.0F, 3.0F, 1), accent, 0L, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131064);
            }

            composer.endGroup(false);
            // Passing true closes the node group opened by startDefaults for the container.
            composer.endGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 3: {
         ThemeState theme = (ThemeState)note;
         AppUpdate update = (AppUpdate)lines;
         BoltApp boltApp = (BoltApp)app;
         RecomposeScope scope = (RecomposeScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            // Draws a spacer, a fixed label, and a version line made by prefixing the display form
            // of update.versionName. The update prompt helper then runs for the app.
            Widgets.verticalSpacer(null, 0.0F, composer, 0, 3);
            LocalKey themeKey = AppTheme.THEME_KEY;
            TextStyle labelStyle = ((ThemeValues)composer.consume(themeKey)).labelStyle;
            TextKt.text("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u060c \u0627\u067e \u0631\u0627 \u0628\u0647\u200c\u0631\u0648\u0632 \u06a9\u0646\u06cc\u062f", null, theme.primaryText, 0L, 0L, new TextLayoutListener(3), 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 130042);
            String version = "\u0646\u0633\u062e\u0647\u200c\u06cc ".concat(Widgets.displayVersion(update.versionName));
            TextStyle titleStyle = ((ThemeValues)composer.consume(themeKey)).titleStyle;
            TextKt.text(version, null, theme.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            int status = BoltApp.STABLE_FLAGS;
            Widgets.updatePrompt(boltApp, update, composer, 8);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 4: {
         LinkHandler linkHandler = (LinkHandler)app;
         StateHolder bootstrapState = (StateHolder)note;
         StateHolder privacyState = (StateHolder)lines;
         RecomposeScope scope = (RecomposeScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            // The bot button appears only when telegramBot is non-empty. An empty string leaves an
            // empty group in its place.
            if (((BootstrapResponse)bootstrapState.getValue()).telegramBot.length() > 0) {
               composer.startGroup(1685112020);
               // The action is rebuilt when either the link handler or the bootstrap holder
               // instance differs from the previous composition.
               boolean botChanged = composer.changed(linkHandler) | composer.changedInstance(bootstrapState);
               Object botAction = composer.rememberedValue();
               if (botChanged || botAction == empty) {
                  botAction = new LinkStateAction(linkHandler, bootstrapState, (byte)1);
                  composer.updateRememberedValue(botAction);
               }

               Widgets.actionButton("\u0631\u0628\u0627\u062a \u062a\u0644\u06af\u0631\u0627\u0645", R.drawable.ic_tg, (Action)botAction, composer, 6);
               composer.endGroup(false);
            } else {
               composer.startGroup(1685222535);
               composer.endGroup(false);
            }

            // The channel button follows the same pattern keyed on telegramChannel, using its own
            // group keys.
            if (((BootstrapResponse)bootstrapState.getValue()).telegramChannel.length() > 0) {
               composer.startGroup(1685278924);
               String channelName = ((BootstrapResponse)bootstrapState.getValue()).channelName;
               // An empty channelName falls back to a fixed label.
               if (channelName.length() == 0) {
                  channelName = "\u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645";
               }

               boolean channelChanged = composer.changed(linkHandler) | composer.changedInstance(bootstrapState);
               Object channelAction = composer.rememberedValue();
               if (channelChanged || channelAction == empty) {
                  channelAction = new LinkStateAction(linkHandler, bootstrapState, (byte)2);
                  composer.updateRememberedValue(channelAction);
               }

               Widgets.actionButton(channelName, R.drawable.ic_tg, (Action)channelAction, composer, 0);
               composer.endGroup(false);
            } else {
               composer.startGroup(1685427879);
               composer.endGroup(false);
            }

            // The website button is always shown, and its action is keyed only to the link
            // handler.
            boolean handlerChanged = composer.changed(linkHandler);
            Object websiteAction = composer.rememberedValue();
            if (handlerChanged || websiteAction == empty) {
               websiteAction = new LinkAction(linkHandler, (byte)8);
               composer.updateRememberedValue(websiteAction);
            }

            Widgets.actionButton("\u0648\u0628\u200c\u0633\u0627\u06cc\u062a VPN BOLT", R.drawable.ic_globe, (Action)websiteAction, composer, 6);
            // This slot has no key check, so the action is created once when the slot is empty and
            // then reused on every later pass.
            Object privacyAction = composer.rememberedValue();
            if (privacyAction == empty) {
               privacyAction = new StateAction(privacyState, (byte)12);
               composer.updateRememberedValue(privacyAction);
            }

            Widgets.actionButton("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0648 \u0645\u0646\u0627\u0628\u0639", R.drawable.ic_shield, (Action)privacyAction, composer, 390);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 5: {
         ThemeState theme = (ThemeState)app;
         ReadableState bootstrapState = (StateHolder)note;
         LinkHandler linkHandler = (LinkHandler)lines;
         RecomposeScope scope = (RecomposeScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            // The container mirrors case 2 but uses a remembered shape as background, 16-unit
            // padding and a 12-unit elevation spec.
            ModifierTarget padded = FileIo.padding(Delay.background(prim, Delay.rememberShape(composer), true), 16.0F);
            ElevationState shape = Shapes.remember(new ElevationSpec(12.0F, true, new Checks((byte)2)), NodeKeys.DEFAULT_SHAPE, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositeKeyHash key = composer.currentCompositeKeyHash();
            ModifierTarget modifier = Modifiers.background(composer, padded);
            ComposeNode.FACTORY.getClass();
            composer.startDefaults();
            if (composer.inserting) {
               composer.createNode(rootKey);
            } else {
               composer.useNode();
            }

            ResultUtils.set(NodeKeys.SET_ELEVATION, composer, shape);
            ResultUtils.set(NodeKeys.SET_KEY_HASH, composer, key);
            Integer vec = hashCode;
            ResultUtils.set(NodeKeys.SET_COMPOUND_HASH, composer, vec);
            ResultUtils.end(composer);
            ResultUtils.set(NodeKeys.SET_MODIFIER, composer, modifier);
            TextStyle titleStyle = ((ThemeValues)composer.consume(AppTheme.THEME_KEY)).titleStyle;
            TextKt.text("\u0628\u0631\u0627\u06cc \u0648\u0635\u0644 \u0634\u062f\u0646 \u0628\u0647 \u0633\u0631\u0648\u0631\u0647\u0627 \u06cc\u06a9 \u0627\u067e \u0644\u0627\u0632\u0645 \u0627\u0633\u062a. \u06cc\u06a9\u06cc \u0627\u0632 \u0627\u06cc\u0646 \u062f\u0648 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.", null, theme.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
            composer.startGroup(-1795244787);
            // Draws one section per entry of the bootstrap apps list, each given the shared link
            // handler.
            for (AppCategory item : (List<AppCategory>)((BootstrapResponse)bootstrapState.getValue()).apps) {
               Widgets.section(null, CloseableUtils.composableLambda(89515795, new SectionContent(item, linkHandler, (byte)4), composer), composer, 48);
            }

            composer.endGroup(false);
            // Passing true closes the container node opened above.
            composer.endGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 6: {
         BoltApp boltApp = (BoltApp)app;
         ThemeState theme = (ThemeState)lines;
         StateHolder state = (StateHolder)note;
         RecomposeScope scope = (RecomposeScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            // Wraps theme and state in a content lambda and hands it to the app-level screen
            // helper.
            ContentLambda content = CloseableUtils.composableLambda(1786084096, new ThemeContent(theme, state, (byte)0), composer);
            int status = BoltApp.STABLE_FLAGS;
            Widgets.screen(boltApp, content, composer, 56);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      default: {
         BoltApp boltApp = (BoltApp)app;
         ThemeState theme = (ThemeState)note;
         LinkHandler linkHandler = (LinkHandler)lines;
         RecomposeScope scope = (RecomposeScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            // The default branch does the same with join content built from the theme and link
            // handler.
            ContentLambda content = CloseableUtils.composableLambda(-1513834208, new NeedsJoinContent(theme, linkHandler, (byte)0), composer);
            int status = BoltApp.STABLE_FLAGS;
            Widgets.screen(boltApp, content, composer, 56);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      }
   }

   /**
    * The generic constructor stores its arguments in order as app, note and lines for whatever tag
    * is given.
    */
   public ScreenLambda(Object var1, Object var2, Object var3, byte $tag) {
      this.$tag = $tag;
      this.app = var1;
      this.note = var2;
      this.lines = var3;
   }

   /**
    * In the tag 3 constructor the theme goes to note and the update to lines, matching the casts
    * in case 3.
    */
   public ScreenLambda(ThemeState var1, AppUpdate var2, BoltApp var3) {
      this.$tag = 3;
      this.note = var1;
      this.lines = var2;
      this.app = var3;
   }
}
