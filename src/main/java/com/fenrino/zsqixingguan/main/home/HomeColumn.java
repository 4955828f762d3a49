/*
 * Describes one home-screen tab: its name, channel id, cover string, child count, and a category
 * number that picks the fragment class shown for it. initFragment builds that fragment only on the
 * first call. On every call it then replaces the fragment's arguments with the channel id and
 * cover, which the fragment can read from getArguments. HomeFragment calls initFragment from its
 * pager adapter and takes the result through getFragment.
 */
package com.fenrino.zsqixingguan.main.home;

import android.os.Bundle;

import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.main.home.column.HomeColumnExtensionFragment;
import com.fenrino.zsqixingguan.main.home.column.HomeColumnFragment;
import com.fenrino.zsqixingguan.main.home.column.HomeColumnServiceFragment;
import com.fenrino.zsqixingguan.main.home.fragment.HomeMediaFragment;
import com.fenrino.zsqixingguan.main.tv.fragment.TVLiveFragment;
import com.fenrino.zsqixingguan.main.tv.fragment.TVNewsFragment;

public class HomeColumn {
    private String name;
    private long channelId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getChannelId() {
        return channelId;
    }

    /**
     * setId and setChannelId both write channelId, so either property name fills the same field.
     */
    public void setId(long channelId) {
        this.channelId = channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    private int childNum;

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    private int channelCategory;

    public int getChannelCategory() {
        return channelCategory;
    }

    public void setChannelCategory(int channelCategory) {
        this.channelCategory = channelCategory;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    private BaseFragment fragment;

    public HomeColumn initFragment() {
        // Category 6 gives the extension fragment, 7 service, 8 media, 4 TV news and 5 TV live.
        // Any other value, for example 3, gives HomeColumnFragment.
        if (fragment == null) {
            if (channelCategory == 6) {
                fragment = new HomeColumnExtensionFragment();
            }else if (channelCategory == 7) {
                fragment = new HomeColumnServiceFragment();
            }else if (channelCategory ==8) {
                fragment = new HomeMediaFragment();
            }else if (channelCategory==4) {
                fragment=new TVNewsFragment();
            }
            else if (channelCategory==5) {
                fragment=new TVLiveFragment();
            }
            else fragment = new HomeColumnFragment();
        }
        // A new Bundle is set on every call, so the latest channelId and cover replace earlier
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putLong("channelId", channelId);
        bundle.putString("cover", cover);
        fragment.setArguments(bundle);
        return this;
    }

    public String getCover() {
        return cover;
    }

    /**
     * The icon string is stored as cover and is passed to the fragment under the "cover" key.
     */
    public void setIcon(String icon) {
        this.cover = icon;
    }

    private String cover;
}
