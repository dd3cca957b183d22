/*
 * Gives typed access to the single ProgressBar in the loading_full layout under a FrameLayout
 * root. Inflation hands the layout root to bind. bind looks up the same R.id.pgBar id used for the
 * loader_full layout and either builds the binding or throws with the resource name when the view
 * is missing.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fenrodor.ppms.R;

public final class LoadingFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pgBar;

  /**
   * Private and reached only from bind, so pgBar is never null on an instance.
   */
  private LoadingFullBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pgBar) {
    this.rootView = rootView;
    this.pgBar = pgBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root, not parent, comes back for bind. A
    // null parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.loading_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFullBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // A single lookup means the only possible break is for pgBar.
    missingId: {
      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new LoadingFullBinding((FrameLayout) rootView, pgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
