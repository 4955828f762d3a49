/*
 * Inflates the activity_question_detail layout and keeps typed references to its
 * LinearLayoutCompat root and five children: the content and titleView text views, the
 * progressBarView frame, recycerView and the QXGNormalToolBar toolbar. Both inflate overloads hand
 * the new tree to bind, which looks up each child by ID in a fixed order and builds the instance
 * only when all of them exist. A missing child stops the lookups and raises an exception naming
 * its ID. The references never change after construction.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final FrameLayout progressBarView;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final QXGNormalToolBar toolbar;

  private ActivityQuestionDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView content, @NonNull FrameLayout progressBarView,
      @NonNull RecyclerView recycerView, @NonNull AppCompatTextView titleView,
      @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.progressBarView = progressBarView;
    this.recycerView = recycerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container, so layout_
    // attributes on the layout's top element are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; the optional
    // addView below appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is content, progressBarView, recycerView, titleView, toolbar, and id is set
    // before each one, so after a break it holds the first absent ID. For example, if only
    // titleView is missing, the message names titleView and toolbar is never checked.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      FrameLayout progressBarView = rootView.findViewById(id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.recycerView;
      RecyclerView recycerView = rootView.findViewById(id);
      if (recycerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a different root type throws ClassCastException
      // here.
      return new ActivityQuestionDetailBinding((LinearLayoutCompat) rootView, content,
          progressBarView, recycerView, titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
