package unnamed;

/**
 * Callback that receives an ItemHolder and an int for each event.
 */
public interface ValueListener {
    void onEvent(ItemHolder m, int n);
}
