/*
 * Wires the views of a fragment's layout into the fragment's fields and routes their clicks to its
 * one onClick handler, then undoes that on unbind. The constructor looks up each view by id in the
 * given root and casts it where the field needs a typed widget. It keeps clickable views in its
 * own fields and gives each a debouncing listener that calls target.onClick. unbind later reads
 * those kept views to remove the listeners. unbind may run only once, because a second call finds
 * target already null and throws.
 */
package com.fenrino.zsqixingguan.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrino.zsqixingguan.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These view fields exist only so unbind can detach the click listeners. The fragment itself has
   * no field for the question and message views.
   */
  private View mineUserIconView;

  private View mineNickNameView;

  private View mineHistoryView;

  private View mineMarkView;

  private View mineFeedbackView;

  private View mineCleanCacheView;

  private View mineAboutView;

  private View mineSettingView;

  private View questionView;

  private View messageView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source. Its message names both the field and the
    // method, so the error points at what needs the view.
    view = Utils.findRequiredView(source, R.id.mineUserIcon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.mineUserIcon, "field 'userIcon'", ImageView.class);
    mineUserIconView = view;
    // The debouncing listener filters out clicks that come in quick succession, so a rapid double
    // tap does not reach target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineNickName, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.mineNickName, "field 'nickName'", TextView.class);
    mineNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account text gets no listener, so it is not kept among the view fields, and unbind only
    // clears the fragment's reference to it.
    target.account = Utils.findRequiredViewAsType(source, R.id.mineAccount, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineHistoryView, "field 'historyView' and method 'onClick'");
    target.historyView = view;
    mineHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMarkView, "field 'markView' and method 'onClick'");
    target.markView = view;
    mineMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFeedbackView, "field 'feedbackView' and method 'onClick'");
    target.feedbackView = view;
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCleanCacheView, "field 'cacheView' and method 'onClick'");
    target.cacheView = view;
    mineCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAboutView, "field 'aboutView' and method 'onClick'");
    target.aboutView = view;
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineSettingView, "field 'settingView' and method 'onClick'");
    target.settingView = view;
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // questionView and messageView are looked up only to attach the click listener. No fragment
    // field is set for either.
    view = Utils.findRequiredView(source, R.id.questionView, "method 'onClick'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageView, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target first means a second unbind fails here, instead of clearing fields on a
    // fragment that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old views be collected while the fragment
    // object itself lives on.
    target.userIcon = null;
    target.nickName = null;
    target.account = null;
    target.historyView = null;
    target.markView = null;
    target.feedbackView = null;
    target.cacheView = null;
    target.aboutView = null;
    target.settingView = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer hold the fragment.
    mineUserIconView.setOnClickListener(null);
    mineUserIconView = null;
    mineNickNameView.setOnClickListener(null);
    mineNickNameView = null;
    mineHistoryView.setOnClickListener(null);
    mineHistoryView = null;
    mineMarkView.setOnClickListener(null);
    mineMarkView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineCleanCacheView.setOnClickListener(null);
    mineCleanCacheView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
