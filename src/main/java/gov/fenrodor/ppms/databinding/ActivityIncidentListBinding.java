/*
 * Wraps the view tree of R.layout.activity_incident_list and gives typed references to its toolbar
 * and AppBarLayout, a SearchView, a RecyclerView, two card views, four floating buttons, a text
 * view and an included loading layout. The two inflate overloads inflate the layout and then call
 * bind, while bind on its own serves a root that was inflated elsewhere. bind checks twelve views
 * in a fixed order and either returns an instance with every field set or throws, naming the first
 * view it could not find.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gov.fenrodor.ppms.R;
import gov.fenrodor.ppms.utils.MovableFloatingActionButton;

/**
 * Only bind can create an instance, through the private constructor, so every public field is
 * guaranteed non-null once a binding exists.
 */
public final class ActivityIncidentListBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts the incoming view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCountSend;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FloatingActionButton fbFilter;

  @NonNull
  public final FloatingActionButton fbRefresh;

  /**
   * fbSOS and fbVoting use MovableFloatingActionButton, whereas fbFilter and fbRefresh use the
   * plain FloatingActionButton; bind looks each one up as its declared type.
   */
  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final MovableFloatingActionButton fbVoting;

  /**
   * Holds the included loading layout as a nested binding, so its views are reached through this
   * field.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final RecyclerView recyclerviewIncidentData;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  @NonNull
  public final TextView txtOTP;

  private ActivityIncidentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCountSend, @NonNull MaterialCardView cardView,
      @NonNull FloatingActionButton fbFilter, @NonNull FloatingActionButton fbRefresh,
      @NonNull MovableFloatingActionButton fbSOS, @NonNull MovableFloatingActionButton fbVoting,
      @NonNull LoadingFullBinding progressBar, @NonNull RecyclerView recyclerviewIncidentData,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarMain,
      @NonNull TextView txtOTP) {
    this.rootView = rootView;
    this.btnCountSend = btnCountSend;
    this.cardView = cardView;
    this.fbFilter = fbFilter;
    this.fbRefresh = fbRefresh;
    this.fbSOS = fbSOS;
    this.fbVoting = fbVoting;
    this.progressBar = progressBar;
    this.recyclerviewIncidentData = recyclerviewIncidentData;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
    this.txtOTP = txtOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; any attaching happens on the next lines, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_incident_list, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads route through bind, so a missing view fails identically on either
    // path.
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The first missing view ends the block; views after it are never looked up, so only one name
    // is reported.
    missingId: {
      id = R.id.btnCountSend;
      CardView btnCountSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCountSend == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fbFilter;
      FloatingActionButton fbFilter = ViewBindings.findChildViewById(rootView, id);
      if (fbFilter == null) {
        break missingId;
      }

      id = R.id.fbRefresh;
      FloatingActionButton fbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fbRefresh == null) {
        break missingId;
      }

      id = R.id.fbSOS;
      MovableFloatingActionButton fbSOS = ViewBindings.findChildViewById(rootView, id);
      if (fbSOS == null) {
        break missingId;
      }

      id = R.id.fbVoting;
      MovableFloatingActionButton fbVoting = ViewBindings.findChildViewById(rootView, id);
      if (fbVoting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout is bound by LoadingFullBinding.bind before the recycler lookup that
      // follows.
      LoadingFullBinding progressBarBinding = LoadingFullBinding.bind(progressBar);

      // The id name keeps its underscore (recyclerview_incidentData), while the field drops it.
      id = R.id.recyclerview_incidentData;
      RecyclerView recyclerviewIncidentData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncidentData == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      AppBarLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast expects the layout root to be a
      // ConstraintLayout.
      return new ActivityIncidentListBinding((ConstraintLayout) rootView, btnCountSend, cardView,
          fbFilter, fbRefresh, fbSOS, fbVoting, progressBarBinding, recyclerviewIncidentData,
          searchView, toolbar, toolbarMain, txtOTP);
    }
    // id holds the failed lookup, e.g. "Missing required view with ID:
    // gov.fenrodor.ppms:id/fbVoting".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
