/*
 * Renders one of two composable bodies for a test result; which one depends on the variant byte
 * fixed by the constructor used. Variant 0 draws a summary card: a row with a leading icon, a
 * weighted column holding the name and a status label, and a trailing indicator. Below it come a
 * row of three metrics and labeled lines for location, network and last test. Any other variant
 * draws a detail view with a title, a passed-of-total count, one line per DNS result and four
 * connection checks. Both bodies read the shared state and theme fields and return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ComposeTestResultLambda implements ComposableFunction {

    /**
     * Chooses the branch in invoke. Only the constructors set it, so it never changes after
     * construction.
     */
    public final byte variant;
    public final ThemeState theme;
    public final TestResultState state;

    /**
     * Argument order picks the body. (theme, state) sets variant 1 and so the detail view, while
     * (state, theme) further down sets variant 0 and the summary card.
     */
    public ComposeTestResultLambda(ThemeState theme, TestResultState state) {
        this.variant = (byte) 1;
        this.theme = theme;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TestResultState state = this.state;
        ThemeState theme = this.theme;

        switch (variant) {
            case 0:
            {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When stamp returns false the whole body is skipped through composer.skip(), and
                // Unit is still returned. The second argument tests bits 0 and 4 of changed: 16
                // gives false, while 17 or 0 gives true.
                if (composer.stamp(changed & 1, (changed & 0x11) != 16)) {
                    Shape rowAlignment = ComposeDefaults.defaultShape;
                    // Every layout node follows the same order. First the measure policy, key
                    // hash, locals and modifier are computed. Then the node is started and either
                    // truncated with the node factory when composer.fusing is set or wrapped
                    // otherwise. Only after that are the four setters applied.
                    RowMeasurePolicy rowPolicy = Rows.row(new ContainerSpec(11.0F, true, new Checks((byte) 2)), rowAlignment, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.currentKey);
                    ComposerState rowLocals = composer.state();
                    ModifierRoot root = ModifierRoot.INSTANCE;
                    Modifier rowModifier = ModifierUtils.modifierFor(composer, root);
                    composer.startNode();
                    boolean inserting = composer.fusing;
                    NodeFactory factory = LayoutNodes.CONSTRUCTOR;
                    if (inserting) {
                        composer.truncate(factory);
                    } else {
                        composer.wrap();
                    }
                    NodeSetter setMeasurePolicy = ComposeDefaults.setMeasurePolicy;
                    ResultUtils.applySetter(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocalMap = ComposeDefaults.setLocalMap;
                    ResultUtils.applySetter(setLocalMap, composer, rowLocals);
                    Integer keyHash = rowKeyHash;
                    NodeSetter setKeyHash = ComposeDefaults.setKeyHash;
                    ResultUtils.applySetter(setKeyHash, composer, keyHash);
                    ResultUtils.markKeyHash(composer);
                    NodeSetter setModifier = ComposeDefaults.setModifier;
                    ResultUtils.applySetter(setModifier, composer, rowModifier);
                    String icon = state.icon;
                    String lastTest = state.lastTest;
                    String network = state.network;
                    // The icon is emitted first inside the row, so it comes before the weighted
                    // column.
                    RowFactory.leadingIcon(icon, composer, 0);

                    Modifier columnWeight = Modifiers.weight(1.0F);
                    ColumnMeasurePolicy columnPolicy = Columns.column(Arrangements.top, ComposeDefaults.startAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.currentKey);
                    ComposerState columnLocals = composer.state();
                    // The column uses the same node sequence as the row, but with the weight
                    // modifier in place of the bare root modifier.
                    Modifier columnModifier = ModifierUtils.modifierFor(composer, columnWeight);
                    composer.startNode();
                    if (composer.fusing) {
                        composer.truncate(factory);
                    } else {
                        composer.wrap();
                    }
                    ResultUtils.applySetter(setMeasurePolicy, composer, columnPolicy);
                    ResultUtils.applySetter(setLocalMap, composer, columnLocals);
                    Snippets.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ResultUtils.applySetter(setModifier, composer, columnModifier);

                    String name = state.name;
                    LocalKey themeLocal = LocalContent.localTheme;
                    // The name uses a copy of the theme body style and the theme text colour. The
                    // status line below uses the caption style and the label colour.
                    TypeStyle nameStyle = TypeStyle.copy(((AppTheme) composer.consume(themeLocal)).bodyStyle, 0L, 0L, null, null, 0L, 0L, null, 16711679);
                    long textColor = theme.textColor;
                    TextHelpers.text(name, ModifierHelpers.alpha(root, 1.0F), textColor, 0L, 0L, new TextAlignment(2), 0L, 0, false, 0, 0, nameStyle, composer, 48, 0, 130040);
                    String status = state.status;
                    String statusText;
                    // Maps the five known status strings to fixed labels, and any other value gets
                    // the default label. A null status would throw NullPointerException, since a
                    // Java switch on a String calls its hashCode.
                    switch (status) {
                        case "failing":
                            statusText = "\ud83d\udd34 \u0646\u0627\u0645\u0648\u0641\u0642";
                            break;
                        case "partial":
                            statusText = "\ud83d\udfe0 \u0646\u06cc\u0645\u0647\u200c\u0641\u0639\u0627\u0644";
                            break;
                        case "dead":
                            statusText = "\u26ab \u0627\u0632 \u06a9\u0627\u0631 \u0627\u0641\u062a\u0627\u062f\u0647";
                            break;
                        case "disabled":
                            statusText = "\u26d4 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644";
                            break;
                        case "working":
                            statusText = "\ud83d\udfe2 \u0641\u0639\u0627\u0644";
                            break;
                        default:
                            statusText = "\u26aa \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0633\u062a";
                            break;
                    }
                    TypeStyle statusStyle = ((AppTheme) composer.consume(themeLocal)).captionStyle;
                    TextHelpers.text(statusText, null, theme.labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                    // The first yield(true) closes the column, so the indicator is added to the
                    // outer row. The second yield(true) closes that row.
                    composer.yield(true);
                    RowFactory.trailingIndicator(state.indicator, composer, 0);
                    composer.yield(true);

                    // Metrics row: three equally weighted entries for speed, ping and stability,
                    // closed by the yield(true) after them.
                    RowMeasurePolicy metricsPolicy = Rows.row(new ContainerSpec(8.0F, true, new Checks((byte) 2)), ComposeDefaults.topShape, composer, 6);
                    int metricsKeyHash = Long.hashCode(composer.currentKey);
                    ComposerState metricsLocals = composer.state();
                    Modifier metricsModifier = ModifierUtils.modifierFor(composer, root);
                    composer.startNode();
                    if (composer.fusing) {
                        composer.truncate(factory);
                    } else {
                        composer.wrap();
                    }
                    ResultUtils.applySetter(setMeasurePolicy, composer, metricsPolicy);
                    ResultUtils.applySetter(setLocalMap, composer, metricsLocals);
                    Snippets.updateKeyHash(metricsKeyHash, composer, setKeyHash, composer);
                    ResultUtils.applySetter(setModifier, composer, metricsModifier);
                    RowFactory.metricRow("\u0633\u0631\u0639\u062a", state.speed, Modifiers.weight(1.0F), composer, 6);
                    RowFactory.metricRow("\u067e\u06cc\u0646\u06af", state.ping, Modifiers.weight(1.0F), composer, 6);
                    RowFactory.metricRow("\u067e\u0627\u06cc\u062f\u0627\u0631\u06cc", state.stability, Modifiers.weight(1.0F), composer, 6);
                    composer.yield(true);

                    // Only the non-empty location parts are shown.
                    Iterable locationParts = ListFactory.listOf(new String[]{state.country, state.city});
                    // A country with an empty city leaves just the country. If both are empty the
                    // joined text is empty, but the line is still drawn.
                    ArrayList nonEmptyParts = new ArrayList<>();
                    for (Object part : locationParts) {
                        if (((String) part).length() > 0) {
                            nonEmptyParts.add(part);
                        }
                    }
                    RowFactory.labeledText("\u06a9\u0634\u0648\u0631", CollectionUtils.joinToString(nonEmptyParts, "\u060c ", null, null, null, 62), composer, 6);
                    // Each optional line calls beget in both branches, with different constants,
                    // followed by one yield(false) after the if. So every path makes exactly one
                    // beget matched by one yield. An empty network or last-test string draws
                    // nothing.
                    if (network.length() > 0) {
                        composer.beget(-367262623);
                        RowFactory.labeledText("\u0634\u0628\u06a9\u0647", network, composer, 6);
                    } else {
                        composer.beget(1499782680);
                    }
                    composer.yield(false);
                    if (lastTest.length() > 0) {
                        composer.beget(-367260599);
                        RowFactory.labeledText("\u0622\u062e\u0631\u06cc\u0646 \u062a\u0633\u062a", lastTest, composer, 6);
                    } else {
                        composer.beget(1499853112);
                    }
                    composer.yield(false);
                } else {
                    composer.skip();
                }
                return unit;
            }
            default:
            {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same skip rule as the summary body.
                if (composer.stamp(changed & 1, (changed & 0x11) != 16)) {
                    TypeStyle titleStyle = ((AppTheme) composer.consume(LocalContent.localTheme)).titleStyle;
                    TextHelpers.text("\u062a\u0633\u062a \u0627\u0632 \u062f\u0627\u062e\u0644 \u0627\u06cc\u0631\u0627\u0646",
                            null, theme.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
                    int totalCount = state.totalCount;
                    ConnectionInfo connection = state.connection;
                    // The count line appears only for more than one test. With passedCount 3 and
                    // totalCount 5 the text is the localized 3, the separator, then the localized
                    // 5. A total of 0 or 1 shows nothing.
                    if (totalCount > 1) {
                        composer.beget(1308497786);
                        RowFactory.labeledText("\u0646\u062a\u06cc\u062c\u0647\u200c\u06cc \u062a\u0633\u062a",
                                Snippets.concat(NumberText.localizeDigits(String.valueOf(state.passedCount)), " \u0627\u0632 ", NumberText.localizeDigits(String.valueOf(state.totalCount))), composer,
                                6);
                        composer.yield(false);
                    } else {
                        composer.beget(1308626560);
                        composer.yield(false);
                    }

                    // The DNS lines sit inside one beget and yield(false) pair, with one labeled
                    // value per entry in dnsResults order. An empty list still makes the pair.
                    composer.beget(-2035995415);
                    for (Network result : (List<Network>) state.dnsResults) {
                        String name = result.name;
                        RowFactory.labeledValue(0, composer, result.ok, name);
                    }
                    composer.yield(false);
                    // The four connection checks are always drawn from state.connection, which
                    // therefore must be non-null.
                    RowFactory.labeledValue(6, composer, connection.connection, "\u0627\u062a\u0635\u0627\u0644");
                    RowFactory.labeledValue(6, composer, connection.tls, "TLS");
                    RowFactory.labeledValue(6, composer, connection.handshake, "Handshake");
                    RowFactory.labeledValue(6, composer, connection.https, "HTTPS");
                } else {
                    composer.skip();
                }
                return unit;
            }
        }
    }

    public ComposeTestResultLambda(TestResultState state, ThemeState theme) {
        this.variant = (byte) 0;
        this.state = state;
        this.theme = theme;
    }
}
