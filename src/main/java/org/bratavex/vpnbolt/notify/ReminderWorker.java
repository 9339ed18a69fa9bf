/*
 * WorkManager worker whose doWork shows reminders through Reminders.show and then returns a
 * WorkSuccess result; the constructor only null-checks its arguments.
 */
package org.bratavex.vpnbolt.notify;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.Reminders;
import unnamed.WorkSuccess;

public final class ReminderWorker extends Worker {
    public ReminderWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        context.getClass();
        workerParameters.getClass();
    }

    @Override
    public final WorkSuccess doWork() {
        Reminders.show(a);
        return new WorkSuccess();
    }
}
