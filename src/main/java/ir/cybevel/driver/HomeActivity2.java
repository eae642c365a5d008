package ir.cybevel.driver;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.special.ResideMenu.ResideMenu;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import ir.cybevel.driver.Adapter.ViewPager2Adapter;
import ir.cybevel.driver.callback.BookListCallback;
import ir.cybevel.driver.databinding.ActivityHome2Binding;
import ir.cybevel.driver.databinding.DialogGpsBinding;
import ir.cybevel.driver.fragment.HomeBookFragment;
import ir.cybevel.driver.model.BookModel;
import ir.cybevel.driver.service.MyService;
import ir.cybevel.driver.service.MyWorker;
import ir.cybevel.driver.utils.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

/**
 * checkPermissions, isLocationEnabled, toast and createMarker are not declared here and come from
 * BaseActivity or its ancestors, which also calls onLocationPermissionResult after a permission
 * request.
 */
public class HomeActivity2 extends BaseActivity {

    private static final String TAG = "HomeActivity2TAG";
    /**
     * Passed to checkPermissions and matched in onLocationPermissionResult, so only this screen's
     * location request triggers the recheck.
     */
    private static final int LOCATION_REQUEST_CODE = 9843;

    ActivityHome2Binding binding;
    private ResideMenu resideMenu;
    /**
     * Both coarse and fine location are checked together, and location is read only when the whole
     * set passes.
     */
    private final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    private AlertDialog gpsDialog;
    /**
     * Set once by the first fix that centers the camera and never reset, so later fixes only move
     * the driver marker.
     */
    private boolean firstFocusToDriver = false;
    private SharedPreferences userPref;
    private ViewPager2Adapter adapter;
    /**
     * Holds one entry per page added from a successful trip answer, in the same order as the
     * adapter's pages, so a page position indexes its book here; a "no trips" page is added
     * without an entry.
     */
    private final ArrayList<BookModel> bookList = new ArrayList<>();


    private Marker driverMarker;
    private Marker pickupMarker;
    private Marker destinationMarker;
    /**
     * Created in onCreate, started once for each trip received, stopped and prepared again on a
     * "no trips" answer, and released in onDestroy.
     */
    private MediaPlayer soundPlayer;
    /**
     * Written only by setServiceRunning and read back by isServiceRunning.
     */
    private boolean serviceRunning = false;

    private Intent serviceIntent;
    /**
     * The last non-null fix passed to addDriverMarker; activeGps redraws the driver marker from
     * it.
     */
    private Location lastLocation;
    /**
     * The same point as lastLocation in the map's own LatLng type, null until the first fix;
     * getBookRequests sends nothing while it is null.
     */
    private LatLng latLng;
    private String CHANNEL_ID = "channelId2";
    private Timer timer;
    private LocationListener mLocationListener;

    private WorkManager workManager;
    /**
     * Used as the tag of the wake lock.
     */
    public static  String globalId="1";
    public static PowerManager powerManager;
    /**
     * Static so that the static releaseWakelock can reach the lock created by the activity.
     */
    public static PowerManager.WakeLock wakeLock;


    /**
     * A partial wake lock keeps the CPU running while the screen may turn off; acquired with no
     * timeout, it is held until releaseWakelock. A failure is logged and the screen goes on
     * without a lock.
     */
    private void aquireWakeLock()
    {
        powerManager= (PowerManager) getSystemService(Context.POWER_SERVICE);
        if(powerManager!=null) {
            try{
                wakeLock=powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,globalId);
                wakeLock.acquire();
                Log.i("TAG", "wakelock acquired");
            }
            catch(Exception e){
                Log.e("error", "wakelock exception");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Each onCreate creates a new lock and replaces the static reference; onDestroy, which runs
        // before a recreation's onCreate, releases it.
        aquireWakeLock();

        // From API 27 the activity's own setShowWhenLocked and setTurnScreenOn are used and the
        // keyguard is asked to dismiss; the callback only forwards to its default handlers. Older
        // versions get the same effect from window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            ContextCompat.getSystemService(this, KeyguardManager.class)
                    .requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissCancelled() {
                            super.onDismissCancelled();
                        }

                        @Override
                        public void onDismissError() {
                            super.onDismissError();
                        }

                        @Override
                        public void onDismissSucceeded() {
                            super.onDismissSucceeded();
                        }
                    });

        }else{
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The binding must exist before any method below touches a view.
        binding = ActivityHome2Binding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The sound does not loop, so each start plays the clip once.
        soundPlayer = MediaPlayer.create(this, R.raw.timmer_mussic);
        soundPlayer.setLooping(false);
        userPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Loaded before the first server call, because every request here sends it as app_token;
        // it is empty if nothing was stored.
        Common.AppToken = userPref.getString("AppToken", "");
        // setData fills the views from the values already in Common before the network calls that
        // follow can replace them.
        setData();
        initSideMenu();
        listenerView();
        getUserInformation();
        initViewPager();
        checkAppVersion();
        startServiceViaWorker();
        serviceIntent = new Intent(this, MyService.class);
    }

    /**
     * The marker click listener is set again on every start; only the trip markers react to it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        binding.map.setOnMarkerClickListener(this::showAcceptSheet);
    }

    /**
     * Frees what onCreate and getMyLocation took: the wake lock, the media player, the location
     * listener and the shared Common.timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWakelock("onDestroy");
        soundPlayer.release();
        if (mLocationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(mLocationListener);
        }
        if (Common.timer != null) {
            Common.timer.cancel();
            Common.timer = null;
        }
    }

    /**
     * checkPermission starts location reading, and getBookRequests sends nothing until a fix has
     * set latLng.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();
        getBookRequests();
        getUserInformation();
        logCronTick();
    }

    /**
     * Common.timer is shared through a static field, so cancelling it here stops it for every user
     * of Common as well.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Common.timer != null) {
            Common.timer.cancel();
            Common.timer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        logCronTick();
        getBookRequests();
        getUserInformation();
    }

    /**
     * Rechecks after the permission request returns, so a grant starts location reading at once.
     */
    @Override
    void onLocationPermissionResult(int requestCode) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            checkPermission();
        }
    }

    private void listenerView() {

        binding.btnService.setOnClickListener(v -> {
            // Toggles the shared on/off value. Example: 1 becomes 0, and 0 becomes 1; any other
            // value also becomes 0.
            if (Common.CustomSocketOn == 0) {
                Common.CustomSocketOn = 1;
            } else {
                Common.CustomSocketOn = 0;
            }
            // setService posts the new value to the server and restyles the button.
            setService();
        });

        // Takes a single SmartLocation fix only to move the camera to the driver at zoom 14; it
        // does not update the driver marker or lastLocation.
        binding.iclocation.setOnClickListener(view -> {
            try {
                SmartLocation.with(HomeActivity2.this).location()
                        .oneFix()
                        .start(new OnLocationUpdatedListener() {
                            @Override
                            public void onLocationUpdated(Location location) {
                                LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                                binding.map.moveCamera(myLocation, 0);
                                binding.map.setZoom(14, 0);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Static so it can be called without the activity. Releasing a null or already released lock
     * throws, and the exception is swallowed, so repeated calls do no harm.
     */
    public static void releaseWakelock(String val) {
        Log.i("TAG", "wakelock released"+val);
        try {
            wakeLock.release();
        }
        catch (Exception ignored)
        {

        }

    }

    /**
     * activeGps runs first for both states, so the server always receives the current value. Only
     * 1 and 0 have a branch; any other value leaves the button and the service as they are.
     */
    private void setService() {
        activeGps();
        if (Common.CustomSocketOn == 1) {
            binding.btnService.setBackgroundResource(R.drawable.btn_main);
            binding.btnService.setTextColor(ContextCompat.getColor(HomeActivity2.this, R.color.white));
            binding.btnService.setText(getString(R.string.service_on));
            // logCronTick only writes a debug log.
            logCronTick();
            startService();
            logCronTick();

        }
        if (Common.CustomSocketOn == 0) {
            binding.btnService.setBackgroundResource(R.drawable.btn_gray);
            binding.btnService.setTextColor(ContextCompat.getColor(HomeActivity2.this, R.color.black));
            binding.btnService.setText(getString(R.string.service_off));
            stopService();
            stopCronjob();

        }
    }

    /**
     * The guard stops a second dialog from stacking on one that is already showing. The yes button
     * opens the system location settings, and onResume runs checkPermission again when the user
     * comes back.
     */
    private void showGpsDialog() {
        if (gpsDialog != null && gpsDialog.isShowing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogGpsBinding dialogGpsBinding = DialogGpsBinding.inflate(getLayoutInflater(), null, false);
        builder.setView(dialogGpsBinding.getRoot());
        gpsDialog = builder.create();


        gpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gpsDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        gpsDialog.show();
        dialogGpsBinding.txtNo.setOnClickListener(v -> gpsDialog.dismiss());
        dialogGpsBinding.txtYes.setOnClickListener(v -> {
            gpsDialog.dismiss();
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
    }

    /**
     * Location is read only when the permissions are held and location is enabled; otherwise the
     * GPS dialog or a toast is shown.
     */
    private void checkPermission() {
        if (checkPermissions(locationPermissions, LOCATION_REQUEST_CODE)) {
            if (isLocationEnabled()) {
                getMyLocation();
            } else {
                showGpsDialog();
            }
        } else {
            toast(R.string.need_location_permission);
        }
    }

    /**
     * Registers for network-provider updates, at most one every 30 seconds and only after a move
     * of 50 metres, and then uses the best cached fix.
     */
    @SuppressLint("MissingPermission")
    private void getMyLocation() {
        // A retry still pending at destroy registers nothing.
        if (isDestroyed()) return;
        LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // One listener for the activity: registering it again replaces its registration, and
        // onDestroy removes it.
        if (mLocationListener == null) mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull final Location location) {
                addDriverMarker(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }
        };
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000, 50, mLocationListener);
        Location lastLocation = getLastKnownLocation(mLocationManager);
        // With no cached fix it tries again in 2 seconds on the main thread, and keeps trying
        // until a fix exists or the activity is destroyed; addDriverMarker ignores the null
        // meanwhile.
        if (lastLocation == null) {
            new Handler(Looper.getMainLooper()).postDelayed(this::getMyLocation, 2000);
        }
        addDriverMarker(lastLocation);
    }

    /**
     * Picks, among the enabled providers, the cached fix with the smallest accuracy radius.
     * Example: fixes of 65 m and 20 m give the 20 m one. Returns null when no provider has a fix.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation(LocationManager mLocationManager) {
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Both swipe directions are disabled, so the menu opens only from the hamburger button, always
     * on the right side.
     */
    private void initSideMenu() {
        resideMenu = new ResideMenu(this, R.layout.left_menu, R.layout.left_menu);
        resideMenu.setBackground(R.drawable.background);
        resideMenu.attachToActivity(this);
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);
        resideMenu.setUse3D(true);
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        Common.SlideMenuDesign(resideMenu, this, "home2");
        binding.imgHamber.setOnClickListener(view -> {
            if (resideMenu.isOpened()) {
                resideMenu.closeMenu();
            } else {
                resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
            }
        });
    }

    /**
     * Posts the on/off value to the server. The callback runs whether or not the request failed,
     * and reads Common.CustomSocketOn when the answer arrives, not when it was sent.
     */
    public void activeGps() {
        Ion.with(this).load(Url.updateNodeStatus)
                .setTimeout(60 * 60 * 1000)
                .setBodyParameter("app_token", Common.AppToken)
                .setBodyParameter("driver_status", String.valueOf(Common.CustomSocketOn))
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String s) {
                        Log.e("updateNodeStatus", " = " + s + "==" + e);
                        if (Common.CustomSocketOn == 1) {
                            // Markers may have been removed earlier, so the driver marker is
                            // created again from the last fix; nothing is drawn if there has been
                            // no fix.
                            addDriverMarker(lastLocation);
                        } else {
                            removeAllMarker();
                            binding.cardBooks.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Creates the driver marker on the first fix and after removeAllMarker, and only moves it
     * otherwise; null fixes are ignored.
     */
    public void addDriverMarker(final Location location) {

        if (location == null) return;
        lastLocation = location;
        latLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (driverMarker == null) {
            driverMarker = createMarker(latLng, R.drawable.map_marker_standard, 20);
            binding.map.addMarker(driverMarker);
        } else {
            driverMarker.setLatLng(latLng);
        }
        if (!firstFocusToDriver) {
            binding.map.moveCamera(latLng, 0);
            binding.map.setZoom(14f, 0.25f);
            firstFocusToDriver = true;
        }
    }

    /**
     * Fetches the balance and the server's on/off state. A failed request, a null answer or a
     * missing field schedules another try 10 seconds later, with no limit.
     */
    private void getUserInformation() {
        Ion.with(this).load(Url.UserHome)
                .setTimeout(60 * 60 * 1000)
                .setBodyParameter("app_token", Common.AppToken)
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        try {
                            if (e == null && result != null) {
                                // balance is read twice: as a string formatted for display, and as
                                // an int stored in Common.MoneyAmount.
                                binding.txtBalance.setText(Common.splitPrice(result.get("balance").getAsString()) + " " + getString(R.string.toman));
                                Common.MoneyAmount = result.get("balance").getAsInt();
                                String driver_status = result.get("socket_status").getAsString();
                                String newbook = result.get("newbook").getAsString();
                                // Only "1" turns the service on; any other status turns it off.
                                if (driver_status.equals("1")) {
                                    Common.CustomSocketOn = 1;
                                } else {
                                    Common.CustomSocketOn = 0;
                                }
                                // Each successful answer therefore posts the status back to the
                                // server and starts or stops the service.
                                setService();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getUserInformation();
                                    }
                                }, 10000);
                            }
                        } catch (Exception ex) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getUserInformation();
                                }
                            }, 10000);
                        }
                    }
                });
    }

    /**
     * Asks the server for trips near the driver and rebuilds the pages and the book list from the
     * answer.
     */
    private void getBookRequests() {


        // the request and the camera move below need a known driver position
        if (latLng != null) {
            if (Common.isNetworkAvailable(this)) {
                Ion.with(this).load(Url.GetTrips)
                        .setBodyParameter("lat", String.valueOf(latLng.getLatitude()))
                        .setBodyParameter("lng", String.valueOf(latLng.getLongitude()))
                        .setBodyParameter("app_token", Common.AppToken)
                        .asString()
                        .setCallback(new FutureCallback<String>() {
                            @Override
                            public void onCompleted(Exception e, String result) {
                                Log.d(TAG, "onCompleted result = " + result);
                                try {
                                    // The list and the pages are cleared before parsing, so a null
                                    // or malformed response ends in the catch below and leaves both
                                    // empty.
                                    bookList.clear();
                                    adapter.clear();
                                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                    BookListCallback bookListCallback = gson.fromJson(result, BookListCallback.class);
                                    if (bookListCallback.isSuccess()) {
                                        // On success every marker is removed, the driver's
                                        // included, so the next fix redraws it and the next page
                                        // selection draws its trip.
                                        removeAllMarker();
                                        // Each book becomes a page and the card is shown; with an
                                        // empty list no page is added and the card keeps its
                                        // visibility.
                                        for (int i = 0; i < bookListCallback.books.size(); i++) {

                                            BookModel book = bookListCallback.books.get(i);
                                            soundPlayer.start();

                                            bookList.add(book);
                                            HomeBookFragment homeBookFragment = HomeBookFragment.newInstance(book);
                                            adapter.addFragment(homeBookFragment);
                                            binding.cardBooks.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Status "0" means no trips, so the card is hidden, the
                                        // alert sound stops (and is prepared again, so that it can
                                        // play for later trips) and the trip markers are removed.
                                        if ("0".equals(bookListCallback.status)) {
                                            BookModel book = new BookModel();
                                            adapter.addFragment(HomeBookFragment.newInstance(book));
                                            binding.cardBooks.setVisibility(View.GONE);
                                            soundPlayer.stop();
                                            soundPlayer.prepare();
                                            binding.map.removeMarker(pickupMarker);
                                            binding.map.removeMarker(destinationMarker);
                                        }
                                    }
                                } catch (Exception e2) {
                                    Log.i(TAG, "onCompleted: " + e2.getMessage());
                                }
                            }
                        });
                // Runs as soon as the request is sent, not when the answer comes. lastLocation is
                // non-null here because addDriverMarker sets it together with latLng.
                binding.map.moveCamera(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 0.25f);
                binding.map.setZoom(14f, 0.25f);
            } else {
                toast(R.string.you_are_offline);
            }
        } else {
            // With no fix yet the map shows no markers at all.
            removeAllMarker();
        }
    }

    private void removeAllMarker() {
        // The markers are dropped too, so the next fix or page creates and adds them again.
        binding.map.removeMarker(driverMarker);
        binding.map.removeMarker(pickupMarker);
        binding.map.removeMarker(destinationMarker);
        driverMarker = null;
        pickupMarker = null;
        destinationMarker = null;
    }

    private void setData() {
        // What the app already holds shows until getUserInformation's answer replaces it.
        binding.txtBalance.setText(Common.splitPrice(String.valueOf(Common.MoneyAmount)) + " " + getString(R.string.toman));
        boolean on = Common.CustomSocketOn == 1;
        binding.btnService.setBackgroundResource(on ? R.drawable.btn_main : R.drawable.btn_gray);
        binding.btnService.setTextColor(ContextCompat.getColor(this, on ? R.color.white : R.color.black));
        binding.btnService.setText(on ? R.string.service_on : R.string.service_off);
    }

    private void showAcceptSheet(Marker marker) {
        // Only the trip markers of the page shown bring up its card; the driver's own does not.
        if (marker == pickupMarker || marker == destinationMarker) {
            binding.cardBooks.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every result that comes back, whatever its request code, refreshes the trips and the user
     * information.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logCronTick();
        getBookRequests();
        getUserInformation();
    }


    /**
     * Back first closes an open side menu; only when it is closed does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (resideMenu.isOpened()) {
            resideMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void initViewPager() {
        try {
            // The adapter must exist before any getBookRequests answer, since its callback clears
            // it and adds pages to it.
            adapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle());
            binding.viewPagerBooks.setAdapter(adapter);
            binding.viewPagerBooks.setUserInputEnabled(true);
            binding.viewPagerBooks.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Each page change refetches trips for the driver's current position, before
                    // the camera moves to the page, so that the page's view stays.
                    getBookRequests();
                    if (pickupMarker != null) {
                        binding.map.removeMarker(pickupMarker);
                        binding.map.removeMarker(destinationMarker);
                        pickupMarker = null;
                        destinationMarker = null;
                    }
                    // The page of a "no trips" answer has no book, and shows no markers.
                    if (bookList.isEmpty()) return;
                    if (position >= bookList.size() && bookList.size() > 1) {
                        // A position past the end of bookList is folded back into range.
                        // Example: with 3 books and position 5, 5 % 3 = 2.
                        position = position % bookList.size();
                    }
                    // With exactly one book any out-of-range position maps to index 0.
                    if (position >= bookList.size() && bookList.size() == 1) {
                        position = 0;
                    }
                    BookModel book = bookList.get(position);

                    // The pickup and drop markers are rebuilt for each page from the book's
                    // lat/lng and dlat/dlng.
                    pickupMarker = createMarker(new LatLng(book.lat, book.lng), R.drawable.pickup_location_icon, 40);
                    destinationMarker = createMarker(new LatLng(book.dlat, book.dlng), R.drawable.drop_location_icon, 40);

                    binding.map.addMarker(pickupMarker);
                    binding.map.addMarker(destinationMarker);

                    // The bounds cover the driver, when a fix exists, and the trip's two ends. The
                    // camera moves to the centre of that box; the zoom stays at 14 whatever the
                    // box's size. Example: pickup (35.70, 51.40) and drop (35.80, 51.50) with no
                    // fix give the centre (35.75, 51.45).
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    if (lastLocation != null) {
                        builder.include(new com.google.android.gms.maps.model.LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                    }
                    builder.include(new com.google.android.gms.maps.model.LatLng(book.lat, book.lng));
                    builder.include(new com.google.android.gms.maps.model.LatLng(book.dlat, book.dlng));
                    LatLngBounds camera = builder.build();

                    binding.map.moveCamera(new LatLng(camera.getCenter().latitude, camera.getCenter().longitude), 0.25f);
                    binding.map.setZoom(14f, 0.25f);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the foreground service only when ActivityManager does not list it as running, and
     * records the requested state for isServiceRunning.
     */
    public void setServiceRunning(boolean flag) {
        if (flag) {
            if (!isMyServiceRunning(MyService.class)) {
                ContextCompat.startForegroundService(HomeActivity2.this, serviceIntent);
            }
        } else {
            stopService(serviceIntent);
        }
        serviceRunning = flag;
    }

    public boolean isServiceRunning() {
        return serviceRunning;
    }

    /**
     * Matches the service by its full class name against the running services that ActivityManager
     * reports; a SecurityException counts as not running.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Relies on MyService's static isServiceRunning flag rather than on ActivityManager. The local
     * intent hides the serviceIntent field.
     */
    public void startService() {
        Log.d("TAG"   , "startService called");
        try {
            if (!MyService.isServiceRunning) {
                Intent serviceIntent = new Intent(this, MyService.class);

                ContextCompat.startForegroundService(this, serviceIntent);
                // Also makes sure the periodic worker is scheduled together with the service.
                startServiceViaWorker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules MyWorker every 5 minutes; WorkManager raises any period below its 15-minute
     * minimum to 15 minutes. With KEEP, a schedule that already exists stays as it is and the new
     * request is dropped.
     */
    public void startServiceViaWorker() {
        try {
            Log.d("TAG"   , "startServiceViaWorker called");
            String UNIQUE_WORK_NAME = "StartMyServiceViaWorker";
            workManager = WorkManager.getInstance(this);

            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MyWorker.class, 5, TimeUnit.MINUTES).addTag(UNIQUE_WORK_NAME).build();

            // unique work: no matter how many times the app is opened,
            // only one work of this kind exists
            workManager.enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless MyService's flag reports it running. The worker is cancelled by the tag
     * that startServiceViaWorker set, and only when workManager has been assigned, which
     * startServiceViaWorker does from onCreate.
     */
    public void stopService() {
        try {
            Log.d("TAG"   , "stopService called");
            if (MyService.isServiceRunning) {
                Intent serviceIntent = new Intent(this, MyService.class);
                stopService(serviceIntent);
                if (workManager != null) {
                    workManager.cancelAllWorkByTag("StartMyServiceViaWorker");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares Common.appversion with Url.appversion as integers. A zero on either side turns the
     * check off, and a value that is not a number is caught and shows nothing. Example:
     * Common.appversion "12" and Url.appversion "11" post the dialog 10 seconds later.
     */
    void checkAppVersion() {
        try {
            int appVersion = Integer.parseInt(Common.appversion);
            int appversionUrl = Integer.parseInt(Url.appversion);

            if (appVersion != 0 && appversionUrl != 0) {
                if (appversionUrl < appVersion) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {


                            try {

                                AlertDialog alertbox = new AlertDialog.Builder(HomeActivity2.this)
                                        .setMessage("نسخه جدید داریم براتون")
                                        .setPositiveButton("بروزکن", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {


                                                // Opens Url.update in whatever app handles
                                                // ACTION_VIEW for it.
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(Url.update));
                                                startActivity(intent);

                                            }
                                        })
                                        .setNegativeButton("الان نه", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .create();

                                alertbox.show();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 10000);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes only a debug log line and changes no state.
     */
    void logCronTick() {
        Log.d("cron1", "run");
    }

    /**
     * Resets Common.Cronjob only when a shared timer existed to cancel; with no timer, Cronjob
     * keeps its value.
     */
    void stopCronjob() {
        if (Common.timer != null) {
            Common.timer.cancel();
            Common.timer = null;
            Common.Cronjob = 0;

        }
    }


}
