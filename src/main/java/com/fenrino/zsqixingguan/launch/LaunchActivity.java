/*
 * Splash screen that shows a launch image, refreshes the app theme and obtains a site id before
 * opening MainActivity. onCreate first runs loadAppTheme, which records the start time, shows a
 * cached or default image and requests the current theme. It then runs appStart, which posts
 * access keys and saves the returned site id. Both requests go through addSubscription, so their
 * callbacks arrive on the main thread. When appStart's request completes, goMain shows a retry
 * dialog if no site id is stored, or otherwise opens MainActivity after a computed delay.
 */
package com.fenrino.zsqixingguan.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.databinding.ActivityLaunchBinding;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.model.AppStart;
import com.fenrino.zsqixingguan.model.AppTheme;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LaunchActivity extends Activity {

    private ActivityLaunchBinding viewBinding;
    private int maxCountTime = 1;
    private CountDownTimer countDownTimer;
    /**
     * startDate is set when loadAppTheme begins and endDate is set in goMain. Because onCreate
     * runs loadAppTheme before appStart, startDate is set before getLauncherTime reads both.
     */
    private Date startDate;
    private Date endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityLaunchBinding.inflate(getLayoutInflater());
        View rootView = viewBinding.getRoot();
        setContentView(rootView);
        ImmersionBar.with(this).statusBarColor(R.color.white).transparentStatusBar().init();

        loadAppTheme();

        appStart();
    }

    /**
     * 应用启动
     */
    public void appStart() {

        Map<String, String> params = new HashMap<>();
        params.put("accessKey","YOUR_ACCESS_KEY");
        params.put("accessSecret","YOUR_ACCESS_SECRET");

        // The body is the params map serialized as JSON. goMain runs from onComplete, so it reads
        // the site id that onSuccess has just saved, and a retry sends the whole request again.
        addSubscription(new FenrinoServiceFactory().getNewService().appStart(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject.toJSONString(params))), new SubscriberCallBack<AppStart>(){
            @Override
            protected void onSuccess(AppStart appStart) {
                SPManager.saveSiteId(appStart.getSiteId());
            }

            @Override
            protected void onFailure(String errorMsg) {
                System.out.println(errorMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();

                goMain();
            }
        });
    }

    /**
     * 加载应用主题
     */
    private void loadAppTheme() {

        startDate = new Date();

        String fileName = "/launcher.jpg";

        // Both paths are handed to AppThemeManager and reused by the theme callback below as
        // download targets, so a later launch can load the file those downloads write.
        String launchImagePath = getExternalFilesDir(null).getPath() + fileName;

        String userbackgroundPath = getExternalFilesDir(null).getPath() + "/userbackground.jpg";

        AppThemeManager.getInstance().setLauncherPath(launchImagePath);

        AppThemeManager.getInstance().setUserBackgroundPath(userbackgroundPath);

        /**
         * 如果本地没有MD5
         * 显示默认启动图片
         */
        String md5 = SPManager.getMd5();
        // An empty stored MD5 means no theme has been recorded, so the default drawable is shown
        // and no cached color is applied. Otherwise the cached launch file is used only if it
        // exists on disk.
        if (TextUtils.isEmpty(md5)) {

            Glide.with(this).load(R.drawable.png_launcher_default).into(viewBinding.luncherImageView);

        } else {
            /** 设置APP主题颜色 */
            AppThemeManager.getInstance().setAppColor(SPManager.getAppColor());

            File launchFile = new File(launchImagePath);
            if (launchFile.exists()) {
                Glide.with(this).load(launchFile).into(viewBinding.luncherImageView);
            } else {
                Glide.with(this).load(R.drawable.png_launcher_default).into(viewBinding.luncherImageView);
            }

        }

        addSubscription(new FenrinoServiceFactory().getNewService().getAppTheme(), new SubscriberCallBack<AppTheme>(){
            @Override
            protected void onSuccess(AppTheme appTheme) {

                // New images and color are fetched only when no MD5 is stored or the server's
                // differs; a matching MD5 leaves everything untouched. md5 is the value read
                // before the request, captured by this callback.
                if (TextUtils.isEmpty(md5) || !appTheme.getMd5().equals(md5)) {
                    Log.e("APP主题","MD5有改变，下载新的图片");
                    SPManager.clearThemeDownloadCount();
                    SPManager.setMd5ToTemp(appTheme.getMd5());
                    SPManager.setAppColor(appTheme.getThemeColor());
                    AppThemeManager.getInstance().setAppColor(appTheme.getThemeColor());
                    AppThemeManager.getInstance().download(appTheme.getStartImg(), launchImagePath);
                    AppThemeManager.getInstance().download(appTheme.getPersonalImg(), userbackgroundPath);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                Toast.makeText(LaunchActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void addSubscription(Observable observable, Observer observer) {
        // Each call subscribes on a fresh thread and delivers callbacks on the main thread, which
        // the Toast, the dialog and the Handler created in goMain rely on.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * 跳转首页
     */
    private void goMain() {

        // An empty site id means appStart stored none. Retry reissues appStart and Cancel finishes
        // the activity, so this path reaches MainActivity only once a site id exists.
        if (TextUtils.isEmpty(SPManager.getSiteId())) {
            AlertDialog dialog = new AlertDialog(this).builder()
                    .setTitle("请重试")
                    .setMsg("获取站点ID失败")//设置显示的内容
                    .setPositiveButton("重试", new View.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(View v) {
                            appStart();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {//设置取消按钮
                        @Override
                        public void onClick(View v) {
                            LaunchActivity.super.finish();
                        }
                    });
            dialog.show();
        } else {

            endDate = new Date();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // finish removes the splash from the back stack, and
                    // overridePendingTransition(0, 0) suppresses the switch animation.
                    startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                    finish();
                    overridePendingTransition(0, 0);
                }
            }, getLauncherTime());

        }

    }

    /**
     * The delay is the difference of the seconds-of-minute fields, counted on past a minute's end.
     * For example, a start at :12 and an end at :15 give 3 seconds, so 3000 ms; :58 and :02 give 4.
     */
    private long getLauncherTime() {

        long time;

        SimpleDateFormat sdf =  new SimpleDateFormat("ss");

        String start = sdf.format(startDate);

        String end = sdf.format(endDate);

        int s = Integer.parseInt(start);

        int e = Integer.parseInt(end);

        int t = (e - s + 60) % 60;

        // Equal seconds fields, for example :20 and :20, give t = 0, which becomes 7, so the delay
        // is 7000 ms. Every result therefore lies between 1000 and 59000 ms.
        if (t == 0) t = 7 - t;

        time = t * 1000;

        return time;
    }

}
