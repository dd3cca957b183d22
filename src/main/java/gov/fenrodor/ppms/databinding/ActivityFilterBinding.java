/*
 * Wraps the view tree of R.layout.activity_filter and gives typed references to its header text, a
 * card, a toolbar inside an AppBarLayout, an included loading layout, seven SearchableSpinner
 * widgets and the LinearLayout rows around them. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass a root they inflated elsewhere straight to bind. bind
 * resolves every reference once, in a fixed order, and either returns a fully populated instance
 * or throws. A returned binding therefore never holds a null view, and the instance only stores
 * these references and the root.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import gov.fenrodor.ppms.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to ConstraintLayout, so a root of another type
   * fails with ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView alertHead;

  @NonNull
  public final CardView btnCountSend;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llAlertType;

  @NonNull
  public final LinearLayout llBooth;

  @NonNull
  public final LinearLayout llPS;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final LinearLayout llVehicle;

  @NonNull
  public final LinearLayout llWard;

  /**
   * The included loading layout is held as its own binding rather than a bare View, so its inner
   * views are reached through this object's fields.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final SearchableSpinner spinnerAlertType;

  @NonNull
  public final SearchableSpinner spinnerBooth;

  @NonNull
  public final SearchableSpinner spinnerPS;

  @NonNull
  public final SearchableSpinner spinnerRoute;

  @NonNull
  public final SearchableSpinner spinnerSection;

  @NonNull
  public final SearchableSpinner spinnerVehicle;

  @NonNull
  public final SearchableSpinner spinnerWard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  @NonNull
  public final TextView txtOTP;

  /**
   * Receives references that bind has already checked for null; nothing here validates them again.
   */
  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView alertHead, @NonNull CardView btnCountSend,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llAlertType,
      @NonNull LinearLayout llBooth, @NonNull LinearLayout llPS, @NonNull LinearLayout llRoute,
      @NonNull LinearLayout llSection, @NonNull LinearLayout llVehicle,
      @NonNull LinearLayout llWard, @NonNull LoadingFullBinding progressBar,
      @NonNull SearchableSpinner spinnerAlertType, @NonNull SearchableSpinner spinnerBooth,
      @NonNull SearchableSpinner spinnerPS, @NonNull SearchableSpinner spinnerRoute,
      @NonNull SearchableSpinner spinnerSection, @NonNull SearchableSpinner spinnerVehicle,
      @NonNull SearchableSpinner spinnerWard, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarMain, @NonNull TextView txtOTP) {
    this.rootView = rootView;
    this.alertHead = alertHead;
    this.btnCountSend = btnCountSend;
    this.linearLayout3 = linearLayout3;
    this.llAlertType = llAlertType;
    this.llBooth = llBooth;
    this.llPS = llPS;
    this.llRoute = llRoute;
    this.llSection = llSection;
    this.llVehicle = llVehicle;
    this.llWard = llWard;
    this.progressBar = progressBar;
    this.spinnerAlertType = spinnerAlertType;
    this.spinnerBooth = spinnerBooth;
    this.spinnerPS = spinnerPS;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSection = spinnerSection;
    this.spinnerVehicle = spinnerVehicle;
    this.spinnerWard = spinnerWard;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
    this.txtOTP = txtOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view a caller sets as content or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attaching to the lines below; the returned view is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a missing view fails the same way however the layout
    // was created.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first absent view, so only one name is ever reported; if both
    // spinnerBooth and txtOTP were missing, the message would name spinnerBooth, because it is
    // checked first.
    missingId: {
      id = R.id.alertHead;
      MaterialTextView alertHead = ViewBindings.findChildViewById(rootView, id);
      if (alertHead == null) {
        break missingId;
      }

      id = R.id.btnCountSend;
      CardView btnCountSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCountSend == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llAlertType;
      LinearLayout llAlertType = ViewBindings.findChildViewById(rootView, id);
      if (llAlertType == null) {
        break missingId;
      }

      id = R.id.llBooth;
      LinearLayout llBooth = ViewBindings.findChildViewById(rootView, id);
      if (llBooth == null) {
        break missingId;
      }

      id = R.id.llPS;
      LinearLayout llPS = ViewBindings.findChildViewById(rootView, id);
      if (llPS == null) {
        break missingId;
      }

      id = R.id.llRoute;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.llSection;
      LinearLayout llSection = ViewBindings.findChildViewById(rootView, id);
      if (llSection == null) {
        break missingId;
      }

      id = R.id.llVehicle;
      LinearLayout llVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llVehicle == null) {
        break missingId;
      }

      id = R.id.llWard;
      LinearLayout llWard = ViewBindings.findChildViewById(rootView, id);
      if (llWard == null) {
        break missingId;
      }

      // progressBar is fetched as a plain View and handed to LoadingFullBinding.bind, which works
      // on the included layout's own views before the remaining lookups here continue.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding progressBarBinding = LoadingFullBinding.bind(progressBar);

      id = R.id.spinnerAlertType;
      SearchableSpinner spinnerAlertType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlertType == null) {
        break missingId;
      }

      id = R.id.spinnerBooth;
      SearchableSpinner spinnerBooth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBooth == null) {
        break missingId;
      }

      id = R.id.spinnerPS;
      SearchableSpinner spinnerPS = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPS == null) {
        break missingId;
      }

      id = R.id.spinnerRoute;
      SearchableSpinner spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinnerSection;
      SearchableSpinner spinnerSection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSection == null) {
        break missingId;
      }

      id = R.id.spinnerVehicle;
      SearchableSpinner spinnerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicle == null) {
        break missingId;
      }

      id = R.id.spinnerWard;
      SearchableSpinner spinnerWard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWard == null) {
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

      // Reached only after all twenty-one lookups succeed; the ConstraintLayout cast is the last
      // check made on the root.
      return new ActivityFilterBinding((ConstraintLayout) rootView, alertHead, btnCountSend,
          linearLayout3, llAlertType, llBooth, llPS, llRoute, llSection, llVehicle, llWard,
          progressBarBinding, spinnerAlertType, spinnerBooth, spinnerPS, spinnerRoute,
          spinnerSection, spinnerVehicle, spinnerWard, toolbar, toolbarMain, txtOTP);
    }
    // id still holds the lookup that failed, so the message names that view, e.g. "Missing
    // required view with ID: gov.fenrodor.ppms:id/spinnerWard".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
