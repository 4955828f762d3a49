/*
 * Binds a row layout of title, source and time text views plus a divider view to typed fields.
 * inflate builds the layout and passes its root to bind. bind finds each of the four children by
 * ID in order and throws on the first one missing.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderHomeColumnNoimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SYTextView source;

  @NonNull
  public final SYTextView time;

  @NonNull
  public final SYTextView title;

  private ViewholderHomeColumnNoimageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View line, @NonNull SYTextView source, @NonNull SYTextView time,
      @NonNull SYTextView title) {
    this.rootView = rootView;
    this.line = line;
    this.source = source;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeColumnNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeColumnNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_column_noimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeColumnNoimageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's ID; if line
    // and source exist but time does not, the error names time.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.source;
      SYTextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.time;
      SYTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      SYTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewholderHomeColumnNoimageBinding((LinearLayoutCompat) rootView, line, source,
          time, title);
    }
    // getResourceName renders the ID as its resource name for the message; the
    // NullPointerException reports a layout without the view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
