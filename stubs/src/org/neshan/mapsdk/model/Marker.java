// Stand-in for the Neshan map SDK's Marker (the SDK is not served by any registry here): a point on
// the map with the drawable resource that shows it. It draws nothing, so the size is not kept.
package org.neshan.mapsdk.model;

import org.neshan.common.model.LatLng;

public class Marker {
    private LatLng latLng;
    private final int icon;

    public Marker(LatLng latLng, int icon, int size) {
        this.latLng = latLng;
        this.icon = icon;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public int getIcon() {
        return icon;
    }
}
