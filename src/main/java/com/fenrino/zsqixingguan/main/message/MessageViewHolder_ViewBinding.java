/*
 * Binds MessageViewHolder's three labels from the row view, and unbind clears them. Each lookup
 * throws if its id is missing or has the wrong view type. Calling unbind a second time throws,
 * because the target has already been cleared.
 */
package com.fenrino.zsqixingguan.main.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrino.zsqixingguan.R;

public class MessageViewHolder_ViewBinding implements Unbinder {
    private MessageViewHolder target;

    public MessageViewHolder_ViewBinding(MessageViewHolder target, View source) {
        this.target = target;

        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", AppCompatTextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title1 = null;
        target.title2 = null;
        target.time = null;
    }
}
