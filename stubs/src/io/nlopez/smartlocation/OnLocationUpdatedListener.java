// Stand-in for the SmartLocation library (not served by any registry here): hears of each fix.
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
