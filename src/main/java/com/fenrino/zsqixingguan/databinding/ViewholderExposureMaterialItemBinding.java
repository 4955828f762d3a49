/*
 * Wraps the viewholder_exposure_material_item layout, exposing only its ConstraintLayout root and
 * no child views. inflate creates the tree and bind just casts it, so nothing beyond the root's
 * type is checked.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderExposureMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderExposureMaterialItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderExposureMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderExposureMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_exposure_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderExposureMaterialItemBinding bind(@NonNull View rootView) {
    // A null argument would otherwise pass the cast and be stored, so it is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails for any root type other than ConstraintLayout.
    return new ViewholderExposureMaterialItemBinding((ConstraintLayout) rootView);
  }
}
