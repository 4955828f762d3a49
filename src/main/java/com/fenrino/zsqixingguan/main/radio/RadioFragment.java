/*
 * Shows the radio tab: a header tinted with the app color, city and weather text, and a vertical
 * list whose adapter reads two lists owned here, one for live streams and one for channels.
 * loadNetData fills both lists from one network reply and then notifies the adapter. This works
 * because the adapter keeps these same list objects rather than copies. Taps come back through two
 * callbacks: a live row opens a web view with its stream URL, and a channel tile opens the channel
 * list screen. City and weather arrive from the activity-scoped view model once the activity
 * exists.
 */
package com.fenrino.zsqixingguan.main.radio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.main.radio.adapter.RadioAdapter;
import com.fenrino.zsqixingguan.main.radio.list.RadioListActivity;
import com.fenrino.zsqixingguan.main.radio.model.RadioItem;
import com.fenrino.zsqixingguan.main.radio.model.RadioLiveItem;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.fenrino.zsqixingguan.viewmodel.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class RadioFragment extends BaseFragment implements RecyclerViewItemClickListener, RadioAdapter.RadioAdapterItemClickListener {

    private AppBarLayout appBarLayout;
    private AppCompatImageView searchLogo;
    private SYTextView cityView;
    private SYTextView weatherView;
    private RecyclerView recyclerView;

    /**
     * Both lists are handed to the adapter by reference in onCreateView, so they must be changed
     * in place with clear and add, never reassigned, or the adapter would go on reading the old
     * lists.
     */
    private List<RadioItem> dataArray = new ArrayList<>();
    private List<RadioLiveItem> liveDataArray = new ArrayList<>();
    private RadioAdapter adapter;

    private MainViewModel mainViewModel;

    private AppCompatImageView mineButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_radio, container, false);

        appBarLayout = root.findViewById(R.id.appBarLayout);
        appBarLayout.setBackgroundColor(AppThemeManager.getInstance().getAppColor());

        searchLogo = root.findViewById(R.id.searchLogo);
        setSVGImageColorToAppColor(searchLogo);

        cityView = root.findViewById(R.id.cityView);
        weatherView = root.findViewById(R.id.weatherView);

        recyclerView = root.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new RadioAdapter(liveDataArray,dataArray,this.getContext());
        adapter.setOnItemClick(this);
        adapter.setChildOnItemClick(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        this.loadNetData();

        mineButton = root.findViewById(R.id.mineButton);

        mineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
            }
        });

        return root;
    }

    private void loadNetData() {

        // The Handler is created on the thread running onCreateView, so the callback runs on that
        // thread's looper and can touch the lists and adapter directly. Only a message with what
        // equal to 200 and a non-null object changes anything; any other reply leaves the current
        // lists as they are.
        QXGHttpRequest.post(QXGAddress.RADIODATA, null, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 200){
                    if (msg.obj != null) {
                        JSONObject retObj = (JSONObject) msg.obj;
                        // The live section is rebuilt from the single "live" object, so after a
                        // successful reply the list holds exactly one entry, giving the adapter
                        // one live row plus the channel grid row.
                        liveDataArray.clear();
                        RadioLiveItem liveItem = new RadioLiveItem(retObj.getJSONObject("live"));
                        liveDataArray.add(liveItem);

                        JSONArray jsonArray = retObj.getJSONArray("channel");
                        // Channels are replaced only when the array has entries; an empty
                        // "channel" array keeps the channels from the previous load.
                        if (jsonArray.size() > 0) {
                            dataArray.clear();
                            for (Object item : jsonArray) {
                                RadioItem radioItem = new RadioItem((JSONObject) item);
                                dataArray.add(radioItem);
                            }
                        }

                        // One full refresh covers both sections, because the grid row builds a new
                        // child adapter on every bind.
                        adapter.notifyDataSetChanged();
                    }
                }

                return false;
            }
        }));
    }

    @Override
    public void onItemClick(int index) {
        // index is the adapter position of the tapped live row; since live rows come before the
        // grid row, it is also the index into liveDataArray.
        RadioLiveItem liveItem = liveDataArray.get(index);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",liveItem.getRadioLiveUrl());
        startActivity(intent);
    }

    @Override
    public void onItemClick(int recycler, int position) {
        // Only position, the tile's index in the channel grid, is used; recycler is the outer row
        // position and is ignored here.
        RadioItem radioItem = dataArray.get(position);
        Intent intent = new Intent(getActivity(),RadioListActivity.class);
        intent.putExtra("title",radioItem.getTitle());
        intent.putExtra("imageUrl",radioItem.getIcon());
        intent.putExtra("channelId",radioItem.getId());
        startActivity(intent);
    }

    @Override
    public void weatherReply() {
        super.weatherReply();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The provider is keyed to the hosting activity, so this fragment observes the same view
        // model instance the activity hands out. Observers are bound to the view lifecycle, so
        // they stop when the view is destroyed and do not update TextViews that are gone.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        mainViewModel.getCity().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String city) {
                cityView.setText(city);
            }
        });

        mainViewModel.getWeather().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String weather) {
                weatherView.setText(weather);
            }
        });
    }
}
