/*
 * Gives the main screen checked references to its ViewPager and its bottom tab bar. The inflate
 * methods inflate activity_main detached and pass the root to bind. bind finds both views or
 * throws, naming the first ID that is missing. On success it casts the root to LinearLayout and
 * keeps it for getRoot. Callers set the activity's content to getRoot, then wire up the pager and
 * the tab bar through the public fields.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrino.zsqixingguan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_main: the page container mainViewPager above the bottom tab bar mainTabbar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Material's BottomNavigationView, so a layout with another view class under this ID
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BottomNavigationView mainTabbar;

  @NonNull
  public final ViewPager mainViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView mainTabbar, @NonNull ViewPager mainViewPager) {
    this.rootView = rootView;
    this.mainTabbar = mainTabbar;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, the usual call from an activity's onCreate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaches the detached root by hand; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Checked in field order, so the error names mainTabbar first when both are missing.
    missingId: {
      id = R.id.mainTabbar;
      BottomNavigationView mainTabbar = rootView.findViewById(id);
      if (mainTabbar == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      ViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, mainTabbar, mainViewPager);
    }
    // Runs only after a break, with id still holding the ID that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
