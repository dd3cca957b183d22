/*
 * Gives typed access to the views of the activity_polling_status layout, so callers can reach them
 * without looking each one up again. Instances come from inflate or bind. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up all thirty-one required ids and wraps the included loader in its own binding. It builds
 * the object only when every view is found, and otherwise throws with the first absent id. After
 * construction nothing changes: every view field is final and getRoot returns the ConstraintLayout
 * root.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import gov.fenrodor.ppms.R;
import gov.fenrodor.ppms.utils.MovableFloatingActionButton;

public final class ActivityPollingStatusBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot. It is typed ConstraintLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capital S follows the id SpinnerSlot exactly. Other fields turn underscored ids into camel
   * case, for example llTotal_quCount becomes llTotalQuCount and total_q_c becomes totalQC.
   */
  @NonNull
  public final AppCompatSpinner SpinnerSlot;

  @NonNull
  public final TextView boothDetails;

  @NonNull
  public final CardView btnCountSend;

  /**
   * Typed as the app's own MovableFloatingActionButton, so the view carrying id fbSOS must be that
   * class, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final TextInputEditText female;

  @NonNull
  public final LinearLayout llBooth;

  @NonNull
  public final LinearLayout llEntryCount;

  @NonNull
  public final LinearLayout llFeMale;

  @NonNull
  public final LinearLayout llGenderWiseCount;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llSlot;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTotalQuCount;

  @NonNull
  public final TextInputEditText male;

  @NonNull
  public final TextInputEditText others;

  /**
   * Holds a nested binding rather than a View. The views inside the included loader are reached
   * through its fields, and its root is the view with id progressBar.
   */
  @NonNull
  public final LoaderFullBinding progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchableSpinner spinnerBoothType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  @NonNull
  public final TextInputEditText total;

  @NonNull
  public final TextInputEditText totalQC;

  @NonNull
  public final MaterialTextView totalQCount;

  @NonNull
  public final MaterialTextView totalVote;

  @NonNull
  public final MaterialTextView tvBoothChoose;

  @NonNull
  public final MaterialTextView tvFemale;

  @NonNull
  public final MaterialTextView tvOthers;

  @NonNull
  public final MaterialTextView tvSlot;

  @NonNull
  public final MaterialTextView tvTotal;

  @NonNull
  public final MaterialTextView tvmale;

  @NonNull
  public final TextView txtOTP;

  /**
   * Private, so bind is the only caller. That means every instance holds a non-null reference for
   * each parameter, as the annotations promise.
   */
  private ActivityPollingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner SpinnerSlot, @NonNull TextView boothDetails,
      @NonNull CardView btnCountSend, @NonNull MovableFloatingActionButton fbSOS,
      @NonNull TextInputEditText female, @NonNull LinearLayout llBooth,
      @NonNull LinearLayout llEntryCount, @NonNull LinearLayout llFeMale,
      @NonNull LinearLayout llGenderWiseCount, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llSlot, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llTotalQuCount, @NonNull TextInputEditText male,
      @NonNull TextInputEditText others, @NonNull LoaderFullBinding progressBar,
      @NonNull RecyclerView recyclerview, @NonNull SearchableSpinner spinnerBoothType,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarMain, @NonNull TextInputEditText total,
      @NonNull TextInputEditText totalQC, @NonNull MaterialTextView totalQCount,
      @NonNull MaterialTextView totalVote, @NonNull MaterialTextView tvBoothChoose,
      @NonNull MaterialTextView tvFemale, @NonNull MaterialTextView tvOthers,
      @NonNull MaterialTextView tvSlot, @NonNull MaterialTextView tvTotal,
      @NonNull MaterialTextView tvmale, @NonNull TextView txtOTP) {
    // Plain assignments with no copying. The fields point at the live views in the tree, so
    // anything changed through them shows in that tree.
    this.rootView = rootView;
    this.SpinnerSlot = SpinnerSlot;
    this.boothDetails = boothDetails;
    this.btnCountSend = btnCountSend;
    this.fbSOS = fbSOS;
    this.female = female;
    this.llBooth = llBooth;
    this.llEntryCount = llEntryCount;
    this.llFeMale = llFeMale;
    this.llGenderWiseCount = llGenderWiseCount;
    this.llMale = llMale;
    this.llSlot = llSlot;
    this.llTotal = llTotal;
    this.llTotalQuCount = llTotalQuCount;
    this.male = male;
    this.others = others;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.spinnerBoothType = spinnerBoothType;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
    this.total = total;
    this.totalQC = totalQC;
    this.totalQCount = totalQCount;
    this.totalVote = totalVote;
    this.tvBoothChoose = tvBoothChoose;
    this.tvFemale = tvFemale;
    this.tvOthers = tvOthers;
    this.tvSlot = tvSlot;
    this.tvTotal = tvTotal;
    this.tvmale = tvmale;
    this.txtOTP = txtOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPollingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root therefore gets no layout params from a parent
    // and is not added anywhere; the caller must do that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that it returns the layout's own root rather than
    // the parent. When a parent is given, it still supplies the LayoutParams the root is inflated
    // with.
    View root = inflater.inflate(R.layout.activity_polling_status, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly. Attaching here, after inflation, keeps root as the layout's own view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and pre-existing trees go through the same lookup and the same failure path.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. The cast in the final
   * constructor call throws ClassCastException for any other class, even when all ids are present.
   */
  @NonNull
  public static ActivityPollingStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A successful run returns from inside this labeled block, so the code after it runs only when
    // some lookup broke out. For example, if both female and txtOTP are absent, the break happens
    // at female, which is checked earlier, and only female is named in the exception.
    missingId: {
      id = R.id.SpinnerSlot;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. Its generic result is cast to the declared local type on assignment, so a view with
      // the right id but a different class throws ClassCastException here rather than being
      // reported as missing.
      AppCompatSpinner SpinnerSlot = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerSlot == null) {
        break missingId;
      }

      id = R.id.boothDetails;
      TextView boothDetails = ViewBindings.findChildViewById(rootView, id);
      if (boothDetails == null) {
        break missingId;
      }

      id = R.id.btnCountSend;
      CardView btnCountSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCountSend == null) {
        break missingId;
      }

      id = R.id.fbSOS;
      MovableFloatingActionButton fbSOS = ViewBindings.findChildViewById(rootView, id);
      if (fbSOS == null) {
        break missingId;
      }

      id = R.id.female;
      TextInputEditText female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.llBooth;
      LinearLayout llBooth = ViewBindings.findChildViewById(rootView, id);
      if (llBooth == null) {
        break missingId;
      }

      id = R.id.llEntryCount;
      LinearLayout llEntryCount = ViewBindings.findChildViewById(rootView, id);
      if (llEntryCount == null) {
        break missingId;
      }

      id = R.id.llFeMale;
      LinearLayout llFeMale = ViewBindings.findChildViewById(rootView, id);
      if (llFeMale == null) {
        break missingId;
      }

      id = R.id.llGenderWiseCount;
      LinearLayout llGenderWiseCount = ViewBindings.findChildViewById(rootView, id);
      if (llGenderWiseCount == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.llSlot;
      LinearLayout llSlot = ViewBindings.findChildViewById(rootView, id);
      if (llSlot == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llTotal_quCount;
      LinearLayout llTotalQuCount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuCount == null) {
        break missingId;
      }

      id = R.id.male;
      TextInputEditText male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.others;
      TextInputEditText others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Kept as a plain View because it is the root of the included loader layout, which goes
      // straight to LoaderFullBinding.bind instead of being stored directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a later id is missing, this nested binding has
      // already been built and is simply dropped when the block breaks.
      LoaderFullBinding binding_progressBar = LoaderFullBinding.bind(progressBar);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinnerBooth_type;
      SearchableSpinner spinnerBoothType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoothType == null) {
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

      id = R.id.total;
      TextInputEditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_q_c;
      TextInputEditText totalQC = ViewBindings.findChildViewById(rootView, id);
      if (totalQC == null) {
        break missingId;
      }

      id = R.id.total_q_count;
      MaterialTextView totalQCount = ViewBindings.findChildViewById(rootView, id);
      if (totalQCount == null) {
        break missingId;
      }

      id = R.id.totalVote;
      MaterialTextView totalVote = ViewBindings.findChildViewById(rootView, id);
      if (totalVote == null) {
        break missingId;
      }

      id = R.id.tvBooth_choose;
      MaterialTextView tvBoothChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothChoose == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      MaterialTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      MaterialTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvSlot;
      MaterialTextView tvSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSlot == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      MaterialTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvmale;
      MaterialTextView tvmale = ViewBindings.findChildViewById(rootView, id);
      if (tvmale == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      // The last of the thirty-one lookups. Reaching the constructor call below means every local
      // is non-null.
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the LinearLayouts, the TextInputEditTexts and the MaterialTextViews, so
      // swapping two of them would still compile but assign the wrong views to fields.
      return new ActivityPollingStatusBinding((ConstraintLayout) rootView, SpinnerSlot, boothDetails,
          btnCountSend, fbSOS, female, llBooth, llEntryCount, llFeMale, llGenderWiseCount, llMale,
          llSlot, llTotal, llTotalQuCount, male, others, binding_progressBar, recyclerview,
          spinnerBoothType, toolbar, toolbarMain, total, totalQC, totalQCount, totalVote,
          tvBoothChoose, tvFemale, tvOthers, tvSlot, tvTotal, tvmale, txtOTP);
    }
    // id always comes from R.id here, so the name resolves, for example to
    // "gov.fenrodor.ppms:id/txtOTP".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the full resource
    // name of the first missing view, so the layout id can be found without knowing its numeric
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
