/*
 * Draws one of six screen sections from a single ComposableFunction implementation. The kind byte
 * picks a branch in invoke, and the six Object slots carry that branch's inputs, which are cast
 * back to their real types on every call. The typed constructors fix kind at 1, 2, 3 or 5 and put
 * their arguments into particular slots. The generic constructor accepts any kind and is the only
 * way to reach cases 0 and 4. Every branch draws only when composer.N returns true, calls
 * composer.Q otherwise, and reuses its click handlers from composer.K() until one of their inputs
 * changes.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

import org.bratavex.vpnbolt.BoltApp;
import org.bratavex.vpnbolt.R;

/**
 * Composable content for several screen sections; {@code kind} selects which one is drawn.
 */
public final class BoltScreenLambda implements ComposableFunction {
    /**
     * Selects the branch in invoke. The typed constructors set 1, 2, 3 or 5, and the generic one
     * sets any byte. Values 0 through 4 have their own cases, and every other value, including 5,
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * What each slot holds depends on kind: kind 1 keeps the channel list in first, while kinds 2,
     * 3 and 5 keep a ThemeState there. Each case casts the slots back, so a slot filled with the
     * wrong type throws ClassCastException on the first draw.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Casts obj to ColumnScope, composerArg to ComposerImpl and changedArg to Integer, reads the
     * shared values once, then switches on kind. It returns unit, except in case 4 with an unknown
     * tab ordinal, where it returns null.
     */
    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Shared label for cases 1 and 3: each uses it while its own checking state is true. Case
        // 1 replaces it with the confirm text once checking is false.
        String label = "در حال بررسی…";
        // Used as the arrangement of the header row in case 3 and in the default branch.
        MergedSingleton shape = Arrangement.d;
        NodeUpdater nodeSetter = LayoutNodeConstructor.U;
        EmptyModifier baseModifier = EmptyModifier.b;
        Unit unit = Unit.INSTANCE;
        // Each handler is rebuilt when composer.K() returns this marker or when any listed input
        // changed. The new handler is then passed to composer.e0.
        MergedSingleton emptySlot = ComposerEmpty.a;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    ThemeState colors = (ThemeState) first;
                    TestResultState result = (TestResultState) second;
                    CoroutineScope coroutineScope = (CoroutineScope) fourth;
                    BoltApp app = (BoltApp) fifth;
                    ValueCallback onFeedback = (ValueCallback) sixth;
                    LinkHandler linkHandler = (LinkHandler) third;
                    ColumnScope scope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int intValue = (Integer) changedArg;
                    // Calling getClass() on a null obj throws NullPointerException, so a missing
                    // scope fails before anything is drawn; the same call opens every branch.
                    scope.getClass();
                    // For changedArg 16, (16 & 0x11) == 16, so N gets bit 0 clear and false. For
                    // 17 it gets bit 0 set and true. All branches use this same gate.
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        TextStyle titleStyle = ((Typography) composer.j(TypographyLocals.a)).i;
                        MaterialText.b("این سرور برای شما کار کرد؟", null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
                        // Both counts and the user's choice are read from result on each call, so
                        // the prompt always shows the current TestResultState.
                        int positiveCount = result.positiveCount;
                        int negativeCount = result.negativeCount;
                        int userChoice = result.userChoice;
                        // Using | instead of || makes every input go through composer.h or
                        // composer.f on each call, not only the inputs up to the first one that
                        // changed.
                        boolean changedInputs = composer.h(coroutineScope) | composer.h(app) | composer.h(result) | composer.f(onFeedback) | composer.h(linkHandler);
                        Object onVote = composer.K();
                        if (changedInputs || onVote == emptySlot) {
                            // Gets the scope, app, result, callback and link handler plus tag 3,
                            // and is passed to FeedbackPrompt as its vote callback.
                            onVote = new FeedbackSubmitAction(coroutineScope, app, result, onFeedback, linkHandler, (byte) 3);
                            composer.e0(onVote);
                        }
                        ComposeHelpers.FeedbackPrompt(positiveCount, negativeCount, userChoice, (ValueCallback) onVote, null, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    // Draws one outlined button per channel, then a full-width confirm button
                    // whose text depends on checking.
                    Iterable channels = (List) first;
                    CoroutineScope coroutineScope = (CoroutineScope) fourth;
                    ValueCallback onSuccess = (ValueCallback) sixth;
                    ValueCallback onFailure = (ValueCallback) second;
                    ValueCallback onChannelClick = (ValueCallback) fifth;
                    ReadableState checking = (WritableState) third;
                    ColumnScope scope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        // This V call and the p(false) after the loop enclose a variable number of
                        // channel buttons in one pair of calls.
                        composer.V(-1627417097);
                        for (JoinChannel channel : (Iterable<JoinChannel>) channels) {
                            // Each channel gets its own ChannelOpenAction, built from that channel
                            // and onChannelClick, and rebuilt when either one changes.
                            String channelLabel = "📢 " + channel.title;
                            boolean changedInputs = composer.f(onChannelClick) | composer.h(channel);
                            Object onOpen = composer.K();
                            if (changedInputs || onOpen == emptySlot) {
                                onOpen = new ChannelOpenAction(onChannelClick, channel, (byte) 1);
                                composer.e0(onOpen);
                            }
                            ComposeHelpers.OutlinedAction(channelLabel, (Action) onOpen, SizeModifiers.u(baseModifier, 1.0F), composer, 384, 0);
                        }
                        composer.p(false);
                        // checking is read through getValue on every draw, so the label follows
                        // its current Boolean. A null value would throw on unboxing.
                        if (!(Boolean) checking.getValue()) {
                            label = "✅ عضو شدم";
                        }
                        boolean changedInputs = composer.h(coroutineScope) | composer.h(onSuccess) | composer.f(onFailure);
                        Object onConfirm = composer.K();
                        if (changedInputs || onConfirm == emptySlot) {
                            // JoinCheckAction receives the checking state object itself, not its
                            // current value, together with both result callbacks.
                            onConfirm = new JoinCheckAction(coroutineScope, checking, onSuccess, onFailure, (byte) 2);
                            composer.e0(onConfirm);
                        }
                        ComposeHelpers.FilledAction(label, null, (Action) onConfirm, SizeModifiers.u(baseModifier, 1.0F), composer, 3120, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 2:
                {
                    // Shows a title and intro, an optional official-bot row, and then either a
                    // retry hint or a button that opens the bot link.
                    ThemeState colors = (ThemeState) first;
                    String botName = (String) second;
                    LinkHandler linkHandler = (LinkHandler) third;
                    BotLoginController botLogin = (BotLoginController) fourth;
                    String botLink = (String) fifth;
                    Action onRetry = (Action) sixth;
                    ColumnScope scope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int intValue = (Integer) changedArg;
                    Integer telegramIcon = R.drawable.ic_tg;
                    scope.getClass();
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        CompositionLocal appTheme = TypographyLocals.a;
                        TextStyle headlineStyle = ((Typography) composer.j(appTheme)).h;
                        MaterialText.b("ورود با ربات تلگرام", null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 6, 0, 131066);
                        TextStyle bodyStyle = ((Typography) composer.j(appTheme)).l;
                        MaterialText.b("رمز عبور و ثبت\u200cنام لازم نیست؛ فقط ربات ما باید ورود شما را تأیید کند.", null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
                        // The bot row is drawn only when botName is non-null. Both paths make a V
                        // call with their own constant, followed by p(false).
                        if (botName != null) {
                            composer.V(1121418621);
                            // The row background is built from full width, RoundedShapes.c and the
                            // surface colour at 0.6 through ColorWithAlpha.b.
                            Modifier rowBackground = MaterializeAndBackground.h(AsStateFlowAndClip.q(SizeModifiers.u(baseModifier, 1.0F), RoundedShapes.c), ColorWithAlpha.b(0.6F, colors.surface), MaterializeAndBackground.j);
                            boolean changedInputs = composer.h(linkHandler) | composer.f(botLogin);
                            Object onBotRowClick = composer.K();
                            if (changedInputs || onBotRowClick == emptySlot) {
                                onBotRowClick = new BotRowClickAction(linkHandler, botLogin, (byte) 0);
                                composer.e0(onBotRowClick);
                            }
                            // ClickableModifiers.K makes the row clickable with the remembered
                            // BotRowClickAction, and padding adds 12 and 10 around it.
                            Modifier rowModifier = FileIo.padding(ClickableModifiers.K(rowBackground, false, null, null, (Action) onBotRowClick, 15), 12.0F, 10.0F);
                            AlignmentValue centerVertically = LayoutNodeKeys.q;
                            // Lines from here to p(true) follow the node sequence used in cases 3
                            // and default: a policy, a hash of composer.T, composer.l(),
                            // MaterializeAndBackground.t, Y(), then k(nodeSetter) if composer.S
                            // else h0(), then Updater.E with LayoutNodeKeys.F, LayoutNodeKeys.E and
                            // LayoutNodeKeys.G, then Updater.C, then LayoutNodeKeys.D.
                            RowPolicy rowPolicy = RowMeasurePolicies.a(new SpacedAligned(10.0F, true, new Checks((byte) 2)), centerVertically, composer, 54);
                            int hashCode = Long.hashCode(composer.T);
                            LocalMap stateReference = composer.l();
                            Modifier materialized = MaterializeAndBackground.t(composer, rowModifier);
                            UiNodeCompanion.c.getClass();
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeSetter);
                            } else {
                                composer.h0();
                            }
                            Updater.E(LayoutNodeKeys.F, composer, rowPolicy);
                            Updater.E(LayoutNodeKeys.E, composer, stateReference);
                            Integer compositeKey = hashCode;
                            Updater.E(LayoutNodeKeys.G, composer, compositeKey);
                            Updater.C(composer);
                            Updater.E(LayoutNodeKeys.D, composer, materialized);
                            Painter telegramPainter = PainterResources.G(R.drawable.ic_tg, composer, 0);
                            long iconTint = colors.accent;
                            // The Telegram icon is drawn at size 22 and tinted with the theme
                            // accent colour.
                            MaterialIcon.a(telegramPainter, null, SizeModifiers.J(baseModifier, 22.0F), iconTint, composer, 440);
                            TextStyle labelStyle = ((Typography) composer.j(appTheme)).l;
                            long labelColor = colors.textSecondary;
                            // Only this label is given LayoutWeight(1.0F, true); the bot name after
                            // it is not.
                            MaterialText.b("ربات رسمی", new LayoutWeight(1.0F, true), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131064);
                            TextStyle nameStyle = TextStyle.a(((Typography) composer.j(appTheme)).i, 0L, 0L, null, null, 0L, 0L, null, 16711679);
                            MaterialText.b(botName, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
                            // p(true) closes the row node opened above, and p(false) closes the
                            // V(1121418621) group.
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.V(1122240586);
                            composer.p(false);
                        }
                        // length() is called on botLink directly, so it must not be null. An empty
                        // link shows a warning and a button that runs onRetry; a non-empty link
                        // shows the open button and a usage hint.
                        if (botLink.length() == 0) {
                            composer.V(1122364586);
                            TextStyle hintStyle = ((Typography) composer.j(appTheme)).l;
                            MaterialText.b("آدرس ربات از سرور نرسیده است. دوباره بگیرید، یا کد زیر را دستی برای ربات بفرستید.", null, colors.warning, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 130042);
                            ComposeHelpers.FilledAction("گرفتن دوباره\u200cی آدرس ربات", telegramIcon, onRetry, SizeModifiers.u(baseModifier, 1.0F), composer, 3078, 0);
                            composer.p(false);
                        } else {
                            composer.V(1122846264);
                            boolean changedInputs = composer.h(linkHandler) | composer.f(botLink);
                            Object onOpenBot = composer.K();
                            if (changedInputs || onOpenBot == emptySlot) {
                                // Built from linkHandler and botLink, and rebuilt whenever either
                                // one changes.
                                onOpenBot = new BotLinkOpenAction(linkHandler, botLink, (byte) 0);
                                composer.e0(onOpenBot);
                            }
                            ComposeHelpers.FilledAction("ورود با یک لمس در تلگرام", telegramIcon, (Action) onOpenBot, SizeModifiers.u(baseModifier, 1.0F), composer, 3078, 0);
                            TextStyle hintStyle = ((Typography) composer.j(appTheme)).l;
                            MaterialText.b("تلگرام باز می\u200cشود و کد خودکار فرستاده می\u200cشود. اگر START نشان داد آن را بزنید، بعد در ربات «✅ تأیید ورود» را بزنید و به اینجا برگردید.", null, colors.textSecondary, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 130042);
                            composer.p(false);
                        }
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 3:
                {
                    // Shows the app version row, an install button or a note depending on the
                    // update check, and a check-for-updates button.
                    BoltApp app = (BoltApp) fifth;
                    ThemeState colors = (ThemeState) first;
                    CoroutineScope coroutineScope = (CoroutineScope) fourth;
                    LinkHandler linkHandler = (LinkHandler) third;
                    ReadableState bootstrap = (WritableState) second;
                    WritableState checkingUpdate = (WritableState) sixth;
                    ColumnScope scope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier fullWidth = SizeModifiers.u(baseModifier, 1.0F);
                        RowPolicy rowPolicy = RowMeasurePolicies.a(shape, LayoutNodeKeys.p, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        LocalMap stateReference = composer.l();
                        Modifier materialized = MaterializeAndBackground.t(composer, fullWidth);
                        UiNodeCompanion.c.getClass();
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeSetter);
                        } else {
                            composer.h0();
                        }
                        Updater.E(LayoutNodeKeys.F, composer, rowPolicy);
                        Updater.E(LayoutNodeKeys.E, composer, stateReference);
                        Integer compositeKey = hashCode;
                        Updater.E(LayoutNodeKeys.G, composer, compositeKey);
                        Updater.C(composer);
                        Updater.E(LayoutNodeKeys.D, composer, materialized);
                        CompositionLocal appTheme = TypographyLocals.a;
                        TextStyle labelStyle = ((Typography) composer.j(appTheme)).l;
                        MaterialText.b("نسخه\u200cی اپ", null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066);
                        // The version string is fixed in the code and passed through
                        // localizeDigits before it is shown.
                        String versionText = TextFormat.localizeDigits("1.2.2");
                        TextStyle valueStyle = ((Typography) composer.j(appTheme)).l;
                        MaterialText.b(versionText, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                        composer.p(true);
                        // bootstrap is read through getValue here and again for the label. The
                        // install button appears only when UpdateChecks.isAvailable accepts the
                        // update, and the label ends with update.versionName.
                        if (UpdateChecks.isAvailable(((BootstrapResponse) bootstrap.getValue()).update)) {
                            composer.V(1636998784);
                            String installLabel = "نصب نسخه\u200cی ".concat(TextFormat.localizeDigits(((BootstrapResponse) bootstrap.getValue()).update.versionName));
                            boolean appChanged = composer.h(app);
                            Object onInstall = composer.K();
                            if (appChanged || onInstall == emptySlot) {
                                // Rebuilt only when app changes, because app is its only input.
                                onInstall = new InstallUpdateAction(app, (byte) 4);
                                composer.e0(onInstall);
                            }
                            ComposeHelpers.FilledAction(installLabel, null, (Action) onInstall, SizeModifiers.u(baseModifier, 1.0F), composer, 3120, 0);
                            composer.p(false);
                        } else {
                            composer.V(1637188163);
                            TextStyle noteStyle = ((Typography) composer.j(appTheme)).l;
                            MaterialText.b("از آخرین نسخه استفاده می\u200cکنید.", null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 131066);
                            composer.p(false);
                        }
                        // The outlined button shows the shared label while checkingUpdate is true
                        // and the check text otherwise. UpdateCheckAction receives the state
                        // object, not its value.
                        String checkLabel = !((Boolean) checkingUpdate.getValue()).booleanValue() ? "بررسی به\u200cروزرسانی" : label;
                        boolean changedInputs = composer.h(coroutineScope) | composer.h(app) | composer.h(linkHandler);
                        Object onCheck = composer.K();
                        if (changedInputs || onCheck == emptySlot) {
                            onCheck = new UpdateCheckAction(coroutineScope, checkingUpdate, app, linkHandler);
                            composer.e0(onCheck);
                        }
                        ComposeHelpers.OutlinedAction(checkLabel, (Action) onCheck, SizeModifiers.u(baseModifier, 1.0F), composer, 384, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 4:
                {
                    // Ordinal 0 draws the location list from the locations state, 1 draws the
                    // protocols from bootstrap, and 2 draws the networks from bootstrap. Tags 1, 2
                    // and 3 on FilterSelectAction match ordinals 0, 1 and 2.
                    FilterTab filterTab = (FilterTab) first;
                    RouteParams selection = (RouteParams) second;
                    FilterController filterController = (FilterController) fourth;
                    ReadableState locations = (WritableState) fifth;
                    WritableState sheetState = (WritableState) sixth;
                    ReadableState bootstrap = (WritableState) third;
                    ColumnScope scope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        int ordinal = filterTab.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    composer.V(-558418608);
                                    List networks = ((BootstrapResponse) bootstrap.getValue()).networks;
                                    String selectedNetwork = selection.operator;
                                    boolean controllerChanged = composer.h(filterController);
                                    Object onSelect = composer.K();
                                    if (controllerChanged || onSelect == emptySlot) {
                                        // Each FilterSelectAction gets sheetState as well, but it
                                        // is rebuilt only when filterController changes.
                                        onSelect = new FilterSelectAction(filterController, sheetState, (byte) 3);
                                        composer.e0(onSelect);
                                    }
                                    FilterSections.OptionSection("اینترنتی که سرور روی آن تست شده", networks, selectedNetwork, (ValueCallback) onSelect, composer, 6);
                                    composer.p(false);
                                } else {
                                    // Any other ordinal closes its group, calls Checks.d(), and
                                    // sets unit to null, so invoke returns null.
                                    composer.V(-558427181);
                                    composer.p(false);
                                    Checks.d();
                                    unit = null;
                                }
                            } else {
                                composer.V(-558422633);
                                List protocols = ((BootstrapResponse) bootstrap.getValue()).protocols;
                                String selectedProtocol = selection.protocol;
                                boolean controllerChanged = composer.h(filterController);
                                Object onSelect = composer.K();
                                if (controllerChanged || onSelect == emptySlot) {
                                    onSelect = new FilterSelectAction(filterController, sheetState, (byte) 2);
                                    composer.e0(onSelect);
                                }
                                FilterSections.OptionSection("پروتکل", protocols, selectedProtocol, (ValueCallback) onSelect, composer, 6);
                                composer.p(false);
                            }
                        } else {
                            composer.V(-558426014);
                            // The location list comes from the separate locations state, not from
                            // bootstrap, and the selected value comes from selection.country.
                            List locationList = (List)locations.getValue();
                            String selectedLocation = selection.country;
                            boolean controllerChanged = composer.h(filterController);
                            Object onSelect = composer.K();
                            if (controllerChanged || onSelect == emptySlot) {
                                onSelect = new FilterSelectAction(filterController, sheetState, (byte) 1);
                                composer.e0(onSelect);
                            }
                            FilterSections.LocationSection(locationList, selectedLocation, (ValueCallback) onSelect, composer, 0);
                            composer.p(false);
                        }
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    // Handles kind 5 and every kind not listed above. It draws a status and
                    // validity header, the device count, the usage indicator, the link, and two
                    // rows of buttons.
                    DeviceSettings subscription = (DeviceSettings) second;
                    ThemeState colors = (ThemeState) first;
                    LinkHandler linkHandler = (LinkHandler) third;
                    Action onShowQr = (Action) fourth;
                    Action onRenew = (Action) fifth;
                    Action onChangeDevices = (Action) sixth;
                    ColumnScope scope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier fullWidth = SizeModifiers.u(baseModifier, 1.0F);
                        RowPolicy headerPolicy = RowMeasurePolicies.a(shape, LayoutNodeKeys.q, composer, 54);
                        int hashCode = Long.hashCode(composer.T);
                        LocalMap stateReference = composer.l();
                        Modifier materialized = MaterializeAndBackground.t(composer, fullWidth);
                        UiNodeCompanion.c.getClass();
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeSetter);
                        } else {
                            composer.h0();
                        }
                        NamedNodeSetter setMeasurePolicy = LayoutNodeKeys.F;
                        Updater.E(setMeasurePolicy, composer, headerPolicy);
                        NamedNodeSetter setDensity = LayoutNodeKeys.E;
                        Updater.E(setDensity, composer, stateReference);
                        Integer compositeKey = hashCode;
                        NamedNodeSetter setCompositeKeyHash = LayoutNodeKeys.G;
                        Updater.E(setCompositeKeyHash, composer, compositeKey);
                        Updater.C(composer);
                        NamedNodeSetter setModifier = LayoutNodeKeys.D;
                        Updater.E(setModifier, composer, materialized);
                        CompositionLocal appTheme = TypographyLocals.a;
                        TextStyle statusStyle = ((Typography) composer.j(appTheme)).i;
                        MaterialText.b("✅ فعال", null, colors.success, 0L, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 6, 0, 131066);
                        // Validity is formatted by AddressUtils.format, and a fixed suffix is
                        // appended to it.
                        String validityText = AddressUtils.format(subscription.validity).concat(" اعتبار");
                        TextStyle validityStyle = ((Typography) composer.j(appTheme)).i;
                        MaterialText.b(validityText, null, colors.highlight, 0L, 0L, null, 0L, 0, false, 0, 0, validityStyle, composer, 0, 0, 131066);
                        composer.p(true);
                        // For devicesUsed 2 and deviceLimit 3, each number goes through
                        // String.valueOf and localizeDigits and is joined with the fixed words
                        // around it.
                        String devicesText = "دستگاه\u200cها: " + TextFormat.localizeDigits(String.valueOf(subscription.devicesUsed)) + " از " + TextFormat.localizeDigits(String.valueOf(subscription.deviceLimit));
                        TextStyle devicesStyle = ((Typography) composer.j(appTheme)).l;
                        MaterialText.b(devicesText, null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, devicesStyle, composer, 0, 0, 131066);
                        TextFormat.UsageIndicator(subscription.usage, null, null, composer, 0, 6);
                        String link = subscription.subscriptionLink;
                        TextStyle linkStyle = TextStyle.a(((Typography)composer.j(appTheme)).l, 0L, 0L, null, null, 0L, 0L, null, 16711679);
                        long linkColor = colors.textSecondary;
                        // The link is the only text in this header area given a full-width
                        // modifier. It also passes the extra arguments 2, 48 and 24576.
                        MaterialText.b(link, SizeModifiers.u(baseModifier, 1.0F), linkColor, 0L, 0L, null, 0L, 0, false, 2, 0, linkStyle, composer, 48, 24576, 114680);
                        SpacedAligned spacing = new SpacedAligned(8.0F, true, new Checks((byte) 2));
                        AlignmentValue top = LayoutNodeKeys.p;
                        // This button row follows the same node sequence as the header, but uses
                        // baseModifier as its modifier, and CompositeKeyHashUpdater.p replaces the
                        // boxed key and LayoutNodeKeys.G call.
                        RowPolicy firstRowPolicy = RowMeasurePolicies.a(spacing, top, composer, 6);
                        int firstRowKey = Long.hashCode(composer.T);
                        LocalMap stateReference2 = composer.l();
                        Modifier firstRowModifier = MaterializeAndBackground.t(composer, baseModifier);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeSetter);
                        } else {
                            composer.h0();
                        }
                        Updater.E(setMeasurePolicy, composer, firstRowPolicy);
                        Updater.E(setDensity, composer, stateReference2);
                        CompositeKeyHashUpdater.p(firstRowKey, composer, setCompositeKeyHash, composer);
                        Updater.E(setModifier, composer, firstRowModifier);
                        Integer copyIcon = R.drawable.ic_copy;
                        boolean changedInputs = composer.h(linkHandler) | composer.h(subscription);
                        Object onCopy = composer.K();
                        if (changedInputs || onCopy == emptySlot) {
                            // CopyLinkAction gets linkHandler and subscription with tag 16, and is
                            // rebuilt when either one changes.
                            onCopy = new CopyLinkAction(linkHandler, subscription, (byte) 16);
                            composer.e0(onCopy);
                        }
                        // The copy button gets RowScopeInstance.a(1.0F) and the QR button gets
                        // RowScopeInstance.a(0.55F). onShowQr is passed straight through without
                        // being remembered.
                        ComposeHelpers.FilledAction("کپی لینک اشتراک", copyIcon, (Action) onCopy, RowScopeInstance.a(1.0F), composer, 6, 0);
                        ComposeHelpers.OutlinedAction("کد QR", onShowQr, RowScopeInstance.a(0.55F), composer, 6, 0);
                        composer.p(true);
                        // The second row builds a fresh spacing object with the same 8.0 value and
                        // repeats the node sequence of the first row.
                        RowPolicy secondRowPolicy = RowMeasurePolicies.a(new SpacedAligned(8.0F, true, new Checks((byte) 2)), top, composer, 6);
                        int secondRowKey = Long.hashCode(composer.T);
                        LocalMap stateReference3 = composer.l();
                        Modifier secondRowModifier = MaterializeAndBackground.t(composer, baseModifier);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeSetter);
                        } else {
                            composer.h0();
                        }
                        Updater.E(setMeasurePolicy, composer, secondRowPolicy);
                        Updater.E(setDensity, composer, stateReference3);
                        CompositeKeyHashUpdater.p(secondRowKey, composer, setCompositeKeyHash, composer);
                        Updater.E(setModifier, composer, secondRowModifier);
                        // onRenew and onChangeDevices come directly from the fifth and sixth slots
                        // and are not wrapped or remembered.
                        ComposeHelpers.OutlinedAction("🔄 تمدید در ربات", onRenew, RowScopeInstance.a(1.0F), composer, 6, 0);
                        ComposeHelpers.OutlinedAction("📱 تغییر دستگاه\u200cها", onChangeDevices, RowScopeInstance.a(1.0F), composer, 6, 0);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }


    /**
     * Kind 1 puts channels in first, onFailure in second, checking in third, the scope in fourth,
     * onChannelClick in fifth and onSuccess in sixth, matching the casts in case 1.
     */
    public BoltScreenLambda(List channels, CoroutineScope coroutineScope, ValueCallback onSuccess, ValueCallback onFailure, ValueCallback onChannelClick, WritableState checking) {
        this.kind = 1;
        this.first = channels;
        this.fourth = coroutineScope;
        this.sixth = onSuccess;
        this.second = onFailure;
        this.fifth = onChannelClick;
        this.third = checking;
    }

    /**
     * Kind 3 puts colors in first, bootstrap in second, linkHandler in third, the scope in fourth,
     * app in fifth and checkingUpdate in sixth.
     */
    public BoltScreenLambda(BoltApp app, ThemeState colors, CoroutineScope coroutineScope, LinkHandler linkHandler, WritableState bootstrap, WritableState checkingUpdate) {
        this.kind = 3;
        this.fifth = app;
        this.first = colors;
        this.fourth = coroutineScope;
        this.third = linkHandler;
        this.second = bootstrap;
        this.sixth = checkingUpdate;
    }

    /**
     * Kind 2 fills the slots in argument order. botName may be null, which hides the bot row, but
     * botLink must not be null.
     */
    public BoltScreenLambda(ThemeState colors, String botName, LinkHandler linkHandler, BotLoginController botLogin, String botLink, Action onRetry) {
        this.kind = 2;
        this.first = colors;
        this.second = botName;
        this.third = linkHandler;
        this.fourth = botLogin;
        this.fifth = botLink;
        this.sixth = onRetry;
    }

    /**
     * Kind 5 has no case of its own, so it reaches the default branch; subscription goes in second
     * and colors in first.
     */
    public BoltScreenLambda(DeviceSettings subscription, ThemeState colors, LinkHandler linkHandler, Action onShowQr, Action onRenew, Action onChangeDevices) {
        this.kind = 5;
        this.second = subscription;
        this.first = colors;
        this.third = linkHandler;
        this.fourth = onShowQr;
        this.fifth = onRenew;
        this.sixth = onChangeDevices;
    }

    /**
     * The parameter order is first, second, fourth, fifth, sixth, third, then kind, so callers
     * pass the third slot in sixth position. This constructor is the only way to get kinds 0 and
     * 4.
     */
    public BoltScreenLambda(Object first, Object second, Object fourth, Object fifth, Object sixth, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
    }
}
