/*
 * Hosts the app's main screen: a ViewPager of fragments supplied by MainViewModel, kept in step
 * with a bottom tab bar, plus the startup checks. onCreate inflates the binding, records screen
 * metrics, sets the status bar and builds the pager and tab bar. It then observes the fragment
 * list before asking the view model to fill it, runs the version check and asks for location. The
 * pager adapter reads the shared fragments list, which only the observer rewrites. Closing
 * normally goes through a confirm dialog in finish(), while dialogs that must exit at once call
 * super.finish() directly.
 */
package com.fenrino.zsqixingguan.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseVBActivity;
import com.fenrino.zsqixingguan.databinding.ActivityMainBinding;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGUtils;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.fenrino.zsqixingguan.view.ChatView;
import com.fenrino.zsqixingguan.view.QXGToolBar;
import com.fenrino.zsqixingguan.view.UpdateDialog;
import com.fenrino.zsqixingguan.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseVBActivity<MainViewModel, ActivityMainBinding> implements BottomNavigationView.OnNavigationItemSelectedListener, EasyPermissions.PermissionCallbacks, QXGToolBar.WeatherListener {

    /**
     * 界面
     */
    private ViewPager viewPager;
    private BottomNavigationView tabbar;
    /**
     * Shared between the LiveData observer, which replaces its contents, and the pager adapter,
     * which reads it for every page and for the page count.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    /**
     * Holds the version-check builder from the latest checkUpdate call; a retry after a failed
     * request replaces it.
     */
    private DownloadBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Stores screen size and density in QXGUtils early in onCreate, before initFragment is
        // called.
        getScreenSize();

        // 使用 immersionBar 设置沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();

        // initView must run before the observer is registered, because onChanged calls
        // notifyDataSetChanged on the adapter created there.
        initView();

        viewModel.getFragments().observe(this, new Observer<List<Fragment>>() {
            @Override
            public void onChanged(List<Fragment> data) {
                // Clearing and refilling keeps the same list object the adapter reads, so the new
                // pages appear once notifyDataSetChanged runs.
                fragments.clear();
                fragments.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });

        // Called after the observer is attached, so the fragment list it posts reaches the pager.
        viewModel.initFragment();

        checkUpdate();

        // Location is only started after the permission check; see methodRequiresPermission.
        methodRequiresPermission();
    }

    private void initView() {
        viewPager = findViewById(R.id.mainViewPager);

        int appColor = AppThemeManager.getInstance().getAppColor();
        // Two states: checked tabs take the theme's app color and unchecked tabs a fixed grey, for
        // both the labels and the icons.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                },
                new int[]{
                        appColor,
                        Color.parseColor("#818181")
                }
        );
        viewBinding.mainTabbar.setOnNavigationItemSelectedListener(this);
        viewBinding.mainTabbar.setItemTextColor(colorStateList);
        viewBinding.mainTabbar.setItemIconTintList(colorStateList);

        // Reads pages straight from the fragments field, so the count only changes after the
        // observer refills the list and notifies.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        // A limit of 5 keeps up to five pages on each side of the current one attached, so the
        // views of the four tab pages are not torn down when switching.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab bar; positions 0 to 3 map to the same tab ids as
                // onNavigationItemSelected, and any other position leaves the tab bar unchanged.
                switch (position) {
                    case 0:
                        viewBinding.mainTabbar.setSelectedItemId(R.id.tabbarHome);
                        break;
                    case 1:
                        viewBinding.mainTabbar.setSelectedItemId(R.id.tabbarTV);
                        break;
                    case 2:
                        viewBinding.mainTabbar.setSelectedItemId(R.id.tabbarLoveHelp);
                        break;
                    case 3:
                        viewBinding.mainTabbar.setSelectedItemId(R.id.tabbarRadio);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ChatView chatView = new ChatView(this);

        // Called last in initView, so the agreement dialog appears over the fully built pager.
        showAgree();
    }

    /**
     * 显示用户协议和隐私政策
     */
    private void showAgree() {
        // Once the user has agreed, the stored flag skips the dialog on every later launch.
        if (SPManager.isAgreeApp()) {
            return;
        }

        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款,包括但不限于:为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        ClickableSpan protocolClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", QXGAddress.FUWUXIEYI);
                startActivity(intent);
            }
        };
        ClickableSpan privateClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", QXGAddress.YINSIZHENGCE);
                startActivity(intent);
            }
        };
        // The spans use fixed character offsets into the message above, so any edit to that text
        // must move these ranges, or the links will cover the wrong characters, or setSpan will
        // throw if a range passes the end.
        spannableString.setSpan(protocolClickableSpan, 114, 120, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privateClickableSpan, 121, 127, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Not cancelable, so the user must pick agree or refuse; refusing stores false and closes
        // through super.finish(), skipping the exit prompt in finish().
        new AlertDialog(this).builder()
                .setTitle("请同意用户协议与隐私政策")
                .setMsg(spannableString)
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPManager.agreeApp(true);
                    }
                })
                .setNegativeButton("拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPManager.agreeApp(false);
                        MainActivity.super.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // appId and siteId are added only when the stored values are non-empty, so a device
        // without them sends neither header.
        HttpHeaders headers = new HttpHeaders();
        String deviceId = SPManager.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            headers.put("appId", deviceId);
        }
        String siteId = SPManager.getSiteId();
        if (!TextUtils.isEmpty(siteId)) {
            headers.put("siteId", siteId);
        }
        headers.put("deviceType", android.os.Build.MODEL);
        // The versionCode 23 sent here and the threshold in createUIData must change together when
        // the build number changes.
        headers.put("osVersion", String.valueOf(2.3));
        headers.put("versionCode", String.valueOf(23));
        headers.put("platform", "android");

        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setHttpHeaders(headers)
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(null)
                .setRequestUrl(QXGAddress.CHECKVERSION)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        // createUIData returns null when the response is not code 200, has no
                        // data, or holds no newer version.
                        return createUIData(result);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        new AlertDialog(MainActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("未获取到更新信息")
                                .setCancelable(false)
                                .setPositiveButton("重试", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry runs the whole check again, sending a new request
                                        // and replacing builder.
                                        checkUpdate();
                                    }
                                })
                                .setNegativeButton("退出", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MainActivity.super.finish();
                                    }
                                })
                                .show();
                    }
                });
        // Listeners are set on the builder after request() but before executeMission, which starts
        // the check.
        builder.setCustomVersionDialogListener(createCustomDialog());
        builder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                // Offers only an exit button and cannot be cancelled, so leaving the app is the
                // only choice.
                new AlertDialog(MainActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("不更新将强制退出")
                        .setCancelable(false)
                        .setNegativeButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MainActivity.super.finish();
                            }
                        })
                        .show();
            }
        });
        builder.executeMission(this);
    }

    /**
     * 弹窗生成器
     */
    private CustomVersionDialogListener createCustomDialog() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // Fills the custom layout's tv_msg with the content from createUIData; when
                // versionInfo was empty no content was set there.
                UpdateDialog baseDialog = new UpdateDialog(context, R.style.UpdateDialog, R.layout.custom_dialog_two_layout);
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
                baseDialog.setCanceledOnTouchOutside(true);
                return baseDialog;
            }
        };
    }

    /**
     * 创建更新弹窗信息
     *
     * @return UIData
     */
    private UIData createUIData(String result) {
        // Expected shape: code must be 200 and data must hold versionNo, downUrl and versionInfo.
        // getIntValue gives 0 for a missing versionNo, which never passes the version test below.
        JSONObject rootJson = JSON.parseObject(result);
        int code = rootJson.getIntValue("code");
        if (code == 200) {
            JSONObject jsonObject = rootJson.getJSONObject("data");
            if (jsonObject == null) {
                return null;
            }

            int versionNo = jsonObject.getIntValue("versionNo");
            String downUrl = jsonObject.getString("downUrl");
            String versionInfo = jsonObject.getString("versionInfo");

            // Only a server version above this build's 23 produces dialog data: versionNo 24
            // returns UIData carrying its downUrl, while 23 or 0 falls through to null.
            if (23 < versionNo) {
                UIData uiData = UIData.create();
                uiData.setTitle("有新版本更新");
                uiData.setDownloadUrl(downUrl);
                if (!TextUtils.isEmpty(versionInfo)) {
                    uiData.setContent(versionInfo);
                }
                return uiData;
            }
        }
        return null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tabbarHome:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tabbarTV:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tabbarLoveHelp:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tabbarRadio:
                viewPager.setCurrentItem(3);
                break;
        }
        // Returning true marks the tapped item as selected; ids not listed still return true but
        // leave the page unchanged.
        return true;
    }

    private void getScreenSize() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // widthPixels and heightPixels are in pixels, and density is the dp-to-pixel scale, so a
        // density of 3.0 means one dp spans three pixels.
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        float density = metrics.density;

        QXGUtils.getInstance().setScreenWidth(screenWidth);
        QXGUtils.getInstance().setScreenHeight(screenHeight);
        QXGUtils.getInstance().setDensity(density);
    }

    private static final int RC_LOCATION = 911;

    @Override
    public void finish() {
        // Overridden so every plain finish(), back presses included, asks first; only the confirm
        // button calls super.finish(), and cancel just dismisses the dialog.
        new AlertDialog(this).builder()
                .setTitle("是否退出")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.super.finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Back asks too: newer systems no longer call finish() on back for the task's root activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * EasyPermissions calls this method again once every permission for RC_LOCATION is granted, so
     * the granted branch starts location both when permission already exists and right after the
     * user allows it.
     */
    @AfterPermissionGranted(RC_LOCATION)
    private void methodRequiresPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            viewModel.location(this);
        } else {
            EasyPermissions.requestPermissions(this, "无定位权限，需要定位获取天气信息,点击授权", RC_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to EasyPermissions is what triggers the granted or denied
        // callbacks and the re-run of methodRequiresPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Location starts in methodRequiresPermission, which EasyPermissions runs again.
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown on each denial; location is not tried again until onReplyClick repeats the check.
        showToast("如果需要天气信息，请前往设置->应用->权限中打开定位权限，否则功能无法正常运行！");
    }

    @Override
    public boolean onReplyClick() {
        methodRequiresPermission();
        return true;
    }
}
