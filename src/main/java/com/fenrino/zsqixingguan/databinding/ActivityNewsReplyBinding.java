/*
 * Inflates the activity_news_reply layout and keeps typed references to its LinearLayout root and
 * five child views, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and builds the instance
 * only when all five are found; otherwise it throws, naming the first ID that was absent. The
 * references are read once and are not updated if the view tree changes later.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsReplyBinding implements ViewBinding {
  /**
   * View returned by getRoot; bind casts the passed view to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleBottomView;

  @NonNull
  public final AppCompatTextView articleBottomViewEditView;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final QXGNormalToolBar toolbar;

  private ActivityNewsReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleBottomView, @NonNull AppCompatTextView articleBottomViewEditView,
      @NonNull RecyclerView recycerView, @NonNull SmartRefreshLayout refresh,
      @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.articleBottomView = articleBottomView;
    this.articleBottomViewEditView = articleBottomViewEditView;
    this.recycerView = recycerView;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container, so layout_
    // attributes on the layout's top element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; when attaching is
    // requested, addView then appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.activity_news_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found,
    // and the lines below turn it into a resource name for the message. Lookups stop at the first
    // absent view: if article_bottomView exists but article_bottomView_editView does not, the
    // message names the latter and recycerView, refresh and toolbar are never checked.
    missingId: {
      id = R.id.article_bottomView;
      LinearLayout articleBottomView = rootView.findViewById(id);
      if (articleBottomView == null) {
        break missingId;
      }

      id = R.id.article_bottomView_editView;
      AppCompatTextView articleBottomViewEditView = rootView.findViewById(id);
      if (articleBottomViewEditView == null) {
        break missingId;
      }

      id = R.id.recycerView;
      RecyclerView recycerView = rootView.findViewById(id);
      if (recycerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewsReplyBinding((LinearLayout) rootView, articleBottomView,
          articleBottomViewEditView, recycerView, refresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
