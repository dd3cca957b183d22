/*
 * Ties the views of the activity_incident_report layout to typed fields, so callers reach each
 * view without repeating lookups. Both inflate methods build the layout and end in bind; a caller
 * can also pass an already inflated root straight to bind. bind looks up the required children by
 * id in a fixed order and stops at the first one that is absent, turning its id into the message
 * of a NullPointerException. Only when all eighteen are found does it call the private
 * constructor, so a partly filled binding is never returned.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gov.fenrodor.ppms.R;
import gov.fenrodor.ppms.utils.MovableFloatingActionButton;

public final class ActivityIncidentReportBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the view it was given to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException, even after
   * every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnReportIncident;

  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final MovableFloatingActionButton fbVoting;

  @NonNull
  public final MaterialTextView incVideoLabel;

  @NonNull
  public final ImageView incidentImg;

  @NonNull
  public final TextInputEditText incidentRemarks;

  @NonNull
  public final MaterialTextView incimageLabel;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llIncType;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Not a single view but the binding of the included layout found under the progressBar id. Its
   * inner views are reached through this object rather than directly.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final AppCompatSpinner spinnerIncident;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  @NonNull
  public final MaterialTextView tvIncType;

  @NonNull
  public final MaterialTextView tvReport;

  @NonNull
  public final TextView txtOTP;

  /**
   * Filled from the video_view id, whose spelling differs from this field's name.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after each lookup
   * succeeded. Every field is therefore non-null for the life of the binding.
   */
  private ActivityIncidentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnReportIncident, @NonNull MovableFloatingActionButton fbSOS,
      @NonNull MovableFloatingActionButton fbVoting, @NonNull MaterialTextView incVideoLabel,
      @NonNull ImageView incidentImg, @NonNull TextInputEditText incidentRemarks,
      @NonNull MaterialTextView incimageLabel, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llIncType, @NonNull LinearLayout llTotal,
      @NonNull LoadingFullBinding progressBar, @NonNull AppCompatSpinner spinnerIncident,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarMain,
      @NonNull MaterialTextView tvIncType, @NonNull MaterialTextView tvReport,
      @NonNull TextView txtOTP, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnReportIncident = btnReportIncident;
    this.fbSOS = fbSOS;
    this.fbVoting = fbVoting;
    this.incVideoLabel = incVideoLabel;
    this.incidentImg = incidentImg;
    this.incidentRemarks = incidentRemarks;
    this.incimageLabel = incimageLabel;
    this.llImage = llImage;
    this.llIncType = llIncType;
    this.llTotal = llTotal;
    this.progressBar = progressBar;
    this.spinnerIncident = spinnerIncident;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
    this.tvIncType = tvIncType;
    this.tvReport = tvReport;
    this.txtOTP = txtOTP;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout params for the
    // root until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is always false at this
    // step and is done by hand below, so the view returned is the layout's own root in both cases.
    View root = inflater.inflate(R.layout.activity_incident_report, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnReportIncident;
      // Each lookup searches below rootView for the id and yields null when it is absent. The id
      // is set before the lookup, so a break leaves the failing id in place for the message.
      CardView btnReportIncident = ViewBindings.findChildViewById(rootView, id);
      if (btnReportIncident == null) {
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

      id = R.id.incVideoLabel;
      MaterialTextView incVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (incVideoLabel == null) {
        break missingId;
      }

      id = R.id.incidentImg;
      ImageView incidentImg = ViewBindings.findChildViewById(rootView, id);
      if (incidentImg == null) {
        break missingId;
      }

      id = R.id.incidentRemarks;
      TextInputEditText incidentRemarks = ViewBindings.findChildViewById(rootView, id);
      if (incidentRemarks == null) {
        break missingId;
      }

      id = R.id.incimageLabel;
      MaterialTextView incimageLabel = ViewBindings.findChildViewById(rootView, id);
      if (incimageLabel == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llIncType;
      LinearLayout llIncType = ViewBindings.findChildViewById(rootView, id);
      if (llIncType == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because it is the root of an included layout.
      // LoadingFullBinding.bind wraps it, and that wrapper is what the field holds.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

      id = R.id.spinnerIncident;
      AppCompatSpinner spinnerIncident = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIncident == null) {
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

      id = R.id.tvIncType;
      MaterialTextView tvIncType = ViewBindings.findChildViewById(rootView, id);
      if (tvIncType == null) {
        break missingId;
      }

      id = R.id.tvReport;
      MaterialTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. If both txtOTP and video_view were
      // absent, txtOTP would be named, since it is checked first.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All eighteen checks passed here. The root itself becomes the private rootView field
      // through the cast.
      return new ActivityIncidentReportBinding((ConstraintLayout) rootView, btnReportIncident,
          fbSOS, fbVoting, incVideoLabel, incidentImg, incidentRemarks, incimageLabel, llImage,
          llIncType, llTotal, binding_progressBar, spinnerIncident, toolbar, toolbarMain,
          tvIncType, tvReport, txtOTP, videoView);
    }
    // getResourceName gives "package:type/entry", for example "gov.fenrodor.ppms:id/fbSOS" when fbSOS
    // is missing, and that text ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
