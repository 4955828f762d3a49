/*
 * Shows the current city and temperature in a toolbar, with a search entry. The XML constructor
 * inflates the layout and checks the QXGUtils singleton. When isLocation() is false it runs
 * getCity, whose one-shot AMap callback stores the city and then calls getWeather. Otherwise it
 * shows the cached city and the cached weather text, and calls getWeather only when that text is
 * empty. Tapping the location area re-runs getCity if a WeatherListener agrees, and tapping search
 * opens SearchActivity.
 */
package com.fenrino.zsqixingguan.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.search.SearchActivity;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.QXGUtils;

public class QXGToolBar extends Toolbar {

    private TextView cityText;
    private TextView tempText;
    /**
     * Public, and replaced by a new client, option and listener on every getCity call.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;
    private View searchView;
    private WeatherListener weatherListener;


    /**
     * Only calls super: the layout is not inflated and no listener is wired, so cityText and
     * tempText stay null on this path.
     */
    public QXGToolBar(Context context) {
        super(context);
    }

    public QXGToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.white));
        // Attaching to this toolbar makes the layout's views its children, which is why
        // findViewById on this finds toolbarCity and toolbarTemp.
        View view = LayoutInflater.from(context).inflate(R.layout.qxg_toolbar, this, true);
        cityText = findViewById(R.id.toolbarCity);
        tempText = findViewById(R.id.toolbarTemp);
        if (!QXGUtils.getInstance().isLocation()) {
            getCity(context);
        } else {
            cityText.setText(QXGUtils.getInstance().getLocationCity());
            if (TextUtils.isEmpty(QXGUtils.getInstance().getWeather())) {
                // The weather lookup is keyed on the city text just shown.
                getWeather(cityText.getText().toString());
            } else {
                tempText.setText(QXGUtils.getInstance().getWeather());
            }
        }
        view.findViewById(R.id.locationView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored, and a listener returning false also
                // blocks re-locating.
                if (weatherListener != null && weatherListener.onReplyClick()) {
                    getCity(context);
                }
            }
        });
        searchView = view.findViewById(R.id.toolbarSearchView);
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SearchActivity.class));
            }
        });
    }

    public void setWeatherListener(WeatherListener weatherListener) {
        this.weatherListener = weatherListener;
    }

    /**
     * Appends the city to QXGAddress.WEATHERDATA and handles the reply in a Handler bound to the
     * looper of the thread that called getWeather. Only msg.what 200 with a JSONObject holding a
     * data object counts: a wendu of 21 shows 21°c, and every other case shows the failure text.
     */
    private void getWeather(String city) {
        QXGHttpRequest.get(QXGAddress.WEATHERDATA + city, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 200 && msg.obj != null) {
                    JSONObject jsonObject = ((JSONObject) msg.obj).getJSONObject("data");
                    if (jsonObject != null) {
                        String tempStr = jsonObject.getString("wendu") + "°c";
                        tempText.setText(tempStr);
                    } else {
                        tempText.setText("获取失败");
                    }
                } else {
                    tempText.setText("获取失败");
                }
                // Failure text is cached too, so a toolbar built later finds a non-empty weather
                // value and does not fetch again.
                QXGUtils.getInstance().setWeather(tempText.getText().toString());
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        }));
    }

    /**
     * Shows the placeholder text in both views, then starts a single high-accuracy fix whose
     * callback fills the city and chains into getWeather.
     */
    public void getCity(final Context context) {
        cityText.setText("获取中");
        tempText.setText("获取中");
        mLocationClient = new AMapLocationClient(context);
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String city = aMapLocation.getCity();
                        // Stored in the singleton so the constructor can later show it through
                        // getLocationCity.
                        QXGUtils.getInstance().setLocationCity(city);
                        Log.d("location", "定位成功 city>" + city);
                        cityText.setText(city);
                        getWeather(cityText.getText().toString());
                    } else {
                        Log.e("location", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // A nonzero error code, like a null location, sets both views to the
                        // failure text and skips the weather request.
                        cityText.setText("获取失败");
                        tempText.setText("获取失败");
                    }
                } else {
                    cityText.setText("获取失败");
                    tempText.setText("获取失败");
                }

            }
        };
//设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
//设置定位参数
        mLocationOption = new AMapLocationClientOption();
// 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
// 设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    public interface WeatherListener {
        /**
         * Return true to let a tap on the location area start a new location.
         */
        boolean onReplyClick();
    }
}
