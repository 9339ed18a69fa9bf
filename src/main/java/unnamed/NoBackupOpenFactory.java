/*
 * The single context field holds an Android Context for createConnection or a ComposableLambda for
 * unregister. Each method casts it, so calling the method that expects the other type throws
 * ClassCastException. createConnection opens a NoBackupDatabase under the configured name, and
 * unregister edits the shared ObserverRegistry list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class NoBackupOpenFactory implements DatabaseConfigurator {
    public final Object context;

    // Drops the first registered observer equal to the held callback.
    public final void unregister() {
        final ComposableLambda callback = (ComposableLambda) this.context;
        synchronized (ObserverRegistry.LOCK) {
            final Iterable observers = ObserverRegistry.observers;
            // The registry list is never edited in place. A filtered copy is built under
            // ObserverRegistry.LOCK and then swapped in, so code already iterating the old list
            // sees no change. Only the first equal observer is dropped, and later duplicates stay.
            final ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(observers, 10));
            boolean removed = false;
            for (final Object observer : observers) {
                boolean keep = true;
                if (!removed && ObjectsEquality.equal(observer, callback)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(observer);
                }
            }
            ObserverRegistry.observers = list;
        }
    }

    @Override
    public final DatabaseHandle createConnection(final DatabaseConfig databaseConfig) {
        final Context context = (Context) this.context;
        final String name = databaseConfig.name;
        final DatabaseOptions options = databaseConfig.options;
        // A null or empty name reaches Checks.fail, and null is returned only if that call
        // returns.
        if (name != null) {
            if (name.length() != 0) {
                return new NoBackupDatabase(context, name, options, true, true);
            }
        }
        Checks.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    public NoBackupOpenFactory(final Object context) {
        super();
        this.context = context;
    }

}
