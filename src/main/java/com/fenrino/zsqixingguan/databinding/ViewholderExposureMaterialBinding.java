/*
 * Gives typed access to the viewholder_exposure_material layout: its LinearLayout root, a
 * RecyclerView under the id recycerView and a TextView under title. inflate builds the tree and
 * calls bind, which looks both views up in that order and builds the object only if both exist.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderExposureMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final TextView title;

  private ViewholderExposureMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recycerView = recycerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderExposureMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderExposureMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.viewholder_exposure_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderExposureMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one error path, with id still holding the
    // id that came back null.
    missingId: {
      id = R.id.recycerView;
      RecyclerView recycerView = rootView.findViewById(R.id.recycerView);
      if (recycerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ViewholderExposureMaterialBinding((LinearLayout) rootView, recycerView, title);
    }
    // Converts that id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
