/*
 * Binds a layout whose RelativeLayout root holds a MapView, address and trip text views and
 * several layout containers, giving typed final fields for thirty-two required views. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks the views up in a fixed order
 * and builds the binding through the private constructor only once every lookup has returned a
 * view. At the first missing view it stops and throws a NullPointerException naming that field. A
 * wrong root type fails at the RelativeLayout cast, and a view whose class does not match its
 * field type fails at the assignment.
 */
package ir.cybevel.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.cybevel.driver.R;

import org.neshan.mapsdk.MapView;

public final class ActivityTrackTruckBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot so callers can place the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout rather than a button, found under cancel_trip. As the first lookup in bind,
   * its absence is reported before any other.
   */
  @NonNull
  public final RelativeLayout cancelTrip;

  /**
   * Found under the id cardAddress, one of four camel-case ids here; the others are imgBack,
   * imgHamber and txtMoreOption.
   */
  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final TextView drop;

  /**
   * Typed as AppCompatImageView while imgHamber is a plain ImageView. The assignment from
   * findViewById is checked only at run time, so a view class mismatch in the layout surfaces as a
   * ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgHamber;

  /**
   * The layout fields mix four LinearLayouts (layoutAccepted, layoutBookingDetail, layoutHeader,
   * layoutMainLinear) with six RelativeLayouts. Each declared type must match the view class used
   * for its id.
   */
  @NonNull
  public final LinearLayout layoutAccepted;

  @NonNull
  public final RelativeLayout layoutArrived;

  @NonNull
  public final RelativeLayout layoutBeginTrip;

  @NonNull
  public final LinearLayout layoutBookingDetail;

  @NonNull
  public final RelativeLayout layoutFinished;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutMainDrvCar;

  @NonNull
  public final LinearLayout layoutMainLinear;

  @NonNull
  public final RelativeLayout layoutUserCall;

  /**
   * The map view from the neshan SDK, bound like any other child. This class only stores the
   * reference and calls none of its methods.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView openpath;

  @NonNull
  public final TextView pickup;

  @NonNull
  public final TextView txtCoveredVal;

  @NonNull
  public final TextView txtDate;

  /**
   * txtDrop2Address, txtDropAddress, txtPickupAddress and txtStop are AppCompatTextViews; the
   * other text fields are plain TextViews.
   */
  @NonNull
  public final AppCompatTextView txtDrop2Address;

  @NonNull
  public final AppCompatTextView txtDropAddress;

  @NonNull
  public final TextView txtLocaton;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtMoreOption;

  @NonNull
  public final AppCompatTextView txtPickupAddress;

  @NonNull
  public final TextView txtPointVal;

  @NonNull
  public final TextView txtRemainingVal;

  @NonNull
  public final AppCompatTextView txtStop;

  @NonNull
  public final TextView txtTotalKmVal;

  @NonNull
  public final TextView txtTrackTruck;

  /**
   * Looked up last in bind, so it is searched only once the thirty-one views before it were all
   * found.
   */
  @NonNull
  public final TextView username;

  private ActivityTrackTruckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelTrip, @NonNull CardView cardAddress, @NonNull TextView drop,
      @NonNull AppCompatImageView imgBack, @NonNull ImageView imgHamber,
      @NonNull LinearLayout layoutAccepted, @NonNull RelativeLayout layoutArrived,
      @NonNull RelativeLayout layoutBeginTrip, @NonNull LinearLayout layoutBookingDetail,
      @NonNull RelativeLayout layoutFinished, @NonNull RelativeLayout layoutFooter,
      @NonNull LinearLayout layoutHeader, @NonNull RelativeLayout layoutMainDrvCar,
      @NonNull LinearLayout layoutMainLinear, @NonNull RelativeLayout layoutUserCall,
      @NonNull MapView map, @NonNull TextView openpath, @NonNull TextView pickup,
      @NonNull TextView txtCoveredVal, @NonNull TextView txtDate,
      @NonNull AppCompatTextView txtDrop2Address, @NonNull AppCompatTextView txtDropAddress,
      @NonNull TextView txtLocaton, @NonNull TextView txtMonth, @NonNull TextView txtMoreOption,
      @NonNull AppCompatTextView txtPickupAddress, @NonNull TextView txtPointVal,
      @NonNull TextView txtRemainingVal, @NonNull AppCompatTextView txtStop,
      @NonNull TextView txtTotalKmVal, @NonNull TextView txtTrackTruck, @NonNull TextView username) {
    // Stores each reference exactly as passed, with no checks, because bind calls this only after
    // every lookup returned non-null.
    this.rootView = rootView;
    this.cancelTrip = cancelTrip;
    this.cardAddress = cardAddress;
    this.drop = drop;
    this.imgBack = imgBack;
    this.imgHamber = imgHamber;
    this.layoutAccepted = layoutAccepted;
    this.layoutArrived = layoutArrived;
    this.layoutBeginTrip = layoutBeginTrip;
    this.layoutBookingDetail = layoutBookingDetail;
    this.layoutFinished = layoutFinished;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutMainDrvCar = layoutMainDrvCar;
    this.layoutMainLinear = layoutMainLinear;
    this.layoutUserCall = layoutUserCall;
    this.map = map;
    this.openpath = openpath;
    this.pickup = pickup;
    this.txtCoveredVal = txtCoveredVal;
    this.txtDate = txtDate;
    this.txtDrop2Address = txtDrop2Address;
    this.txtDropAddress = txtDropAddress;
    this.txtLocaton = txtLocaton;
    this.txtMonth = txtMonth;
    this.txtMoreOption = txtMoreOption;
    this.txtPickupAddress = txtPickupAddress;
    this.txtPointVal = txtPointVal;
    this.txtRemainingVal = txtRemainingVal;
    this.txtStop = txtStop;
    this.txtTotalKmVal = txtTotalKmVal;
    this.txtTrackTruck = txtTrackTruck;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is asked for, so the parent still supplies
    // layout params. The addView below does the attach and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_track_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrackTruckBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, so the error names the missing view.
    String missingId;
    // Any failed lookup breaks out of this block, skips the constructor call and reaches the throw
    // with missingId set to that field's name.
    missingId: {
      missingId = "cancelTrip";
      RelativeLayout cancelTrip = rootView.findViewById(R.id.cancel_trip);
      if (cancelTrip == null) {
        break missingId;
      }

      missingId = "cardAddress";
      CardView cardAddress = rootView.findViewById(R.id.cardAddress);
      if (cardAddress == null) {
        break missingId;
      }

      missingId = "drop";
      TextView drop = rootView.findViewById(R.id.drop);
      if (drop == null) {
        break missingId;
      }

      missingId = "imgBack";
      AppCompatImageView imgBack = rootView.findViewById(R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "imgHamber";
      ImageView imgHamber = rootView.findViewById(R.id.imgHamber);
      if (imgHamber == null) {
        break missingId;
      }

      missingId = "layoutAccepted";
      LinearLayout layoutAccepted = rootView.findViewById(R.id.layout_accepted);
      if (layoutAccepted == null) {
        break missingId;
      }

      missingId = "layoutArrived";
      RelativeLayout layoutArrived = rootView.findViewById(R.id.layout_arrived);
      if (layoutArrived == null) {
        break missingId;
      }

      missingId = "layoutBeginTrip";
      RelativeLayout layoutBeginTrip = rootView.findViewById(R.id.layout_begin_trip);
      if (layoutBeginTrip == null) {
        break missingId;
      }

      missingId = "layoutBookingDetail";
      LinearLayout layoutBookingDetail = rootView.findViewById(R.id.layout_booking_detail);
      if (layoutBookingDetail == null) {
        break missingId;
      }

      missingId = "layoutFinished";
      RelativeLayout layoutFinished = rootView.findViewById(R.id.layout_finished);
      if (layoutFinished == null) {
        break missingId;
      }

      missingId = "layoutFooter";
      RelativeLayout layoutFooter = rootView.findViewById(R.id.layout_footer);
      if (layoutFooter == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      LinearLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      missingId = "layoutMainDrvCar";
      RelativeLayout layoutMainDrvCar = rootView.findViewById(R.id.layout_main_drv_car);
      if (layoutMainDrvCar == null) {
        break missingId;
      }

      missingId = "layoutMainLinear";
      LinearLayout layoutMainLinear = rootView.findViewById(R.id.layout_main_linear);
      if (layoutMainLinear == null) {
        break missingId;
      }

      missingId = "layoutUserCall";
      RelativeLayout layoutUserCall = rootView.findViewById(R.id.layout_user_call);
      if (layoutUserCall == null) {
        break missingId;
      }

      missingId = "map";
      // If the map view is absent, missingId is "map" and the lookups from openpath onward never
      // run.
      MapView map = rootView.findViewById(R.id.map);
      if (map == null) {
        break missingId;
      }

      missingId = "openpath";
      TextView openpath = rootView.findViewById(R.id.openpath);
      if (openpath == null) {
        break missingId;
      }

      missingId = "pickup";
      TextView pickup = rootView.findViewById(R.id.pickup);
      if (pickup == null) {
        break missingId;
      }

      missingId = "txtCoveredVal";
      // The id txt_covered_val maps to the field name txtCoveredVal, and a failure reports the
      // field name, not the id.
      TextView txtCoveredVal = rootView.findViewById(R.id.txt_covered_val);
      if (txtCoveredVal == null) {
        break missingId;
      }

      missingId = "txtDate";
      TextView txtDate = rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      missingId = "txtDrop2Address";
      AppCompatTextView txtDrop2Address = rootView.findViewById(R.id.txt_drop2_address);
      if (txtDrop2Address == null) {
        break missingId;
      }

      missingId = "txtDropAddress";
      AppCompatTextView txtDropAddress = rootView.findViewById(R.id.txt_drop_address);
      if (txtDropAddress == null) {
        break missingId;
      }

      missingId = "txtLocaton";
      TextView txtLocaton = rootView.findViewById(R.id.txt_locaton);
      if (txtLocaton == null) {
        break missingId;
      }

      missingId = "txtMonth";
      TextView txtMonth = rootView.findViewById(R.id.txt_month);
      if (txtMonth == null) {
        break missingId;
      }

      missingId = "txtMoreOption";
      TextView txtMoreOption = rootView.findViewById(R.id.txtMoreOption);
      if (txtMoreOption == null) {
        break missingId;
      }

      missingId = "txtPickupAddress";
      AppCompatTextView txtPickupAddress = rootView.findViewById(R.id.txt_pickup_address);
      if (txtPickupAddress == null) {
        break missingId;
      }

      missingId = "txtPointVal";
      TextView txtPointVal = rootView.findViewById(R.id.txt_point_val);
      if (txtPointVal == null) {
        break missingId;
      }

      missingId = "txtRemainingVal";
      TextView txtRemainingVal = rootView.findViewById(R.id.txt_remaining_val);
      if (txtRemainingVal == null) {
        break missingId;
      }

      missingId = "txtStop";
      AppCompatTextView txtStop = rootView.findViewById(R.id.txt_stop);
      if (txtStop == null) {
        break missingId;
      }

      missingId = "txtTotalKmVal";
      TextView txtTotalKmVal = rootView.findViewById(R.id.txt_total_km_val);
      if (txtTotalKmVal == null) {
        break missingId;
      }

      missingId = "txtTrackTruck";
      TextView txtTrackTruck = rootView.findViewById(R.id.txt_track_truck);
      if (txtTrackTruck == null) {
        break missingId;
      }

      missingId = "username";
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type
      // (seven RelativeLayouts, four LinearLayouts, a dozen TextViews), so a swapped pair would
      // still compile but hand out the wrong views.
      return new ActivityTrackTruckBinding((RelativeLayout) rootView, cancelTrip, cardAddress, drop,
          imgBack, imgHamber, layoutAccepted, layoutArrived, layoutBeginTrip, layoutBookingDetail,
          layoutFinished, layoutFooter, layoutHeader, layoutMainDrvCar, layoutMainLinear,
          layoutUserCall, map, openpath, pickup, txtCoveredVal, txtDate, txtDrop2Address,
          txtDropAddress, txtLocaton, txtMonth, txtMoreOption, txtPickupAddress, txtPointVal,
          txtRemainingVal, txtStop, txtTotalKmVal, txtTrackTruck, username);
    }
    // For example, a layout lacking txt_stop throws with the message ending in txtStop, after all
    // the views from cancelTrip through txtRemainingVal were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
