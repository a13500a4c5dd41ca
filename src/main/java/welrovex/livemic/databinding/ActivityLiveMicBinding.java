/*
 * Gives typed references to the views of the activity_live_mic layout, so callers can use them
 * without looking each one up or casting it. Both inflate overloads build the layout and hand its
 * root to bind, and bind can also wrap a view tree built elsewhere. bind finds each required child
 * by id in a fixed order and returns a binding only when every one exists, so each public field of
 * a returned object is non-null for its whole life. The root must be a LinearLayout, and getRoot
 * returns that same view.
 */
package welrovex.livemic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import welrovex.livemic.R;

public final class ActivityLiveMicBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which the ViewBinding interface requires; the
   * child views are public final fields read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ScopLay;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView buttonList;

  @NonNull
  public final ImageView buttonPlayback;

  @NonNull
  public final ImageView buttonRec;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final ImageView buttonStream;

  @NonNull
  public final ImageButton lscopeview;

  @NonNull
  public final TextView ltimer;

  @NonNull
  public final TextView textPlay;

  @NonNull
  public final TextView textStream;

  @NonNull
  public final TextView textStream2;

  @NonNull
  public final TextView textrec;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * values are stored as given.
   */
  private ActivityLiveMicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ScopLay,
      @NonNull AdView adView, @NonNull ImageView buttonList, @NonNull ImageView buttonPlayback,
      @NonNull ImageView buttonRec, @NonNull ImageView buttonSetting,
      @NonNull ImageView buttonStream, @NonNull ImageButton lscopeview, @NonNull TextView ltimer,
      @NonNull TextView textPlay, @NonNull TextView textStream, @NonNull TextView textStream2,
      @NonNull TextView textrec) {
    this.rootView = rootView;
    this.ScopLay = ScopLay;
    this.adView = adView;
    this.buttonList = buttonList;
    this.buttonPlayback = buttonPlayback;
    this.buttonRec = buttonRec;
    this.buttonSetting = buttonSetting;
    this.buttonStream = buttonStream;
    this.lscopeview = lscopeview;
    this.ltimer = ltimer;
    this.textPlay = textPlay;
    this.textStream = textStream;
    this.textStream2 = textStream2;
    this.textrec = textrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached; the caller
    // must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false so LayoutInflater can build layout params suited to
    // it without adding the view, and bind then receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_live_mic, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveMicBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw below; id still holds the id just tried, so if both button_rec and ltimer were
    // missing, the message would name only button_rec, the first one checked.
    missingId: {
      id = R.id.ScopLay;
      // findChildViewById searches beneath rootView and returns null when no view has this id; its
      // generic result is cast to the declared type, so a view with the right id but another class
      // throws ClassCastException instead.
      LinearLayout ScopLay = ViewBindings.findChildViewById(rootView, id);
      if (ScopLay == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_list;
      ImageView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.button_playback;
      ImageView buttonPlayback = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayback == null) {
        break missingId;
      }

      id = R.id.button_rec;
      ImageView buttonRec = ViewBindings.findChildViewById(rootView, id);
      if (buttonRec == null) {
        break missingId;
      }

      id = R.id.button_setting;
      ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.button_stream;
      ImageView buttonStream = ViewBindings.findChildViewById(rootView, id);
      if (buttonStream == null) {
        break missingId;
      }

      id = R.id.lscopeview;
      ImageButton lscopeview = ViewBindings.findChildViewById(rootView, id);
      if (lscopeview == null) {
        break missingId;
      }

      id = R.id.ltimer;
      TextView ltimer = ViewBindings.findChildViewById(rootView, id);
      if (ltimer == null) {
        break missingId;
      }

      id = R.id.text_play;
      TextView textPlay = ViewBindings.findChildViewById(rootView, id);
      if (textPlay == null) {
        break missingId;
      }

      id = R.id.text_stream;
      TextView textStream = ViewBindings.findChildViewById(rootView, id);
      if (textStream == null) {
        break missingId;
      }

      id = R.id.text_stream2;
      TextView textStream2 = ViewBindings.findChildViewById(rootView, id);
      if (textStream2 == null) {
        break missingId;
      }

      id = R.id.textrec;
      TextView textrec = ViewBindings.findChildViewById(rootView, id);
      if (textrec == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a LinearLayout fails here with
      // ClassCastException after all lookups succeed.
      return new ActivityLiveMicBinding((LinearLayout) rootView, ScopLay, adView, buttonList,
          buttonPlayback, buttonRec, buttonSetting, buttonStream, lscopeview, ltimer, textPlay,
          textStream, textStream2, textrec);
    }
    // Only reached after a break; getResourceName turns the numeric id into its resource name for
    // the message, for example "welrovex.livemic:id/ltimer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
