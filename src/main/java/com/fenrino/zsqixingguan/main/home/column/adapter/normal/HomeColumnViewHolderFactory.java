/*
 * Maps a view type number to a news row holder, inflating the matching layout with the parent's
 * context.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.normal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnBigBinding;
import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnLeftBinding;
import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnMoreimageBinding;
import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnNoimageBinding;

public class HomeColumnViewHolderFactory {

    public static HomeColumnViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gives the large-picture row, 2 the side-picture row and 3 the three-picture row.
        // Any other value, including 0 or a negative, falls back to the text-only row, so no type
        // is rejected.
        switch (viewType) {
            case 1: {
                // With attachToRoot false, the inflated view is not added to parent here. Passing
                // parent still lets layout params be generated for the layout's root view.
                ViewholderHomeColumnBigBinding viewBinding = ViewholderHomeColumnBigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HomeColumnBigImageViewHolder(viewBinding);
            }
            case 2: {
                ViewholderHomeColumnLeftBinding viewBinding = ViewholderHomeColumnLeftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HomeColumnLeftImageViewHolder(viewBinding);
            }
            case 3: {
                ViewholderHomeColumnMoreimageBinding viewBinding = ViewholderHomeColumnMoreimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HomeColumnMoreImageViewHolder(viewBinding);
            }
            default: {
                ViewholderHomeColumnNoimageBinding viewBinding = ViewholderHomeColumnNoimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HomeColumnNoImageViewHolder(viewBinding);
            }
        }
    }
}
