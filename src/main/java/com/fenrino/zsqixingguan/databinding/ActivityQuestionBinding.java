/*
 * Inflates the activity_question layout and keeps typed references to its LinearLayoutCompat root,
 * the RecyclerView recycerView, the SmartRefreshLayout refreshView and the QXGNormalToolBar
 * toolbar. Both inflate overloads pass the new tree to bind, which looks up the three children in
 * order and throws, naming the first absent ID, if any is missing. The fields are read once and
 * never change.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final QXGNormalToolBar toolbar;

  private ActivityQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recycerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.recycerView = recycerView;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is a separate
    // addView call, made only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing; with recycerView present but refreshView absent, the message names refreshView
    // and toolbar is not looked up.
    missingId: {
      id = R.id.recycerView;
      RecyclerView recycerView = rootView.findViewById(id);
      if (recycerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat; any other root type
      // throws ClassCastException even when all three children were found.
      return new ActivityQuestionBinding((LinearLayoutCompat) rootView, recycerView, refreshView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
