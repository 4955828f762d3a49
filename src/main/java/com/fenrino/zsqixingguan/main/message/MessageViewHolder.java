/*
 * Holds one message row's three labels and fills them from a Message.
 */
package com.fenrino.zsqixingguan.main.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseViewHolder;

public class MessageViewHolder extends BaseViewHolder {

    @BindView(R.id.title1)
    AppCompatTextView title1;
    @BindView(R.id.title2)
    AppCompatTextView title2;
    @BindView(R.id.time)
    AppCompatTextView time;

    public MessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the type name, the content and the raw creation time; a label is filled only if it is
     * bound.
     */
    public void setData(Message message) {
        if(title1 != null) {
            title1.setText(message.getTypeName());
        }

        if (title2 != null) {
            title2.setText(message.getContent());
        }

        if (time != null) {
            time.setText(message.getGmtCreate());
        }
    }
}
