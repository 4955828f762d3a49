/*
 * Exercises MainActivity against the backend: the sync between tabs and pager, the agreement
 * dialog and its links, the version check and update download, the city and weather headers that
 * follow location, the exit prompt and the floating button. setUp stores site ID "1" and the
 * agreement so that MainActivity opens as it would after the splash; tests that need the opposite
 * override these values before start(). Waits use TestSupport.idleUntil, either for a condition
 * or, in settle(), for a fixed 15 steps to show that nothing more arrives. dialogTitled() and
 * text() read the project's dialogs by view id.
 */
package com.fenrino.zsqixingguan.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.exposure.ExposureActivity;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.QXGUtils;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.view.UpdateDialog;
import com.fenrino.zsqixingguan.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Both values are what a finished splash and an earlier agreement leave behind.
        SPManager.saveSiteId("1");
        SPManager.agreeApp(true);
    }

    @After
    public void tearDown() {
        // Tests here may change the backend's records; the next start reads data.json again.
        TestSupport.stopBackend();
    }

    /** Opened as the splash opens it: a plain intent, no extras. */
    private static MainActivity start() {
        // setup() runs create, start and resume, so the screen's requests and dialogs are under
        // way before the test goes on.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static Dialog dialogTitled(String title) {
        // The wait's result is ignored. On timeout, the latest dialog, whatever its title, or null
        // is returned, and the caller fails on it.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && title.equals(text(ShadowDialog.getLatestDialog(), R.id.txt_title)));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Null when the dialog has no view with that id, which lets dialogTitled poll dialogs with
        // other layouts without throwing.
        return view == null ? null : view.getText().toString();
    }

    /** Runs the looper about a second and a half, so that answers still under way arrive. */
    private static void settle() {
        // A one-element array lets the lambda count. The condition becomes true on the 15th call,
        // so the looper advances 15 × 100 ms = 1500 ms, with 14 real sleeps of 30 ms between
        // checks.
        int[] steps = {0};
        TestSupport.idleUntil(() -> ++steps[0] >= 15);
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        // Zeroing the stored width first shows that start() sets it from the display metrics,
        // which is checked at the end.
        QXGUtils.getInstance().setScreenWidth(0);
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        BottomNavigationView tabbar = main.findViewById(R.id.mainTabbar);

        // Tab clicks move the pager, with the TV tab on page 1 and the radio tab on page 3. Moving
        // the pager selects the matching tab in return.
        tabbar.findViewById(R.id.tabbarTV).performClick();
        assertEquals(1, pager.getCurrentItem());
        tabbar.findViewById(R.id.tabbarRadio).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(R.id.tabbarLoveHelp, tabbar.getSelectedItemId());
        pager.setCurrentItem(0);
        assertEquals(R.id.tabbarHome, tabbar.getSelectedItemId());

        // The screen size is known from the main screen on, and version 23 is current: no dialog.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, QXGUtils.getInstance().getScreenWidth());
        settle();
        // getLatestDialog stays null only if no dialog of any kind was created, so neither the
        // agreement nor an update prompt may appear.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void agreementLinksOpenThePagesAndAgreeingIsKept() throws Exception {
        // Overrides setUp so that the agreement dialog opens first.
        SPManager.agreeApp(false);
        MainActivity main = start();
        Dialog dialog = dialogTitled("请同意用户协议与隐私政策");
        TextView msg = dialog.findViewById(R.id.txt_msg);
        // The links are the ClickableSpans in the message, taken at indexes 0 and 1 in the order
        // getSpans returns them and matched against pages.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.getText().length(), ClickableSpan.class);
        String[][] pages = {{"服务协议", "http://127.0.0.1:9001/agree/user.html"}, {"隐私政策", "http://127.0.0.1:9001/agree/privacy.html"}};
        for (int i = 0; i < 2; i++) {
            // Clicking a span must start WebViewActivity with the link's name as the title extra
            // and the backend's page as the loaded URL.
            links[i].onClick(msg);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i][0], intent.getStringExtra("title"));
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(pages[i][1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            // The page is fetched from the backend directly. With \A as the delimiter, next()
            // returns the whole stream as one string.
            try (Scanner page = new Scanner(new URL(pages[i][1]).openStream(), "UTF-8")) {
                assertTrue(page.useDelimiter("\\A").next().contains("<title>" + pages[i][0] + "</title>"));
            }
        }

        // Agreeing must persist: the second start below may show no dialog.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertTrue(SPManager.isAgreeApp());
        start();
        settle();
        // getShownDialogs counts every dialog shown in this test, so exactly one, the agreement
        // dialog, means the second start showed neither an agreement nor an update prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SPManager.agreeApp(false);
        MainActivity main = start();
        // The negative button refuses, and the activity must finish.
        dialogTitled("请同意用户协议与隐私政策").findViewById(R.id.btn_neg).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOffersOneUpdateThatDownloads() throws Exception {
        // versionNo 24 is above the current 23, so the check offers an update; versionInfo is the
        // text it shows.
        TestSupport.backend().set("version", "versionNo", 24);
        TestSupport.backend().set("version", "versionInfo", "修复了已知问题");
        MainActivity main = start();

        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了已知问题", text(dialog, R.id.tv_msg));
        // After settling, still only one dialog has been shown, so the check opens no second
        // prompt.
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // The commit button downloads into app.apk in the external files directory. Waiting for
        // the full length first avoids comparing a partial file.
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        File apk = new File(main.getExternalFilesDir(null), "app.apk");
        byte[] served = Files.readAllBytes(Paths.get("stubs/backend/app.apk"));
        assertTrue(TestSupport.idleUntil(() -> apk.length() == served.length));
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void withoutAnswerRetryAsksAgainAndClosingAnUpdateForcesExit() {
        // With no backend the version request fails, and a dialog reports that no update
        // information was received.
        TestSupport.stopBackend();
        MainActivity main = start();
        Dialog failed = dialogTitled("提示");
        assertEquals("未获取到更新信息", text(failed, R.id.txt_msg));

        // The backend is restarted with a newer version before the retry, so the retry gets an
        // answer that offers an update.
        TestSupport.backend().set("version", "versionNo", 24);
        failed.findViewById(R.id.btn_pos).performClick();
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        // cancel() closes the update prompt without accepting it, which must lead to a second
        // dialog warning that the app will exit.
        ShadowDialog.getLatestDialog().cancel();
        Dialog forced = dialogTitled("提示");
        assertEquals("不更新将强制退出", text(forced, R.id.txt_msg));
        // Its negative button ends the app, so the activity finishes.
        forced.findViewById(R.id.btn_neg).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void locatedCityAndItsWeatherShowInEveryTab() {
        // The permission and a last-known GPS location are set before start() so that the first
        // location lookup finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(27.30);
        fix.setLongitude(105.29);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = start();

        // The wait watches tab 3's header; then all four tabs, 0 to 3, must show the same city and
        // weather.
        assertTrue(TestSupport.idleUntil(() -> "16°c 阴".equals(header(main, 3, R.id.weatherView))));
        for (int i = 0; i < 4; i++) {
            assertEquals("毕节市", header(main, i, R.id.cityView));
            assertEquals("16°c 阴", header(main, i, R.id.weatherView));
        }
    }

    @Test
    public void withoutFixOrPermissionTheHeadersAndToastSaySo() {
        // The first start asks for location, and answering with a denial must raise a toast that
        // points to the settings.
        MainActivity refused = start();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        // The result is delivered by hand, with the request's own code and permissions, because
        // Robolectric does not answer permission requests.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("如果需要天气信息，请前往设置->应用->权限中打开定位权限，否则功能无法正常运行！", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Permission is granted but location is turned off, so the headers must show the failure
        // texts.
        shadowOf(locationManager).setLocationEnabled(false);
        MainActivity main = start();
        assertTrue(TestSupport.idleUntil(() -> "定位失败".equals(header(main, 0, R.id.cityView))));
        assertEquals("获取失败", header(main, 0, R.id.weatherView));
    }

    private static String header(MainActivity main, int tab, int id) {
        // Fragments are read from the activity's MainViewModel, so tab indexes follow its list
        // order. A fragment whose view is not yet created gives null.
        Fragment fragment = new ViewModelProvider(main).get(MainViewModel.class).getFragments().getValue().get(tab);
        return fragment.getView() == null ? null : ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = start();
        // onBackPressed is called directly: the negative button keeps the activity, and the
        // positive one finishes it.
        main.onBackPressed();
        dialogTitled("是否退出").findViewById(R.id.btn_neg).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        dialogTitled("是否退出").findViewById(R.id.btn_pos).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void floatingButtonOpensTipOff() {
        MainActivity main = start();
        // isShown needs the button and every ancestor to be visible and attached to a window.
        assertTrue(main.findViewById(R.id.baoliao).isShown());
        main.findViewById(R.id.baoliao).performClick();
        // Only the target of the started intent is checked; ExposureActivity itself is not built.
        assertEquals(ExposureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
