/*
 * Holds the views of one row inflated from R.layout.layout_incident_list_item, so callers reach
 * each child through a final field instead of repeated findViewById calls. The inflate overloads
 * create the row and pass its root to bind, which looks up all 32 children by id and only then
 * calls the private constructor that stores them. If any child is absent, bind throws before an
 * instance exists, so every field of a returned object is non-null and belongs to the same root.
 * Instances keep no other state, and each call to inflate or bind yields a fresh object over its
 * own views.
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
import com.google.android.material.textview.MaterialTextView;

import gov.fenrodor.ppms.R;

public final class LayoutIncidentListItemBinding implements ViewBinding {
  /**
   * The root handed to bind, already cast to ConstraintLayout; getRoot returns it unchanged, and
   * it is the view that gets added to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnResolve;

  @NonNull
  public final ImageView callDriver;

  @NonNull
  public final MaterialCardView cardViewImg;

  @NonNull
  public final ConstraintLayout conVideoThum;

  @NonNull
  public final ImageView desig;

  @NonNull
  public final ImageView incImage;

  @NonNull
  public final ImageView incPlayVideo;

  @NonNull
  public final ImageView incVideoThum;

  /**
   * This is an ImageView, unlike the similarly named txtIncidentTime, which is the TextView;
   * incidentType and txtIncidentType split the same way.
   */
  @NonNull
  public final ImageView incidentTime;

  @NonNull
  public final ImageView incidentType;

  @NonNull
  public final ImageView mapGo;

  @NonNull
  public final ImageView mapGoogle;

  @NonNull
  public final LinearLayout minesInside;

  @NonNull
  public final ImageView person;

  @NonNull
  public final ImageView psBooth;

  @NonNull
  public final ImageView psLocation;

  @NonNull
  public final ImageView psName;

  @NonNull
  public final ImageView psWard;

  @NonNull
  public final TextView txtBoothName;

  @NonNull
  public final TextView txtDesigName;

  @NonNull
  public final TextView txtGoogleShow;

  @NonNull
  public final TextView txtIncidentTime;

  @NonNull
  public final TextView txtIncidentType;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtMapShow;

  @NonNull
  public final TextView txtOTP;

  @NonNull
  public final TextView txtOfficerMobileNumber;

  @NonNull
  public final TextView txtOfficerName;

  @NonNull
  public final TextView txtPSName;

  /**
   * This is the only text field declared as MaterialTextView. Because bind assigns the lookup into
   * this type, a view of another class under R.id.txtRemarks fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final MaterialTextView txtRemarks;

  @NonNull
  public final TextView txtWard;

  /**
   * Declared as a plain View, so a view of any class under R.id.view3 satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View view3;

  /**
   * Called only from bind, after every lookup has succeeded. Parameters are positional, so the
   * order here, the field list and bind's return call must stay in step. Many of them share a
   * type, so swapping two would still compile.
   */
  private LayoutIncidentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnResolve, @NonNull ImageView callDriver,
      @NonNull MaterialCardView cardViewImg, @NonNull ConstraintLayout conVideoThum,
      @NonNull ImageView desig, @NonNull ImageView incImage, @NonNull ImageView incPlayVideo,
      @NonNull ImageView incVideoThum, @NonNull ImageView incidentTime,
      @NonNull ImageView incidentType, @NonNull ImageView mapGo, @NonNull ImageView mapGoogle,
      @NonNull LinearLayout minesInside, @NonNull ImageView person, @NonNull ImageView psBooth,
      @NonNull ImageView psLocation, @NonNull ImageView psName, @NonNull ImageView psWard,
      @NonNull TextView txtBoothName, @NonNull TextView txtDesigName,
      @NonNull TextView txtGoogleShow, @NonNull TextView txtIncidentTime,
      @NonNull TextView txtIncidentType, @NonNull TextView txtLocationName,
      @NonNull TextView txtMapShow, @NonNull TextView txtOTP,
      @NonNull TextView txtOfficerMobileNumber, @NonNull TextView txtOfficerName,
      @NonNull TextView txtPSName, @NonNull MaterialTextView txtRemarks, @NonNull TextView txtWard,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnResolve = btnResolve;
    this.callDriver = callDriver;
    this.cardViewImg = cardViewImg;
    this.conVideoThum = conVideoThum;
    this.desig = desig;
    this.incImage = incImage;
    this.incPlayVideo = incPlayVideo;
    this.incVideoThum = incVideoThum;
    this.incidentTime = incidentTime;
    this.incidentType = incidentType;
    this.mapGo = mapGo;
    this.mapGoogle = mapGoogle;
    this.minesInside = minesInside;
    this.person = person;
    this.psBooth = psBooth;
    this.psLocation = psLocation;
    this.psName = psName;
    this.psWard = psWard;
    this.txtBoothName = txtBoothName;
    this.txtDesigName = txtDesigName;
    this.txtGoogleShow = txtGoogleShow;
    this.txtIncidentTime = txtIncidentTime;
    this.txtIncidentType = txtIncidentType;
    this.txtLocationName = txtLocationName;
    this.txtMapShow = txtMapShow;
    this.txtOTP = txtOTP;
    this.txtOfficerMobileNumber = txtOfficerMobileNumber;
    this.txtOfficerName = txtOfficerName;
    this.txtPSName = txtPSName;
    this.txtRemarks = txtRemarks;
    this.txtWard = txtWard;
    this.view3 = view3;
  }

  /**
   * Returns the stored root, which is the same view passed to bind or created by inflate, never a
   * new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncidentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's
    // layout_width and layout_height from XML are not applied; the three-argument form avoids that
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncidentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the row root itself; with true it
    // would return parent, and bind would receive the parent instead of the row. The parent is
    // still passed so the root gets layout params created by that parent.
    View root = inflater.inflate(R.layout.layout_incident_list_item, parent, false);
    // The row is attached before bind runs, so a later missing-view exception still leaves it
    // added to parent. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncidentListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The labelled block is the only way to reach the exception below. Finishing the block always
    // goes through the return, so falling out of it means a break occurred, and id holds the id
    // that failed.
    missingId: {
      id = R.id.btnResolve;
      // findChildViewById returns null when no view with this id exists beneath rootView, which is
      // what sends control to the error path. The result is cast to the declared type at this
      // assignment.
      CardView btnResolve = ViewBindings.findChildViewById(rootView, id);
      if (btnResolve == null) {
        break missingId;
      }

      id = R.id.callDriver;
      ImageView callDriver = ViewBindings.findChildViewById(rootView, id);
      if (callDriver == null) {
        break missingId;
      }

      id = R.id.cardView_img;
      MaterialCardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.con_video_thum;
      ConstraintLayout conVideoThum = ViewBindings.findChildViewById(rootView, id);
      if (conVideoThum == null) {
        break missingId;
      }

      id = R.id.desig;
      ImageView desig = ViewBindings.findChildViewById(rootView, id);
      if (desig == null) {
        break missingId;
      }

      id = R.id.inc_image;
      ImageView incImage = ViewBindings.findChildViewById(rootView, id);
      if (incImage == null) {
        break missingId;
      }

      id = R.id.inc_play_video;
      ImageView incPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (incPlayVideo == null) {
        break missingId;
      }

      id = R.id.inc_video_thum;
      ImageView incVideoThum = ViewBindings.findChildViewById(rootView, id);
      if (incVideoThum == null) {
        break missingId;
      }

      id = R.id.incidentTime;
      ImageView incidentTime = ViewBindings.findChildViewById(rootView, id);
      if (incidentTime == null) {
        break missingId;
      }

      id = R.id.incidentType;
      ImageView incidentType = ViewBindings.findChildViewById(rootView, id);
      if (incidentType == null) {
        break missingId;
      }

      id = R.id.mapGo;
      ImageView mapGo = ViewBindings.findChildViewById(rootView, id);
      if (mapGo == null) {
        break missingId;
      }

      id = R.id.mapGoogle;
      ImageView mapGoogle = ViewBindings.findChildViewById(rootView, id);
      if (mapGoogle == null) {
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

      id = R.id.psBooth;
      ImageView psBooth = ViewBindings.findChildViewById(rootView, id);
      if (psBooth == null) {
        break missingId;
      }

      id = R.id.psLocation;
      ImageView psLocation = ViewBindings.findChildViewById(rootView, id);
      if (psLocation == null) {
        break missingId;
      }

      id = R.id.psName;
      ImageView psName = ViewBindings.findChildViewById(rootView, id);
      if (psName == null) {
        break missingId;
      }

      id = R.id.psWard;
      ImageView psWard = ViewBindings.findChildViewById(rootView, id);
      if (psWard == null) {
        break missingId;
      }

      id = R.id.txtBoothName;
      TextView txtBoothName = ViewBindings.findChildViewById(rootView, id);
      if (txtBoothName == null) {
        break missingId;
      }

      id = R.id.txtDesigName;
      TextView txtDesigName = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigName == null) {
        break missingId;
      }

      id = R.id.txtGoogleShow;
      TextView txtGoogleShow = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogleShow == null) {
        break missingId;
      }

      id = R.id.txtIncidentTime;
      TextView txtIncidentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentTime == null) {
        break missingId;
      }

      id = R.id.txtIncidentType;
      TextView txtIncidentType = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentType == null) {
        break missingId;
      }

      id = R.id.txtLocationName;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txtMapShow;
      TextView txtMapShow = ViewBindings.findChildViewById(rootView, id);
      if (txtMapShow == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      id = R.id.txtOfficerMobileNumber;
      TextView txtOfficerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficerMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtOfficerName;
      TextView txtOfficerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficerName == null) {
        break missingId;
      }

      id = R.id.txtPSName;
      TextView txtPSName = ViewBindings.findChildViewById(rootView, id);
      if (txtPSName == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      MaterialTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtWard;
      TextView txtWard = ViewBindings.findChildViewById(rootView, id);
      if (txtWard == null) {
        break missingId;
      }

      id = R.id.view3;
      // This is the last lookup; if it fails, every earlier child was found, so reaching the
      // return below requires all 32.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast only after all children were found. A root of another class therefore
      // passes every lookup and then fails here with ClassCastException instead of the
      // missing-view message.
      return new LayoutIncidentListItemBinding((ConstraintLayout) rootView, btnResolve, callDriver,
          cardViewImg, conVideoThum, desig, incImage, incPlayVideo, incVideoThum, incidentTime,
          incidentType, mapGo, mapGoogle, minesInside, person, psBooth, psLocation, psName, psWard,
          txtBoothName, txtDesigName, txtGoogleShow, txtIncidentTime, txtIncidentType,
          txtLocationName, txtMapShow, txtOTP, txtOfficerMobileNumber, txtOfficerName, txtPSName,
          txtRemarks, txtWard, view3);
    }
    // getResourceName gives the full "package:type/entry" form, so a row lacking btnResolve
    // reports "Missing required view with ID: <package>:id/btnResolve". Lookups run in a fixed
    // order, so when several children are missing only the earliest is named, for example
    // btnResolve before view3.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException, so callers that must survive a mismatched
    // layout have to catch that type; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
