/*
 * Gives typed access to the single ProgressBar in the loader_full layout, whose root must be a
 * FrameLayout. inflate builds the tree and hands its root to bind. bind then finds pgBar and
 * constructs the binding, or throws naming the id if pgBar is absent.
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

public final class LoaderFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pgBar;

  /**
   * Private so that only bind, after finding pgBar, creates instances.
   */
  private LoaderFullBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pgBar) {
    this.rootView = rootView;
    this.pgBar = pgBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so root, not parent, is passed to bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loader_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderFullBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails this cast with ClassCastException.
      return new LoaderFullBinding((FrameLayout) rootView, pgBar);
    }
    // Only reached when pgBar is absent, so the message always names the pgBar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
