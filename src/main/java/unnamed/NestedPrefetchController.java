/*
 * Holds a prefetch host and its states, with one queue slot per state. An empty states list only
 * logs an error and still gives a zero-length queue array.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final PrefetchHost controller;
    public final List states;
    public final List[] prefetchQueues;
    public int currentIndex;
    public int pendingCount;
    public boolean prefetching;

    public NestedPrefetchController(PrefetchHost controller, List states) {
        this.controller = controller;
        this.states = states;
        this.prefetchQueues = new List[states.size()];
        if (states.isEmpty()) {
            Logs.error("NestedPrefetchController shouldn\'t be created with no states");
        }
    }

}
