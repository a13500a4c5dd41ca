/*
 * Gives typed references to the views of list_layout through the same inflate-then-bind path used
 * by the other bindings. Its root doubles as DialogmainLay: bind casts the root instead of
 * searching for it, so getRoot() and DialogmainLay are one object. The other five views are
 * required children found by id in turn; bind returns only when all exist and otherwise throws
 * naming the first one missing.
 */
package welrovex.livemic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrovex.livemic.R;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout DialogmainLay;

  @NonNull
  public final Button closelist;

  @NonNull
  public final ListView musiclistview2;

  @NonNull
  public final TextView selItem;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final Button sharelist;

  private ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout DialogmainLay,
      @NonNull Button closelist, @NonNull ListView musiclistview2, @NonNull TextView selItem,
      @NonNull TextView setTitle, @NonNull Button sharelist) {
    this.rootView = rootView;
    this.DialogmainLay = DialogmainLay;
    this.closelist = closelist;
    this.musiclistview2 = musiclistview2;
    this.selItem = selItem;
    this.setTitle = setTitle;
    this.sharelist = sharelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent only yields matching layout params; attaching is left to the explicit
    // addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, and a failed one breaks to the throw, so the order closelist,
    // musiclistview2, sel_item, setTitle, sharelist decides which id is reported when several are
    // absent.
    missingId: {
      // No lookup or null check happens for this view; a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout DialogmainLay = (LinearLayout) rootView;
      id = R.id.closelist;
      Button closelist = ViewBindings.findChildViewById(rootView, id);
      if (closelist == null) {
        break missingId;
      }

      id = R.id.musiclistview2;
      ListView musiclistview2 = ViewBindings.findChildViewById(rootView, id);
      if (musiclistview2 == null) {
        break missingId;
      }

      id = R.id.sel_item;
      TextView selItem = ViewBindings.findChildViewById(rootView, id);
      if (selItem == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.sharelist;
      Button sharelist = ViewBindings.findChildViewById(rootView, id);
      if (sharelist == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as DialogmainLay.
      return new ListLayoutBinding((LinearLayout) rootView, DialogmainLay, closelist,
          musiclistview2, selItem, setTitle, sharelist);
    }
    // getResourceName gives the id's package:type/entry form, such as
    // welrovex.livemic:id/sharelist when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
