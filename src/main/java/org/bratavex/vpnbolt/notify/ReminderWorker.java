/*
 * WorkManager worker whose doWork shows reminders through Reminders.show and then returns a
 * success result; the constructor only null-checks its arguments.
 */
package org.bratavex.vpnbolt.notify;

import android.content.Context;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.Reminders;

public final class ReminderWorker extends Worker {
    public ReminderWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        context.getClass();
        workerParameters.getClass();
    }

    @Override
    public final Result doWork() {
        Reminders.show(getApplicationContext());
        return Result.success();
    }
}
