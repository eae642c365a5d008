/*
 * Drives the home screen under Robolectric against a local HTTP API server that each test starts
 * fresh and stops afterwards. The tests cover the balance and status, the service button, trip
 * pages with their markers and alert sound, the offline toast, and price formatting. Tests poll
 * the main looper with Host.idleUntil while real HTTP answers arrive, then read results through
 * the view binding and Robolectric shadows.
 */
package ir.cybevel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import ir.cybevel.driver.service.MyService;
import ir.cybevel.driver.utils.Common;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The server restarts from its data file, so status changes made in one test do not carry over
     * into the next.
     */
    @Before
    public void startApi() throws Exception {
        Host.startApi();
    }

    @After
    public void stopApi() throws Exception {
        Host.stopApi();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void accountShowsBalanceAndStatusAndRetriesAnUnknownToken() throws Exception {
        // token-2 is expected to show 300000 as "300,000 toman" and the service button in its on
        // state.
        HomeActivity2 activity = Host.launch("token-2").get();
        Host.idleUntil(() -> text(activity.binding.txtBalance).equals("300,000 toman"));
        assertEquals(300000, Common.MoneyAmount);
        assertEquals(activity.getString(R.string.service_on), text(activity.binding.btnService));

        // An unknown token is expected to leave the balance unset; switching Common.AppToken to
        // token-1 lets a later retry succeed.
        HomeActivity2 unknown = Host.launch("nobody").get();
        Common.AppToken = "token-1";
        long start = SystemClock.uptimeMillis();
        Host.idleUntil(() -> {
            // Each pass moves the fake clock one second so that scheduled retries come due; the
            // check below requires at least ten seconds of that clock to pass before the balance
            // appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return text(unknown.binding.txtBalance).equals("1,250,000 toman");
        });
        assertTrue(SystemClock.uptimeMillis() - start >= 10_000);
    }

    @Test
    public void serviceButtonFlipsTheStatusOnTheServerAndTheService() throws Exception {
        Host.placeDriver(35.705, 51.40);
        HomeActivity2 activity = Host.launch("token-1").get();
        Host.idleUntil(() -> Common.MoneyAmount == 1250000);
        Host.settle();

        // One click is expected to turn the service on: on label, btn_main background, MyService
        // started, one marker and socket_status 1 on the server.
        activity.binding.btnService.performClick();
        assertEquals(activity.getString(R.string.service_on), text(activity.binding.btnService));
        assertEquals(R.drawable.btn_main, shadowOf(activity.binding.btnService.getBackground()).getCreatedFromResId());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Host.idleUntil(() -> activity.binding.map.getMarkers().size() == 1);
        assertTrue(Host.post("UserHome", "app_token=token-1").contains("\"socket_status\":\"1\""));

        // Creating the service sets MyService.isServiceRunning, as a live service would, before
        // the second click turns it off.
        Robolectric.buildService(MyService.class).create();
        activity.binding.btnService.performClick();
        assertEquals(activity.getString(R.string.service_off), text(activity.binding.btnService));
        assertEquals(R.drawable.btn_gray, shadowOf(activity.binding.btnService.getBackground()).getCreatedFromResId());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Host.idleUntil(() -> activity.binding.map.getMarkers().isEmpty());
        assertTrue(Host.post("UserHome", "app_token=token-1").contains("\"socket_status\":\"0\""));
    }

    // The trip tests use a driver whose service is on: while it is off, the answer to the status
    // update hides the card, whenever it comes.
    @Test
    public void tripsNearTheDriverBecomePagesAfterNoneAndPlayTheAlert() throws Exception {
        Host.placeDriver(10, 10);
        ActivityController<HomeActivity2> controller = Host.launch("token-2");
        HomeActivity2 activity = controller.get();
        // The activity's private sound player is read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(activity, "soundPlayer");
        // As on a device: a call in the wrong state puts the player in its error state.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Host.settle();
        assertEquals(View.GONE, activity.binding.cardBooks.getVisibility());

        // A fix at (35.705, 51.40) is expected to bring trips; the pause and resume make the
        // screen fetch again from there.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(Host.fix(35.705, 51.40, 20));
        controller.pause().resume();
        Host.idleUntil(() -> activity.binding.cardBooks.getVisibility() == View.VISIBLE);
        assertTrue(player.isPlaying());

        // No trips again, seen from the second page: its page has no trip, and going to it shows none.
        activity.binding.viewPagerBooks.setCurrentItem(1, false);
        Host.settle();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(Host.fix(10, 10, 20));
        controller.pause().resume();
        // Back at (10, 10), the card is expected to hide and the alert to stop, leaving one page
        // and only the driver's marker.
        Host.idleUntil(() -> activity.binding.cardBooks.getVisibility() == View.GONE);
        assertFalse(player.isPlaying());
        activity.binding.viewPagerBooks.setCurrentItem(0, false);
        assertEquals(1, activity.binding.viewPagerBooks.getAdapter().getItemCount());
        assertEquals(1, activity.binding.map.getMarkers().size());
    }

    @Test
    public void offlineShowsAToast() {
        Host.placeDriver(35.705, 51.40);
        // A null active network makes Common.isNetworkAvailable return false, so launch must toast
        // you_are_offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.launch("token-1");
        assertEquals(app.getString(R.string.you_are_offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPageShowsItsTripsMarkersAndAMarkerClickShowsTheCard() throws Exception {
        Host.placeDriver(35.705, 51.40);
        HomeActivity2 activity = Host.launch("token-2").get();
        // Markers are read from the end of the list, where the last two are expected to be the
        // current page's pickup and drop-off.
        Host.idleUntil(() -> activity.binding.viewPagerBooks.getAdapter().getItemCount() == 2);
        assertEquals("Azadi Square", text(page(activity, 0).findViewById(R.id.txt_pickup_address)));
        assertEquals("150,000 toman", text(page(activity, 0).findViewById(R.id.txt_price)));
        List<Marker> markers = activity.binding.map.getMarkers();
        activity.binding.viewPagerBooks.setCurrentItem(1, false);
        assertEquals(35.71, markers.get(markers.size() - 2).getLatLng().getLatitude(), 1e-9);
        activity.binding.viewPagerBooks.setCurrentItem(0, false);
        Marker pickup = markers.get(markers.size() - 2);
        assertEquals(35.70, pickup.getLatLng().getLatitude(), 1e-9);
        assertEquals(R.drawable.pickup_location_icon, pickup.getIcon());
        assertEquals(R.drawable.drop_location_icon, markers.get(markers.size() - 1).getIcon());
        // Hides the card first so that the marker click is what shows it again.
        activity.binding.cardBooks.setVisibility(View.GONE);
        activity.binding.map.clickMarker(pickup);
        assertEquals(View.VISIBLE, activity.binding.cardBooks.getVisibility());

        // The page changes' refetches replace the pages, and the camera stays on the page's trip: the
        // middle of driver (35.705, 51.40), pickup (35.70, 51.40) and drop-off (35.73, 51.43).
        Host.settle();
        assertEquals(2, activity.binding.viewPagerBooks.getAdapter().getItemCount());
        assertEquals("Azadi Square", text(page(activity, 0).findViewById(R.id.txt_pickup_address)));
        LatLng camera = activity.binding.map.getCameraTargetPosition();
        // The middle of the bounds, not the mean: latitudes 35.70 to 35.73 give 35.715, where an
        // average of all three would be about 35.712.
        assertEquals(35.715, camera.getLatitude(), 1e-9);
        assertEquals(51.415, camera.getLongitude(), 1e-9);
    }

    /**
     * FragmentStateAdapter tags each page "f" plus its item id; after clear the ids start past the
     * old ones, so the tag always names a current page.
     */
    private static View page(HomeActivity2 activity, int position) {
        long id = activity.binding.viewPagerBooks.getAdapter().getItemId(position);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + id).getView();
    }

    @Test
    public void splitPriceGroupsThousands() {
        // Locale.US groups thousands with commas whatever the device's locale.
        assertEquals("1,250,000", Common.splitPrice("1250000"));
    }
}
