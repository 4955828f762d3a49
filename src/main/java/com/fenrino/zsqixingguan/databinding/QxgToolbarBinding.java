/*
 * Gives typed access to the views of the qxg_toolbar layout so callers can skip repeated id
 * lookups. Both inflate overloads end in bind, and bind can also be called directly on an already
 * inflated root. bind looks up the four children in a fixed order and builds the binding only when
 * every one is found, so no public field is ever null.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class QxgToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final TextView toolbarCity;

  @NonNull
  public final RelativeLayout toolbarSearchView;

  @NonNull
  public final TextView toolbarTemp;

  private QxgToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout locationView,
      @NonNull TextView toolbarCity, @NonNull RelativeLayout toolbarSearchView,
      @NonNull TextView toolbarTemp) {
    this.rootView = rootView;
    this.locationView = locationView;
    this.toolbarCity = toolbarCity;
    this.toolbarSearchView = toolbarSearchView;
    this.toolbarTemp = toolbarTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QxgToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QxgToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching, when asked for, happens on the next line instead.
    View root = inflater.inflate(R.layout.qxg_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QxgToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it on the first missing view: if
    // toolbarCity is absent, id stays R.id.toolbarCity and the exception names that resource.
    missingId: {
      id = R.id.locationView;
      LinearLayout locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.toolbarCity;
      TextView toolbarCity = rootView.findViewById(id);
      if (toolbarCity == null) {
        break missingId;
      }

      id = R.id.toolbarSearchView;
      RelativeLayout toolbarSearchView = rootView.findViewById(id);
      if (toolbarSearchView == null) {
        break missingId;
      }

      id = R.id.toolbarTemp;
      TextView toolbarTemp = rootView.findViewById(id);
      if (toolbarTemp == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new QxgToolbarBinding((LinearLayout) rootView, locationView, toolbarCity,
          toolbarSearchView, toolbarTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
