/*
 * Stand-ins for WorkManager's Room database and androidx.sqlite, as the app's files name them
 * (the real androidx.work.impl classes lack these members). There is no
 * database behind them: WorkDatabase_Impl is the generated database (j: tracking uses a temporary
 * table; j() and m() are the two checks that let a refresh run), WorkQueries serves two of its DAOs
 * (delegate: the database it runs on; b: a query by name, which finds nothing), RoomUtils.execute
 * is DBUtil.performBlocking, QueryCallable the query block, ConstraintTrackingWorker.d its
 * runWorker, TrackerTask the tracker's two runnables and ThunkLambda a tagged () -> Any? (tag 23:
 * the tracker may refresh; tag 12: a text field's layout result, none here). StatementBase and
 * SqliteCompat are FrameworkSQLiteProgram and SupportSQLiteStatement. DatabaseConfigurator is
 * SupportSQLiteOpenHelper.Factory (DatabaseConfig its Configuration, DatabaseOptions the Callback,
 * DatabaseHandle the open helper, NoBackupDatabase FrameworkSQLiteOpenHelper with its
 * arguments); ObserverRegistry holds a lock and a list of observers that is replaced, not edited.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class WorkDatabase {
    private val queries = WorkQueries(this)

    fun x(): WorkQueries = queries

    fun w(): WorkQueries = queries
}

class WorkDatabase_Impl : WorkDatabase() {
    @JvmField
    val j: Boolean = true

    fun j(): Boolean = false

    fun m(): Boolean = true
}

class WorkDatabaseHolder(@JvmField val database: WorkDatabase)

class WorkQueries(@JvmField val delegate: Any) {
    fun b(name: String): Any = ArrayList<Any?>()
}

object RoomUtils {
    @JvmStatic
    fun execute(database: Any, readOnly: Boolean, inTransaction: Boolean, block: QueryCallable): Any? = block(database)
}

class QueryCallable(val name: String, val tag: Byte) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? = when (tag.toInt()) {
        27 -> ArrayList<Any?>()
        else -> throw IllegalStateException("no query for tag $tag")
    }
}

class ConstraintTrackingWorker {
    fun d(first: Any?, second: Any?, third: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = Unit
}

class TrackerTask(val tracker: InvalidationTracker, val tag: Byte) : Runnable {
    override fun run() {
    }
}

class ThunkLambda(val owner: Any?, val tag: Byte) : () -> Any?, LayoutProvider {
    override fun invoke(): Any? = when (tag.toInt()) {
        12 -> null
        23 -> true
        else -> throw IllegalStateException("no value for tag $tag")
    }
}

open class StatementBase(@JvmField val delegate: SQLiteProgram)

interface SqliteCompat

interface DatabaseConfigurator {
    fun createConnection(config: DatabaseConfig): DatabaseHandle
}

class DatabaseConfig(@JvmField val name: String?, @JvmField val options: DatabaseOptions?)

interface DatabaseOptions

interface DatabaseHandle

class NoBackupDatabase(
    @JvmField val context: android.content.Context,
    @JvmField val name: String,
    @JvmField val options: DatabaseOptions?,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : DatabaseHandle

object ObserverRegistry {
    @JvmField
    val LOCK = Any()

    @JvmField
    var observers: List<Any?> = emptyList()
}
