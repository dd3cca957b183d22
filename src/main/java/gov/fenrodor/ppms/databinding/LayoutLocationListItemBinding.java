/*
 * Holds the eight child views of one row inflated from R.layout.layout_location_list_item; bind
 * resolves them once and the private constructor stores them. inflate creates the row without
 * attaching it, optionally adds it to the parent, and then calls bind. bind throws
 * NullPointerException naming the first missing id, so no instance with a null view is ever
 * returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import gov.fenrodor.ppms.R;

public final class LayoutLocationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewImg;

  @NonNull
  public final LinearLayout minesInside;

  @NonNull
  public final ImageView psName;

  @NonNull
  public final TextView txtBoothName;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtPoliceStationName;

  @NonNull
  public final TextView txtWardname;

  /**
   * wardName, with a capital N, is the ImageView, while txtWardname, with a lower-case n, is the
   * TextView; bind looks them up as R.id.wardName and R.id.txtWardname respectively.
   */
  @NonNull
  public final ImageView wardName;

  /**
   * Reached only from bind once all eight lookups succeed. psName and wardName are both ImageView
   * and the four text fields are all TextView, so swapping arguments of the same type would
   * compile silently.
   */
  private LayoutLocationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewImg, @NonNull LinearLayout minesInside,
      @NonNull ImageView psName, @NonNull TextView txtBoothName, @NonNull TextView txtLocationName,
      @NonNull TextView txtPoliceStationName, @NonNull TextView txtWardname,
      @NonNull ImageView wardName) {
    this.rootView = rootView;
    this.cardViewImg = cardViewImg;
    this.minesInside = minesInside;
    this.psName = psName;
    this.txtBoothName = txtBoothName;
    this.txtLocationName = txtLocationName;
    this.txtPoliceStationName = txtPoliceStationName;
    this.txtWardname = txtWardname;
    this.wardName = wardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row root itself comes back for bind. The parent only supplies
    // layout params; with attachToParent the row is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Falling out of this block happens only through a break, which leaves id set to the child
    // that was not found.
    missingId: {
      id = R.id.cardView_img;
      MaterialCardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.minesInside;
      LinearLayout minesInside = ViewBindings.findChildViewById(rootView, id);
      if (minesInside == null) {
        break missingId;
      }

      id = R.id.psName;
      ImageView psName = ViewBindings.findChildViewById(rootView, id);
      if (psName == null) {
        break missingId;
      }

      id = R.id.txtBoothName;
      TextView txtBoothName = ViewBindings.findChildViewById(rootView, id);
      if (txtBoothName == null) {
        break missingId;
      }

      id = R.id.txtLocationName;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txtPoliceStationName;
      TextView txtPoliceStationName = ViewBindings.findChildViewById(rootView, id);
      if (txtPoliceStationName == null) {
        break missingId;
      }

      id = R.id.txtWardname;
      TextView txtWardname = ViewBindings.findChildViewById(rootView, id);
      if (txtWardname == null) {
        break missingId;
      }

      id = R.id.wardName;
      ImageView wardName = ViewBindings.findChildViewById(rootView, id);
      if (wardName == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutLocationListItemBinding((ConstraintLayout) rootView, cardViewImg, minesInside,
          psName, txtBoothName, txtLocationName, txtPoliceStationName, txtWardname, wardName);
    }
    // Builds the "package:type/entry" name for the exception message, for example
    // "<package>:id/cardView_img" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
