/*
 * Binds the views of the R.layout.layout_alert_list_item tree to typed final fields, so callers
 * can read them without looking each one up. Either inflate overload builds the tree from that
 * layout and passes its root to bind. bind finds each required child by id and stops at the first
 * one that is absent; when all are found it calls the private constructor with them. The object
 * holds no other state. Each field points into the same tree that getRoot returns, so a new
 * binding is needed for every newly inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import gov.fenrodor.ppms.R;

/**
 * Every public view field is non-null once an instance exists, because bind reaches the
 * constructor only after each lookup has succeeded.
 */
public final class LayoutAlertListItemBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and bind lookups all follow one order, sorted by name in
   * character order, so ll10 comes before ll2. Keep the three in step when adding a view: the
   * constructor is positional and many arguments share a type, so a swap would still compile.
   */
  @NonNull
  public final CardView btnResolve;

  @NonNull
  public final ImageView callDriver;

  @NonNull
  public final MaterialCardView cardViewImg;

  @NonNull
  public final ImageView desig;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll10;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll12;

  @NonNull
  public final LinearLayout ll2;

  /**
   * Typed as plain View, unlike its LinearLayout neighbours, so only View methods are available
   * without a cast; ll6 and ll8 are the same.
   */
  @NonNull
  public final View ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final View ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final View ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout minesInside;

  @NonNull
  public final ImageView person;

  @NonNull
  public final ImageView psName;

  @NonNull
  public final TextView txtAlertTime;

  @NonNull
  public final TextView txtAlertType;

  @NonNull
  public final TextView txtBoothName;

  @NonNull
  public final TextView txtDriverMobileNumber;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtOTP;

  @NonNull
  public final TextView txtOfficerDesig;

  @NonNull
  public final TextView txtOfficerName;

  @NonNull
  public final TextView txtOfficerNumber;

  @NonNull
  public final TextView txtPollingLoc;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtVehicleName;

  @NonNull
  public final TextView txtmapGo;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutAlertListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnResolve, @NonNull ImageView callDriver,
      @NonNull MaterialCardView cardViewImg, @NonNull ImageView desig, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll10, @NonNull LinearLayout ll11, @NonNull LinearLayout ll12,
      @NonNull LinearLayout ll2, @NonNull View ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull View ll6, @NonNull LinearLayout ll7, @NonNull View ll8,
      @NonNull LinearLayout ll9, @NonNull LinearLayout minesInside, @NonNull ImageView person,
      @NonNull ImageView psName, @NonNull TextView txtAlertTime, @NonNull TextView txtAlertType,
      @NonNull TextView txtBoothName, @NonNull TextView txtDriverMobileNumber,
      @NonNull TextView txtDriverName, @NonNull TextView txtOTP,
      @NonNull TextView txtOfficerDesig, @NonNull TextView txtOfficerName,
      @NonNull TextView txtOfficerNumber, @NonNull TextView txtPollingLoc,
      @NonNull TextView txtRouteName, @NonNull TextView txtVehicleName,
      @NonNull TextView txtmapGo) {
    // Only references are stored; the views themselves stay part of the tree under rootView.
    this.rootView = rootView;
    this.btnResolve = btnResolve;
    this.callDriver = callDriver;
    this.cardViewImg = cardViewImg;
    this.desig = desig;
    this.ll1 = ll1;
    this.ll10 = ll10;
    this.ll11 = ll11;
    this.ll12 = ll12;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.minesInside = minesInside;
    this.person = person;
    this.psName = psName;
    this.txtAlertTime = txtAlertTime;
    this.txtAlertType = txtAlertType;
    this.txtBoothName = txtBoothName;
    this.txtDriverMobileNumber = txtDriverMobileNumber;
    this.txtDriverName = txtDriverName;
    this.txtOTP = txtOTP;
    this.txtOfficerDesig = txtOfficerDesig;
    this.txtOfficerName = txtOfficerName;
    this.txtOfficerNumber = txtOfficerNumber;
    this.txtPollingLoc = txtPollingLoc;
    this.txtRouteName = txtRouteName;
    this.txtVehicleName = txtVehicleName;
    this.txtmapGo = txtmapGo;
  }

  /**
   * Returns the covariant ConstraintLayout type, so callers can use layout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutAlertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutAlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets LayoutInflater build layout
    // params for the parent's type while keeping the returned view the row itself rather than the
    // parent; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.layout_alert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the view already added to the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root; each lookup searches beneath it by id, and all of them are
   * required.
   */
  @NonNull
  public static LayoutAlertListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Reaching the return inside the block means every lookup succeeded; control leaves the block
    // any other way only through a break.
    missingId: {
      // id is set before each search so that the first absent view is the one reported; a row
      // lacking callDriver, for example, passes the btnResolve check and then throws naming
      // callDriver.
      id = R.id.btnResolve;
      CardView btnResolve = ViewBindings.findChildViewById(rootView, id);
      if (btnResolve == null) {
        break missingId;
      }

      id = R.id.callDriver;
      ImageView callDriver = ViewBindings.findChildViewById(rootView, id);
      if (callDriver == null) {
        break missingId;
      }

      // The resource id uses the name cardView_img while the field is named cardViewImg.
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

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll10;
      LinearLayout ll10 = ViewBindings.findChildViewById(rootView, id);
      if (ll10 == null) {
        break missingId;
      }

      id = R.id.ll11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll12;
      LinearLayout ll12 = ViewBindings.findChildViewById(rootView, id);
      if (ll12 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      View ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      View ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll8;
      View ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.minesInside;
      LinearLayout minesInside = ViewBindings.findChildViewById(rootView, id);
      if (minesInside == null) {
        break missingId;
      }

      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.psName;
      ImageView psName = ViewBindings.findChildViewById(rootView, id);
      if (psName == null) {
        break missingId;
      }

      id = R.id.txtAlertTime;
      TextView txtAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTime == null) {
        break missingId;
      }

      id = R.id.txtAlertType;
      TextView txtAlertType = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertType == null) {
        break missingId;
      }

      id = R.id.txtBoothName;
      TextView txtBoothName = ViewBindings.findChildViewById(rootView, id);
      if (txtBoothName == null) {
        break missingId;
      }

      id = R.id.txtDriverMobileNumber;
      TextView txtDriverMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtDriverName;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      id = R.id.txtOfficerDesig;
      TextView txtOfficerDesig = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficerDesig == null) {
        break missingId;
      }

      id = R.id.txtOfficerName;
      TextView txtOfficerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficerName == null) {
        break missingId;
      }

      id = R.id.txtOfficerNumber;
      TextView txtOfficerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficerNumber == null) {
        break missingId;
      }

      id = R.id.txtPollingLoc;
      TextView txtPollingLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtPollingLoc == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.txtVehicleName;
      TextView txtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleName == null) {
        break missingId;
      }

      // Last lookup; only when it passes does control go on to the constructor.
      id = R.id.txtmapGo;
      TextView txtmapGo = ViewBindings.findChildViewById(rootView, id);
      if (txtmapGo == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView or LinearLayout type, so their order
      // must match the constructor's parameter list exactly.
      return new LayoutAlertListItemBinding((ConstraintLayout) rootView, btnResolve, callDriver,
          cardViewImg, desig, ll1, ll10, ll11, ll12, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9,
          minesInside, person, psName, txtAlertTime, txtAlertType, txtBoothName,
          txtDriverMobileNumber, txtDriverName, txtOTP, txtOfficerDesig, txtOfficerName,
          txtOfficerNumber, txtPollingLoc, txtRouteName, txtVehicleName, txtmapGo);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is retried, so bind either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
