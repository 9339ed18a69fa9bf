/*
 * Zero-argument action bound to a ConnectionController, where kind picks a text or menu command.
 * Kinds 0 and 4 close the controller and return the unit value. Every other kind returns
 * Boolean.TRUE after acting.
 */
package unnamed;

public final class ActionCallback implements Action {
    public final byte kind;
    public final ConnectionController owner;

    public ActionCallback(ConnectionController connectionController, byte kind) {
        this.kind = kind;
        this.owner = connectionController;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ConnectionController controller = this.owner;
        switch (kind) {
            case 0:
                ControllerOps.close(controller);
                return unit;
            case 1:
                // Kinds 1, 2, 3 and 5 forward to the editor: copy and cut with argument true, then
                // paste and select all.
                controller.editor.copy(true);
                break;
            case 2:
                controller.editor.cut(true);
                break;
            case 3:
                controller.editor.paste();
                break;
            case 4:
                ControllerOps.close(controller);
                return unit;
            case 5:
                controller.editor.selectAll();
                break;
            case 6: {
                // Scrolls the menu host's scroller to the cursor's current offset.
                ScrollHost host = controller.menu.host;
                int offset = controller.cursor.offset;
                host.owner.scroller.scrollToIndex(offset);
                break;
            }
            // Any other kind: if the menu is not showing, the fallback action runs. Otherwise the
            // menu's popup window is dismissed when present.
            default: {
                MenuModel menu = controller.menu;
                FallbackAction fallback = controller.fallback;
                if (!menu.isShowing()) {
                    FallbackAction.run(fallback);
                    break;
                }
                WindowRef window = menu.window;
                if (window != null) {
                    ((PopupHandle) window).dismiss();
                }
                break;
            }
        }
        return Boolean.TRUE;
    }
}
