/*
 * Holds a fragment list, the located city and the weather text as LiveData for the UI to observe.
 * initFragment publishes a fixed list of four fragments. location runs a single AMap fix, and its
 * callback publishes the city and caches it in QXGUtils. Using the area code from that same fix,
 * it then requests weather through FenrinoService and publishes either a temperature-and-weather
 * line or the failure text. Because these steps form one chain, weather is only requested after a
 * successful fix.
 */
package com.fenrino.zsqixingguan.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.base.BaseViewModel;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.main.home.HomeFragment;
import com.fenrino.zsqixingguan.main.lovehelp.LoveHelpFragment;
import com.fenrino.zsqixingguan.main.radio.RadioFragment;
import com.fenrino.zsqixingguan.main.tv.TVFragment;
import com.fenrino.zsqixingguan.model.Weather;
import com.fenrino.zsqixingguan.utils.QXGUtils;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends BaseViewModel {
    /**
     * Kept private as MutableLiveData and exposed through LiveData getters, so only this class can
     * set values.
     */
    private MutableLiveData<List<Fragment>> fragments = new MutableLiveData<>();
    private MutableLiveData<String> cityData = new MutableLiveData<>();
    private MutableLiveData<String> weather = new MutableLiveData<>();
    /**
     * Public, and replaced by a new client, option and listener on each location call.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;

    public LiveData<List<Fragment>> getFragments() {
        return fragments;
    }

    public LiveData<String> getCity() {
        return cityData;
    }

    public LiveData<String> getWeather() {
        return weather;
    }

    /**
     * Builds fresh instances on every call in the fixed order Home, TV, LoveHelp, Radio, so index
     * 0 is HomeFragment. LiveData.setValue must run on the main thread.
     */
    public void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new TVFragment());
        fragmentList.add(new LoveHelpFragment());
        fragmentList.add(new RadioFragment());
        fragments.setValue(fragmentList);
    }


    public void location(Context context) {
        mLocationClient = new AMapLocationClient(context);
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location posts nothing, so observers keep their previous values.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {

                        // The weather request uses the area code rather than the city name, unlike
                        // the city text posted below.
                        String cityCode = aMapLocation.getAdCode();
                        String city = aMapLocation.getCity();
                        cityData.setValue(city);
                        QXGUtils.getInstance().setLocationCity(city);
                        Log.d("location", "定位成功 city>" + city);
                        FenrinoService service = new FenrinoServiceFactory().getNewService();
                        // The request and its callback are handed to BaseViewModel's
                        // addSubscription, and onSuccess and onFailure only ever set the weather
                        // value.
                        addSubscription(service.getWeather(cityCode),new SubscriberCallBack<List<Weather>>() {
                            @Override
                            protected void onSuccess(List<Weather> data) {
                                // Only the first entry is read. Temperature 18 with weather
                                // "Cloudy" shows "18°c Cloudy", and an empty list or a null first
                                // entry shows failure.
                                Weather weatherData = data == null || data.isEmpty() ? null : data.get(0);
                                if(weatherData != null){
                                    weather.setValue(weatherData.getTemperature()+"°c "+weatherData.getWeather());
                                }else{
                                    weather.setValue("获取失败");
                                }
                            }

                            @Override
                            protected void onFailure(String message) {
                                weather.setValue("获取失败");
                            }
                        });
                    } else {
                        // On an error code the city shows its own failure text, which differs from
                        // the weather failure text set next.
                        cityData.setValue("定位失败");
                        weather.setValue("获取失败");
                        Log.e("location", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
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
}
