/*
 * Binds the viewholder_webview layout, a ConstraintLayout root holding a text view, a FrameLayout
 * and a WebView, to final typed fields. Both inflate overloads end in bind, and the one-argument
 * form inflates with no parent and never attaches. bind looks up the three ids in order and
 * returns a binding only if each one is found. Otherwise it throws, naming the first missing id.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cellArticleBottomTitle;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final WebView webView;

  private ViewholderWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cellArticleBottomTitle, @NonNull FrameLayout flVideo,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cellArticleBottomTitle = cellArticleBottomTitle;
    this.flVideo = flVideo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these three views may sit at
      // any depth under the ConstraintLayout, not only as direct children.
      id = R.id.cell_article_bottomTitle;
      AppCompatTextView cellArticleBottomTitle = rootView.findViewById(id);
      if (cellArticleBottomTitle == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, and getRoot later returns that
      // same instance.
      return new ViewholderWebviewBinding((ConstraintLayout) rootView, cellArticleBottomTitle,
          flVideo, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
