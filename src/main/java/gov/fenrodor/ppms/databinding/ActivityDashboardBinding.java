/*
 * Wraps the dashboard layout in an object whose final fields point straight at its views: three
 * cards with their text and image views, two pie charts, voter totals, last-update text, two
 * movable buttons, toolbar parts and an included loading layout. inflate creates the tree from
 * R.layout.activity_dashboard, optionally adds it to a parent, and passes it to bind, the one
 * place where views are found and checked. bind either returns a complete binding or throws,
 * naming the first absent view. A caller holding an instance can therefore use every field without
 * null checks.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;

import gov.fenrodor.ppms.R;
import gov.fenrodor.ppms.utils.MovableFloatingActionButton;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. All other fields are descendants of it, and getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView alertBox;

  @NonNull
  public final TextView alertCount;

  @NonNull
  public final ImageView alertImg;

  /**
   * Chart views are bound like any other view. The binding only finds them and does no chart
   * setup.
   */
  @NonNull
  public final PieChart chartActiveMobileParties;

  @NonNull
  public final PieChart chartVotingPercentage;

  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final MovableFloatingActionButton fbVoting;

  @NonNull
  public final CardView incidentBox;

  @NonNull
  public final TextView incidentCount;

  @NonNull
  public final ImageView incidentImg;

  @NonNull
  public final TextView lastUpdateText;

  @NonNull
  public final TextView lastUpdateTime;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llSlote;

  /**
   * Nested binding for the layout included under the ID progressBar. It gives typed access to that
   * layout's inner views rather than to a single view.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final CardView sosBox;

  @NonNull
  public final TextView sosCount;

  @NonNull
  public final ImageView sosImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  @NonNull
  public final TextView totalVoters;

  @NonNull
  public final TextView totalVotersHead;

  @NonNull
  public final ImageView votingImg;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView alertBox,
      @NonNull TextView alertCount, @NonNull ImageView alertImg,
      @NonNull PieChart chartActiveMobileParties, @NonNull PieChart chartVotingPercentage,
      @NonNull MovableFloatingActionButton fbSOS, @NonNull MovableFloatingActionButton fbVoting,
      @NonNull CardView incidentBox, @NonNull TextView incidentCount,
      @NonNull ImageView incidentImg, @NonNull TextView lastUpdateText,
      @NonNull TextView lastUpdateTime, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llSlote, @NonNull LoadingFullBinding progressBar,
      @NonNull CardView sosBox, @NonNull TextView sosCount, @NonNull ImageView sosImg,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarMain, @NonNull TextView totalVoters,
      @NonNull TextView totalVotersHead, @NonNull ImageView votingImg) {
    this.rootView = rootView;
    this.alertBox = alertBox;
    this.alertCount = alertCount;
    this.alertImg = alertImg;
    this.chartActiveMobileParties = chartActiveMobileParties;
    this.chartVotingPercentage = chartVotingPercentage;
    this.fbSOS = fbSOS;
    this.fbVoting = fbVoting;
    this.incidentBox = incidentBox;
    this.incidentCount = incidentCount;
    this.incidentImg = incidentImg;
    this.lastUpdateText = lastUpdateText;
    this.lastUpdateTime = lastUpdateTime;
    this.linearLayout = linearLayout;
    this.llSlote = llSlote;
    this.progressBar = progressBar;
    this.sosBox = sosBox;
    this.sosCount = sosCount;
    this.sosImg = sosImg;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
    this.totalVoters = totalVoters;
    this.totalVotersHead = totalVotersHead;
    this.votingImg = votingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. The caller must attach the root, for
    // example via setContentView(binding.getRoot()) in an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets layout parameters matching that parent's type even
    // though it is not attached here. With a null parent, the root's layout attributes have no
    // parent to be applied against.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value the layout's own root. Letting the inflater
      // attach would make it return parent instead, and bind needs the layout root.
      parent.addView(root);
    }
    // Called after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Updated right before each lookup. For example, if alertBox is found but alertCount is not,
    // the break happens with id equal to R.id.alertCount, and that is the ID the message names.
    int id;
    // The labeled block gives all 23 lookups one shared error path after the block instead of a
    // throw each. Checks run in the order written, so if both sosBox and votingImg were absent,
    // only sosBox would be reported.
    missingId: {
      id = R.id.alertBox;
      CardView alertBox = ViewBindings.findChildViewById(rootView, id);
      if (alertBox == null) {
        break missingId;
      }

      id = R.id.alertCount;
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.alertImg;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.chartActiveMobileParties;
      PieChart chartActiveMobileParties = ViewBindings.findChildViewById(rootView, id);
      if (chartActiveMobileParties == null) {
        break missingId;
      }

      id = R.id.chartVotingPercentage;
      PieChart chartVotingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (chartVotingPercentage == null) {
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

      id = R.id.incidentBox;
      CardView incidentBox = ViewBindings.findChildViewById(rootView, id);
      if (incidentBox == null) {
        break missingId;
      }

      id = R.id.incidentCount;
      TextView incidentCount = ViewBindings.findChildViewById(rootView, id);
      if (incidentCount == null) {
        break missingId;
      }

      id = R.id.incidentImg;
      ImageView incidentImg = ViewBindings.findChildViewById(rootView, id);
      if (incidentImg == null) {
        break missingId;
      }

      id = R.id.lastUpdateText;
      TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      id = R.id.lastUpdateTime;
      TextView lastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTime == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_slote;
      LinearLayout llSlote = ViewBindings.findChildViewById(rootView, id);
      if (llSlote == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View because it is the root of the included layout.
      // LoadingFullBinding.bind is applied to it at once, before sosBox and the views after it are
      // looked up.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

      id = R.id.sosBox;
      CardView sosBox = ViewBindings.findChildViewById(rootView, id);
      if (sosBox == null) {
        break missingId;
      }

      id = R.id.sosCount;
      TextView sosCount = ViewBindings.findChildViewById(rootView, id);
      if (sosCount == null) {
        break missingId;
      }

      id = R.id.sosImg;
      ImageView sosImg = ViewBindings.findChildViewById(rootView, id);
      if (sosImg == null) {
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

      id = R.id.totalVoters;
      TextView totalVoters = ViewBindings.findChildViewById(rootView, id);
      if (totalVoters == null) {
        break missingId;
      }

      id = R.id.totalVotersHead;
      TextView totalVotersHead = ViewBindings.findChildViewById(rootView, id);
      if (totalVotersHead == null) {
        break missingId;
      }

      id = R.id.votingImg;
      ImageView votingImg = ViewBindings.findChildViewById(rootView, id);
      if (votingImg == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, alertBox, alertCount,
          alertImg, chartActiveMobileParties, chartVotingPercentage, fbSOS, fbVoting, incidentBox,
          incidentCount, incidentImg, lastUpdateText, lastUpdateTime, linearLayout, llSlote,
          binding_progressBar, sosBox, sosCount, sosImg, toolbar, toolbarMain, totalVoters,
          totalVotersHead, votingImg);
    }
    // Turns the numeric ID into a readable name, such as "gov.fenrodor.ppms:id/votingImg".
    // NullPointerException is the type thrown for a missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
