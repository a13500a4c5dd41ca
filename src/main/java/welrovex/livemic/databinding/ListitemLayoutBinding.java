/*
 * Gives a typed reference to the one TextView, textitemid, in the listitem_layout row, whose root
 * is a LinearLayout. inflate builds the row, optionally adds it to parent, and passes it to bind,
 * which finds textitemid among the root's descendants and throws a NullPointerException carrying
 * its resource name when it is absent.
 */
package welrovex.livemic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrovex.livemic.R;

public final class ListitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textitemid;

  private ListitemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textitemid) {
    this.rootView = rootView;
    this.textitemid = textitemid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textitemid;
      TextView textitemid = ViewBindings.findChildViewById(rootView, id);
      if (textitemid == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ListitemLayoutBinding((LinearLayout) rootView, textitemid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
