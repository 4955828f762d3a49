/*
 * Holds typed references to the fragment_tv layout: a root CoordinatorLayout and seven child
 * views, including a TabLayout and a ViewPager2, as public final fields. Both inflate overloads
 * build the tree and hand it to bind, which can also be called alone. bind finds each child by ID
 * in field order and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it passes all seven to the private constructor. bind only looks the views up; it does
 * not connect tabLayout to viewPager.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTvBinding implements ViewBinding {
  /**
   * Same object given to bind, kept under its root type so getRoot returns it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SYTextView cityView;

  @NonNull
  public final AppCompatImageView mineButton;

  @NonNull
  public final AppCompatImageView searchLogo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final SYTextView weatherView;

  private FragmentTvBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SYTextView cityView,
      @NonNull AppCompatImageView mineButton, @NonNull AppCompatImageView searchLogo,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull SYTextView weatherView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cityView = cityView;
    this.mineButton = mineButton;
    this.searchLogo = searchLogo;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false produce a root with no parent layout params that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so parent only supplies layout params; the addView
    // below attaches, and throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing ID is reported, because the block exits at the first null; with
    // tabLayout and weatherView both absent the message names tabLayout.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cityView;
      SYTextView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.mineButton;
      AppCompatImageView mineButton = rootView.findViewById(id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.searchLogo;
      AppCompatImageView searchLogo = rootView.findViewById(id);
      if (searchLogo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view with this ID that is not a TabLayout throws ClassCastException here.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager2 is a final class, so the viewPager ID must be on the ViewPager2 itself or this
      // assignment throws.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weatherView;
      SYTextView weatherView = rootView.findViewById(id);
      if (weatherView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another type throws ClassCastException after all
      // children were found.
      return new FragmentTvBinding((CoordinatorLayout) rootView, appBarLayout, cityView, mineButton,
          searchLogo, tabLayout, viewPager, weatherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
