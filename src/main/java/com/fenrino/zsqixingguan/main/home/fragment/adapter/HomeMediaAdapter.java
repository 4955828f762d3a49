/*
 * Shows one row per ServicePage, with the page name as the row title and a five-column grid
 * holding one round icon and label per service. The grid's cells are inflated by hand and are
 * thrown away and rebuilt on every bind, not recycled. Tapping a cell sends an ACTION_VIEW intent
 * for that service's external URL through the mContext that BaseViewHolder provides. The adapter
 * keeps the list reference it was given and reads it on each bind and each count, so callers must
 * notify it after they change the list.
 */
package com.fenrino.zsqixingguan.main.home.fragment.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.api.ServicePage;
import com.fenrino.zsqixingguan.base.BaseViewHolder;
import com.fenrino.zsqixingguan.databinding.ViewholderMediachildBinding;
import com.fenrino.zsqixingguan.databinding.ViewholderServiceNoimageBinding;
import com.fenrino.zsqixingguan.main.home.column.model.HomeColumnService;
import com.fenrino.zsqixingguan.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeMediaAdapter extends RecyclerView.Adapter<HomeMediaAdapter.HomeMediaViewHolder> {

    /**
     * One entry per row. Its size is the item count.
     */
    private List<ServicePage<HomeColumnService>> dataArray;

    public HomeMediaAdapter(List<ServicePage<HomeColumnService>> dataArray) {
        this.dataArray = dataArray;
    }

    @NonNull
    @Override
    public HomeMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. The root is not attached here
        // because RecyclerView attaches it itself.
        ViewholderServiceNoimageBinding binding = ViewholderServiceNoimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeMediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMediaViewHolder holder, final int position) {
        ServicePage<HomeColumnService> model = dataArray.get(position);
        holder.setData(model);

    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    /**
     * Looks up a title and a nested RecyclerView by id and gives the nested list a two-column
     * grid, so each of its items takes half the row width.
     */
    public static class HomeServiceNoImageViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RecyclerView recyclerView;
        private ServiceNoImageAdapter adapter;

        public HomeServiceNoImageViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mediaChildTitle);
            recyclerView = itemView.findViewById(R.id.mediaChildRecyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        }
    }

    /**
     * Keeps the generated binding so setData can reach the title and grid directly instead of
     * searching by id on each bind.
     */
    public static class HomeMediaViewHolder extends BaseViewHolder {

        private ViewholderServiceNoimageBinding viewBinding;

        public HomeMediaViewHolder(@NonNull ViewholderServiceNoimageBinding itemView) {
            super(itemView.getRoot());
            viewBinding = itemView;

        }

        public void setData(ServicePage<HomeColumnService> model) {

            // Holders are reused for other pages, so the old cells must be removed first; without
            // this each bind would add its services after the previous page's.
            viewBinding.gridLayout.removeAllViews();
            viewBinding.gridLayout.setColumnCount(5);

            viewBinding.title.setText(model.getName());

            // Square icon side: screen width less 20 dp, split into five columns, with the
            // remainder dropped by integer division. If the screen is 1080 px and 20 dp converts
            // to 60 px, each icon is (1080 - 60) / 5 = 204 px.
            int itemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(20.0F)) / 5;
            List<HomeColumnService> services = model.getDataArray();
            for (HomeColumnService service : services) {

                // With a null parent the root keeps no layout params from the XML, and GridLayout
                // gives it defaults on addView. The image's params still exist because its parent
                // is inside the inflated layout.
                View view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_mediachild, null);
                ViewholderMediachildBinding binding = ViewholderMediachildBinding.bind(view);
                // The params object is changed in place before the cell is laid out, so
                // setLayoutParams is not needed for the new size to apply.
                ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
                layoutParams.width = itemSize;
                layoutParams.height = itemSize;

                binding.title.setText(service.getServiceName());
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(mContext)
                        .load(service.getIconUrl())
                        .apply(options)
                        .into(binding.image);
                viewBinding.gridLayout.addView(binding.getRoot());

                // The listener goes on the cell root (the same view as binding.getRoot()) and
                // captures this loop's service, so each cell opens its own URL.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no installed app can handle the URI, startActivity throws
                        // ActivityNotFoundException.
                        Uri uri = Uri.parse(service.getExtUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent);
                    }
                });

            }

        }
    }
}
