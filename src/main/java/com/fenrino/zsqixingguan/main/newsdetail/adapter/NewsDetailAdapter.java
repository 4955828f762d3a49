/*
 * Binds the article detail list: comment rows are filled from the shared comment list, while the
 * article record fills either a header of parsed HTML or a web page that can show video full
 * screen. onCreateViewHolder inflates a comment row for every view type, and onBindViewHolder
 * picks its branch by the holder's class. Comment rows read dataArray at the bound position.
 * Tapping like goes through changeButtonStatus, which flips the button, updates the Comments
 * object and the count label, and posts the comment id to the server. Reply taps go to the
 * ArticleAdapterListener with the row position.
 */
package com.fenrino.zsqixingguan.main.newsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.newsdetail.model.Comments;
import com.fenrino.zsqixingguan.model.NewsDetail;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.QXGUtils;
import com.fenrino.zsqixingguan.utils.URLImageParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Comment list shared with the caller; the adapter indexes it by adapter position and takes
	 * its row count from it, so the caller must notify the adapter after changing it.
	 */
	private List<Comments> dataArray;
	/**
	 * Article record read by the HTML and web-view branches; the HTML branch skips binding when it
	 * is null.
	 */
	private NewsDetail info;
	private Context mContext;
	private ArticleAdapterListener mListener;
	/**
	 * Activity whose requested orientation is set to landscape while a web video is full screen,
	 * and back to portrait when it closes.
	 */
	private Activity mActivity;

	/**
	 * Receives the adapter position of the comment whose reply label was tapped.
	 */
	public interface ArticleAdapterListener {
		void replyButtonClick(int index);
	}

	public NewsDetailAdapter(List<Comments> array, NewsDetail info, Context context, Activity activity,
							 ArticleAdapterListener listener) {
		this.dataArray = array;
		this.info = info;
		this.mContext = context;
		this.mListener = listener;
		this.mActivity = activity;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new CommentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_doc_comments, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof HTMLViewHolder) {
			if (info != null) {
				HTMLViewHolder viewHolder = (HTMLViewHolder) holder;
				// Width left for inline images: the screen width less 28 dp in pixels, e.g. 1080
				// px minus 84 px at 3x density gives 996 px.
				int screenWidth = QXGUtils.getInstance().getScreenWidth() - QXGUtils.getInstance().getPixelForDP(28);
				// Image getter for Html.fromHtml, built from the target text view and the width
				// computed above.
				URLImageParser chImage = new URLImageParser(viewHolder.html,
						screenWidth);
				// An empty content string leaves whatever text the view already holds.
				if (!TextUtils.isEmpty(info.getContent())) {
					viewHolder.html.setText(Html.fromHtml(info.getContent(), chImage, null));
				}

				viewHolder.title.setText(info.getTitle());

				if (!TextUtils.isEmpty(info.getAuthor())) {
					viewHolder.source.setText(info.getAuthor());
					viewHolder.source.setVisibility(View.VISIBLE);
				} else {
					viewHolder.source.setVisibility(View.GONE);
				}

				viewHolder.comments.setText(info.getCommentCount() + "评论");
				viewHolder.comments.setVisibility(View.VISIBLE);

				// The publish time is shown as its raw value, with no formatting.
				viewHolder.time.setText(String.valueOf(info.getPublishTime()));
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.readCount.setText(info.getReadCount() + "阅读量");
			}
		} else if (holder instanceof CommentsViewHolder) {
			final CommentsViewHolder viewHolder = (CommentsViewHolder) holder;

			// The position indexes dataArray directly, with no offset for a header row.
			final Comments model = dataArray.get(position);

			viewHolder.nickName.setText(model.getUserName());
			// The like count is kept as a string; changeButtonStatus later parses this label back
			// to an int, so it must hold plain digits.
			viewHolder.count.setText(model.getCommentLikeCount());
			viewHolder.content.setText(model.getComment());
			viewHolder.time.setText(model.getCommentTime());

			// Circular avatar with both disk and memory caching turned off, so each bind loads the
			// image from its source again.
			RequestOptions options = RequestOptions.circleCropTransform()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.skipMemoryCache(true);

			Glide.with(mContext)
					.load(model.getAvatar())
					.apply(options)
					.into(viewHolder.icon);

			// A value of 0 means not liked; any other value marks the button selected.
			if (model.getUserLikeType() == 0) {
				viewHolder.likeButton.setSelected(false);
			} else {
				viewHolder.likeButton.setSelected(true);
			}

			// The like area and the like button share one toggle, and both use the comment id and
			// position captured at this bind.
			viewHolder.like.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeButtonStatus(viewHolder, model.getId(), position);
				}
			});

			viewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeButtonStatus(viewHolder, model.getId(), position);
				}
			});


			viewHolder.reply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.replyButtonClick(position);
					}
				}
			});

			// A nonzero reply count is put in front of the reply label, e.g. a count of 3 shows
			// "3" before the word; a count of 0 shows the word alone.
			if (model.getCount() != 0) {
				viewHolder.reply.setText(String.valueOf(model.getCount() + "回复"));
			} else {
				viewHolder.reply.setText("回复");
			}


		} else if (holder instanceof WebViewViewHolder) {
			final WebViewViewHolder viewHolder = (WebViewViewHolder) holder;
			// JavaScript is turned on before the page loads; the chrome client below handles the
			// page's full-screen video requests.
			viewHolder.webView.getSettings().setJavaScriptEnabled(true);
			viewHolder.webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onShowCustomView(View view, CustomViewCallback callback) {
					super.onShowCustomView(view, callback);
					// Only one custom view is kept: a second request is refused at once by telling
					// its callback the view is hidden.
					if (viewHolder.mCustomView != null) {
						callback.onCustomViewHidden();
						return;
					}
					viewHolder.mCustomView = view;
					viewHolder.mCustomView.setVisibility(View.VISIBLE);
					viewHolder.mCustomViewCallback = callback;
					// The video view goes into the fl_video frame, which is made visible and
					// brought to the front.
					viewHolder.mLayout.addView(viewHolder.mCustomView);
					viewHolder.mLayout.setVisibility(View.VISIBLE);
					viewHolder.mLayout.bringToFront();
					//横向
					mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}

				@Override
				public void onHideCustomView() {
					super.onHideCustomView();
					// There is nothing to undo when no custom view is showing.
					if (viewHolder.mCustomView == null) {
						return;
					}
					viewHolder.mCustomView.setVisibility(View.GONE);
					viewHolder.mLayout.removeView(viewHolder.mCustomView);
					viewHolder.mCustomView = null;
					viewHolder.mLayout.setVisibility(View.GONE);
					// Any exception from the stored callback is ignored, so the orientation is
					// still set back to portrait.
					try {
						viewHolder.mCustomViewCallback.onCustomViewHidden();
					} catch (Exception ignored) {
					}
					//竖屏
					mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			});
			// The URL is loaded after the chrome client is set, so the page's full-screen requests
			// reach it.
			viewHolder.webView.loadUrl(info.getUrl());
		}
	}

	@Override
	public int getItemCount() {
		// The row count equals the comment count; the article record adds no rows of its own.
		return dataArray.size();
	}


	/**
	 * Holder for the article header; it looks up its views once when created, so binding needs no
	 * further lookups.
	 */
	public static class HTMLViewHolder extends RecyclerView.ViewHolder {
		AppCompatTextView html;
		AppCompatTextView title;
		View titleView;
		AppCompatTextView source;
		AppCompatTextView comments;
		AppCompatTextView time;
		AppCompatTextView readCount;
		AppCompatTextView bottomTitle;
		public HTMLViewHolder(View itemView) {
			super(itemView);
			html = itemView.findViewById(R.id.cell_article_html5);
			title = itemView.findViewById(R.id.cell_article_title);
			titleView = itemView.findViewById(R.id.cell_article_titleView);
			source = itemView.findViewById(R.id.cell_article_source);
			comments = itemView.findViewById(R.id.cell_article_comments);
			time = itemView.findViewById(R.id.cell_article_time);
			readCount = itemView.findViewById(R.id.cell_article_readCount);
			bottomTitle = itemView.findViewById(R.id.cell_article_bottomTitle);
		}
	}

	public static class CommentsViewHolder extends RecyclerView.ViewHolder {
		public AppCompatTextView nickName;
		public AppCompatImageView icon;
		public AppCompatTextView count;
		public AppCompatTextView content;
		public AppCompatTextView time;
		public View like;
		public AppCompatButton likeButton;
		public AppCompatTextView reply;
		public View line;
		public CommentsViewHolder(View itemView) {
			super(itemView);
			nickName = itemView.findViewById(R.id.cell_article_comments_nickName);
			icon = itemView.findViewById(R.id.cell_article_comments_userIcon);
			count = itemView.findViewById(R.id.cell_article_comments_count);
			content = itemView.findViewById(R.id.cell_article_comments_content);
			time = itemView.findViewById(R.id.cell_article_comments_time);
			like = itemView.findViewById(R.id.cell_article_comments_like);
			likeButton = itemView.findViewById(R.id.cell_article_comments_like_button);
			reply = itemView.findViewById(R.id.cell_article_comments_reply);
			line = itemView.findViewById(R.id.cell_article_comments_line);
		}
	}

	/**
	 * Inner holder for the web-view row; mCustomView and mCustomViewCallback are set only while a
	 * video is full screen and reset to null when it closes.
	 */
	public class WebViewViewHolder extends RecyclerView.ViewHolder {
		private View mCustomView;
		private FrameLayout mLayout;
		private WebView webView;
		private WebChromeClient.CustomViewCallback mCustomViewCallback;

		public WebViewViewHolder(View itemView) {
			super(itemView);

			webView = itemView.findViewById(R.id.webView);
			mLayout = itemView.findViewById(R.id.fl_video);
		}
	}

	/**
	 * Toggles a comment's like state, taking the button's current selection as the truth. It flips
	 * the selection, stores 1 or 0 in the model, adds or subtracts one from the count label,
	 * writes the new count to the model, and posts the comment id. Example: a selected button with
	 * label 5 becomes unselected with 4. The screen is updated without waiting for the request to
	 * finish.
	 */
	public void changeButtonStatus(final CommentsViewHolder viewHolder, String commentId, int position) {
		Comments model = dataArray.get(position);
		boolean status = viewHolder.likeButton.isSelected();

		viewHolder.likeButton.setSelected(!status);
		model.setUserLikeType(!status);

		// parseInt throws NumberFormatException if the label is empty or not an integer.
		int tmp = Integer.parseInt(viewHolder.count.getText().toString());
		if (status) {
			tmp -= 1;
		} else {
			tmp += 1;
		}

		model.setCommentLikeCount(String.valueOf(tmp));

		Map<String, String> map = new HashMap<>();
		map.put("id", commentId);
		// The request body is the JSON text of a one-entry map holding the id.
		QXGHttpRequest.post(QXGAddress.DOCCOMMENTSMARK, JSON.toJSONString(map), new Handler());

		viewHolder.count.setText(String.valueOf(tmp));
	}

}
