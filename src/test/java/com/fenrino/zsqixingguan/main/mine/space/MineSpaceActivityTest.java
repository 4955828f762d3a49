/*
 * Robolectric tests for the profile screen that opens when a logged-in user taps the user icon on
 * the mine screen. openSpace builds that screen from the intent the mine screen started, then
 * waits until it shows the stored user's nickname, so each test begins with the profile loaded.
 * nickNameDialog drives the nickname dialog for the first test, which checks that an empty name is
 * refused and that a new name shows on both screens. The second test feeds a picked image straight
 * into the picker's result listener, then checks the upload progress and that the saved icon URL
 * serves the same bytes.
 */
package com.fenrino.zsqixingguan.main.mine.space;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.main.mine.MineActivityTest;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class MineSpaceActivityTest {

    /**
     * UserManager.getInstance() hands every test the same user holder, so clearing it after each
     * test keeps one test's login out of the next.
     */
    @After
    public void logOut() {
        UserManager.getInstance().exit();
    }

    /** Taps the user icon of the mine screen, logged in, and waits for the profile. */
    private static MineSpaceActivity openSpace(MineActivity mine) {
        // Robolectric records started activities but does not launch them, so the profile screen
        // is built by hand from the captured intent.
        Intent intent = MineActivityTest.click(mine, R.id.userIcon, MineSpaceActivity.class);
        MineSpaceActivity space = Robolectric.buildActivity(MineSpaceActivity.class, intent).setup().get();
        // The expected nickname is read from the logged-in user before waiting, so the check
        // compares the screen against the account, not against a fixed string.
        String nickName = UserManager.getInstance().getUser().getNickName();
        assertTrue(TestSupport.idleUntil(() -> nickName.equals(((TextView) space.findViewById(R.id.mineSpaceNickName)).getText().toString())));
        return space;
    }

    private static Dialog nickNameDialog(MineSpaceActivity space, String text) {
        space.findViewById(R.id.changeNickNameView).performClick();
        // The latest dialog is the one the click just opened, and the title check makes sure it is
        // the nickname dialog and not an earlier one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修改昵称", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialogEditView)).setText(text);
        // The positive button submits the typed text, and callers read the outcome from toasts and
        // views.
        dialog.findViewById(R.id.btn_pos).performClick();
        return dialog;
    }

    @Test
    public void nickNameChangesThroughTheDialogAndShowsOnTheMineScreen() throws IOException {
        // The controller is kept, not just the activity, so the mine screen can later be paused
        // and resumed.
        ActivityController<MineActivity> mine = MineActivityTest.openMineLoggedInController();
        MineSpaceActivity space = openSpace(mine.get());

        nickNameDialog(space, "");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        nickNameDialog(space, "小明");
        TextView nickName = space.findViewById(R.id.mineSpaceNickName);
        // The rename finishes asynchronously, so the test waits for the profile view to change
        // before reading the success toast.
        assertTrue(TestSupport.idleUntil(() -> "小明".equals(nickName.getText().toString())));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Cycling pause and resume is the point at which the mine screen is expected to show the
        // new nickname.
        mine.pause().resume();
        assertEquals("小明", ((TextView) mine.get().findViewById(R.id.nickName)).getText().toString());
    }

    @Test
    public void avatarIsPickedUploadedWithProgressAndSaved() throws Exception {
        MineSpaceActivity space = openSpace(MineActivityTest.openMineLoggedIn());
        // Tapping the avatar starts the picture selector, but Robolectric does not run it, so the
        // result is injected below.
        MineActivityTest.click(space, R.id.mineSpaceUserIcon, PictureSelectorActivity.class);

        // The gallery hands its choice to the listener forResult registered, as the picker does.
        byte[] photo = Files.readAllBytes(Paths.get("stubs/backend/personal.png"));
        // The bytes are written to a file under the activity's cache directory so LocalMedia
        // carries a real, readable file path.
        File file = new File(space.getCacheDir(), "photo.png");
        Files.write(file.toPath(), photo);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        ProgressBar progressBar = space.findViewById(R.id.progressBar);
        // The bar must already be visible straight after onResult, before the upload has finished.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertTrue(TestSupport.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Once the success toast has appeared, the bar must read 100 and be hidden.
        assertEquals(100, progressBar.getProgress());
        assertEquals(View.GONE, progressBar.getVisibility());
        // The stored icon becomes a URL containing "/upload/" once the new avatar has been saved.
        assertTrue(TestSupport.idleUntil(() -> UserManager.getInstance().getUser().getIcon().contains("/upload/")));
        Request request = new Request.Builder().url(UserManager.getInstance().getUser().getIcon()).build();
        // A separate OkHttpClient downloads the icon, and the byte comparison shows the server
        // holds exactly the uploaded file; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertArrayEquals(photo, response.body().bytes());
        }
    }
}
