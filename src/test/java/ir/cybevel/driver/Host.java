package ir.cybevel.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import ir.cybevel.driver.service.MyService;
import ir.cybevel.driver.utils.Common;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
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

    /** A form post to the API stand-in, as a check of what the server holds. */
    static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8088/" + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Location permission granted, network fixes on, and the last fix there. */
    static void placeDriver(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(lat, lng, 20));
    }

    static Location fix(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        return location;
    }

    static void stopApi() throws InterruptedException {
        if (api != null) {
            api.destroy();
            api.waitFor();
            api = null;
        }
    }

    static ActivityController<HomeActivity2> launch(String token) {
        return launch(token, "0");
    }

    /** Starts HomeActivity2 as the launcher would, with token as a login leaves it (or none) and the
     * newest version that the screen before it learnt. */
    static ActivityController<HomeActivity2> launch(String token, String newestVersion) {
        // Singletons of the program and of WorkManager live as long as the sandbox, not one test.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Common.CustomSocketOn = 0;
        Common.MoneyAmount = 0;
        Common.appversion = newestVersion;
        MyService.isServiceRunning = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        if (token != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putString("AppToken", token).commit();
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        return Robolectric.buildActivity(HomeActivity2.class).setup();
    }

    /** Lets answers under way arrive, without moving the clock. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
