/*
 * Binds the R.layout.layout_filter tree: a Toolbar inside an AppBarLayout, seven SearchableSpinner
 * pickers, eight LinearLayout containers, a send card, a heading, an OTP text and an included
 * progress layout. inflate creates the tree and calls bind. bind resolves every id in a fixed
 * order, throws on the first one absent, and wraps the included progress view in its own
 * LoadingFullBinding. Callers reach these views through the final fields, and reach the views
 * inside the included layout through progressBar.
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
 * All view fields are non-null after construction, because the only constructor call comes after
 * every lookup in bind.
 */
public final class LayoutFilterBinding implements ViewBinding {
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
   * Holds a nested binding rather than a View: bind looks up the include's root by id and passes
   * it to LoadingFullBinding.bind, so the views inside the include are reached through this
   * object.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  /**
   * The spinner fields are typed as the SearchableSpinner class from
   * com.toptoche.searchablespinnerlibrary, so their API is that library's.
   */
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

  /**
   * toolbar and toolbarMain are separate lookups, and both must be present under the root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  @NonNull
  public final TextView txtOTP;

  /**
   * Parameter order mirrors the argument list in bind; neighbouring parameters share the
   * LinearLayout or SearchableSpinner type, so a swapped pair would still compile.
   */
  private LayoutFilterBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and with no layout params from a
   * container.
   */
  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's own root instead of the parent;
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this
    // sequence is reported.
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

      id = R.id.progressBar;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding made next.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs partway through the sequence, so the included layout is checked
      // before the spinners that follow; if it throws, that exception leaves this method as it is,
      // not through the missing-id message below.
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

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

      // Final lookup; once it passes, control goes straight to the constructor.
      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      // binding_progressBar, not the raw progressBar view, fills its slot; the cast of the root to
      // ConstraintLayout throws ClassCastException if the layout's root is of another type.
      return new LayoutFilterBinding((ConstraintLayout) rootView, alertHead, btnCountSend,
          linearLayout3, llAlertType, llBooth, llPS, llRoute, llSection, llVehicle, llWard,
          binding_progressBar, spinnerAlertType, spinnerBooth, spinnerPS, spinnerRoute,
          spinnerSection, spinnerVehicle, spinnerWard, toolbar, toolbarMain, txtOTP);
    }
    // Turns the numeric id of the first absent view into its resource name; for example, a layout
    // lacking spinnerRoute yields a message ending in id/spinnerRoute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
