package ir.cybevel.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.special.ResideMenu.ResideMenu;

import ir.cybevel.driver.R;

import java.util.Locale;
import java.util.Timer;

public class Common {

    public static String AppToken = "";
    // 1 while the driver's service is on, 0 while it is off.
    public static int CustomSocketOn = 0;
    public static int MoneyAmount = 0;
    public static int Cronjob = 0;
    public static Timer timer;
    // The newest version code that the server announced; "0" while unknown.
    public static String appversion = "0";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "1250000" shows as "1,250,000". */
    public static String splitPrice(String price) {
        return String.format(Locale.US, "%,d", Long.parseLong(price));
    }

    /** Wires the side menu's items; the item of the page shown is marked, and closes the menu. */
    public static void SlideMenuDesign(ResideMenu resideMenu, Activity activity, String page) {
        for (int direction : new int[]{ResideMenu.DIRECTION_LEFT, ResideMenu.DIRECTION_RIGHT}) {
            View home = resideMenu.getMenuView(direction).findViewById(R.id.menu_home);
            if ("home2".equals(page)) {
                home.setSelected(true);
                home.setBackgroundResource(R.drawable.btn_main);
                home.setOnClickListener(v -> resideMenu.closeMenu());
            }
        }
    }
}
