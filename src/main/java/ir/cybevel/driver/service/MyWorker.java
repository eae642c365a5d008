/*
 * On each run, checks MyService's static running flag and, if it is false, starts the service as a
 * foreground service from the application context. It returns success either way, so a run is
 * never retried.
 */
package ir.cybevel.driver.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** Run periodically by WorkManager: starts MyService again when it is not running. */
public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!MyService.isServiceRunning) {
            Context context = getApplicationContext();
            ContextCompat.startForegroundService(context, new Intent(context, MyService.class));
        }
        return Result.success();
    }
}
