/*
 * Binds the activity_news_detail layout, whose root is a ConstraintLayout, to eleven typed child
 * views. inflate creates the tree from that layout and always hands the root to bind. bind
 * resolves the children by id in a fixed order and returns a fully filled binding. If one is
 * absent it throws instead, naming that id. Field names follow the layout ids, with
 * underscore-separated ids turned into camel case.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the exact spelling of its id, BottomViewButton, including the leading capital.
   */
  @NonNull
  public final AppCompatTextView BottomViewButton;

  /**
   * Looked up by the id article_bottomView. The underscore is dropped and the next letter raised
   * to form the field name.
   */
  @NonNull
  public final LinearLayout articleBottomView;

  @NonNull
  public final ContentLoadingProgressBar articleProgressbar;

  @NonNull
  public final AppCompatTextView cellArticleBottomTitle;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final AppCompatImageButton likeButton;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A plain View: bind requires only that a view with the statusBar id exists, whatever its class.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final QXGNormalToolBar toolbar;

  /**
   * The field is filled from the view with the webView id and exposed directly, with no setup done
   * here.
   */
  @NonNull
  public final WebView webView;

  private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView BottomViewButton, @NonNull LinearLayout articleBottomView,
      @NonNull ContentLoadingProgressBar articleProgressbar,
      @NonNull AppCompatTextView cellArticleBottomTitle, @NonNull FrameLayout flVideo,
      @NonNull AppCompatImageButton likeButton, @NonNull RecyclerView recycerView,
      @NonNull SmartRefreshLayout refresh, @NonNull View statusBar, @NonNull QXGNormalToolBar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.BottomViewButton = BottomViewButton;
    this.articleBottomView = articleBottomView;
    this.articleProgressbar = articleProgressbar;
    this.cellArticleBottomTitle = cellArticleBottomTitle;
    this.flVideo = flVideo;
    this.likeButton = likeButton;
    this.recycerView = recycerView;
    this.refresh = refresh;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must place the returned root, for
    // example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A non-null parent only supplies layout parameters, and
    // adding the root happens in the next step.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // Runs only when asked. A null parent with attachToParent true fails here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, each storing its id first. The first null result breaks
    // to the error path with that id still set, so later views are not checked.
    missingId: {
      id = R.id.BottomViewButton;
      AppCompatTextView BottomViewButton = rootView.findViewById(id);
      if (BottomViewButton == null) {
        break missingId;
      }

      // Snake-case ids such as article_bottomView, article_progressbar and
      // cell_article_bottomTitle map to camel-case fields, so searching for the field name will
      // not find these ids in the layout.
      id = R.id.article_bottomView;
      LinearLayout articleBottomView = rootView.findViewById(id);
      if (articleBottomView == null) {
        break missingId;
      }

      id = R.id.article_progressbar;
      ContentLoadingProgressBar articleProgressbar = rootView.findViewById(id);
      if (articleProgressbar == null) {
        break missingId;
      }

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

      id = R.id.likeButton;
      AppCompatImageButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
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

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The last check. Passing it means every required view was found.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast needs the layout root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, BottomViewButton,
          articleBottomView, articleProgressbar, cellArticleBottomTitle, flVideo, likeButton,
          recycerView, refresh, statusBar, toolbar, webView);
    }
    // Example: if every view up to refresh is found but statusBar is not, id equals
    // R.id.statusBar. The message then ends in id/statusBar, and toolbar and webView are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
