/*
 * Fills a RecyclerView with one parent comment as a fixed header, followed by its replies.
 * Position 0 is the header, and each later position p reads reply p - 1 from a list that the
 * caller owns and appends to; the adapter keeps no copy of its own. Reply rows reuse the comment
 * row holder and layout from the article detail adapter, with the like, reply and count views
 * hidden.
 */
package com.fenrino.zsqixingguan.main.newsdetail.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.newsdetail.adapter.NewsDetailAdapter;
import com.fenrino.zsqixingguan.main.newsdetail.model.Comments;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parent comment drawn in the header row.
     */
    private Comments comments;
    /**
     * Held by reference, so items the caller adds appear here after it calls a notify method.
     */
    private List<Comments>dataArray;
    private Context mContext;

    public NewsReplyAdapter(List<Comments>dataArray, Comments comments, Context context) {
        this.dataArray = dataArray;
        this.comments = comments;
        mContext = context;
    }

    /**
     * Every other position falls back to RecyclerView's default type 0, which onCreateViewHolder
     * builds as a reply row.
     */
    @Override
    public int getItemViewType(int position) {
        // position 0 is the header showing the parent comment
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout; any other type gets the shared comment row layout.
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_comments_header, parent, false));
        }
        return new NewsDetailAdapter.CommentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_doc_comments, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder)holder;
            // Shows the default user icon while the avatar loads or when it cannot be shown,
            // cropped to a circle.
            RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.drawable.png_usericon_default);
            Glide.with(mContext).load(comments.getAvatar()).apply(options).into(header.userIcon);
            header.userName.setText(comments.getUserName());
            header.content.setText(comments.getComment());
            header.time.setText(comments.getCommentTime());
            header.likeCount.setText(String.valueOf(comments.getCommentLikeCount()));
            // A userLikeType of 1 marks the like button as selected. Both branches set the state,
            // so a rebound header never keeps an earlier selection.
            if (comments.getUserLikeType() == 1) {
                header.likeButton.setSelected(true);
            } else {
                header.likeButton.setSelected(false);
            }
        } else if (holder instanceof NewsDetailAdapter.CommentsViewHolder) {
            NewsDetailAdapter.CommentsViewHolder commentHolder = (NewsDetailAdapter.CommentsViewHolder)holder;
            // Shifts the index by one to skip the header; for example, position 1 reads item 0.
            Comments comments = dataArray.get(position - 1);

            commentHolder.nickName.setText(comments.getUserName());
            commentHolder.count.setText(String.valueOf(comments.getCommentLikeCount()));
            commentHolder.content.setText(comments.getComment());
            commentHolder.time.setText(comments.getCommentTime());
            // Disk and memory caching are both off, so each bind loads the avatar from its source
            // again.
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(mContext).load(comments.getAvatar()).apply(options).into(commentHolder.icon);
            // Hides the like, reply and count views of the reused comment row.
            commentHolder.likeButton.setVisibility(View.GONE);
            commentHolder.reply.setVisibility(View.GONE);
            commentHolder.count.setVisibility(View.GONE);
            // A reply with replies of its own gets a label such as "3回复" for a count of 3;
            // otherwise the label is just "回复".
            if (comments.getCount() != 0) {
                commentHolder.reply.setText(String.valueOf(comments.getCount() + "回复"));
            } else {
                commentHolder.reply.setText("回复");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty list still gives a count of 1 and the parent stays
        // visible.
        return dataArray.size() + 1;
    }

    /**
     * Looks up the six header views once, when the holder is created; the like count comes from
     * the view with id likes.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ImageView userIcon;
        private TextView userName;
        private TextView content;
        private TextView time;
        private TextView likeCount;
        private ImageView likeButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.userIcon);
            userName = itemView.findViewById(R.id.userName);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
            likeCount = itemView.findViewById(R.id.likes);
            likeButton = itemView.findViewById(R.id.likeButton);
        }
    }
}
