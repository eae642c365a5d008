/*
 * Binds the terms layout, a ScrollView root holding one required TextView, to typed references.
 * inflate hands the root to bind, which looks up the text view and builds the binding. If the text
 * view is absent, bind throws a NullPointerException naming txtTerms.
 */
package ir.cybevel.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cybevel.driver.R;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView txtTerms;

  private ActivityTermsBinding(@NonNull ScrollView rootView, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand below rather than through inflate, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, so the error names the missing view.
    String missingId;
    missingId: {
      missingId = "txtTerms";
      TextView txtTerms = rootView.findViewById(R.id.txt_terms);
      if (txtTerms == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new ActivityTermsBinding((ScrollView) rootView, txtTerms);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
