package ir.cybevel.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import ir.cybevel.driver.service.MyService;
import ir.cybevel.driver.utils.Common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The host's part of starting the app under Robolectric, and the API stand-in that tests start. */
final class Host {

    private static Process api;

    /** Starts the API stand-in afresh from its data file, with the README's command. */
    static void startApi() throws Exception {
        stopApi();
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        api = new ProcessBuilder(java, "stubs/api/DriverApiServer.java").redirectErrorStream(true).start();
        // It prints one line once it listens.
        new BufferedReader(new InputStreamReader(api.getInputStream())).readLine();
    }

    static void stopApi() throws InterruptedException {
        if (api != null) {
            api.destroy();
            api.waitFor();
            api = null;
        }
    }

    /** Starts HomeActivity2 as the launcher would, with token as a login leaves it (or none). */
    static ActivityController<HomeActivity2> launch(String token) {
        // Singletons of the program and of WorkManager live as long as the sandbox, not one test.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Common.AppToken = "";
        Common.CustomSocketOn = 0;
        Common.MoneyAmount = 0;
        Common.appversion = "0";
        MyService.isServiceRunning = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        if (token != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putString("AppToken", token).commit();
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        return Robolectric.buildActivity(HomeActivity2.class).setup();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
