/*
 * Binds the splash layout to typed references for its five child views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each view by id and hands them to
 * the private constructor, which is the only way an instance gets built. Every field of a returned
 * binding is therefore non-null; the first missing view stops the lookups and raises a
 * NullPointerException instead.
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
import androidx.viewbinding.ViewBinding;

import ir.cybevel.driver.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root that bind received, cast to RelativeLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btReload;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtProgress;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btReload,
      @NonNull ImageView imgBg, @NonNull ImageView imgLogo, @NonNull TextView txtBrand,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.btReload = btReload;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.txtBrand = txtBrand;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false and attaches by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, so the error names the missing view.
    String missingId;
    missingId: {
      missingId = "btReload";
      Button btReload = rootView.findViewById(R.id.bt_reload);
      if (btReload == null) {
        break missingId;
      }

      missingId = "imgBg";
      ImageView imgBg = rootView.findViewById(R.id.img_bg);
      if (imgBg == null) {
        break missingId;
      }

      missingId = "imgLogo";
      ImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "txtBrand";
      TextView txtBrand = rootView.findViewById(R.id.txt_brand);
      if (txtBrand == null) {
        break missingId;
      }

      missingId = "txtProgress";
      TextView txtProgress = rootView.findViewById(R.id.txt_progress);
      if (txtProgress == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, btReload, imgBg, imgLogo,
          txtBrand, txtProgress);
    }
    // For example, with img_logo absent the message ends in imgLogo, and txtBrand and txtProgress
    // are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
