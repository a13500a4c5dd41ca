/*
 * Gives a typed reference to the textitemid TextView in the listitem_layout_sel row. The lookup
 * uses the same id, field name and types as the plain row binding, so the two classes differ only
 * in which layout resource inflate builds. bind returns a binding once textitemid is found under
 * the LinearLayout root and otherwise throws a NullPointerException naming that id.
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

public final class ListitemLayoutSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textitemid;

  private ListitemLayoutSelBinding(@NonNull LinearLayout rootView, @NonNull TextView textitemid) {
    this.rootView = rootView;
    this.textitemid = textitemid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLayoutSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLayoutSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind always receives the row's own root; attachToParent
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.listitem_layout_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLayoutSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textitemid;
      TextView textitemid = ViewBindings.findChildViewById(rootView, id);
      if (textitemid == null) {
        break missingId;
      }

      return new ListitemLayoutSelBinding((LinearLayout) rootView, textitemid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
