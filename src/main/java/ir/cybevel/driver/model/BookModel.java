package ir.cybevel.driver.model;

import java.io.Serializable;

/** One open trip, as GetTrips sends it. */
public class BookModel implements Serializable {

    // Pickup.
    public double lat;
    public double lng;
    // Drop-off.
    public double dlat;
    public double dlng;
    public String pickupAddress;
    public String dropAddress;
    public long price;
}
