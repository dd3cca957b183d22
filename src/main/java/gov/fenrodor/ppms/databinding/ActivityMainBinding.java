/*
 * Ties the seventeen required children of the activity_main layout to typed fields. Both inflate
 * methods create the view tree from the layout resource and hand its root to bind, which a caller
 * may also call directly on an already inflated view. bind fetches each child by id in a fixed
 * order, keeping the current id in a local. If a child is absent, control leaves the labelled
 * block and the id is turned into a NullPointerException message. Only a complete set reaches the
 * private constructor.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gov.fenrodor.ppms.R;
import gov.fenrodor.ppms.utils.MovableFloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so a root
   * of a different type fails at the cast after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView alert;

  @NonNull
  public final ImageView asset;

  @NonNull
  public final CardView dashboard;

  @NonNull
  public final Button details;

  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final MovableFloatingActionButton fbVoting;

  @NonNull
  public final CardView incident;

  @NonNull
  public final LinearLayout llasset;

  @NonNull
  public final LinearLayout llrow1;

  @NonNull
  public final LinearLayout llrow2;

  @NonNull
  public final CardView mapView;

  /**
   * A nested binding over the included layout found under the progressBar id, not the raw view.
   * Inner views of that layout are reached through it.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final CardView report;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView syncdata;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  /**
   * Private, and called only from bind once each lookup has returned a view, so every field holds
   * a non-null reference from construction on.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView alert,
      @NonNull ImageView asset, @NonNull CardView dashboard, @NonNull Button details,
      @NonNull MovableFloatingActionButton fbSOS, @NonNull MovableFloatingActionButton fbVoting,
      @NonNull CardView incident, @NonNull LinearLayout llasset, @NonNull LinearLayout llrow1,
      @NonNull LinearLayout llrow2, @NonNull CardView mapView,
      @NonNull LoadingFullBinding progressBar, @NonNull CardView report,
      @NonNull ScrollView scrollView2, @NonNull ImageView syncdata, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarMain) {
    this.rootView = rootView;
    this.alert = alert;
    this.asset = asset;
    this.dashboard = dashboard;
    this.details = details;
    this.fbSOS = fbSOS;
    this.fbVoting = fbVoting;
    this.incident = incident;
    this.llasset = llasset;
    this.llrow1 = llrow1;
    this.llrow2 = llrow2;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.report = report;
    this.scrollView2 = scrollView2;
    this.syncdata = syncdata;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no layout params from a container
    // until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. A given parent only shapes the layout params, and the
    // returned view is the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.alert;
      // The id is assigned before the lookup so that a null result can break out with the matching
      // id still set. The lookup searches below rootView and yields null when no view carries the
      // id.
      CardView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.asset;
      ImageView asset = ViewBindings.findChildViewById(rootView, id);
      if (asset == null) {
        break missingId;
      }

      id = R.id.dashboard;
      CardView dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      id = R.id.incident;
      CardView incident = ViewBindings.findChildViewById(rootView, id);
      if (incident == null) {
        break missingId;
      }

      id = R.id.llasset;
      LinearLayout llasset = ViewBindings.findChildViewById(rootView, id);
      if (llasset == null) {
        break missingId;
      }

      id = R.id.llrow1;
      LinearLayout llrow1 = ViewBindings.findChildViewById(rootView, id);
      if (llrow1 == null) {
        break missingId;
      }

      id = R.id.llrow2;
      LinearLayout llrow2 = ViewBindings.findChildViewById(rootView, id);
      if (llrow2 == null) {
        break missingId;
      }

      id = R.id.mapView;
      CardView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Taken as a plain View because it is the root of an included layout.
      // LoadingFullBinding.bind then produces the nested binding stored in the field.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

      id = R.id.report;
      CardView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.syncdata;
      ImageView syncdata = ViewBindings.findChildViewById(rootView, id);
      if (syncdata == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the checks, so toolbarMain is reported only when all sixteen earlier ids were
      // found. Any earlier gap is named instead.
      id = R.id.toolbarMain;
      AppBarLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      // Every check passed. The argument itself, cast to ConstraintLayout, becomes the root that
      // getRoot returns.
      return new ActivityMainBinding((ConstraintLayout) rootView, alert, asset, dashboard, details,
          fbSOS, fbVoting, incident, llasset, llrow1, llrow2, mapView, binding_progressBar, report,
          scrollView2, syncdata, toolbar, toolbarMain);
    }
    // Only reached through a break. The resource name of the missing view, such as
    // "gov.fenrodor.ppms:id/alert", is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
