/*
 * Connects an invalidation tracker to a WorkDatabase_Impl. The TriggerTracker built in the
 * constructor handles table tracking and receives a reference to notifyInvalidatedObservers.
 * refresh forwards to it. Observers are kept in an insertion-ordered map, alongside two
 * TrackerTask runnables held for refreshing and notifying.
 */
package unnamed;

import kotlin.Unit;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationTracker {
    public final WorkDatabase_Impl database;
    public final TriggerTracker refreshState;
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final TrackerTask refreshRunnable;
    public final TrackerTask notifyRunnable;
    public final Object syncLock;

    public InvalidationTracker(WorkDatabase_Impl workDatabase_Impl, LinkedHashMap shadowTablesMap, LinkedHashMap viewTables, String... tableNames) {
        this.database = workDatabase_Impl;
        this.refreshState = new TriggerTracker(workDatabase_Impl, shadowTablesMap, viewTables, tableNames, workDatabase_Impl.j, new MethodRef(1, this, InvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte) 7));
        this.observers = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.refreshRunnable = new TrackerTask(this, (byte) 16);
        this.notifyRunnable = new TrackerTask(this, (byte) 17);
        Collections.newSetFromMap(new IdentityHashMap()).getClass();
        this.syncLock = new Object();
        // The refresh check is installed last, after every field of this tracker has been
        // assigned.
        this.refreshState.refreshCheck = new ThunkLambda(this, (byte) 23);
    }

    /**
     * Calls refreshState only when the database's j() is false or m() is true, and otherwise
     * returns Unit without doing any work. A COROUTINE_SUSPENDED result is passed straight up so
     * the caller suspends, and any other result collapses to Unit.
     */
    public final Object refresh(SuspendContinuation continuation) {
        WorkDatabase_Impl workDatabase_Impl = this.database;
        if (!workDatabase_Impl.j() || workDatabase_Impl.m()) {
            Object result = this.refreshState.refresh(continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
