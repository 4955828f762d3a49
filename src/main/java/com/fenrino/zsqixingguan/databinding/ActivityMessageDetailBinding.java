/*
 * Binds the activity_message_detail layout to ten typed view fields plus the root. inflate creates
 * the view tree and always ends in bind, and bind is the only place an instance is built. bind
 * checks each required view in turn and either passes all of them to the private constructor or
 * throws for the first one missing. Because every field is final and filled only after all lookups
 * succeed, a binding never holds a partial set of views.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;

public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which is the view a caller hands to
   * setContentView or adds to a parent.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat aboutImageLayout;

  @NonNull
  public final LinearLayoutCompat aboutVideoLayout;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView gmtCreateView;

  @NonNull
  public final LinearLayoutCompat replyTimeLayout;

  @NonNull
  public final AppCompatTextView replyTimeView;

  @NonNull
  public final AppCompatTextView replyView;

  @NonNull
  public final LinearLayoutCompat replylayout;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final QXGNormalToolBar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance, and it only gets here once every
   * argument has been found non-null.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat aboutImageLayout, @NonNull LinearLayoutCompat aboutVideoLayout,
      @NonNull AppCompatTextView contentView, @NonNull AppCompatTextView gmtCreateView,
      @NonNull LinearLayoutCompat replyTimeLayout, @NonNull AppCompatTextView replyTimeView,
      @NonNull AppCompatTextView replyView, @NonNull LinearLayoutCompat replylayout,
      @NonNull AppCompatTextView title1, @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.aboutImageLayout = aboutImageLayout;
    this.aboutVideoLayout = aboutVideoLayout;
    this.contentView = contentView;
    this.gmtCreateView = gmtCreateView;
    this.replyTimeLayout = replyTimeLayout;
    this.replyTimeView = replyTimeView;
    this.replyView = replyView;
    this.replylayout = replylayout;
    this.title1 = title1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent-derived layout parameters
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true it is added afterwards
    // with addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from aboutImageLayout to toolbar, and findViewById searches the whole subtree
    // under rootView. Setting id before each lookup is what lets the error path know which one
    // failed.
    missingId: {
      id = R.id.aboutImageLayout;
      LinearLayoutCompat aboutImageLayout = rootView.findViewById(id);
      if (aboutImageLayout == null) {
        break missingId;
      }

      id = R.id.aboutVideoLayout;
      LinearLayoutCompat aboutVideoLayout = rootView.findViewById(id);
      if (aboutVideoLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      AppCompatTextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gmtCreateView;
      AppCompatTextView gmtCreateView = rootView.findViewById(id);
      if (gmtCreateView == null) {
        break missingId;
      }

      id = R.id.replyTimeLayout;
      LinearLayoutCompat replyTimeLayout = rootView.findViewById(id);
      if (replyTimeLayout == null) {
        break missingId;
      }

      id = R.id.replyTimeView;
      AppCompatTextView replyTimeView = rootView.findViewById(id);
      if (replyTimeView == null) {
        break missingId;
      }

      id = R.id.replyView;
      AppCompatTextView replyView = rootView.findViewById(id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.replylayout;
      LinearLayoutCompat replylayout = rootView.findViewById(id);
      if (replylayout == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // At this point all ten lookups have succeeded. The cast requires the layout root itself to
      // be a LinearLayoutCompat.
      return new ActivityMessageDetailBinding((LinearLayoutCompat) rootView, aboutImageLayout,
          aboutVideoLayout, contentView, gmtCreateView, replyTimeLayout, replyTimeView, replyView,
          replylayout, title1, toolbar);
    }
    // Example: if aboutImageLayout through replyTimeView are found but replyView is not, the break
    // leaves id equal to R.id.replyView. The message then ends in id/replyView, and the later
    // lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
