/*
 * Binds the open_layout layout, a LinearLayout root holding a RadioGroup and two
 * AppCompatRadioButton views. inflate turns the layout into a view tree and passes its root to
 * bind. bind looks up administrative, radio and tankoid in that order and throws on the first that
 * is absent. Only bind calls the private constructor, so each instance carries all three
 * references.
 */
package gov.fenrodor.ppms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fenrodor.ppms.R;

public final class OpenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatRadioButton; a view with this id that is not that class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton administrative;

  /**
   * Typed as the RadioGroup under the radio id.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final AppCompatRadioButton tankoid;

  /**
   * Private so construction goes only through bind's checked lookups.
   */
  private OpenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton administrative, @NonNull RadioGroup radio,
      @NonNull AppCompatRadioButton tankoid) {
    this.rootView = rootView;
    this.administrative = administrative;
    this.radio = radio;
    this.tankoid = tankoid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back for bind. Attaching is done afterwards by
    // hand, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.open_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the order administrative, radio, tankoid. If radio and tankoid are both
    // missing, the error names radio because it is checked first.
    missingId: {
      id = R.id.administrative;
      AppCompatRadioButton administrative = ViewBindings.findChildViewById(rootView, id);
      if (administrative == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tankoid;
      AppCompatRadioButton tankoid = ViewBindings.findChildViewById(rootView, id);
      if (tankoid == null) {
        break missingId;
      }

      // Reached only after all three lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new OpenLayoutBinding((LinearLayout) rootView, administrative, radio, tankoid);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
