/*
 * Checks the home screen's first state and the four view-binding classes. Each binding must
 * inflate its layout. Bound to a view without the children it needs, each must throw a
 * NullPointerException that names the first missing ID.
 */
package ir.cybevel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import ir.cybevel.driver.databinding.ActivitySplashBinding;
import ir.cybevel.driver.databinding.ActivityStationBinding;
import ir.cybevel.driver.databinding.ActivityTermsBinding;
import ir.cybevel.driver.databinding.ActivityTrackTruckBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeScreenStartsWithMapServiceButtonAndBalance() {
        HomeActivity2 activity = Host.launch(null).get();
        assertTrue(activity.binding.map.isShown());
        // The service button starts in its off state, showing the service_off text.
        assertEquals(activity.getString(R.string.service_off), activity.binding.btnService.getText().toString());
        // The balance reads as the amount, a space and the toman string, with 0 as the amount at
        // launch.
        assertEquals("0 " + activity.getString(R.string.toman), activity.binding.txtBalance.getText().toString());
    }

    @Test
    public void theFourBindingsInflateAndNameTheFirstMissingView() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        assertNotNull(ActivitySplashBinding.inflate(inflater).txtProgress);
        // The terms layout's root must be a ScrollView.
        assertTrue(ActivityTermsBinding.inflate(inflater).getRoot() instanceof ScrollView);
        assertNotNull(ActivityStationBinding.inflate(inflater).listView);
        assertNotNull(ActivityTrackTruckBinding.inflate(inflater).txtStop);
        // The frame has no children, so every required lookup in bind fails and the first one
        // decides the message.
        FrameLayout empty = new FrameLayout(context);
        // The IDs are in the same order as binds: entry i is the view that binds[i] looks up
        // first.
        String[] firstIds = {"btReload", "txtTerms", "layoutBackArrow", "cancelTrip"};
        Runnable[] binds = {() -> ActivitySplashBinding.bind(empty), () -> ActivityTermsBinding.bind(empty),
                () -> ActivityStationBinding.bind(empty), () -> ActivityTrackTruckBinding.bind(empty)};
        for (int i = 0; i < binds.length; i++) {
            try {
                binds[i].run();
                // fail throws AssertionError, which the catch below does not take, so a bind that
                // succeeds fails the test with the expected ID as its message.
                fail(firstIds[i]);
            } catch (NullPointerException e) {
                // The message must end with the bare ID name; for i = 0 it is "Missing required
                // view with ID: btReload".
                assertEquals("Missing required view with ID: " + firstIds[i], e.getMessage());
            }
        }
    }
}
