/*
 * Renders DocItem entries in one of four layouts chosen by each item's style: 0 is text only, 1
 * has one big image, 2 has one smaller image, and 3 has a row of three square images. All four
 * holders extend NewsOneViewHolder, so every layout fills the same title, read count, content
 * count and publish time. getItemViewType returns the style, so creating and binding switch on the
 * same value, and the casts in onBindViewHolder depend on that match. Any other style gets an
 * empty view, and for those items only the click listener is set. Taps report the bound position
 * to the listener.
 */
package com.fenrino.zsqixingguan.main.home.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.home.fragment.model.DocItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.QXGUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source list, kept by reference. Its size is the item count, and each entry's style drives
     * both view type and binding.
     */
    private List<DocItem> dataArray;
    private Context mContext;
    private RecyclerViewItemClickListener mListener;

    public HomeNewsAdapter(List<DocItem> newsArray, Context context) {
        this.dataArray = newsArray;
        mContext = context;
    }

    /**
     * Using the style as the view type means RecyclerView only reuses a holder for items of the
     * same style, which keeps the casts below valid.
     */
    @Override
    public int getItemViewType(int position) {
        return dataArray.get(position).getStyle();
    }

    /**
     * The listener is read when a tap happens, so setting it after binding still takes effect.
     * While it is null, taps are ignored.
     */
    public void setOnItemClick(RecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The style numbers do not follow the layout names: 1 inflates news_three, 2 inflates
        // news_four and 3 inflates news_two.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_news_one, parent, false);
                return new NewsOneViewHolder(view);

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_news_three, parent, false);
                return new NewsThreeViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_news_four, parent, false);
                return new NewsFourViewHolder(view);

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_news_two, parent, false);
                return new NewsTwoViewHolder(view);

        }
        // Fallback for an unknown style: an empty View in a holder that is an anonymous subclass,
        // because ViewHolder is abstract. The toString override only defers to super.
        view = new View(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
            @NonNull
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        DocItem item = dataArray.get(position);

        switch (item.getStyle()) {
            case 0:
                NewsOneViewHolder oneViewHolder = (NewsOneViewHolder) holder;
                // Html.fromHtml renders markup and entities in the title, so a title from the
                // server can carry formatting.
                oneViewHolder.title.setText(Html.fromHtml(item.getTitle()));
                // Counts are numbers, so they are turned into strings; passing an int straight to
                // setText would be read as a resource id.
                oneViewHolder.read.setText(String.valueOf(item.getReadCount()));
                oneViewHolder.content.setText(String.valueOf(item.getContentCount()));
                oneViewHolder.time.setText(item.getPublishTime());

                break;


            case 1:

                NewsThreeViewHolder threeViewHolder = (NewsThreeViewHolder) holder;
                threeViewHolder.title.setText(Html.fromHtml(item.getTitle()));


                // Only the first image is used, and the load is skipped when the list is empty.
                if (item.getImages().size() > 0) {
                    DocItem.ImageInfo info0 = item.getImages().get(0);
                    Glide.with(mContext)
                            .load(info0.getUrl())
                            .into(threeViewHolder.singleBigImage);
                }
                threeViewHolder.read.setText(String.valueOf(item.getReadCount()));
                threeViewHolder.content.setText(String.valueOf(item.getContentCount()));
                threeViewHolder.time.setText(item.getPublishTime());


                break;
            case 2:

                NewsFourViewHolder fourViewHolder = (NewsFourViewHolder) holder;
                fourViewHolder.title.setText(Html.fromHtml(item.getTitle()));

                // Same as style 1 but into the smaller single image view.
                if (item.getImages().size() > 0) {
                    DocItem.ImageInfo info0 = item.getImages().get(0);
                    Glide.with(mContext)
                            .load(info0.getUrl())
                            .into(fourViewHolder.singleImage);
                }
                fourViewHolder.read.setText(String.valueOf(item.getReadCount()));
                fourViewHolder.content.setText(String.valueOf(item.getContentCount()));
                fourViewHolder.time.setText(item.getPublishTime());

                break;
            case 3:

                NewsTwoViewHolder twoViewHolder = (NewsTwoViewHolder) holder;

                // Each thumbnail is square, with side (screen width in dp - 48) / 3 converted to
                // pixels. On a 360 dp screen that is (360 - 48) / 3 = 104 dp per side.
                // setLayoutParams asks for a new layout so the size applies on a reused holder.
                ViewGroup.LayoutParams imgLp1 = twoViewHolder.imageView1.getLayoutParams();
                imgLp1.height = QXGUtils.getInstance().getPixelForDP((QXGUtils.getInstance().getDPScreenWidth() - 48) / 3);
                imgLp1.width = QXGUtils.getInstance().getPixelForDP((QXGUtils.getInstance().getDPScreenWidth() - 48) / 3);
                twoViewHolder.imageView1.setLayoutParams(imgLp1);

                ViewGroup.LayoutParams imgLp2 = twoViewHolder.imageView2.getLayoutParams();
                imgLp2.height = QXGUtils.getInstance().getPixelForDP((QXGUtils.getInstance().getDPScreenWidth() - 48) / 3);
                imgLp2.width = QXGUtils.getInstance().getPixelForDP((QXGUtils.getInstance().getDPScreenWidth() - 48) / 3);
                twoViewHolder.imageView2.setLayoutParams(imgLp2);

                ViewGroup.LayoutParams imgLp3 = twoViewHolder.imageView3.getLayoutParams();
                imgLp3.height = QXGUtils.getInstance().getPixelForDP((QXGUtils.getInstance().getDPScreenWidth() - 48) / 3);
                imgLp3.width = QXGUtils.getInstance().getPixelForDP((QXGUtils.getInstance().getDPScreenWidth() - 48) / 3);
                twoViewHolder.imageView3.setLayoutParams(imgLp3);

                twoViewHolder.title.setText(Html.fromHtml(item.getTitle()));

                // Up to three images fill the three slots in order. Slots with no image are
                // cleared, and images past the third are ignored.
                Glide.with(mContext).clear(twoViewHolder.imageView1);
                // Clearing also cancels any request still pending from this holder's previous
                // item, so a slow load cannot land in this row later.
                Glide.with(mContext).clear(twoViewHolder.imageView2);
                Glide.with(mContext).clear(twoViewHolder.imageView3);
                if (item.getImages().size() > 0) {
                    DocItem.ImageInfo info0 = item.getImages().get(0);
                    Glide.with(mContext)
                            .load(info0.getUrl())
                            .into(twoViewHolder.imageView1);
                }

                // Each size check keeps the get index in range: size > 1 guards get(1), and size >
                // 2 guards get(2).
                if (item.getImages().size() > 1) {
                    DocItem.ImageInfo info1 = item.getImages().get(1);
                    Glide.with(mContext)
                            .load(info1.getUrl())
                            .into(twoViewHolder.imageView2);
                }

                if (item.getImages().size() > 2) {
                    DocItem.ImageInfo info2 = item.getImages().get(2);

                    Glide.with(mContext)
                            .load(info2.getUrl())
                            .into(twoViewHolder.imageView3);
                }

                // The text fields are set after the images, the same as in the other styles.
                twoViewHolder.read.setText(String.valueOf(item.getReadCount()));
                twoViewHolder.content.setText(String.valueOf(item.getContentCount()));
                twoViewHolder.time.setText(item.getPublishTime());


                break;
        }

        // Set for every style, including the empty fallback. It passes the position captured at
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }


    /**
     * Style 2 holder. Because it calls the NewsOneViewHolder constructor, its layout must also
     * contain the homeNewsOne* text ids, or those fields are null and setText fails when binding.
     */
    public static class NewsFourViewHolder extends NewsOneViewHolder {

        public ImageView singleImage;

        public NewsFourViewHolder(@NonNull View itemView) {
            super(itemView);
            singleImage = itemView.findViewById(R.id.homeNewsSingleImage);
        }
    }

    /**
     * Style 3 holder with three thumbnail slots, filled in order by onBindViewHolder.
     */
    public static class NewsTwoViewHolder extends NewsOneViewHolder {
        public ImageView imageView1, imageView2, imageView3;

        public NewsTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView1 = itemView.findViewById(R.id.homeNewsTwoImage1);
            imageView2 = itemView.findViewById(R.id.homeNewsTwoImage2);
            imageView3 = itemView.findViewById(R.id.homeNewsTwoImage3);
        }
    }

    /**
     * Style 1 holder, which adds one large image to the shared text fields.
     */
    public static class NewsThreeViewHolder extends NewsOneViewHolder {

        public ImageView singleBigImage;

        public NewsThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            singleBigImage = itemView.findViewById(R.id.homeNewsSingleBigImage);
        }
    }

    /**
     * Base holder for every style. It finds the title, read count, content count and time views
     * that onBindViewHolder fills for each layout.
     */
    public static class NewsOneViewHolder extends RecyclerView.ViewHolder {

        public TextView title, read, content, time;

        public NewsOneViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.homeNewsOneTitle);
            read = itemView.findViewById(R.id.homeNewsOneRead);
            content = itemView.findViewById(R.id.homeNewsOneContent);
            time = itemView.findViewById(R.id.homeNewsOneTime);
        }
    }

}
