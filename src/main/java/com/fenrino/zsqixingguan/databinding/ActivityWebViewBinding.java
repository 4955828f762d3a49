/*
 * Inflates the activity_web_view layout and keeps typed references to its ConstraintLayout root,
 * the QXGNormalToolBar toolbar, the WebView and the webview_progressbar ProgressBar. Both inflate
 * overloads pass the new tree to bind, which looks up the three children in order and throws,
 * naming the first absent ID, if any is missing. The references are fixed once bind returns.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QXGNormalToolBar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewProgressbar;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QXGNormalToolBar toolbar, @NonNull WebView webView,
      @NonNull ProgressBar webviewProgressbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webviewProgressbar = webviewProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters during inflation; the root is
    // attached afterwards by addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the missing view.
    // With toolbar found but webView absent, the message names webView and the progress bar is
    // never checked.
    missingId: {
      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_progressbar;
      ProgressBar webviewProgressbar = rootView.findViewById(id);
      if (webviewProgressbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other top element throws ClassCastException
      // here.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, toolbar, webView,
          webviewProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
