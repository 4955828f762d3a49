/*
 * Binds a text-only news row with content, read, time and title views to typed fields. Both
 * inflate overloads end in bind, which looks up the four children by ID in order and throws on the
 * first one missing. Callers therefore get either a fully populated binding or an exception.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderHomeNewsOneBinding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeNewsOneContent;

  @NonNull
  public final TextView homeNewsOneRead;

  @NonNull
  public final TextView homeNewsOneTime;

  @NonNull
  public final TextView homeNewsOneTitle;

  private ViewholderHomeNewsOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeNewsOneContent, @NonNull TextView homeNewsOneRead,
      @NonNull TextView homeNewsOneTime, @NonNull TextView homeNewsOneTitle) {
    this.rootView = rootView;
    this.homeNewsOneContent = homeNewsOneContent;
    this.homeNewsOneRead = homeNewsOneRead;
    this.homeNewsOneTime = homeNewsOneTime;
    this.homeNewsOneTitle = homeNewsOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeNewsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeNewsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_news_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeNewsOneBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so after a break it names the missing view; for example, a
    // missing homeNewsOneTime skips the title lookup and is the one reported.
    missingId: {
      id = R.id.homeNewsOneContent;
      TextView homeNewsOneContent = rootView.findViewById(id);
      if (homeNewsOneContent == null) {
        break missingId;
      }

      id = R.id.homeNewsOneRead;
      TextView homeNewsOneRead = rootView.findViewById(id);
      if (homeNewsOneRead == null) {
        break missingId;
      }

      id = R.id.homeNewsOneTime;
      TextView homeNewsOneTime = rootView.findViewById(id);
      if (homeNewsOneTime == null) {
        break missingId;
      }

      id = R.id.homeNewsOneTitle;
      TextView homeNewsOneTitle = rootView.findViewById(id);
      if (homeNewsOneTitle == null) {
        break missingId;
      }

      return new ViewholderHomeNewsOneBinding((LinearLayout) rootView, homeNewsOneContent,
          homeNewsOneRead, homeNewsOneTime, homeNewsOneTitle);
    }
    // Only reached via a break; the exception message carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
