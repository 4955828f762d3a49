/*
 * Lets the user edit their profile. The nickname comes from a text dialog and the avatar from a
 * single gallery pick. Both edits end in a POST whose reply goes to changeHandler on the main
 * thread, and a reply of 200 reloads the profile so the observer redraws both nickname fields and
 * the avatar. The avatar needs two requests in order: first a blocking upload on a worker thread,
 * then the change call made from the UI thread with the path that the upload returned. A null user
 * from the ViewModel closes the screen.
 */
package com.fenrino.zsqixingguan.main.mine.space;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseVBActivity;
import com.fenrino.zsqixingguan.databinding.ActivityMineSpaceBinding;
import com.fenrino.zsqixingguan.main.mine.MineViewModel;
import com.fenrino.zsqixingguan.utils.GlideEngine;
import com.fenrino.zsqixingguan.utils.ProgressRequestBody;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.User;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Profile screen of the logged-in user: change the nickname, and change the avatar by picking a
 * photo, uploading it and saving its visitPath. After each change the profile is loaded again,
 * which also updates UserManager's user for the mine screen.
 */
public class MineSpaceActivity extends BaseVBActivity<MineViewModel, ActivityMineSpaceBinding> {

    /**
     * Both edits share this handler. It is created on the main thread when the activity is built,
     * so its callbacks run there and can touch views. Any code other than 200 counts as failure
     * and leaves the shown profile as it was.
     */
    private Handler changeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 200) {
                showToast("修改成功");
                viewModel.getUserInfo();
            } else {
                showToast("修改失败");
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityMineSpaceBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        // The bar stays hidden until an upload starts.
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.changeNickNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNickName();
            }
        });
        viewBinding.mineSpaceUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUserIcon();
            }
        });

        viewModel.getUserData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A failed load logs the user out (MineViewModel), which leaves nothing to edit.
                if (user == null) {
                    finish();
                    return;
                }
                viewBinding.mineSpaceNickName.setText(user.getNickName());
                viewBinding.mineSpaceNickName2.setText(user.getNickName());
                Glide.with(MineSpaceActivity.this).load(user.getIcon()).apply(RequestOptions.placeholderOf(R.drawable.png_usericon_default)).into(viewBinding.mineSpaceUserIcon);
            }
        });
        // This is the first load when the screen opens. The observer above fills the views when
        // the result arrives.
        viewModel.getUserInfo();
    }

    private void changeNickName() {
        new AlertDialog(this).builder()
                .setTitle("修改昵称")
                .setEditView("请输入昵称", null)
                .setPositiveButton("确定", new AlertDialog.DialogEditListener() {
                    @Override
                    public void onClick(View v, String text) {
                        // An empty or null entry is refused before any request is made. A name of
                        // only spaces is not empty and is sent as typed.
                        if (TextUtils.isEmpty(text)) {
                            showToast("昵称不能为空");
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("nickName", text);
                        QXGHttpRequest.post(QXGAddress.CHANGENICKNAME, JSON.toJSONString(params), changeHandler);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    private void changeUserIcon() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is used, since single mode allows one pick. An empty
                        // result, such as when nothing was chosen, starts no upload.
                        if (!result.isEmpty()) {
                            uploadUserIcon(new File(result.get(0).getRealPath()));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Uploads the photo with the progress shown in progressBar, then saves the uploaded visitPath
     * as the avatar.
     */
    private void uploadUserIcon(final File file) {
        // The bar is reset first so a second upload does not start from where the last one ended.
        viewBinding.progressBar.setProgress(0);
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        // uploadFile waits for the reply, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                // fileKey is the file's MD5 from MineViewModel. It is computed on this worker
                // thread before the upload begins.
                map.put("fileKey", viewModel.getFileMD5(file));
                map.put("fileType", "1");
                map.put("name", file.getName());
                Response response = QXGHttpRequest.uploadFile(QXGAddress.UPLOADFILE, map, file, new ProgressRequestBody.UploadListener() {
                    @Override
                    public void onProgress(final long uploadBytes, final long totalBytes) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This is the percent of bytes sent. For example, 512 of 2048
                                // bytes gives 51200 / 2048 = 25. The multiplication comes before
                                // the division so integer division does not round every partial
                                // value down to 0.
                                viewBinding.progressBar.setProgress((int) (uploadBytes * 100 / totalBytes));
                            }
                        });
                    }
                });
                // This stays null unless a response arrives, its body parses, and its code is 200.
                // Every other path leads to the upload-failed toast.
                String visitPath = null;
                if (response != null) {
                    try {
                        JSONObject json = JSON.parseObject(response.body().string());
                        if (json.getIntValue("code") == 200) {
                            visitPath = json.getJSONObject("data").getString("visitPath");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The path is copied into a final local so the UI runnable can capture it.
                final String icon = visitPath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bar is hidden on success and failure alike, before the path is
                        // checked.
                        viewBinding.progressBar.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(icon)) {
                            showToast("上传失败");
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("icon", icon);
                        // This second request saves the uploaded path as the avatar. Its reply
                        // reaches changeHandler just like a nickname change.
                        QXGHttpRequest.post(QXGAddress.CHANGEUSERICON, JSON.toJSONString(params), changeHandler);
                    }
                });
            }
        }).start();
    }
}
