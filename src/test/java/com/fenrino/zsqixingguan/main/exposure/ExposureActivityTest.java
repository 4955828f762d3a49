/*
 * Robolectric tests drive the exposure form against the stub backend: asking for an SMS code and
 * its sixty-second countdown, checking the phone number, picking photos and videos once the three
 * media permissions are held, naming the first empty field on submit, and uploading every file
 * before the tip-off is sent, including a second try after failures. setUp runs before each test
 * and calls TestSupport.backend(), the same call the tests use to reach the StubServer. The
 * helpers stand in for the user: openFromMain starts the form with the intent the main screen
 * sends, pick taps a grid's camera tile and answers the picker with files written to the cache
 * directory, and fillForm types the code the stub recorded for the phone. Waiting is done by
 * idling the main looper, mostly through TestSupport.idleUntil.
 */
package com.fenrino.zsqixingguan.main.exposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExposureActivityTest {

    /**
     * The three permissions the picker asks for, in the order they are requested; the permission
     * assertion compares them as lists, so the order counts.
     */
    private static final String[] MEDIA = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * A regular expression, not a literal address: the dots are escaped, one or more digits name
     * the uploaded file, and it stops at the dot so callers append the extension, as in UPLOADED +
     * "jpg".
     */
    private static final String UPLOADED = "http://127\\.0\\.0\\.1:9004/upload/\\d+\\.";

    @Before
    public void setUp() {
        TestSupport.backend();
        // Records the agreement as given before any screen is built, the same precondition
        // openHome sets in the home tests.
        SPManager.agreeApp(true);
    }

    @Test
    public void sendCodeTextsThePhoneAndCountsDownSixtySeconds() {
        // Opened from the main screen, so the form gets the intent that MainActivity sends.
        ExposureActivity activity = openFromMain();
        TextView send = activity.findViewById(R.id.sendCode);
        ((EditText) activity.findViewById(R.id.phoneText)).setText("13709090001");

        send.performClick();
        // While counting down, the label ends with a closing parenthesis and the resend word.
        // Waiting for that also means the request has reached the stub, so its code for this phone
        // can be checked.
        assertTrue(TestSupport.idleUntil(() -> send.getText().toString().endsWith(")重发")));
        assertNotNull(TestSupport.backend().smsCode("13709090001"));
        assertFalse(send.isClickable());
        // Advances the looper's clock sixty seconds without real waiting; when the countdown runs
        // out, the label reads just the resend word and the button takes clicks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重发", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void sendCodeChecksThePhone() {
        // Built without an intent, because the phone checks run before any request.
        ExposureActivity activity = Robolectric.buildActivity(ExposureActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phoneText);
        TextView send = activity.findViewById(R.id.sendCode);

        // An empty phone and a seven-character phone are refused locally, each with its own toast.
        send.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("1370909");
        send.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Eleven characters pass here; the server refuses what is not a number and the button stays.
        phone.setText("1370909000x");
        send.performClick();
        // This toast comes from the refused request; the label back at its first text shows that
        // no countdown started.
        assertTrue(TestSupport.idleUntil(() -> "发送验证码失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("发送验证码", send.getText().toString());
    }

    @Test
    public void pickedPhotosAndVideosFillTheGridsAndCanBeRemoved() throws Exception {
        ExposureActivity activity = openFromMain();
        RecyclerView photos = activity.findViewById(R.id.photoView);
        RecyclerView videos = activity.findViewById(R.id.videoView);

        // Nothing is granted yet, so the first tap asks for the permissions instead of opening the
        // picker.
        tapCameraTile(activity, photos);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(MEDIA), Arrays.asList(request.requestedPermissions));
        // The permissions are granted in the shadow application, then the result is delivered. new
        // int[3] holds zeros, and zero is PERMISSION_GRANTED, so all three read as granted and the
        // picker opens.
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        answerPicker(activity, "a.jpg", "b.jpg");
        // Two photos plus the camera tile, which stays the last cell.
        assertEquals(3, photos.getChildCount());
        // The permissions are held now, so the video tile opens the picker at once: one video plus
        // its tile.
        pick(activity, videos, "c.mp4");
        assertEquals(2, videos.getChildCount());

        // Deleting the first photo leaves one photo and the tile; idling lets the adapter change
        // reach the layout.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photos.getChildCount());
    }

    @Test
    public void pickerNeedsAllThreePermissions() throws Exception {
        ExposureActivity activity = Robolectric.buildActivity(ExposureActivity.class).setup().get();

        // Nothing is granted, so the tap starts the system's permission request.
        tapCameraTile(activity, activity.findViewById(R.id.photoView));
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // One grant out of three is not enough: the settings toast appears and the picker stays
        // closed.
        activity.onRequestPermissionsResult(requestCode, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！", ShadowToast.getTextOfLatestToast());
        // Only the system's permission request was started, not the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once all three are granted, the picker opens, and only once.
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        activity.onRequestPermissionsResult(requestCode, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tipOffUploadsEachFileOnceThenIsSubmittedOnce() throws Exception {
        StubServer server = TestSupport.backend();
        ExposureActivity activity = openFromMain();
        // Granted up front, so each camera tile opens the picker directly.
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        fillForm(activity, "13709090002");
        pick(activity, activity.findViewById(R.id.photoView), "p1.jpg", "p2.jpg");
        pick(activity, activity.findViewById(R.id.videoView), "v1.mp4");
        // Taken as a baseline, because the backend may already have counted uploads; only this
        // submit's uploads are compared.
        int uploads = server.uploadCount();

        activity.findViewById(R.id.rightButton).performClick();
        // The form finishes only after a successful submit.
        assertTrue(TestSupport.idleUntil(activity::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Lets late answers arrive, so a second upload or a failure toast would show up before the
        // checks.
        settle();
        assertFalse(ShadowToast.showedToast("上传失败，请重试!"));
        // Three picked files, each sent once.
        assertEquals(uploads + 3, server.uploadCount());
        List<JSONObject> tipOffs = server.tipOffs("13709090002");
        assertEquals(1, tipOffs.size());
        // matches needs the whole string to fit, so imgUrl must be exactly the two photo addresses
        // joined by one comma.
        assertTrue(tipOffs.get(0).getString("imgUrl").matches(UPLOADED + "jpg," + UPLOADED + "jpg"));
        assertTrue(tipOffs.get(0).getString("videoUrl").matches(UPLOADED + "mp4"));
        // The first ProgressDialog shown during the submit; it must end at 100 and be dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog).findFirst().get();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void submitNamesTheFirstEmptyFieldInOrder() throws Exception {
        ExposureActivity activity = Robolectric.buildActivity(ExposureActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        View submit = activity.findViewById(R.id.rightButton);

        // Each click names only the first empty field, and filling that field moves the toast on
        // to the next one: name, phone, code, description, photo, video.
        submit.performClick();
        assertEquals("提供线索人姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.nameText)).setText("张三");
        submit.performClick();
        assertEquals("提供线索人电话不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.phoneText)).setText("13709090004");
        submit.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.codeText)).setText("123456");
        submit.performClick();
        assertEquals("线索描述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.contentView)).setText("路口积水严重");
        submit.performClick();
        assertEquals("上传图片不能为空", ShadowToast.getTextOfLatestToast());
        pick(activity, activity.findViewById(R.id.photoView), "q1.jpg");
        submit.performClick();
        assertEquals("上传视频不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog was shown, so no upload started while any field was missing.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void afterAFailedUploadOrARefusedCodeTheTipOffCanBeSentAgain() throws Exception {
        ExposureActivity activity = Robolectric.buildActivity(ExposureActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        fillForm(activity, "13709090003");
        pick(activity, activity.findViewById(R.id.photoView), "r1.jpg", "r2.jpg");
        pick(activity, activity.findViewById(R.id.videoView), "r3.mp4");
        View submit = activity.findViewById(R.id.rightButton);

        // With the backend stopped, the uploads fail and the submit shows the retry toast.
        TestSupport.stopBackend();
        submit.performClick();
        assertTrue(TestSupport.idleUntil(() -> "上传失败，请重试!".equals(ShadowToast.getTextOfLatestToast())));
        // A new backend has forgotten the code: the files go up, the tip-off is refused.
        StubServer server = TestSupport.backend();
        submit.performClick();
        assertTrue(TestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast())));
        // All three files went up again to the new server; nothing was kept from the failed try.
        assertEquals(3, server.uploadCount());
        // Runs out the countdown started by fillForm's send, so the code button takes clicks
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        activity.findViewById(R.id.sendCode).performClick();
        assertTrue(TestSupport.idleUntil(() -> server.smsCode("13709090003") != null));
        ((EditText) activity.findViewById(R.id.codeText)).setText(server.smsCode("13709090003"));
        submit.performClick();
        assertTrue(TestSupport.idleUntil(activity::isFinishing));
        // The third submit uploads all three files again, three more on top of the earlier three.
        assertEquals(6, server.uploadCount());
        JSONObject tipOff = server.tipOffs("13709090003").get(0);
        assertTrue(tipOff.getString("imgUrl").matches(UPLOADED + "jpg," + UPLOADED + "jpg"));
        assertTrue(tipOff.getString("videoUrl").matches(UPLOADED + "mp4"));
    }

    /** Opens the form from the main screen's floating 爆料 button. */
    private static ExposureActivity openFromMain() {
        // Robolectric records started activities instead of starting them, so the intent is taken
        // from the main screen's shadow and the form is built with it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.baoliao).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ExposureActivity.class, intent).setup().get();
    }

    /** Name, phone, the code the backend sent to it, and the description. */
    private static void fillForm(ExposureActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.nameText)).setText("张三");
        ((EditText) activity.findViewById(R.id.phoneText)).setText(phone);
        // The stub records each code it sends. Waiting until it has one for this phone lets the
        // real code be typed.
        activity.findViewById(R.id.sendCode).performClick();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.backend().smsCode(phone) != null));
        ((EditText) activity.findViewById(R.id.codeText)).setText(TestSupport.backend().smsCode(phone));
        ((EditText) activity.findViewById(R.id.contentView)).setText("路口积水严重");
    }

    /**
     * The permissions must already be granted; otherwise the tap asks for them and answerPicker
     * finds no picker intent.
     */
    private static void pick(ExposureActivity activity, RecyclerView grid, String... names) throws Exception {
        tapCameraTile(activity, grid);
        answerPicker(activity, names);
    }

    /** The last cell of a grid is the camera tile. The picker ignores an open within 800 ms of the last. */
    private static void tapCameraTile(ExposureActivity activity, RecyclerView grid) throws Exception {
        // Sleeps in real time rather than advancing the looper clock, so the gap the picker checks
        // has passed; pending main-thread work is then run.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        // The camera tile sits at the adapter's last position.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
    }

    /**
     * Stands for the user choosing files in the picker: the picker screen was opened, and its pick
     * goes to the listener that forResult registered, as the picker does when the user confirms.
     */
    private static void answerPicker(ExposureActivity activity, String... names) throws Exception {
        // Reading the next started activity also takes it off the queue, so later checks see only
        // newer ones.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        List<LocalMedia> result = new ArrayList<>();
        for (String name : names) {
            // Real files with different contents go in the cache directory, so the uploads have
            // bytes to send.
            File file = new File(activity.getCacheDir(), name);
            Files.write(file.toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setFileName(name);
            result.add(media);
        }
        // The static listener the form registered through forResult; calling it delivers the pick
        // as the picker would.
        PictureSelectionConfig.listener.onResult(result);
        // Runs the grid updates the result posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers still under way arrive (half a second). */
    private static void settle() throws InterruptedException {
        // Five rounds of a real 100 ms sleep plus 100 ms of looper time, so background work can
        // finish and its posted callbacks can run.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
