/*
 * Holds typed references to the children of the layout_vehicle_list_item layout so callers can
 * reach each one without their own lookups. Either inflate overload turns the layout resource into
 * a view tree and passes its root to bind. bind finds every required child by id in a fixed order
 * and hands them all to the private constructor, which makes bind the only path that creates an
 * instance. A caller that already holds an inflated tree can call bind directly. After
 * construction no reference changes, and getRoot returns the ConstraintLayout the others sit
 * under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import gov.fenrodor.ppms.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * this concrete layout.
 */
public final class LayoutVehicleListItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, whose return type is
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callOfficer;

  @NonNull
  public final ImageView callsectOfficer;

  /**
   * Filled from the resource id cardView_img, whose spelling differs from this field's name.
   */
  @NonNull
  public final MaterialCardView cardViewImg;

  @NonNull
  public final ImageView desig;

  @NonNull
  public final LinearLayout llSector1;

  @NonNull
  public final LinearLayout llSector2;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llofficer1;

  @NonNull
  public final LinearLayout llofficer2;

  @NonNull
  public final ImageView mapGo;

  @NonNull
  public final LinearLayout minesInside;

  @NonNull
  public final ImageView person2;

  @NonNull
  public final ImageView person3;

  @NonNull
  public final ImageView sectName;

  @NonNull
  public final ImageView sectdesig;

  @NonNull
  public final TextView txtDesigName;

  @NonNull
  public final TextView txtLAstDataTime;

  @NonNull
  public final TextView txtMapShow;

  @NonNull
  public final TextView txtOffcr;

  @NonNull
  public final TextView txtOfficerMobileNo;

  @NonNull
  public final TextView txtOfficerName;

  @NonNull
  public final TextView txtSectName;

  @NonNull
  public final TextView txtSectOfcrDesigName;

  @NonNull
  public final TextView txtSectOfcrMobile;

  @NonNull
  public final TextView txtSectOfcrName;

  @NonNull
  public final TextView txtSector;

  @NonNull
  public final ImageView updateTime;

  /**
   * Typed as plain View, so any widget class under the view2 id satisfies bind; the same holds for
   * view3 below.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private and called only from bind after each of its 29 child arguments has been checked
   * non-null, so every public field of an instance is set.
   */
  private LayoutVehicleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callOfficer, @NonNull ImageView callsectOfficer,
      @NonNull MaterialCardView cardViewImg, @NonNull ImageView desig,
      @NonNull LinearLayout llSector1, @NonNull LinearLayout llSector2,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llofficer1,
      @NonNull LinearLayout llofficer2, @NonNull ImageView mapGo,
      @NonNull LinearLayout minesInside, @NonNull ImageView person2, @NonNull ImageView person3,
      @NonNull ImageView sectName, @NonNull ImageView sectdesig, @NonNull TextView txtDesigName,
      @NonNull TextView txtLAstDataTime, @NonNull TextView txtMapShow, @NonNull TextView txtOffcr,
      @NonNull TextView txtOfficerMobileNo, @NonNull TextView txtOfficerName,
      @NonNull TextView txtSectName, @NonNull TextView txtSectOfcrDesigName,
      @NonNull TextView txtSectOfcrMobile, @NonNull TextView txtSectOfcrName,
      @NonNull TextView txtSector, @NonNull ImageView updateTime, @NonNull View view2,
      @NonNull View view3) {
    // Several parameters share a type, so two swapped arguments of the same type would still
    // compile; the argument order in bind's call must match this parameter list.
    this.rootView = rootView;
    this.callOfficer = callOfficer;
    this.callsectOfficer = callsectOfficer;
    this.cardViewImg = cardViewImg;
    this.desig = desig;
    this.llSector1 = llSector1;
    this.llSector2 = llSector2;
    this.llTime = llTime;
    this.llofficer1 = llofficer1;
    this.llofficer2 = llofficer2;
    this.mapGo = mapGo;
    this.minesInside = minesInside;
    this.person2 = person2;
    this.person3 = person3;
    this.sectName = sectName;
    this.sectdesig = sectdesig;
    this.txtDesigName = txtDesigName;
    this.txtLAstDataTime = txtLAstDataTime;
    this.txtMapShow = txtMapShow;
    this.txtOffcr = txtOffcr;
    this.txtOfficerMobileNo = txtOfficerMobileNo;
    this.txtOfficerName = txtOfficerName;
    this.txtSectName = txtSectName;
    this.txtSectOfcrDesigName = txtSectOfcrDesigName;
    this.txtSectOfcrMobile = txtSectOfcrMobile;
    this.txtSectOfcrName = txtSectOfcrName;
    this.txtSector = txtSector;
    this.updateTime = updateTime;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the exact view that was passed to bind, now typed as ConstraintLayout; this is the
   * view a caller attaches to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is nothing to build LayoutParams from, so the root's own layout_
   * attributes from the layout file are not applied.
   */
  @NonNull
  public static LayoutVehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static LayoutVehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit
    // parent while still returning the layout's own root. Inflating with attach set to true would
    // return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.layout_vehicle_list_item, parent, false);
    // Attaching is done by hand after inflation, so root, not parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. A tree lacking any of the 29 ids fails with
   * NullPointerException, and a root that is not a ConstraintLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static LayoutVehicleListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null and breaks out, id
    // still holds the one that was missing. For example, if callOfficer and callsectOfficer are
    // found but cardView_img is not, the break leaves id equal to R.id.cardView_img and the
    // exception names that resource.
    missingId: {
      id = R.id.callOfficer;
      // findChildViewById returns null when no view under rootView has the id. It returns a match
      // as the declared type, so a view with this id but another class throws ClassCastException
      // here.
      ImageView callOfficer = ViewBindings.findChildViewById(rootView, id);
      if (callOfficer == null) {
        break missingId;
      }

      id = R.id.callsectOfficer;
      ImageView callsectOfficer = ViewBindings.findChildViewById(rootView, id);
      if (callsectOfficer == null) {
        break missingId;
      }

      id = R.id.cardView_img;
      MaterialCardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.desig;
      ImageView desig = ViewBindings.findChildViewById(rootView, id);
      if (desig == null) {
        break missingId;
      }

      id = R.id.llSector1;
      LinearLayout llSector1 = ViewBindings.findChildViewById(rootView, id);
      if (llSector1 == null) {
        break missingId;
      }

      id = R.id.llSector2;
      LinearLayout llSector2 = ViewBindings.findChildViewById(rootView, id);
      if (llSector2 == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llofficer1;
      LinearLayout llofficer1 = ViewBindings.findChildViewById(rootView, id);
      if (llofficer1 == null) {
        break missingId;
      }

      id = R.id.llofficer2;
      LinearLayout llofficer2 = ViewBindings.findChildViewById(rootView, id);
      if (llofficer2 == null) {
        break missingId;
      }

      id = R.id.mapGo;
      ImageView mapGo = ViewBindings.findChildViewById(rootView, id);
      if (mapGo == null) {
        break missingId;
      }

      id = R.id.minesInside;
      LinearLayout minesInside = ViewBindings.findChildViewById(rootView, id);
      if (minesInside == null) {
        break missingId;
      }

      id = R.id.person2;
      ImageView person2 = ViewBindings.findChildViewById(rootView, id);
      if (person2 == null) {
        break missingId;
      }

      id = R.id.person3;
      ImageView person3 = ViewBindings.findChildViewById(rootView, id);
      if (person3 == null) {
        break missingId;
      }

      id = R.id.sectName;
      ImageView sectName = ViewBindings.findChildViewById(rootView, id);
      if (sectName == null) {
        break missingId;
      }

      id = R.id.sectdesig;
      ImageView sectdesig = ViewBindings.findChildViewById(rootView, id);
      if (sectdesig == null) {
        break missingId;
      }

      id = R.id.txtDesigName;
      TextView txtDesigName = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigName == null) {
        break missingId;
      }

      id = R.id.txtLAstDataTime;
      TextView txtLAstDataTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLAstDataTime == null) {
        break missingId;
      }

      id = R.id.txtMapShow;
      TextView txtMapShow = ViewBindings.findChildViewById(rootView, id);
      if (txtMapShow == null) {
        break missingId;
      }

      id = R.id.txtOffcr;
      TextView txtOffcr = ViewBindings.findChildViewById(rootView, id);
      if (txtOffcr == null) {
        break missingId;
      }

      id = R.id.txtOfficerMobileNo;
      TextView txtOfficerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficerMobileNo == null) {
        break missingId;
      }

      id = R.id.txtOfficerName;
      TextView txtOfficerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficerName == null) {
        break missingId;
      }

      id = R.id.txtSectName;
      TextView txtSectName = ViewBindings.findChildViewById(rootView, id);
      if (txtSectName == null) {
        break missingId;
      }

      id = R.id.txtSectOfcrDesigName;
      TextView txtSectOfcrDesigName = ViewBindings.findChildViewById(rootView, id);
      if (txtSectOfcrDesigName == null) {
        break missingId;
      }

      id = R.id.txtSectOfcrMobile;
      TextView txtSectOfcrMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtSectOfcrMobile == null) {
        break missingId;
      }

      id = R.id.txtSectOfcrName;
      TextView txtSectOfcrName = ViewBindings.findChildViewById(rootView, id);
      if (txtSectOfcrName == null) {
        break missingId;
      }

      id = R.id.txtSector;
      TextView txtSector = ViewBindings.findChildViewById(rootView, id);
      if (txtSector == null) {
        break missingId;
      }

      id = R.id.updateTime;
      ImageView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The ConstraintLayout cast runs after the id
      // checks, so a missing child is reported before a wrong root type.
      return new LayoutVehicleListItemBinding((ConstraintLayout) rootView, callOfficer,
          callsectOfficer, cardViewImg, desig, llSector1, llSector2, llTime, llofficer1, llofficer2,
          mapGo, minesInside, person2, person3, sectName, sectdesig, txtDesigName, txtLAstDataTime,
          txtMapShow, txtOffcr, txtOfficerMobileNo, txtOfficerName, txtSectName,
          txtSectOfcrDesigName, txtSectOfcrMobile, txtSectOfcrName, txtSector, updateTime, view2,
          view3);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id, which is more useful in the message than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and its message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
