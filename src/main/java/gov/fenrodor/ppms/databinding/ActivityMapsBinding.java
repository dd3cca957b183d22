/*
 * Provides typed access to the views of the activity_maps layout: the toolbar and app bar, the
 * floating buttons and the included loading layout. inflate creates the layout and passes its root
 * to bind. bind looks up each required view by id in order and throws an exception that names the
 * first one missing, so every field of a returned instance is non-null. Structure and failure
 * handling match ActivityMapInfoBinding.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gov.fenrodor.ppms.R;
import gov.fenrodor.ppms.utils.MovableFloatingActionButton;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbCurrentLocation;

  @NonNull
  public final FloatingActionButton fbFilter;

  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final MovableFloatingActionButton fbVoting;

  /**
   * Binding for the included loading layout; its inner views are reached through this object.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  private ActivityMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbCurrentLocation, @NonNull FloatingActionButton fbFilter,
      @NonNull MovableFloatingActionButton fbSOS, @NonNull MovableFloatingActionButton fbVoting,
      @NonNull LoadingFullBinding progressBar, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarMain) {
    this.rootView = rootView;
    this.fbCurrentLocation = fbCurrentLocation;
    this.fbFilter = fbFilter;
    this.fbSOS = fbSOS;
    this.fbVoting = fbVoting;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false, so the returned view is
    // the layout's own root and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.fbCurrentLocation;
      FloatingActionButton fbCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fbCurrentLocation == null) {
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

      id = R.id.fbVoting;
      MovableFloatingActionButton fbVoting = ViewBindings.findChildViewById(rootView, id);
      if (fbVoting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View and then wrapped by LoadingFullBinding.bind, which binds the
      // include's own children.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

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

      // Succeeds only if the layout's top view is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityMapsBinding((ConstraintLayout) rootView, fbCurrentLocation, fbFilter,
          fbSOS, fbVoting, binding_progressBar, toolbar, toolbarMain);
    }
    // Converts the failing id into its resource name, so the message reads as a view name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
