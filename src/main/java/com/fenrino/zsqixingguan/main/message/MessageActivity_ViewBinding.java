/*
 * Connects MessageActivity's toolbar, list and refresh-layout fields to their views in the
 * Butterknife way, and routes back-button taps to the activity's onClick. The constructor does
 * every lookup against a source view. unbind nulls the fields and removes the click listener so
 * the views stop referencing the activity, and it may run only once.
 */
package com.fenrino.zsqixingguan.main.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated fields and the back-button click of MessageActivity. unbind() reverses every
 * one of these assignments.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    private View backButtonView;

    public MessageActivity_ViewBinding(MessageActivity target) {
        // With no source given, the lookups search the activity's whole decor view, so this must
        // run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", QXGNormalToolBar.class);
        // The layout ID is recycerView, not the field name; findRequiredViewAsType throws, naming
        // the field, if the view is absent or of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        // The back button sits inside the toolbar and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onClick'");
        backButtonView = view;
        // DebouncingOnClickListener ignores taps that follow too closely on one already handled,
        // so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.recyclerView = null;
        target.refreshView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
