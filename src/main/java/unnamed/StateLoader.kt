/*
 * Chooses one of three loading paths by the variant byte. 0 calls CoroutineScopes.A with a
 * HostHolderTask, and 1 passes a HolderTask to AwaitEachGestureAndFirst.s. Any other value passes
 * AwaitEachGestureAndFirst.s a CallbackSetTask built from several callbacks bound to the same
 * store.
 */
package unnamed

class StateLoader(
    private val variant: Byte,
    private val repository: GraphicsLayerHost,
    private val store: ComposeHolder,
) {
    suspend operator fun invoke() {
        when (variant) {
            0.toByte() -> CoroutineScopes.A(HostHolderTask(repository, store, null, 2))
            1.toByte() -> AwaitEachGestureAndFirst.s(repository, HolderTask(store, null))
            else -> AwaitEachGestureAndFirst.s(
                repository,
                CallbackSetTask(
                    PresetCallback(2),
                    CallbackAdapter(HolderCallback(store, 0), 3),
                    HolderListener(store, 15),
                    HolderAction(store, 1),
                    ActionAdapter(HolderAction(store, 0), 18),
                    null,
                ),
            )
        }
    }
}
