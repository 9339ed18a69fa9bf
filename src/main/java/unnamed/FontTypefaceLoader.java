/*
 * Builds platform Typeface objects from font resources and content-resolver entries, using the
 * FontFamily and Typeface.CustomFallbackBuilder APIs. Each create method loads fonts one at a
 * time. The first font that loads starts a FontFamily.Builder and the rest are added to it, so an
 * entry that fails is skipped instead of failing the whole family. The finished family is wrapped
 * in a CustomFallbackBuilder whose style is the style of findBestFont's pick. Exceptions inside
 * the create methods are caught and turn into a null Typeface.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class FontTypefaceLoader extends TypefaceCompatBase {

    // Picks the font of the family that is closest to a regular upright style.
    public static Font findBestFont(FontFamily family) {
        FontStyle normal = new FontStyle(FontStyle.FONT_WEIGHT_NORMAL, FontStyle.FONT_SLANT_UPRIGHT);
        // Font 0 seeds the search, so the family must hold at least one font. The strict less-than
        // below keeps the earliest font when two fonts tie.
        Font best = family.getFont(0);
        int bestDistance = styleDistance(normal, best.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            int distance = styleDistance(normal, candidate.getStyle());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }

        return best;
    }

    /**
     * Each full 100 of weight difference counts 1, and a slant mismatch adds 2. For 400 upright
     * against 700 italic, 300 / 100 = 3, plus 2, gives 5. Integer division makes 400 against 450
     * score 0.
     */
    public static int styleDistance(FontStyle a, FontStyle b) {
        return Math.abs(a.getWeight() - b.getWeight()) / 100 + (a.getSlant() == b.getSlant() ? 0 : 2);
    }

    public final FontFamily buildFontFamily(FontFileEntry[] files, ContentResolver resolver) {
        FontFamily.Builder familyBuilder = null;
        for (FontFileEntry file : files) {
            Font font = null;
            // Entries with the systemfont scheme go to loadSystemFont, which here always throws
            // UnsupportedOperationException. The create methods that call this catch it and return
            // null.
            if (Objects.equals(file.uri.getScheme(), "systemfont")) {
                font = loadSystemFont(file);
            } else {
                // The descriptor is closed when this block exits, after the font is built. A null
                // descriptor or an IOException leaves font null, so the entry is skipped.
                try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(file.uri, "r", null)) {
                    if (descriptor != null) {
                        // Italic maps to slant 1 and upright to 0. Variation settings are set only
                        // for a non-empty string.
                        Font.Builder builder = new Font.Builder(descriptor).setWeight(file.weight).setSlant(file.italic ? 1 : 0).setTtcIndex(file.ttcIndex);
                        if (!TextUtils.isEmpty(file.variationSettings)) {
                            builder.setFontVariationSettings(file.variationSettings);
                        }
                        font = builder.build();
                    }
                } catch (IOException ex) {
                    font = null;
                }
            }

            if (font == null) continue;
            // The family keeps the order of the entries that loaded.
            if (familyBuilder == null) {
                familyBuilder = new FontFamily.Builder(font);
            } else {
                familyBuilder.addFont(font);
            }
        }
        // Null when no entry produced a font, which includes an empty array.
        return familyBuilder != null ?
                familyBuilder.build() : null;
    }

    public Font loadSystemFont(FontFileEntry entry) {
        throw new UnsupportedOperationException("Getting font from Typeface is not supported before API31");
    }

    @Override
    public final Typeface createFromFontFiles(Context context, FontFamilyFiles files, Resources resources) {
        Typeface typeface = null;
        try {
            FontFileInfo[] fonts = files.fonts;
            FontFamily.Builder familyBuilder = null;
            for (FontFileInfo file : fonts) {
                try {
                    // Unlike buildFontFamily, variation settings are passed here even when empty.
                    // A resource that throws IOException is simply left out.
                    Font font = new Font
                            .Builder(resources, file.resourceId)
                            .setWeight(file.weight)
                            .setSlant(file.italic ? 1 : 0)
                            .setTtcIndex(file.ttcIndex)
                            .setFontVariationSettings(file.variationSettings)
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException ex) {

                }
            }
            // With no loadable font the result stays null, and any other exception also ends in
            // null.
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                typeface = new Typeface
                        .CustomFallbackBuilder(family)
                        .setStyle(findBestFont(family).getStyle())
                        .build();
            }
        } catch (Exception e) {

        }
        return typeface;
    }

    @Override
    public final Typeface createFromProviderFonts(Context context, FontFileEntry[] files) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily family = buildFontFamily(files, resolver);
            if (family != null) {
                return new Typeface
                        .CustomFallbackBuilder(family)
                        .setStyle(findBestFont(family).getStyle())
                        .build();
            }
        } catch (Exception ex) { }
        return null;
    }

    @Override
    public final Typeface createFromFontList(Context context, List fontList) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // Element 0 is the primary family. If it yields no font the result is null, even when
            // later lists would load.
            FontFamily family = buildFontFamily((FontFileEntry[]) fontList.get(0), resolver);
            if (family != null) {
                Typeface.CustomFallbackBuilder builder = new Typeface.CustomFallbackBuilder(family);
                // Each later list becomes a fallback in list order, and lists that load no font
                // are skipped. The style still comes only from the primary family.
                for (int i = 1; i < fontList.size(); ++i) {
                    FontFamily fallback = buildFontFamily((FontFileEntry[]) fontList.get(i), resolver);
                    if (fallback == null) continue;
                    builder.addCustomFallback(fallback);
                }
                return builder.setStyle(findBestFont(family).getStyle()).build();
            }
        } catch (Exception ex) { }
        return null;
    }

    @Override
    public final Typeface createFromResourceId(Context context, Resources resources, int resourceId, String path) {
        Typeface typeface = null;
        try {
            // A single resource font forms the whole family and supplies its own style.
            Font font = new Font.Builder(resources, resourceId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            typeface = new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception ex) { }
        return typeface;
    }

}
