/*
 * Holds typed references to the fragment_lovehelp layout: its root CoordinatorLayout plus seven
 * child views, one per public final field. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each child by ID in a fixed order and stops at the first one missing; if
 * all are present, it hands them to the private constructor. Callers that inflated the layout some
 * other way can call bind directly, and the fields never change after that.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLovehelpBinding implements ViewBinding {
  /**
   * This is the same object as the view given to bind, kept under its root type so getRoot returns
   * it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SYTextView cityView;

  @NonNull
  public final RecyclerView loveHelpRecyclerView;

  @NonNull
  public final AppCompatImageView mineButton;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatImageView searchLogo;

  @NonNull
  public final SYTextView weatherView;

  private FragmentLovehelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SYTextView cityView,
      @NonNull RecyclerView loveHelpRecyclerView, @NonNull AppCompatImageView mineButton,
      @NonNull SmartRefreshLayout refresh, @NonNull AppCompatImageView searchLogo,
      @NonNull SYTextView weatherView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cityView = cityView;
    this.loveHelpRecyclerView = loveHelpRecyclerView;
    this.mineButton = mineButton;
    this.refresh = refresh;
    this.searchLogo = searchLogo;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLovehelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params are applied and nothing is attached,
    // so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLovehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself, so parent only supplies layout params and the
    // addView below is the one attach step; attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lovehelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLovehelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id still holding the failed
    // ID; if cityView and weatherView were both absent, only cityView is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById is generic, so a view that has this ID but another type throws
      // ClassCastException on this assignment instead of reaching the null check.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cityView;
      SYTextView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.loveHelpRecyclerView;
      RecyclerView loveHelpRecyclerView = rootView.findViewById(id);
      if (loveHelpRecyclerView == null) {
        break missingId;
      }

      id = R.id.mineButton;
      AppCompatImageView mineButton = rootView.findViewById(id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.searchLogo;
      AppCompatImageView searchLogo = rootView.findViewById(id);
      if (searchLogo == null) {
        break missingId;
      }

      id = R.id.weatherView;
      SYTextView weatherView = rootView.findViewById(id);
      if (weatherView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentLovehelpBinding((CoordinatorLayout) rootView, appBarLayout, cityView,
          loveHelpRecyclerView, mineButton, refresh, searchLogo, weatherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
