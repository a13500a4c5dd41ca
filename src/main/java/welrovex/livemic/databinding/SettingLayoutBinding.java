/*
 * Gives typed references to the views of setting_layout, whose LinearLayout root also serves as
 * DialogmainLay. Both inflate overloads end in bind, which takes the root by cast and then looks
 * the six required children up by id in order. The first missing child stops the sequence and
 * raises a NullPointerException with its resource name, so every public field of a returned
 * binding is non-null.
 */
package welrovex.livemic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrovex.livemic.R;

public final class SettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout DialogmainLay;

  @NonNull
  public final Button closelist;

  @NonNull
  public final Switch echoswitch;

  @NonNull
  public final Switch mySwitch;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final TextView textView;

  private SettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout DialogmainLay, @NonNull Button closelist, @NonNull Switch echoswitch,
      @NonNull Switch mySwitch, @NonNull SeekBar seekBar, @NonNull TextView setTitle,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.DialogmainLay = DialogmainLay;
    this.closelist = closelist;
    this.echoswitch = echoswitch;
    this.mySwitch = mySwitch;
    this.seekBar = seekBar;
    this.setTitle = setTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens in the next step so bind gets the
    // inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set, so if echoswitch and seekBar were
    // both absent the message would name echoswitch alone.
    missingId: {
      // The root is used as DialogmainLay without lookup or null check, and both fields end up
      // referring to the same view.
      LinearLayout DialogmainLay = (LinearLayout) rootView;
      id = R.id.closelist;
      Button closelist = ViewBindings.findChildViewById(rootView, id);
      if (closelist == null) {
        break missingId;
      }

      id = R.id.echoswitch;
      // The result is assigned as android.widget.Switch, so the view with this id must be that
      // class or a subclass, or ClassCastException is thrown.
      Switch echoswitch = ViewBindings.findChildViewById(rootView, id);
      if (echoswitch == null) {
        break missingId;
      }

      id = R.id.mySwitch;
      Switch mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new SettingLayoutBinding((LinearLayout) rootView, DialogmainLay, closelist, echoswitch,
          mySwitch, seekBar, setTitle, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
