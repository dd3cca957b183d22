/*
 * Binds the five required children of the layout_vote_count_list_item layout to typed fields under
 * a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up cardView_img, minesInside, queue_count, txtReportTime and txtTotal in that order
 * and stops at the first one that is absent. Only bind calls the private constructor, so every
 * instance has all five references set.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import gov.fenrodor.ppms.R;

public final class LayoutVoteCountListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the resource id cardView_img, which is spelled differently from this field.
   */
  @NonNull
  public final MaterialCardView cardViewImg;

  @NonNull
  public final LinearLayout minesInside;

  /**
   * Filled from the resource id queue_count; the field name drops the underscore.
   */
  @NonNull
  public final TextView queueCount;

  @NonNull
  public final TextView txtReportTime;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private so that only bind, after checking every child, can create an instance.
   */
  private LayoutVoteCountListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewImg, @NonNull LinearLayout minesInside,
      @NonNull TextView queueCount, @NonNull TextView txtReportTime, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.cardViewImg = cardViewImg;
    this.minesInside = minesInside;
    this.queueCount = queueCount;
    this.txtReportTime = txtReportTime;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteCountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteCountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_vote_count_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoteCountListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so if cardView_img and minesInside are found but queue_count
    // is not, the exception names queue_count.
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

      id = R.id.queue_count;
      TextView queueCount = ViewBindings.findChildViewById(rootView, id);
      if (queueCount == null) {
        break missingId;
      }

      id = R.id.txtReportTime;
      TextView txtReportTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTime == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups pass, and a root of another
      // class throws ClassCastException.
      return new LayoutVoteCountListItemBinding((ConstraintLayout) rootView, cardViewImg,
          minesInside, queueCount, txtReportTime, txtTotal);
    }
    // Turns the int id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
