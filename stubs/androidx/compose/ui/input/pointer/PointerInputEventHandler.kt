/*
 * Stand-in for compose-ui's PointerInputEventHandler: the gesture block of Modifier.pointerInput,
 * run with the pointer input scope (unnamed.GraphicsLayerHost).
 */
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend fun invoke(scope: unnamed.GraphicsLayerHost)
}
