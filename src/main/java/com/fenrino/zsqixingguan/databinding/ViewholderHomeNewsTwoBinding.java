/*
 * Binds a news row of content, read, time and title text views and three image views to typed
 * fields. Both inflate overloads produce the root and pass it to bind, which finds the seven
 * children by ID in declared order. The first missing child stops the search and raises a
 * NullPointerException naming it. A successful bind leaves every field referring to the root or a
 * view inside it.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderHomeNewsTwoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot.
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

  /**
   * The three image views are looked up separately, so each needs its own ID in the layout.
   */
  @NonNull
  public final ImageView homeNewsTwoImage1;

  @NonNull
  public final ImageView homeNewsTwoImage2;

  @NonNull
  public final ImageView homeNewsTwoImage3;

  private ViewholderHomeNewsTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeNewsOneContent, @NonNull TextView homeNewsOneRead,
      @NonNull TextView homeNewsOneTime, @NonNull TextView homeNewsOneTitle,
      @NonNull ImageView homeNewsTwoImage1, @NonNull ImageView homeNewsTwoImage2,
      @NonNull ImageView homeNewsTwoImage3) {
    this.rootView = rootView;
    this.homeNewsOneContent = homeNewsOneContent;
    this.homeNewsOneRead = homeNewsOneRead;
    this.homeNewsOneTime = homeNewsOneTime;
    this.homeNewsOneTitle = homeNewsOneTitle;
    this.homeNewsTwoImage1 = homeNewsTwoImage1;
    this.homeNewsTwoImage2 = homeNewsTwoImage2;
    this.homeNewsTwoImage3 = homeNewsTwoImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeNewsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeNewsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.viewholder_home_news_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeNewsTwoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view; with the text views
    // and homeNewsTwoImage1 present but homeNewsTwoImage2 absent, id is homeNewsTwoImage2 and
    // homeNewsTwoImage3 is never looked up.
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

      id = R.id.homeNewsTwoImage1;
      ImageView homeNewsTwoImage1 = rootView.findViewById(id);
      if (homeNewsTwoImage1 == null) {
        break missingId;
      }

      id = R.id.homeNewsTwoImage2;
      ImageView homeNewsTwoImage2 = rootView.findViewById(id);
      if (homeNewsTwoImage2 == null) {
        break missingId;
      }

      id = R.id.homeNewsTwoImage3;
      ImageView homeNewsTwoImage3 = rootView.findViewById(id);
      if (homeNewsTwoImage3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewholderHomeNewsTwoBinding((LinearLayout) rootView, homeNewsOneContent,
          homeNewsOneRead, homeNewsOneTime, homeNewsOneTitle, homeNewsTwoImage1, homeNewsTwoImage2,
          homeNewsTwoImage3);
    }
    // Runs only after a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
