/*
 * Turns the viewholder_doc_comments layout into an object whose final fields point at ten of its
 * descendant views plus the RelativeLayout root. The two inflate methods create the view tree and
 * hand it to bind. bind finds each required view by id in a fixed order and passes them all to the
 * private constructor, so a built instance never holds a missing view. If any id is absent, bind
 * stops at that id and throws a NullPointerException naming it, and no partial object is returned.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderDocCommentsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to RelativeLayout, so the layout's top
   * element must be one, or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cellArticleCommentsContent;

  @NonNull
  public final AppCompatTextView cellArticleCommentsCount;

  @NonNull
  public final FrameLayout cellArticleCommentsLike;

  @NonNull
  public final AppCompatButton cellArticleCommentsLikeButton;

  @NonNull
  public final View cellArticleCommentsLine;

  @NonNull
  public final AppCompatTextView cellArticleCommentsNickName;

  @NonNull
  public final AppCompatTextView cellArticleCommentsReply;

  @NonNull
  public final AppCompatTextView cellArticleCommentsTime;

  @NonNull
  public final AppCompatImageView cellArticleCommentsUserIcon;

  /**
   * Named temp in the layout, but it is still required: if that id is removed from the XML, bind
   * throws.
   */
  @NonNull
  public final LinearLayout temp;

  private ViewholderDocCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cellArticleCommentsContent,
      @NonNull AppCompatTextView cellArticleCommentsCount,
      @NonNull FrameLayout cellArticleCommentsLike,
      @NonNull AppCompatButton cellArticleCommentsLikeButton, @NonNull View cellArticleCommentsLine,
      @NonNull AppCompatTextView cellArticleCommentsNickName,
      @NonNull AppCompatTextView cellArticleCommentsReply,
      @NonNull AppCompatTextView cellArticleCommentsTime,
      @NonNull AppCompatImageView cellArticleCommentsUserIcon, @NonNull LinearLayout temp) {
    this.rootView = rootView;
    this.cellArticleCommentsContent = cellArticleCommentsContent;
    this.cellArticleCommentsCount = cellArticleCommentsCount;
    this.cellArticleCommentsLike = cellArticleCommentsLike;
    this.cellArticleCommentsLikeButton = cellArticleCommentsLikeButton;
    this.cellArticleCommentsLine = cellArticleCommentsLine;
    this.cellArticleCommentsNickName = cellArticleCommentsNickName;
    this.cellArticleCommentsReply = cellArticleCommentsReply;
    this.cellArticleCommentsTime = cellArticleCommentsTime;
    this.cellArticleCommentsUserIcon = cellArticleCommentsUserIcon;
    this.temp = temp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDocCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDocCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it, while
    // attachToRoot stays false. Attaching is done separately below, so the returned root is the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.viewholder_doc_comments, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDocCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up before calling findViewById. Breaking out of
    // this block therefore leaves id set to the first missing view, and ids after it are never
    // checked.
    missingId: {
      id = R.id.cell_article_comments_content;
      AppCompatTextView cellArticleCommentsContent = rootView
          .findViewById(R.id.cell_article_comments_content);
      if (cellArticleCommentsContent == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_count;
      AppCompatTextView cellArticleCommentsCount = rootView
          .findViewById(R.id.cell_article_comments_count);
      if (cellArticleCommentsCount == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_like;
      FrameLayout cellArticleCommentsLike = rootView.findViewById(R.id.cell_article_comments_like);
      if (cellArticleCommentsLike == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_like_button;
      AppCompatButton cellArticleCommentsLikeButton = rootView
          .findViewById(R.id.cell_article_comments_like_button);
      if (cellArticleCommentsLikeButton == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_line;
      View cellArticleCommentsLine = rootView.findViewById(R.id.cell_article_comments_line);
      if (cellArticleCommentsLine == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_nickName;
      AppCompatTextView cellArticleCommentsNickName = rootView
          .findViewById(R.id.cell_article_comments_nickName);
      if (cellArticleCommentsNickName == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_reply;
      AppCompatTextView cellArticleCommentsReply = rootView
          .findViewById(R.id.cell_article_comments_reply);
      if (cellArticleCommentsReply == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_time;
      AppCompatTextView cellArticleCommentsTime = rootView
          .findViewById(R.id.cell_article_comments_time);
      if (cellArticleCommentsTime == null) {
        break missingId;
      }

      id = R.id.cell_article_comments_userIcon;
      AppCompatImageView cellArticleCommentsUserIcon = rootView
          .findViewById(R.id.cell_article_comments_userIcon);
      if (cellArticleCommentsUserIcon == null) {
        break missingId;
      }

      id = R.id.temp;
      LinearLayout temp = rootView.findViewById(R.id.temp);
      if (temp == null) {
        break missingId;
      }

      return new ViewholderDocCommentsBinding((RelativeLayout) rootView,
          cellArticleCommentsContent, cellArticleCommentsCount, cellArticleCommentsLike,
          cellArticleCommentsLikeButton, cellArticleCommentsLine, cellArticleCommentsNickName,
          cellArticleCommentsReply, cellArticleCommentsTime, cellArticleCommentsUserIcon, temp);
    }
    // Turns the numeric id into its resource name for the error message. getResourceName itself
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
