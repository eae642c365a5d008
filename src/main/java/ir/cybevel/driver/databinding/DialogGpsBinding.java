/*
 * Binds the dialog_gps layout the same way as the other bindings. inflate inflates without
 * attaching, adds the root to parent only on request, then hands it to bind. bind looks up txt_no
 * before txt_yes and throws a NullPointerException naming the first one not found.
 */
package ir.cybevel.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cybevel.driver.R;

/**
 * Holds the root of dialog_gps and its two answers. Instances come only from bind, so no field is
 * ever null.
 */
public final class DialogGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtYes;

  private DialogGpsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNo,
      @NonNull TextView txtYes) {
    this.rootView = rootView;
    this.txtNo = txtNo;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true and a null parent, the
    // addView below throws.
    View root = inflater.inflate(R.layout.dialog_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, so the error names the missing view.
    String missingId;
    // A break leaves the block with missingId still naming the lookup that failed, so the throw
    // reports it; the cast below requires the layout's root to be a LinearLayout.
    missingId: {
      missingId = "txtNo";
      TextView txtNo = rootView.findViewById(R.id.txt_no);
      if (txtNo == null) {
        break missingId;
      }

      missingId = "txtYes";
      TextView txtYes = rootView.findViewById(R.id.txt_yes);
      if (txtYes == null) {
        break missingId;
      }

      return new DialogGpsBinding((LinearLayout) rootView, txtNo, txtYes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
