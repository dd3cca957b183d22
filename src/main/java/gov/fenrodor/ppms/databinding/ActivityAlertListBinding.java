/*
 * Gives typed references to the views of the alert-list layout so that callers need no
 * findViewById lookups. Callers get an instance from inflate, which builds the view tree and hands
 * it to bind, or they call bind on a tree that is already inflated. bind looks up every required
 * child and wraps the included loading layout in its own LoadingFullBinding. Only after that does
 * it build the object, and every field is set once in the constructor.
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

public final class ActivityAlertListBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. Every public field below is a descendant of
   * it.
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
  public final FloatingActionButton fbRefresh;

  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final MovableFloatingActionButton fbVoting;

  /**
   * Not a plain view. The child with ID progressBar is the root of an included layout, so this
   * field is a nested binding that gives typed access to that layout's own views.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final RecyclerView recyclerviewAlertData;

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

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityAlertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCountSend, @NonNull CardView btnViewOnAllMap,
      @NonNull MaterialCardView cardView, @NonNull FloatingActionButton fbFilter,
      @NonNull FloatingActionButton fbRefresh, @NonNull MovableFloatingActionButton fbSOS,
      @NonNull MovableFloatingActionButton fbVoting, @NonNull LoadingFullBinding progressBar,
      @NonNull RecyclerView recyclerviewAlertData, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarMain, @NonNull TextView txtMap,
      @NonNull TextView txtOTP) {
    this.rootView = rootView;
    this.btnCountSend = btnCountSend;
    this.btnViewOnAllMap = btnViewOnAllMap;
    this.cardView = cardView;
    this.fbFilter = fbFilter;
    this.fbRefresh = fbRefresh;
    this.fbSOS = fbSOS;
    this.fbVoting = fbVoting;
    this.progressBar = progressBar;
    this.recyclerviewAlertData = recyclerviewAlertData;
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

  /**
   * Inflates with no parent. The caller must then attach the root itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The inflater still uses parent to
    // build the root's layout parameters, and attaching separately below keeps the returned view
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlertListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that just failed.
    int id;
    // Each step sets id and then searches below rootView. The first null result breaks out of the
    // block, so only the earliest missing view in this order is reported. For example, if both
    // fbFilter and txtMap are absent, the message names fbFilter.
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
      // Looked up as a plain View because it is the root of an included layout. Its binding is
      // built at once, before the remaining views are checked.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

      id = R.id.recyclerview_alertData;
      RecyclerView recyclerviewAlertData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAlertData == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout. A tree with any other root type
      // fails here with ClassCastException, after all lookups have succeeded.
      return new ActivityAlertListBinding((ConstraintLayout) rootView, btnCountSend,
          btnViewOnAllMap, cardView, fbFilter, fbRefresh, fbSOS, fbVoting, binding_progressBar,
          recyclerviewAlertData, searchView, toolbar, toolbarMain, txtMap, txtOTP);
    }
    // getResourceName gives the full form, such as "gov.fenrodor.ppms:id/txtOTP". It throws
    // Resources.NotFoundException if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
