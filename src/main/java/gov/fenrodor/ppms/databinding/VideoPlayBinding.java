/*
 * Gives typed access to the single VideoView in the video_play layout under a LinearLayout root.
 * inflate turns the layout into a view tree and hands the root to bind. bind finds
 * popup_video_view and constructs the binding, or throws with the resource name when that view is
 * absent.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fenrodor.ppms.R;

public final class VideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the resource id popup_video_view; the field name drops the underscores.
   */
  @NonNull
  public final VideoView popupVideoView;

  /**
   * Private so only bind, after finding the VideoView, creates instances.
   */
  private VideoPlayBinding(@NonNull LinearLayout rootView, @NonNull VideoView popupVideoView) {
    this.rootView = rootView;
    this.popupVideoView = popupVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so root, not parent, reaches bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // There is one lookup, so a break here can only mean popup_video_view is missing.
    missingId: {
      id = R.id.popup_video_view;
      VideoView popupVideoView = ViewBindings.findChildViewById(rootView, id);
      if (popupVideoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new VideoPlayBinding((LinearLayout) rootView, popupVideoView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
