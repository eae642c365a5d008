/*
 * Robolectric tests for keeping the driver service alive. HomeActivity2, launched through
 * Host.launch, enqueues the unique work "StartMyServiceViaWorker" and holds the static
 * HomeActivity2.wakeLock. MyWorker starts MyService only while the static flag
 * MyService.isServiceRunning is false. MyService runs in the foreground and sets and clears that
 * flag. The tests share that static state and the unique work name, so each one checks it at the
 * point its lifecycle calls reach.
 */
package ir.cybevel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import ir.cybevel.driver.service.MyService;
import ir.cybevel.driver.service.MyWorker;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * The shadowed application: shadowOf(app) reads from it the service intents that were started
     * and stopped.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private List<WorkInfo> work() throws Exception {
        // get() blocks until WorkManager answers. Callers read index 0, so an empty list fails
        // with IndexOutOfBoundsException rather than an assertion.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("StartMyServiceViaWorker").get();
    }

    @Test
    public void startEnqueuesTheWorkerAndHoldsTheWakeLockUntilDestroyed() throws Exception {
        ActivityController<HomeActivity2> controller = Host.launch(null);
        assertFalse(work().get(0).getState().isFinished());
        // The first lock is kept so that, after recreation, the test can tell it apart from the
        // lock the new instance puts in the static field.
        PowerManager.WakeLock first = HomeActivity2.wakeLock;
        assertTrue(first.isHeld());
        // Recreation destroys the activity and creates a new one, so the old lock must be released
        // and a fresh one held.
        controller.recreate();
        assertFalse(first.isHeld());
        assertTrue(HomeActivity2.wakeLock.isHeld());
        controller.pause().stop().destroy();
        assertFalse(HomeActivity2.wakeLock.isHeld());
        // The test passes only if releasing an already released lock throws nothing.
        HomeActivity2.releaseWakelock("again");
    }

    @Test
    public void workerStartsTheServiceOnlyWhenItIsNotRunning() throws Exception {
        // Attempt count 0 and the direct executor Runnable::run make the worker run on the test
        // thread; the four nulls are collaborators the test never supplies.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // Builds MyWorker by class name through its (Context, WorkerParameters) constructor.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, MyWorker.class.getName(), params);
        MyService.isServiceRunning = true;
        assertEquals(ListenableWorker.Result.success(), ((MyWorker) worker).doWork());
        // getNextStartedService takes intents off the shadow's queue, so the later check sees only
        // the intent from the second doWork.
        assertNull(shadowOf(app).getNextStartedService());
        MyService.isServiceRunning = false;
        assertEquals(ListenableWorker.Result.success(), ((MyWorker) worker).doWork());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceRunsInTheForegroundOnItsOwnChannel() {
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, new Intent(app, MyService.class))
                .create().startCommand(0, 1);
        assertTrue(MyService.isServiceRunning);
        // The shadow keeps the notification handed to startForeground; a null here would mean the
        // service never went to the foreground.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("MyServiceChannel", notification.getChannelId());
        service.destroy();
        assertFalse(MyService.isServiceRunning);
    }

    @Test
    public void serviceOffStopsTheServiceAndCancelsTheWork() throws Exception {
        HomeActivity2 activity = Host.launch(null).get();
        // The service is only created, not started, so stopService has a running service to stop.
        Robolectric.buildService(MyService.class).create();
        // This calls the activity's own no-argument stopService, not Context.stopService(Intent).
        activity.stopService();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Stopping must also cancel the unique work, or the worker would start the service again.
        assertEquals(WorkInfo.State.CANCELLED, work().get(0).getState());
    }
}
