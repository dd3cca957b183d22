/*
 * Binds the views of the activity_login layout to typed fields. Both inflate methods build the
 * layout from its resource and pass the root to bind; a caller may also call bind directly on an
 * inflated view. bind resolves twelve required children by id in a fixed order before calling the
 * private constructor. The first absent child stops bind with a NullPointerException naming its
 * id, so no partly filled binding is ever returned.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import gov.fenrodor.ppms.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of another type
   * fails at that cast even when every child was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnResendOTP;

  @NonNull
  public final CardView btnResetOTP;

  @NonNull
  public final CardView btnSendOTP;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextInputEditText mobileno;

  @NonNull
  public final TextInputEditText otpText;

  /**
   * The binding of the included layout under the progressBar id, so that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LoadingFullBinding progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtOTP;

  @NonNull
  public final TextView txtResendOTP;

  @NonNull
  public final TextView txtResetOTP;

  /**
   * Only bind calls this, and only after each lookup succeeded, so none of these fields is null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnResendOTP,
      @NonNull CardView btnResetOTP, @NonNull CardView btnSendOTP, @NonNull ImageView logo,
      @NonNull LinearLayout logoLayout, @NonNull TextInputEditText mobileno,
      @NonNull TextInputEditText otpText, @NonNull LoadingFullBinding progressBar,
      @NonNull ScrollView scroll, @NonNull TextView txtOTP, @NonNull TextView txtResendOTP,
      @NonNull TextView txtResetOTP) {
    this.rootView = rootView;
    this.btnResendOTP = btnResendOTP;
    this.btnResetOTP = btnResetOTP;
    this.btnSendOTP = btnSendOTP;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.mobileno = mobileno;
    this.otpText = otpText;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.txtOTP = txtOTP;
    this.txtResendOTP = txtResendOTP;
    this.txtResetOTP = txtResetOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens separately below, so
    // the value inflated is the layout's own root in both cases.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnResendOTP;
      // The id is stored before each lookup so that a break leaves the id of the missing view
      // behind for the message.
      CardView btnResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.btnResetOTP;
      CardView btnResetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnResetOTP == null) {
        break missingId;
      }

      id = R.id.btnSendOTP;
      CardView btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.mobileno;
      TextInputEditText mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.otpText;
      TextInputEditText otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View because it roots an included layout, then wrapped by
      // LoadingFullBinding.bind into the nested binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingFullBinding binding_progressBar = LoadingFullBinding.bind(progressBar);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      id = R.id.txtResendOTP;
      TextView txtResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOTP == null) {
        break missingId;
      }

      id = R.id.txtResetOTP;
      TextView txtResetOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtResetOTP == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnResendOTP, btnResetOTP,
          btnSendOTP, logo, logoLayout, mobileno, otpText, binding_progressBar, scroll, txtOTP,
          txtResendOTP, txtResetOTP);
    }
    // Reached only by a break. With only btnSendOTP absent, for example, the message reads
    // "Missing required view with ID: gov.fenrodor.ppms:id/btnSendOTP".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
