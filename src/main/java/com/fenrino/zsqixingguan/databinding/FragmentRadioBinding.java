/*
 * Holds typed references to the fragment_radio layout: a root CoordinatorLayout and six child
 * views as public final fields. The inflate overloads build the tree and pass it to bind, and bind
 * can also be called on its own. bind finds each child by ID in field order, stops at the first
 * absent one with a NullPointerException that names it, and otherwise passes all six to the
 * private constructor.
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

public final class FragmentRadioBinding implements ViewBinding {
  /**
   * Same object given to bind, kept under its root type so getRoot returns it directly.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView searchLogo;

  @NonNull
  public final SYTextView weatherView;

  private FragmentRadioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SYTextView cityView,
      @NonNull AppCompatImageView mineButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView searchLogo, @NonNull SYTextView weatherView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cityView = cityView;
    this.mineButton = mineButton;
    this.recyclerView = recyclerView;
    this.searchLogo = searchLogo;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only shapes layout params; attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id left on that view's ID; if mineButton and
    // searchLogo were both absent, only mineButton would be named.
    missingId: {
      id = R.id.appBarLayout;
      // The assignment to a typed local throws ClassCastException if the view with this ID is of
      // another type.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentRadioBinding((CoordinatorLayout) rootView, appBarLayout, cityView,
          mineButton, recyclerView, searchLogo, weatherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
