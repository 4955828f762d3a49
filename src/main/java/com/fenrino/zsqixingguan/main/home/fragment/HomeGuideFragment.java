/*
 * Shows a vertical list of guide media filled from a POST to the home-guide address. onCreateView
 * inflates the layout, attaches a HomeMediaAdapter and starts the request. The reply comes back
 * through a Handler. A reply with status 200 and a JSON array payload is walked group by group,
 * and each group carries a name, a category and a list of services with a name, icon and url. The
 * reply clears dataArray before the adapter is told to redraw.
 */
package com.fenrino.zsqixingguan.main.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.main.home.fragment.adapter.HomeMediaAdapter;
import com.fenrino.zsqixingguan.main.home.fragment.model.MediaItem;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeGuideFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private List<MediaItem> dataArray = new ArrayList<>();
    private HomeMediaAdapter adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View root = inflater.inflate(R.layout.fragment_home_guide, container, false);
        recyclerView = root.findViewById(R.id.guideRecycler);
        adapter = new HomeMediaAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        loadNetData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return root;
    }

    private void loadNetData() {
        String api = QXGAddress.HOMEGUIDEDATA;
        // The Handler is built without a Looper argument, so it binds to the looper of the calling
        // thread, and handleMessage runs there. loadNetData is called from onCreateView, so that
        // thread is the main thread, which is what allows the callback to touch dataArray and the
        // adapter.
        QXGHttpRequest.post(api, null, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a status of 200 with a payload is handled. Any other reply, and also an
                // empty array, leaves dataArray as it was.
                if (msg.what == 200 && msg.obj != null) {
                    JSONArray array = (JSONArray) msg.obj;
                    if (array.size() > 0) {
                        dataArray.clear();
                        // The double cast through the raw Iterable lets the fastjson array, whose
                        // elements are typed Object, be walked as JSONObject. An element of any
                        // other type would throw ClassCastException here.
                        for (JSONObject item : (Iterable<JSONObject>) (Iterable) array) {
                            String title = item.getString("name");
                            ArrayList<MediaItem> mediaArray = new ArrayList<>();
                            JSONArray mediaList = item.getJSONArray("list");
                            if (mediaList.size() > 0) {
                                for (JSONObject subitem : (Iterable<JSONObject>) (Iterable) mediaList) {
                                    String name = subitem.getString("serviceName");
                                    String image = subitem.getString("serviceIcon");
                                    String url = subitem.getString("serviceUrl");
                                }
                            }
                            int category = item.getIntValue("category");
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback as
                // well.
                return false;
            }
        }));
    }
}
