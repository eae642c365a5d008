/*
 * Binds the activity_home2 layout. inflate builds the view tree and always hands its root to bind,
 * which looks up each required child by id in a fixed order and either builds the binding or
 * throws, naming the first child it did not find. The root is cast to RelativeLayout, so bind also
 * fails with a ClassCastException on a root of another type. Callers read the public fields after
 * bind returns, and nothing here changes them.
 */
package ir.cybevel.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ir.cybevel.driver.R;

import org.neshan.mapsdk.MapView;

/**
 * Holds the root of activity_home2 and seven required child views. Instances come only from bind,
 * so no field is ever null.
 */
public final class ActivityHome2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnService;

  @NonNull
  public final CardView cardBooks;

  @NonNull
  public final ImageView iclocation;

  @NonNull
  public final ImageView imgHamber;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final ViewPager2 viewPagerBooks;

  /**
   * Private, so bind is the only caller, and it has already checked each argument for null.
   */
  private ActivityHome2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnService,
      @NonNull CardView cardBooks, @NonNull ImageView iclocation, @NonNull ImageView imgHamber,
      @NonNull MapView map, @NonNull TextView txtBalance, @NonNull ViewPager2 viewPagerBooks) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.cardBooks = cardBooks;
    this.iclocation = iclocation;
    this.imgHamber = imgHamber;
    this.map = map;
    this.txtBalance = txtBalance;
    this.viewPagerBooks = viewPagerBooks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, and
    // bind needs that root; parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHome2Binding bind(@NonNull View rootView) {
    // Each lookup first records the field name, so the error names the missing view.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below, with missingId
    // naming that view; only a full pass reaches the return.
    missingId: {
      missingId = "btnService";
      Button btnService = rootView.findViewById(R.id.btn_service);
      if (btnService == null) {
        break missingId;
      }

      missingId = "cardBooks";
      CardView cardBooks = rootView.findViewById(R.id.card_books);
      if (cardBooks == null) {
        break missingId;
      }

      missingId = "iclocation";
      ImageView iclocation = rootView.findViewById(R.id.iclocation);
      if (iclocation == null) {
        break missingId;
      }

      missingId = "imgHamber";
      ImageView imgHamber = rootView.findViewById(R.id.imgHamber);
      if (imgHamber == null) {
        break missingId;
      }

      missingId = "map";
      MapView map = rootView.findViewById(R.id.map);
      if (map == null) {
        break missingId;
      }

      missingId = "txtBalance";
      TextView txtBalance = rootView.findViewById(R.id.txt_balance);
      if (txtBalance == null) {
        break missingId;
      }

      missingId = "viewPagerBooks";
      ViewPager2 viewPagerBooks = rootView.findViewById(R.id.view_pager_books);
      if (viewPagerBooks == null) {
        break missingId;
      }

      return new ActivityHome2Binding((RelativeLayout) rootView, btnService, cardBooks, iclocation,
          imgHamber, map, txtBalance, viewPagerBooks);
    }
    // Reached only through a break. If R.id.card_books is absent, missingId is "cardBooks" and the
    // message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
