/*
 * Inflates the activity_search layout and keeps typed references to its ConstraintLayout root and
 * seven children: the cancel and clean buttons, the edit text, the recycler view, the
 * SmartRefreshLayout, the search box background and the status bar view. Both inflate overloads
 * hand the new tree to bind, which looks up the children in a fixed order and builds the instance
 * only when all seven exist. A missing child stops the lookups and raises an exception naming its
 * ID. The references are read once and not refreshed.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchCancelButton;

  @NonNull
  public final AppCompatImageView searchCleanButton;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final LinearLayout searchSearchviewBackgroundview;

  /**
   * Typed as a plain View, so whatever view class carries the search_statusbarview ID satisfies
   * the lookup; only its absence fails bind.
   */
  @NonNull
  public final View searchStatusbarview;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchCancelButton, @NonNull AppCompatImageView searchCleanButton,
      @NonNull AppCompatEditText searchEditText, @NonNull RecyclerView searchRecyclerView,
      @NonNull SmartRefreshLayout searchRefresh,
      @NonNull LinearLayout searchSearchviewBackgroundview,
      @NonNull View searchStatusbarview) {
    this.rootView = rootView;
    this.searchCancelButton = searchCancelButton;
    this.searchCleanButton = searchCleanButton;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
    this.searchRefresh = searchRefresh;
    this.searchSearchviewBackgroundview = searchSearchviewBackgroundview;
    this.searchStatusbarview = searchStatusbarview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, so layout_
    // attributes on the layout's top element are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is a separate
    // addView call made on request.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancel, clean, edit text, recycler, refresh, background, status
    // bar, and id is set before each, so a break leaves it holding the first absent ID. For
    // example, if search_refresh is missing, the message names it and the background and status
    // bar views are never checked.
    missingId: {
      id = R.id.search_cancelButton;
      AppCompatTextView searchCancelButton = rootView.findViewById(id);
      if (searchCancelButton == null) {
        break missingId;
      }

      id = R.id.search_cleanButton;
      AppCompatImageView searchCleanButton = rootView.findViewById(id);
      if (searchCleanButton == null) {
        break missingId;
      }

      id = R.id.search_editText;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_refresh;
      SmartRefreshLayout searchRefresh = rootView.findViewById(id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.search_searchview_backgroundview;
      LinearLayout searchSearchviewBackgroundview = rootView.findViewById(id);
      if (searchSearchviewBackgroundview == null) {
        break missingId;
      }

      id = R.id.search_statusbarview;
      View searchStatusbarview = rootView.findViewById(id);
      if (searchStatusbarview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top-level type throws ClassCastException
      // here even when all seven children were found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, searchCancelButton,
          searchCleanButton, searchEditText, searchRecyclerView, searchRefresh,
          searchSearchviewBackgroundview, searchStatusbarview);
    }
    // getResourceName turns the numeric ID into a readable name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
