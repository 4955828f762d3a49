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

  private View view7f09014c;

  private View view7f090146;

  private View view7f090143;

  private View view7f090144;

  private View view7f090142;

  private View view7f090141;

  private View view7f09013e;

  private View view7f090148;

  private View view7f0901aa;

  private View view7f09013c;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mineUserIcon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.mineUserIcon, "field 'userIcon'", ImageView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineNickName, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.mineNickName, "field 'nickName'", TextView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.mineAccount, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineHistoryView, "field 'historyView' and method 'onClick'");
    target.historyView = view;
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMarkView, "field 'markView' and method 'onClick'");
    target.markView = view;
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFeedbackView, "field 'feedbackView' and method 'onClick'");
    target.feedbackView = view;
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCleanCacheView, "field 'cacheView' and method 'onClick'");
    target.cacheView = view;
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAboutView, "field 'aboutView' and method 'onClick'");
    target.aboutView = view;
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineSettingView, "field 'settingView' and method 'onClick'");
    target.settingView = view;
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionView, "method 'onClick'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageView, "method 'onClick'");
    view7f09013c = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.nickName = null;
    target.account = null;
    target.historyView = null;
    target.markView = null;
    target.feedbackView = null;
    target.cacheView = null;
    target.aboutView = null;
    target.settingView = null;

    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
  }
}
