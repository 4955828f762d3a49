/*
 * Binds fragment_home_tab_child: a ConstraintLayout root with a TabLayout and a ViewPager. This
 * binding uses the androidx.viewpager ViewPager class rather than ViewPager2, so code driving it
 * works with a PagerAdapter. inflate creates the tree and passes it to bind. bind resolves both
 * children in order and builds the binding only when both exist.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrino.zsqixingguan.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeTabChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout homeTabChildLayout;

  @NonNull
  public final ViewPager homeTabChildViewPager;

  private FragmentHomeTabChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout homeTabChildLayout, @NonNull ViewPager homeTabChildViewPager) {
    this.rootView = rootView;
    this.homeTabChildLayout = homeTabChildLayout;
    this.homeTabChildViewPager = homeTabChildViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed unless attachToParent is true, in which case addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // homeTabChildLayout is checked first, so when both views are absent the message names it and
    // the ViewPager is never looked up.
    missingId: {
      id = R.id.homeTabChildLayout;
      TabLayout homeTabChildLayout = rootView.findViewById(id);
      if (homeTabChildLayout == null) {
        break missingId;
      }

      id = R.id.homeTabChildViewPager;
      // If the view under this id is a ViewPager2 rather than a ViewPager, the assignment throws
      // ClassCastException instead of the missing-view message.
      ViewPager homeTabChildViewPager = rootView.findViewById(id);
      if (homeTabChildViewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentHomeTabChildBinding((ConstraintLayout) rootView, homeTabChildLayout,
          homeTabChildViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
