/*
 * Holds typed references to the views of the activity_map_info layout, so callers reach them
 * without repeated id lookups. Callers get an instance through inflate, which inflates the layout
 * and hands its root to bind, or through bind directly with a root that is already inflated. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * so every field of a constructed instance is set. The included loading layout is exposed as its
 * own LoadingFullBinding rather than as a plain View.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gov.fenrodor.ppms.R;
import gov.fenrodor.ppms.utils.MovableFloatingActionButton;

public final class ActivityMapInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the root it receives to ConstraintLayout and
   * stores that same object here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView alertBox;

  @NonNull
  public final CardView boothBox;

  @NonNull
  public final TextView collapsableButtonAlert;

  @NonNull
  public final MovableFloatingActionButton fbSOS;

  @NonNull
  public final MovableFloatingActionButton fbVoting;

  @NonNull
  public final CardView incidentBox;

  @NonNull
  public final TextView incidentInfoButton;

  @NonNull
  public final LinearLayoutCompat llAlertHead;

  @NonNull
  public final LinearLayoutCompat llBoothHead;

  @NonNull
  public final LinearLayoutCompat llIncidentHead;

  @NonNull
  public final LinearLayoutCompat llVehicleHead;

  @NonNull
  public final TextView locationBtn;

  /**
   * Binding for the included loading layout; views inside that include are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final RecyclerView recyclerviewAlert;

  @NonNull
  public final RecyclerView recyclerviewBooth;

  @NonNull
  public final RecyclerView recyclerviewIncident;

  @NonNull
  public final RecyclerView recyclerviewVehicle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  @NonNull
  public final CardView vehicleBox;

  @NonNull
  public final TextView vehicleCollapseBtn;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private ActivityMapInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView alertBox,
      @NonNull CardView boothBox, @NonNull TextView collapsableButtonAlert,
      @NonNull MovableFloatingActionButton fbSOS, @NonNull MovableFloatingActionButton fbVoting,
      @NonNull CardView incidentBox, @NonNull TextView incidentInfoButton,
      @NonNull LinearLayoutCompat llAlertHead, @NonNull LinearLayoutCompat llBoothHead,
      @NonNull LinearLayoutCompat llIncidentHead, @NonNull LinearLayoutCompat llVehicleHead,
      @NonNull TextView locationBtn, @NonNull LoadingFullBinding progressBar,
      @NonNull RecyclerView recyclerviewAlert, @NonNull RecyclerView recyclerviewBooth,
      @NonNull RecyclerView recyclerviewIncident, @NonNull RecyclerView recyclerviewVehicle,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarMain, @NonNull CardView vehicleBox,
      @NonNull TextView vehicleCollapseBtn) {
    this.rootView = rootView;
    this.alertBox = alertBox;
    this.boothBox = boothBox;
    this.collapsableButtonAlert = collapsableButtonAlert;
    this.fbSOS = fbSOS;
    this.fbVoting = fbVoting;
    this.incidentBox = incidentBox;
    this.incidentInfoButton = incidentInfoButton;
    this.llAlertHead = llAlertHead;
    this.llBoothHead = llBoothHead;
    this.llIncidentHead = llIncidentHead;
    this.llVehicleHead = llVehicleHead;
    this.locationBtn = locationBtn;
    this.progressBar = progressBar;
    this.recyclerviewAlert = recyclerviewAlert;
    this.recyclerviewBooth = recyclerviewBooth;
    this.recyclerviewIncident = recyclerviewIncident;
    this.recyclerviewVehicle = recyclerviewVehicle;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
    this.vehicleBox = vehicleBox;
    this.vehicleCollapseBtn = vehicleCollapseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // is false; the inflater therefore returns the layout's own top view rather than the parent,
    // and any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_map_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMapInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; when a lookup fails, the labeled block
    // is left with this still set, so the error below names the first missing view.
    int id;
    // Each break missingId skips the return and falls through to the throw; reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.alertBox;
      CardView alertBox = ViewBindings.findChildViewById(rootView, id);
      if (alertBox == null) {
        break missingId;
      }

      id = R.id.boothBox;
      CardView boothBox = ViewBindings.findChildViewById(rootView, id);
      if (boothBox == null) {
        break missingId;
      }

      id = R.id.collapsableButtonAlert;
      TextView collapsableButtonAlert = ViewBindings.findChildViewById(rootView, id);
      if (collapsableButtonAlert == null) {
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

      id = R.id.incidentInfoButton;
      TextView incidentInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (incidentInfoButton == null) {
        break missingId;
      }

      id = R.id.llAlertHead;
      LinearLayoutCompat llAlertHead = ViewBindings.findChildViewById(rootView, id);
      if (llAlertHead == null) {
        break missingId;
      }

      id = R.id.llBoothHead;
      LinearLayoutCompat llBoothHead = ViewBindings.findChildViewById(rootView, id);
      if (llBoothHead == null) {
        break missingId;
      }

      id = R.id.llIncidentHead;
      LinearLayoutCompat llIncidentHead = ViewBindings.findChildViewById(rootView, id);
      if (llIncidentHead == null) {
        break missingId;
      }

      id = R.id.llVehicleHead;
      LinearLayoutCompat llVehicleHead = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleHead == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      TextView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The include is found as a plain View and then turned into its own binding, so its children
      // are looked up relative to the include's root.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

      id = R.id.recyclerviewAlert;
      RecyclerView recyclerviewAlert = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAlert == null) {
        break missingId;
      }

      id = R.id.recyclerviewBooth;
      RecyclerView recyclerviewBooth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBooth == null) {
        break missingId;
      }

      id = R.id.recyclerviewIncident;
      RecyclerView recyclerviewIncident = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncident == null) {
        break missingId;
      }

      id = R.id.recyclerviewVehicle;
      RecyclerView recyclerviewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVehicle == null) {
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

      id = R.id.vehicleBox;
      CardView vehicleBox = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBox == null) {
        break missingId;
      }

      id = R.id.vehicleCollapseBtn;
      TextView vehicleCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCollapseBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view message.
      return new ActivityMapInfoBinding((ConstraintLayout) rootView, alertBox, boothBox,
          collapsableButtonAlert, fbSOS, fbVoting, incidentBox, incidentInfoButton, llAlertHead,
          llBoothHead, llIncidentHead, llVehicleHead, locationBtn, binding_progressBar,
          recyclerviewAlert, recyclerviewBooth, recyclerviewIncident, recyclerviewVehicle, toolbar,
          toolbarMain, vehicleBox, vehicleCollapseBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing toolbar,
    // for example, is reported by its resource name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException, instead of later when a missing
    // field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
