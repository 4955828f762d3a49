/*
 * Runs a submission form where the user enters a name, phone number, SMS code and text, and
 * attaches images and videos picked from the gallery. Every field edit and every picker result is
 * pushed into ExposureViewModel as it happens, so the toolbar submit button only has to call
 * submit(). The view model answers through LiveData, which drives toasts, the resend countdown on
 * the code button, a shared upload progress dialog and a submit loader. The takePicture flag is
 * shared state: it is set by a tile click and read after the permission check to decide which
 * picker to open.
 */
package com.fenrino.zsqixingguan.main.exposure;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseVBActivity;
import com.fenrino.zsqixingguan.databinding.ActivityExposureBinding;
import com.fenrino.zsqixingguan.main.exposure.adapter.viewholder.adapter.ExposureMaterialAdapter;
import com.fenrino.zsqixingguan.main.exposure.model.ExposureItem;
import com.fenrino.zsqixingguan.main.viewmodel.ExposureViewModel;
import com.fenrino.zsqixingguan.model.UploadModel;
import com.fenrino.zsqixingguan.utils.CountDownTimerUtils;
import com.fenrino.zsqixingguan.utils.GlideEngine;
import com.fenrino.zsqixingguan.view.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report grant and deny results back to
 * this activity, once onRequestPermissionsResult forwards them.
 */
public class ExposureActivity extends BaseVBActivity<ExposureViewModel, ActivityExposureBinding> implements EasyPermissions.PermissionCallbacks {
    private static final int RC_CAMERA_AND_LOCATION = 718;
    private static final int VIDEO = 700;
    private static final int CAMERA = 800;
    private static final int CAMERA2 = 801;
    private ExposureMaterialAdapter imageAdapter;
    private ExposureMaterialAdapter videoAdapter;
    private int selectPosition;
    /**
     * Mutated in place by the picker and delete callbacks, followed by notifyDataSetChanged on
     * imageAdapter, which is built from this list; the same list is handed to viewModel.setPhoto.
     */
    private List<UploadModel> imageItems = new ArrayList<>();
    private List<UploadModel> videoItems = new ArrayList<>();
    private List<ExposureItem> dataArray = new ArrayList<>();
    /**
     * Set by a camera tile click before the permission check, and read in
     * methodRequiresPermission, including when EasyPermissions runs that method again after a
     * grant.
     */
    private boolean takePicture = false;
    /**
     * A single horizontal dialog with a maximum of 100, reused for both the image phase and the
     * video phase of the upload.
     */
    private ProgressDialog dialog;
    private LoadingDialog submitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewBinding must be assigned before initView and initOnClick run, because both reach
        // views through it.
        viewBinding = ActivityExposureBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.1f)
                .init();
        // The order matters: initView creates the adapters and dialogs that the observers in
        // viewModelClick and the listeners in initOnClick use, so calling initOnClick first would
        // hit null adapters.
        initView();
        viewModelClick();
        initOnClick();
    }

    private void initView() {
        viewBinding.toolBar.setTitle("爆料");
        imageAdapter = new ExposureMaterialAdapter(imageItems);
        viewBinding.photoView.setAdapter(imageAdapter);
        viewBinding.photoView.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter = new ExposureMaterialAdapter(videoItems);
        viewBinding.videoView.setAdapter(videoAdapter);
        viewBinding.videoView.setLayoutManager(new GridLayoutManager(this, 3));
        // One shared watcher covers all four inputs, and it copies all of them on any change.
        viewBinding.nameText.addTextChangedListener(textWatcher);
        viewBinding.phoneText.addTextChangedListener(textWatcher);
        viewBinding.codeText.addTextChangedListener(textWatcher);
        viewBinding.contentView.addTextChangedListener(textWatcher);
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setTitle("正在上传图片");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // builder() returns the configured loader, which is shown in upload state 2 and hidden in
        // state 3.
        submitDialog = new LoadingDialog(this).builder();
    }

    private void viewModelClick() {
        // Each observer is tied to this activity's lifecycle, so updates arrive only while it is
        // active.
        viewModel.getErrorMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(ExposureActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getSendCodeState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // A new 60-second countdown with 1-second ticks is started on the sendCode
                    // button after each successful send.
                    new CountDownTimerUtils(viewBinding.sendCode, 60000L, 1000L).start();
                } else {
                    showToast("发送验证码失败");
                }
            }
        });
        viewModel.getSubmitState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // The form closes only on success; after a failure it stays filled in so the
                    // user can submit again.
                    ExposureActivity.this.finish();
                    showToast("提交成功");
                } else {
                    showToast("提交失败");
                }
            }
        });
        viewModel.getValidSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // Only a true value opens the progress dialog; the title and progress are then
                    // driven by getUploadState and getUploadProgress.
                    dialog.show();
                }
            }
        });
        viewModel.getUploadProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The value goes straight into setProgress, so it is read against the maximum of
                // 100 set in initView.
                dialog.setProgress(integer);
            }
        });
        viewModel.getUploadState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Upload phases share one dialog. 0 is images and 1 is videos, each resetting
                // progress to 0 of 100. 2 dismisses the progress dialog and shows the submit
                // loader. 3 hides the loader. Any other value is treated as a failure.
                switch (integer) {
                    case 0:
                        dialog.setTitle("正在上传图片");
                        dialog.setProgress(0);
                        break;
                    case 1:
                        dialog.setTitle("正在上传视频");
                        dialog.setProgress(0);
                        break;
                    case 2:
                        dialog.setTitle("上传完成");
                        dialog.dismiss();
                        submitDialog.show();
                        break;
                    case 3:
                        submitDialog.hide();
                        break;
                    default:
                        dialog.dismiss();
                        showToast("上传失败，请重试!");
                        break;
                }
            }
        });
    }


    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    private void methodRequiresPermission() {
        // All three permissions must be held before either picker opens.
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (takePicture) {
                takePicture();
            } else {
                takeVideo();

            }
        } else {
            // When permissions are missing, the request shows this rationale, and a later full
            // grant runs this method again through the annotation.
            EasyPermissions.requestPermissions(this, "无相机权限，点击获取", RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A size of 3 means all three requested permissions were granted in this result; the
        // picker is then opened by methodRequiresPermission, which EasyPermissions runs again. A
        // partial grant only shows the settings hint.
        if (perms.size() != 3) {
            showToast("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial only shows the settings hint, and no picker is opened.
        showToast("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！");
    }


    private void initOnClick() {
        viewBinding.toolBar.setRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit() takes no arguments because the text and media are already held by the
                // view model.
                viewModel.submit();

            }
        });
        viewBinding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only presence and length are checked: an empty field gives the empty toast, a
                // 10-character entry gives the format toast, and any 11 characters, digits or not,
                // are sent.
                if (TextUtils.isEmpty(viewBinding.phoneText.getText())) {
                    showToast("手机号不能为空");
                } else if (viewBinding.phoneText.getText().toString().length() != 11) {
                    showToast("手机号格式不正确");
                } else {
                    viewModel.sendCode(viewBinding.phoneText.getText().toString());
                }
            }
        });
        imageAdapter.setOnClick(new ExposureMaterialAdapter.ExposureMaterialOnListener() {
            @Override
            public void onItemClick(int pos) {

            }

            @Override
            public void onCameraClick() {
                // The flag is set before the permission call so that a rerun after a grant opens
                // the image picker and not the video picker.
                takePicture = true;
                methodRequiresPermission();
            }

            @Override
            public void onDeleteClick(int pos) {
                // Removes the item at the adapter position, then refreshes the grid and sends the
                // shortened list, so the upload matches what is shown.
                imageItems.remove(pos);
                imageAdapter.notifyDataSetChanged();
                viewModel.setPhoto(imageItems);
            }
        });
        videoAdapter.setOnClick(new ExposureMaterialAdapter.ExposureMaterialOnListener() {
            @Override
            public void onItemClick(int pos) {

            }

            @Override
            public void onCameraClick() {
                // False routes methodRequiresPermission to takeVideo.
                takePicture = false;
                methodRequiresPermission();

            }

            @Override
            public void onDeleteClick(int pos) {
                videoItems.remove(pos);
                videoAdapter.notifyDataSetChanged();
                viewModel.setVideo(videoItems);
            }
        });
    }

    private void takePicture() {
        // Opens the gallery limited to images, with thumbnails loaded through the Glide engine.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A non-empty result replaces the whole selection instead of adding to it:
                        // with 2 images shown, picking 3 leaves exactly those 3.
                        if (!result.isEmpty()) {
                            imageItems.clear();
                            for (LocalMedia localMedia : result) {
                                UploadModel item = new UploadModel();
                                item.setUploadFile(localMedia);
                                imageItems.add(item);
                            }
                            imageAdapter.notifyDataSetChanged();
                        }
                        // Runs even for an empty result, in which case the previous list is passed
                        // on unchanged.
                        viewModel.setPhoto(imageItems);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void takeVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Replaces the video selection the same way the image picker does, but
                        // only when something was picked.
                        if (!result.isEmpty()) {
                            videoItems.clear();
                            for (LocalMedia localMedia : result) {
                                UploadModel item = new UploadModel();
                                item.setUploadFile(localMedia);
                                videoItems.add(item);
                            }
                            videoAdapter.notifyDataSetChanged();
                        }
                        // As with photos, the view model is updated even when the result was
                        // empty.
                        viewModel.setVideo(videoItems);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Field initializers run during construction, before onCreate, so this watcher already exists
     * when initView registers it.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit re-sends all four values, so the view model always holds the current text
            // of every field, not only the one that changed.
            viewModel.setNickName(viewBinding.nameText.getText().toString());
            viewModel.setPhoneNumber(viewBinding.phoneText.getText().toString());
            viewModel.setSmsCode(viewBinding.codeText.getText().toString());
            viewModel.setContent(viewBinding.contentView.getText().toString());
        }
    };
}
