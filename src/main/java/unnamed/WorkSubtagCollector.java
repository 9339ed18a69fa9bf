/*
 * Callable that, for one name, runs a query through RoomUtils.execute and appends the returned
 * list to the caller-supplied workSpecIds list. It then returns the result of a further database
 * call for the same name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkSubtagCollector implements Callable {
    public final WorkDatabaseHolder owner;
    public final ArrayList workSpecIds;
    public final String name;

    public WorkSubtagCollector(WorkDatabaseHolder owner, ArrayList workSpecIds, String name) {
        this.owner = owner;
        this.workSpecIds = workSpecIds;
        this.name = name;
    }

    @Override
    public final Object call() {
        WorkDatabase database = this.owner.database;
        WorkQueries queries = database.x();
        String tag = this.name;
        // A null name throws here, before any query runs.
        tag.getClass();
        List list = (List) RoomUtils.execute(queries.delegate, true, false,
                new QueryCallable(tag, (byte) 27));
        // The caller's list is mutated, so results from several calls accumulate in it.
        this.workSpecIds.addAll(list);
        return database.w().b(tag);
    }
}
