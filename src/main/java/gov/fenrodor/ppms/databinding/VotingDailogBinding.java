/*
 * Holds typed references to the views of the voting_dailog layout: a LinearLayout root with three
 * text views, a searchable spinner and two text input fields. Both inflate methods build the
 * layout from the resource and hand the root to bind. bind finds each child by its id and creates
 * an instance only when all six are present; otherwise it throws. All fields are final and set
 * once by the private constructor, so each binding is tied to the one view tree it was built from.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import gov.fenrodor.ppms.R;

public final class VotingDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView rbPolling;

  @NonNull
  public final MaterialTextView rbQueCount;

  @NonNull
  public final SearchableSpinner spinnerBoothType;

  @NonNull
  public final TextInputEditText totalQCount;

  @NonNull
  public final TextInputEditText totalVoting;

  @NonNull
  public final MaterialTextView tvBooth;

  private VotingDailogBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView rbPolling,
      @NonNull MaterialTextView rbQueCount, @NonNull SearchableSpinner spinnerBoothType,
      @NonNull TextInputEditText totalQCount, @NonNull TextInputEditText totalVoting,
      @NonNull MaterialTextView tvBooth) {
    this.rootView = rootView;
    this.rbPolling = rbPolling;
    this.rbQueCount = rbQueCount;
    this.spinnerBoothType = spinnerBoothType;
    this.totalQCount = totalQCount;
    this.totalVoting = totalVoting;
    this.tvBooth = tvBooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VotingDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VotingDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voting_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VotingDailogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the error path, and id still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.rb_polling;
      MaterialTextView rbPolling = ViewBindings.findChildViewById(rootView, id);
      if (rbPolling == null) {
        break missingId;
      }

      id = R.id.rb_queCount;
      MaterialTextView rbQueCount = ViewBindings.findChildViewById(rootView, id);
      if (rbQueCount == null) {
        break missingId;
      }

      id = R.id.spinnerBooth_type;
      SearchableSpinner spinnerBoothType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoothType == null) {
        break missingId;
      }

      id = R.id.total_q_count;
      TextInputEditText totalQCount = ViewBindings.findChildViewById(rootView, id);
      if (totalQCount == null) {
        break missingId;
      }

      id = R.id.total_voting;
      TextInputEditText totalVoting = ViewBindings.findChildViewById(rootView, id);
      if (totalVoting == null) {
        break missingId;
      }

      id = R.id.tv_booth;
      MaterialTextView tvBooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBooth == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new VotingDailogBinding((LinearLayout) rootView, rbPolling, rbQueCount,
          spinnerBoothType, totalQCount, totalVoting, tvBooth);
    }
    // getResourceName returns the qualified name in the form package:id/entry, such as one ending
    // in id/tv_booth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
