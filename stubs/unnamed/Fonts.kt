/*
 * Stand-ins for androidx.core's typeface compat: TypefaceCompatBase is TypefaceCompatBaseImpl,
 * FontFileEntry FontsContractCompat.FontInfo (a font from a provider), FontFamilyFiles
 * FontResourcesParserCompat.FontFamilyFilesResourceEntry and FontFileInfo its FontFileResourceEntry
 * (a font from resources).
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri

abstract class TypefaceCompatBase {
    abstract fun createFromFontFiles(context: Context, files: FontFamilyFiles, resources: Resources): Typeface?

    abstract fun createFromProviderFonts(context: Context, fonts: Array<FontFileEntry>): Typeface?

    abstract fun createFromFontList(context: Context, fontList: List<*>): Typeface?

    abstract fun createFromResourceId(context: Context, resources: Resources, resourceId: Int, path: String?): Typeface?
}

class FontFileEntry(
    @JvmField val uri: Uri,
    @JvmField val ttcIndex: Int,
    @JvmField val weight: Int,
    @JvmField val italic: Boolean,
    @JvmField val variationSettings: String?,
)

class FontFamilyFiles(@JvmField val fonts: Array<FontFileInfo>)

class FontFileInfo(
    @JvmField val resourceId: Int,
    @JvmField val weight: Int,
    @JvmField val italic: Boolean,
    @JvmField val variationSettings: String?,
    @JvmField val ttcIndex: Int,
)
