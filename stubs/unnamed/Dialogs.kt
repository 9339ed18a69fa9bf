/*
 * Stand-ins for material3's AlertDialog internals under the names the app's files use:
 * CornerShape is the dialog's Shape, PaddingSpec its DialogProperties, SurfaceContentLambda the
 * buttons row (tag 1: the dismiss button, if any, then the confirm button), SurfaceDrawer.draw is
 * AlertDialogContent (title, text, then the buttons, as one node of the record) and
 * ColorUtils.resolve the value of a colour-scheme token (the baseline Primary here).
 */
package unnamed

interface CornerShape : Shape

interface PaddingSpec

class SurfaceContentLambda(
    @JvmField val header: ContentLambda?,
    @JvmField val footer: ContentLambda,
    @JvmField val tag: Byte,
) : ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        node(c, null) {
            header?.invoke(c, 0)
            footer.invoke(c, 0)
        }
        return kotlin.Unit
    }
}

object SurfaceDrawer {
    @JvmStatic
    fun draw(
        buttons: ContentLambda, modifier: ModifierTarget?, title: ContentLambda?, text: ContentLambda?, shape: CornerShape?,
        containerColor: Long, buttonColor: Long, iconColor: Long, titleColor: Long, textColor: Long, c: Composer, changed: Int,
    ) = node(c, modifier) {
        title?.invoke(c, 0)
        text?.invoke(c, 0)
        buttons.invoke(c, 0)
    }
}

object ColorUtils {
    @JvmStatic
    fun resolve(token: Any?, c: Composer): Long = 0xFF6750A4L shl 32
}
