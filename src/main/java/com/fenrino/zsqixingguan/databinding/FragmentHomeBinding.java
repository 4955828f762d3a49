/*
 * Binds fragment_home, a CoordinatorLayout root with nine named descendants: an app bar, two
 * SYTextViews, three AppCompatImageViews, a LinearLayoutCompat, a TabLayout and a ViewPager2.
 * inflate creates the tree and passes it to bind. bind resolves every id before constructing the
 * binding, so a caller gets either all nine references non-null or an exception. The fields are
 * final and never re-queried, so views swapped into the tree later are not seen through this
 * object.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SYTextView cityView;

  @NonNull
  public final AppCompatImageView liveButton;

  @NonNull
  public final AppCompatImageView mineButton;

  /**
   * Typed as a LinearLayoutCompat container rather than a Button, so only ViewGroup and View
   * methods are available on it.
   */
  @NonNull
  public final LinearLayoutCompat searchButton;

  @NonNull
  public final AppCompatImageView searchLogo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final SYTextView weatherView;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SYTextView cityView,
      @NonNull AppCompatImageView liveButton, @NonNull AppCompatImageView mineButton,
      @NonNull LinearLayoutCompat searchButton, @NonNull AppCompatImageView searchLogo,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull SYTextView weatherView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cityView = cityView;
    this.liveButton = liveButton;
    this.mineButton = mineButton;
    this.searchButton = searchButton;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches the whole subtree, so views nested inside the app bar are found as
    // well. If an id occurs twice, the first match found is taken.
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

      id = R.id.liveButton;
      AppCompatImageView liveButton = rootView.findViewById(id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.mineButton;
      AppCompatImageView mineButton = rootView.findViewById(id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      LinearLayoutCompat searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchLogo;
      AppCompatImageView searchLogo = rootView.findViewById(id);
      if (searchLogo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weatherView;
      SYTextView weatherView = rootView.findViewById(id);
      if (weatherView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException after all lookups succeed.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, cityView,
          liveButton, mineButton, searchButton, searchLogo, tabLayout, viewPager, weatherView);
    }
    // Example: if only tabLayout is absent, the first six lookups succeed and id is left as
    // R.id.tabLayout. The message then ends with that id's resource name, and viewPager and
    // weatherView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
