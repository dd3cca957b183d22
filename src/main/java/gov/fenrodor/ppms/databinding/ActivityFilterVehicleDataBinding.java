/*
 * Wraps the view tree of R.layout.activity_filter_vehicle_data and gives typed references to its
 * toolbar and AppBarLayout, a SearchView, a RecyclerView, three card views, two floating buttons,
 * two text views and an included loading layout. Either inflate overload inflates the layout and
 * then calls bind, while bind alone works on a root inflated elsewhere. bind looks up twelve views
 * in a fixed order and either builds the instance or throws, naming the first view it could not
 * find.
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
 * The constructor is private, so bind is the only way to get an instance, and that happens only
 * once every view has been found.
 */
public final class ActivityFilterVehicleDataBinding implements ViewBinding {
  /**
   * Layout root, held as ConstraintLayout because bind casts the incoming view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCountSend;

  @NonNull
  public final CardView btnViewOnAllMap;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FloatingActionButton fbFilter;

  @NonNull
  public final MovableFloatingActionButton fbSOS;

  /**
   * Binding of the included loading layout, whose own views are resolved by
   * LoadingFullBinding.bind.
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
  public final TextView txtMap;

  @NonNull
  public final TextView txtOTP;

  private ActivityFilterVehicleDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCountSend, @NonNull CardView btnViewOnAllMap,
      @NonNull MaterialCardView cardView, @NonNull FloatingActionButton fbFilter,
      @NonNull MovableFloatingActionButton fbSOS, @NonNull LoadingFullBinding progressBar,
      @NonNull RecyclerView recyclerviewIncidentData, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarMain, @NonNull TextView txtMap,
      @NonNull TextView txtOTP) {
    this.rootView = rootView;
    this.btnCountSend = btnCountSend;
    this.btnViewOnAllMap = btnViewOnAllMap;
    this.cardView = cardView;
    this.fbFilter = fbFilter;
    this.fbSOS = fbSOS;
    this.progressBar = progressBar;
    this.recyclerviewIncidentData = recyclerviewIncidentData;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
    this.txtMap = txtMap;
    this.txtOTP = txtOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterVehicleDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterVehicleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the following lines, so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_filter_vehicle_data, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterVehicleDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup runs only if all earlier ones succeeded, so the order below sets which view is
    // reported when several are absent.
    missingId: {
      id = R.id.btnCountSend;
      CardView btnCountSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCountSend == null) {
        break missingId;
      }

      id = R.id.btnViewOnAllMap;
      CardView btnViewOnAllMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnAllMap == null) {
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

      id = R.id.fbSOS;
      MovableFloatingActionButton fbSOS = ViewBindings.findChildViewById(rootView, id);
      if (fbSOS == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The bare progressBar view is wrapped by LoadingFullBinding.bind before the next lookup
      // starts.
      LoadingFullBinding progressBarBinding = LoadingFullBinding.bind(progressBar);

      // The resource id keeps the underscore of recyclerview_incidentData, while the field name
      // drops it.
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

      id = R.id.txtMap;
      TextView txtMap = ViewBindings.findChildViewById(rootView, id);
      if (txtMap == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityFilterVehicleDataBinding((ConstraintLayout) rootView, btnCountSend,
          btnViewOnAllMap, cardView, fbFilter, fbSOS, progressBarBinding, recyclerviewIncidentData,
          searchView, toolbar, toolbarMain, txtMap, txtOTP);
    }
    // After a break, id still holds the lookup that failed, so its resource name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
