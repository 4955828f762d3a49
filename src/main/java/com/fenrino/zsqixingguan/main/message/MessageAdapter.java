/*
 * Shows the message list in a RecyclerView. Each row is inflated from viewholder_message and
 * filled by MessageViewHolder.setData with the Message at its position. A tap on a row is reported
 * to the listener given to setListener, as that row's position.
 */
package com.fenrino.zsqixingguan.main.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    /**
     * This field holds the caller's list itself, so items the owner adds later show up.
     * getItemCount reads its size on every call.
     */
    private List<Message> messages;
    private RecyclerViewItemClickListener listener;

    public MessageAdapter(List<Message> messages) {
        this.messages = messages;
    }

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, final int position) {
        holder.setData(messages.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. A tap before setListener is called, or after it was
                // given null, does nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
