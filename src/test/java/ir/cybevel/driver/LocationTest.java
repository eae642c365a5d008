/*
 * Checks the home screen's location handling with no API server running: the permission request
 * and its answer, the GPS-off dialog, the driver marker and camera, and a single location listener
 * across retries. It also covers the my-location button, the side menu with back presses, and the
 * update prompt. Providers and fixes are set through Robolectric's location manager shadow, and
 * time moves on the main looper's fake clock.
 */
package ir.cybevel.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow wraps the application's location manager, so providers and fixes set through it
     * are what the activity sees.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    @Test
    public void withoutPermissionItAsksAndChecksAgainWhenGranted() {
        // With no permission granted, launch is expected to request coarse and fine location and
        // toast need_location_permission.
        HomeActivity2 activity = Host.launch(null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(9843, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertEquals(app.getString(R.string.need_location_permission), ShadowToast.getTextOfLatestToast());

        Host.placeDriver(35.705, 51.40);
        // Two grants (0 is PERMISSION_GRANTED) reach onLocationPermissionResult through
        // BaseActivity; the screen is expected to retry and place the driver marker.
        activity.onRequestPermissionsResult(9843, request.requestedPermissions, new int[]{0, 0});
        assertEquals(1, activity.binding.map.getMarkers().size());
    }

    @Test
    public void locationOffShowsOneGpsDialogWhoseAnswersWork() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<HomeActivity2> controller = Host.launch(null);
        controller.pause().resume();
        // One dialog across launch and the extra resume: a resume must not stack a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        controller.pause().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.txt_no).performClick();
        assertFalse(again.isShowing());
        // No closes the dialog and starts nothing, unlike Yes, which opened the location settings.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void driverMarkerStartsAtTheMostAccurateFixAndFollowsLaterOnes() {
        Host.placeDriver(35.705, 51.40);
        // The GPS fix has accuracy 50 m against the network fix's 20 m, so the marker and camera
        // are expected to start at the network fix, 35.705.
        Location gps = Host.fix(35.80, 51.50, 50);
        gps.setProvider(LocationManager.GPS_PROVIDER);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        HomeActivity2 activity = Host.launch(null).get();
        Marker driver = activity.binding.map.getMarkers().get(0);
        assertEquals(R.drawable.map_marker_standard, driver.getIcon());
        assertEquals(35.705, driver.getLatLng().getLatitude(), 1e-9);
        assertEquals(35.705, activity.binding.map.getCameraTargetPosition().getLatitude(), 1e-9);

        // A later fix with accuracy 10 is expected to move the same marker object, while the
        // camera stays at the first fix.
        locations.simulateLocation(Host.fix(35.72, 51.41, 10));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.map.getMarkers().size());
        assertEquals(35.72, driver.getLatLng().getLatitude(), 1e-9);
        assertEquals(35.705, activity.binding.map.getCameraTargetPosition().getLatitude(), 1e-9);
    }

    @Test
    public void retriesAndResumesKeepOneLocationListenerThatDestroyRemoves() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<HomeActivity2> controller = Host.launch(null);
        // Five seconds lets scheduled retries run; with the extra resume, exactly one network
        // listener must remain, and destroy must remove it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().resume();
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void myLocationButtonMovesTheCameraToOneFixAtZoom14() {
        Host.placeDriver(35.705, 51.40);
        HomeActivity2 activity = Host.launch(null).get();
        // Zoom 5 first, so the check of 14 shows that the button set it; the camera is expected to
        // follow the first fix after the click.
        activity.binding.map.setZoom(5, 0);
        activity.binding.iclocation.performClick();
        Location gps = Host.fix(35.75, 51.45, 5);
        gps.setProvider(LocationManager.GPS_PROVIDER);
        locations.simulateLocation(gps);
        shadowOf(Looper.getMainLooper()).idle();
        LatLng camera = activity.binding.map.getCameraTargetPosition();
        assertEquals(35.75, camera.getLatitude(), 1e-9);
        assertEquals(51.45, camera.getLongitude(), 1e-9);
        assertEquals(14, activity.binding.map.getZoom(), 0);
    }

    @Test
    public void hamburgerAndBackOpenAndCloseTheSideMenu() {
        ActivityController<HomeActivity2> controller = Host.launch(null);
        HomeActivity2 activity = controller.get();
        com.special.ResideMenu.ResideMenu menu = ReflectionHelpers.getField(activity, "resideMenu");
        activity.binding.imgHamber.performClick();
        assertTrue(menu.isOpened() && menu.isShown());
        View home = menu.getMenuView(com.special.ResideMenu.ResideMenu.DIRECTION_RIGHT).findViewById(R.id.menu_home);
        assertTrue(home.isShown() && home.isSelected());
        home.performClick();
        assertFalse(menu.isOpened() || menu.isShown());

        // Two taps open and then close the menu; after a third opens it, the first back press only
        // closes it, and the second finishes the activity.
        activity.binding.imgHamber.performClick();
        activity.binding.imgHamber.performClick();
        assertFalse(menu.isOpened());
        activity.binding.imgHamber.performClick();
        activity.onBackPressed();
        assertFalse(menu.isOpened() || activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatePromptShowsOnlyWhenANewerVersionIsKnown() {
        Host.placeDriver(35.705, 51.40);
        // "0" is not newer than this build's "1", so no prompt appears; with "2", none appears at
        // nine seconds, but one must by eleven.
        Host.launch(null, "0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(ShadowDialog.getLatestDialog());

        Host.launch(null, "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Positive opens Url.update with ACTION_VIEW; negative, on a fresh launch, only dismisses.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Url.update, intent.getDataString());

        Host.launch(null, "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(later.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
