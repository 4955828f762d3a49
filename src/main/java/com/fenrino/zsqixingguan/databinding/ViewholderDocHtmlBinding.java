/*
 * Wraps the viewholder_doc_html layout in an object with one final field per view: seven
 * AppCompatTextView descendants and a nested LinearLayout under a LinearLayout root. bind does
 * every id lookup once and the private constructor stores the results, so later code reads the
 * fields instead of searching the tree again. Both inflate overloads end in bind. A missing id, or
 * a root of another type, makes construction fail with an exception instead of returning an
 * object.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderDocHtmlBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout for this field, so binding a view whose top element
   * is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cellArticleBottomTitle;

  @NonNull
  public final AppCompatTextView cellArticleComments;

  @NonNull
  public final AppCompatTextView cellArticleHtml5;

  @NonNull
  public final AppCompatTextView cellArticleReadCount;

  @NonNull
  public final AppCompatTextView cellArticleSource;

  @NonNull
  public final AppCompatTextView cellArticleTime;

  @NonNull
  public final AppCompatTextView cellArticleTitle;

  @NonNull
  public final LinearLayout cellArticleTitleView;

  private ViewholderDocHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cellArticleBottomTitle,
      @NonNull AppCompatTextView cellArticleComments,
      @NonNull AppCompatTextView cellArticleHtml5, @NonNull AppCompatTextView cellArticleReadCount,
      @NonNull AppCompatTextView cellArticleSource, @NonNull AppCompatTextView cellArticleTime,
      @NonNull AppCompatTextView cellArticleTitle, @NonNull LinearLayout cellArticleTitleView) {
    this.rootView = rootView;
    this.cellArticleBottomTitle = cellArticleBottomTitle;
    this.cellArticleComments = cellArticleComments;
    this.cellArticleHtml5 = cellArticleHtml5;
    this.cellArticleReadCount = cellArticleReadCount;
    this.cellArticleSource = cellArticleSource;
    this.cellArticleTime = cellArticleTime;
    this.cellArticleTitle = cellArticleTitle;
    this.cellArticleTitleView = cellArticleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDocHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDocHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent yet still return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.viewholder_doc_html, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDocHtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, and views
    // after it are not searched.
    missingId: {
      id = R.id.cell_article_bottomTitle;
      AppCompatTextView cellArticleBottomTitle = rootView.findViewById(R.id.cell_article_bottomTitle);
      if (cellArticleBottomTitle == null) {
        break missingId;
      }

      id = R.id.cell_article_comments;
      AppCompatTextView cellArticleComments = rootView.findViewById(R.id.cell_article_comments);
      if (cellArticleComments == null) {
        break missingId;
      }

      id = R.id.cell_article_html5;
      AppCompatTextView cellArticleHtml5 = rootView.findViewById(R.id.cell_article_html5);
      if (cellArticleHtml5 == null) {
        break missingId;
      }

      id = R.id.cell_article_readCount;
      AppCompatTextView cellArticleReadCount = rootView.findViewById(R.id.cell_article_readCount);
      if (cellArticleReadCount == null) {
        break missingId;
      }

      id = R.id.cell_article_source;
      AppCompatTextView cellArticleSource = rootView.findViewById(R.id.cell_article_source);
      if (cellArticleSource == null) {
        break missingId;
      }

      id = R.id.cell_article_time;
      AppCompatTextView cellArticleTime = rootView.findViewById(R.id.cell_article_time);
      if (cellArticleTime == null) {
        break missingId;
      }

      id = R.id.cell_article_title;
      AppCompatTextView cellArticleTitle = rootView.findViewById(R.id.cell_article_title);
      if (cellArticleTitle == null) {
        break missingId;
      }

      id = R.id.cell_article_titleView;
      LinearLayout cellArticleTitleView = rootView.findViewById(R.id.cell_article_titleView);
      if (cellArticleTitleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so the constructor never receives
      // null.
      return new ViewholderDocHtmlBinding((LinearLayout) rootView, cellArticleBottomTitle,
          cellArticleComments, cellArticleHtml5, cellArticleReadCount, cellArticleSource,
          cellArticleTime, cellArticleTitle, cellArticleTitleView);
    }
    // Resolves the failing id to its resource name, so the exception message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
