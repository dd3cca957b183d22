/*
 * Binds an ImageView and a TextView inside the marker_vehicle layout, whose root must be a
 * LinearLayout. Each inflate overload inflates the layout and passes the root to bind. bind looks
 * up imgVehicle and then tvLabel, and only when both are found does it call the private
 * constructor. Otherwise it throws naming the first absent id.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fenrodor.ppms.R;

public final class MarkerVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private so that instances exist only through bind with both children present.
   */
  private MarkerVehicleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVehicle,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the layout root. It is added to parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.marker_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerVehicleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // imgVehicle is checked first, so if both children are absent the error names imgVehicle, not
    // tvLabel.
    missingId: {
      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The LinearLayout cast follows both lookups, and a root of another class throws
      // ClassCastException.
      return new MarkerVehicleBinding((LinearLayout) rootView, imgVehicle, tvLabel);
    }
    // Converts the missing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
