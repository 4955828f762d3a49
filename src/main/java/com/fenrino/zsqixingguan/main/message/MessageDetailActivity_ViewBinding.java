/*
 * Binds MessageDetailActivity's annotated fields to views found by id, and routes back-button
 * clicks to the activity's onClick. The binding keeps the activity and the back button so that
 * unbind can later clear every field and remove the click listener.
 */
package com.fenrino.zsqixingguan.main.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    private View backButtonView;

    /**
     * With no source given, views are looked up from the window's decor view.
     */
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the stated
        // type, and the quoted name appears in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", QXGNormalToolBar.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", AppCompatTextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", AppCompatTextView.class);
        target.gmtCreateView = Utils.findRequiredViewAsType(source, R.id.gmtCreateView, "field 'gmtCreateView'", AppCompatTextView.class);
        target.replyView = Utils.findRequiredViewAsType(source, R.id.replyView, "field 'replyView'", AppCompatTextView.class);
        target.replyTimeView = Utils.findRequiredViewAsType(source, R.id.replyTimeView, "field 'replyTimeView'", AppCompatTextView.class);
        target.replylayout = Utils.findRequiredViewAsType(source, R.id.replylayout, "field 'replylayout'", LinearLayoutCompat.class);
        target.replyTimeLayout = Utils.findRequiredViewAsType(source, R.id.replyTimeLayout, "field 'replyTimeLayout'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onClick'");
        backButtonView = view;
        // The debouncing listener drops a click that comes right after another, so finish is not
        // run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.title1 = null;
        target.contentView = null;
        target.gmtCreateView = null;
        target.replyView = null;
        target.replyTimeView = null;
        target.replylayout = null;
        target.replyTimeLayout = null;

        // Removing the listener stops the back button from keeping a reference to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
