/*
 * Binds the station layout to ten typed view references under a RelativeLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind, the only caller of the private
 * constructor, so every public field of a returned binding is non-null. bind searches the ids in
 * field order and stops at the first one it does not find. It then throws a NullPointerException
 * whose message carries that field's name. A root of any other type fails at the RelativeLayout
 * cast instead.
 */
package ir.cybevel.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.cybevel.driver.R;

public final class ActivityStationBinding implements ViewBinding {
  /**
   * The same root that bind was given, kept so getRoot can return it without another lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBackArrow;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutSlidemenu;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button stationInactive;

  @NonNull
  public final CardView stationName;

  /**
   * Found under the id stationlist, which has no underscore, so the field name and the id read the
   * same.
   */
  @NonNull
  public final CardView stationlist;

  @NonNull
  public final TextView txtChargeMoney;

  @NonNull
  public final TextView txtStation;

  @NonNull
  public final TextView txtTravelNumberTitle;

  private ActivityStationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBackArrow, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout layoutSlidemenu, @NonNull ListView listView,
      @NonNull Button stationInactive, @NonNull CardView stationName, @NonNull CardView stationlist,
      @NonNull TextView txtChargeMoney, @NonNull TextView txtStation,
      @NonNull TextView txtTravelNumberTitle) {
    this.rootView = rootView;
    this.layoutBackArrow = layoutBackArrow;
    this.layoutHeader = layoutHeader;
    this.layoutSlidemenu = layoutSlidemenu;
    this.listView = listView;
    this.stationInactive = stationInactive;
    this.stationName = stationName;
    this.stationlist = stationlist;
    this.txtChargeMoney = txtChargeMoney;
    this.txtStation = txtStation;
    this.txtTravelNumberTitle = txtTravelNumberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching only through the explicit addView lets the parent supply
    // layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStationBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, so the error names the missing view.
    String missingId;
    // The label lets any failed lookup skip the constructor call and fall through to the throw,
    // with missingId naming the view that was not found.
    missingId: {
      missingId = "layoutBackArrow";
      RelativeLayout layoutBackArrow = rootView.findViewById(R.id.layout_back_arrow);
      if (layoutBackArrow == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      RelativeLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      missingId = "layoutSlidemenu";
      RelativeLayout layoutSlidemenu = rootView.findViewById(R.id.layout_slidemenu);
      if (layoutSlidemenu == null) {
        break missingId;
      }

      missingId = "listView";
      ListView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      missingId = "stationInactive";
      Button stationInactive = rootView.findViewById(R.id.station_inactive);
      if (stationInactive == null) {
        break missingId;
      }

      missingId = "stationName";
      CardView stationName = rootView.findViewById(R.id.station_name);
      if (stationName == null) {
        break missingId;
      }

      missingId = "stationlist";
      CardView stationlist = rootView.findViewById(R.id.stationlist);
      if (stationlist == null) {
        break missingId;
      }

      missingId = "txtChargeMoney";
      TextView txtChargeMoney = rootView.findViewById(R.id.txt_charge_money);
      if (txtChargeMoney == null) {
        break missingId;
      }

      missingId = "txtStation";
      TextView txtStation = rootView.findViewById(R.id.txt_station);
      if (txtStation == null) {
        break missingId;
      }

      missingId = "txtTravelNumberTitle";
      TextView txtTravelNumberTitle = rootView.findViewById(R.id.txt_travel_number_title);
      if (txtTravelNumberTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type
      // (three RelativeLayouts, two CardViews, three TextViews), so a swap would still compile but
      // bind the wrong views.
      return new ActivityStationBinding((RelativeLayout) rootView, layoutBackArrow, layoutHeader,
          layoutSlidemenu, listView, stationInactive, stationName, stationlist, txtChargeMoney,
          txtStation, txtTravelNumberTitle);
    }
    // For example, a layout without txt_charge_money fails with a message ending in
    // txtChargeMoney, the field name rather than the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
