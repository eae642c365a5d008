// Stand-in for the Neshan map SDK's MapView (a map renderer, not served by any registry here): a
// plain view that draws no map. It keeps the markers, camera target and zoom that it is given, lets
// a check read them, and tells its listener of a click on one of its markers.
package org.neshan.mapsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    public interface OnMarkerClickListener {
        void OnMarkerClicked(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float zoom;
    private OnMarkerClickListener markerClickListener;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDE8D0);
    }

    public void addMarker(Marker marker) {
        markers.add(marker);
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void moveCamera(LatLng target, float duration) {
        cameraTarget = target;
    }

    public LatLng getCameraTargetPosition() {
        return cameraTarget;
    }

    public void setZoom(float zoom, float duration) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** What a tap on a marker does: the listener hears of it while the marker is on the map. */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null && markers.contains(marker)) {
            markerClickListener.OnMarkerClicked(marker);
        }
    }
}
