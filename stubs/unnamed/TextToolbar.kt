/*
 * Stand-ins for compose-foundation's text selection toolbar and context menu: ConnectionController
 * is the selection manager the menu acts on (editor: copy, cut, paste, select all; cursor: where the
 * cursor is), MenuModel the menu's state (isShowing, its popup window, the host that scrolls),
 * ControllerOps.close hides the menu, PopupHandle a popup that can be dismissed and FallbackAction
 * what runs when no menu is showing.
 */
package unnamed

class ConnectionController(
    @JvmField val editor: Editor,
    @JvmField val menu: MenuModel,
    @JvmField val cursor: Cursor,
    @JvmField val fallback: FallbackAction,
) {
    interface Editor {
        fun copy(cancelSelection: Boolean)

        fun cut(cancelSelection: Boolean)

        fun paste()

        fun selectAll()
    }

    class Cursor(@JvmField val offset: Int)
}

class MenuModel(@JvmField val window: WindowRef?, @JvmField val host: ScrollHost) {
    var isShowing = false
}

interface WindowRef

interface PopupHandle {
    fun dismiss()
}

class ScrollHost(@JvmField val owner: Owner) {
    class Owner(@JvmField val scroller: Scroller)

    fun interface Scroller {
        fun scrollToIndex(index: Int)
    }
}

class FallbackAction(val action: () -> Any?) {
    companion object {
        @JvmStatic
        fun run(fallback: FallbackAction) {
            fallback.action()
        }
    }
}

object ControllerOps {
    @JvmStatic
    fun close(controller: ConnectionController) {
        controller.menu.isShowing = false
    }
}
