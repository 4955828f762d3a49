/*
 * Drives a tip-off form that needs a name, phone, SMS code, description, at least one photo and at
 * least one video. submit checks the fields, then starts one upload per photo at once. Once every
 * photo call has completed and all report an uploaded status, uploadVideo does the same for the
 * videos. Only after that does submitData post the form with the joined file URLs. Results reach
 * the screen through the LiveData fields, with uploadState marking the stage: 0 started, 1 photos
 * done, 2 videos done, 3 submit finished, and -1 or -2 when a photo or video batch is not fully
 * uploaded.
 */
package com.fenrino.zsqixingguan.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.base.BaseViewModel;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.callback.UploadCallbacks;
import com.fenrino.zsqixingguan.model.UploadModel;
import com.fenrino.zsqixingguan.utils.ProgressRequestBody2;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The form values are held by the setters between calls and read only when submit runs, so they
 * must be set before it.
 */
public class ExposureViewModel extends BaseViewModel {

    public LiveData<Integer> getUploadProgress() {
        return uploadProgress;
    }

    public LiveData<Boolean> getValidSuccess() {
        return validSuccess;
    }

    public LiveData<Integer> getUploadState() {
        return uploadState;
    }

    public LiveData<Boolean> getSubmitState() {
        return submitState;
    }

    public LiveData<Boolean> getSendCodeState() {
        return sendCodeState;
    }

    public LiveData<String> getErrorMsg() {
        return errorMsg;
    }

    /**
     * These are the writable sources behind the read-only getters above, and only this class posts
     * to them.
     */
    private MutableLiveData<String> errorMsg = new MutableLiveData<>();
    private MutableLiveData<Boolean> sendCodeState = new MutableLiveData<>();
    private MutableLiveData<Boolean> submitState = new MutableLiveData<>();
    private MutableLiveData<Integer> uploadState = new MutableLiveData<>();
    private MutableLiveData<Boolean> validSuccess = new MutableLiveData<>();
    private MutableLiveData<Integer> uploadProgress = new MutableLiveData<>();

    /**
     * These hold the raw form input and stay null until their setter runs; submit treats null the
     * same as an empty string.
     */
    private String nickName, phoneNumber, smsCode, content;
    /**
     * The setters replace the contents of these lists, but the UploadModel objects inside stay
     * shared with the caller, so progress and status written during upload are visible there too.
     */
    private List<UploadModel> photo = new ArrayList<>(), video = new ArrayList<>();


    /**
     * Both start empty, again at each batch, because the upload callbacks append "url," to them.
     * The trailing comma is cut once a batch is confirmed.
     */
    private String photoJson = "", videoJson = "";

    /**
     * Uploads of the running batch that have answered: the batch is judged once, when all have.
     */
    private int photoDone, videoDone;


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhoto(List<UploadModel> photo) {
        // Clearing first makes each call a full replacement rather than an append.
        this.photo.clear();
        this.photo.addAll(photo);
    }

    public void setVideo(List<UploadModel> video) {
        this.video.clear();
        this.video.addAll(video);
    }

    /**
     * Asks the server to text a code to the given phone. On success sendCodeState becomes true; on
     * failure the server message goes to errorMsg before false is posted.
     */
    public void sendCode(String phone) {
        FenrinoService service = new FenrinoServiceFactory().getNewService();
        addSubscription(service.sendSMS(phone), new SubscriberCallBack<Object>() {
            @Override
            protected void onSuccess(Object object) {
                sendCodeState.setValue(true);
            }

            @Override
            protected void onFailure(String errorMsg) {
                // Qualified with the outer class because the parameter of the same name hides the
                // field.
                ExposureViewModel.this.errorMsg.setValue(errorMsg);
                sendCodeState.setValue(false);
            }
        });

    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, posting its message
     * without any network call. Only when all checks pass does it reset the photo batch and start
     * the uploads.
     */
    public void submit() {
        if (TextUtils.isEmpty(nickName)) {
            errorMsg.setValue("提供线索人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            errorMsg.setValue("提供线索人电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            errorMsg.setValue("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            errorMsg.setValue("线索描述不能为空");
            return;
        }
        if (photo.isEmpty()) {
            errorMsg.setValue("上传图片不能为空");
            return;
        }
        if (video.isEmpty()) {
            errorMsg.setValue("上传视频不能为空");
            return;
        }
        validSuccess.setValue(true);
        uploadState.setValue(0);
        // The counter and URL string are reset here so that a repeated submit does not carry over
        // results from an earlier batch.
        photoDone = 0;
        photoJson = "";
        // Every photo request is started in this loop without waiting, so the requests run
        // concurrently and can finish in any order.
        for (int i = 0; i < photo.size(); i++) {
            UploadModel model = photo.get(i);
            FenrinoService service = new FenrinoServiceFactory().getNewService();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            File fileChoose = new File(model.getUploadFile().getRealPath());
            String md5 = getFileMD5(fileChoose);
            builder.addFormDataPart("fileKey", md5);
            // fileType 1 marks a photo; the video loop sends 2 instead.
            builder.addFormDataPart("fileType", "1");
            builder.addFormDataPart("name", model.getUploadFile().getFileName());
            RequestBody body = new ProgressRequestBody2(fileChoose, "image/jpg", new UploadCallbacks() {

                @Override
                public void onProgressUpdate(int percentage) {
                    // Each file's percentage is divided by the batch size so that the sum over all
                    // files stays within 0 to 100. For example, with 3 photos at 60 percent each,
                    // every model holds 60 / 3 = 20 and the posted total is 60. Integer division
                    // can leave the sum short of 100 (3 × 33 = 99), which is why a confirmed batch
                    // posts 100 itself.
                    model.setProgress(percentage / photo.size());
                    int total = 0;
                    for (UploadModel temp : photo) {
                        total += temp.getProgress();
                    }
                    uploadProgress.setValue(total);
                }
            });
            builder.addFormDataPart("uploadFile", model.getUploadFile().getFileName(), body);
            addSubscription(service.uploadFile(builder.build().parts()), new SubscriberCallBack<UploadModel>() {
                @Override
                protected void onSuccess(UploadModel uploadModel) {
                    model.setFileUploadStatus(uploadModel.getFileUploadStatus());
                    model.setVisitPath(uploadModel.getVisitPath());
                    model.setId(uploadModel.getId());
                    // URLs are appended in the order the responses arrive, not in the order of the
                    // list.
                    photoJson = photoJson + uploadModel.getVisitPath() + ",";
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Only the last call to complete gets past this check, so the batch is judged
                    // exactly once.
                    if (++photoDone < photo.size()) {
                        return;
                    }
                    // The batch passes only if every model received status 1 from the server, not
                    // merely if every call completed.
                    boolean isUpload = true;
                    for (UploadModel it : photo) {
                        isUpload = isUpload && it.isUpload();
                    }
                    if (isUpload) {
                        uploadProgress.setValue(100);
                        uploadState.setValue(1);
                        // Cuts the trailing comma, so "a,b," becomes "a,b".
                        if (photoJson.length() > 0)
                            photoJson = photoJson.substring(0, photoJson.lastIndexOf(","));
                        // Videos start only after the whole photo batch has passed.
                        uploadVideo();

                    } else uploadState.setValue(-1);
                }

                @Override
                protected void onFailure(String errorMsg) {
                    // A failed upload is only logged here and its model is not updated by this
                    // call.
                    System.out.println(errorMsg);
                }
            });


        }
    }


    /**
     * Follows the same flow as the photo loop in submit, but for the video list. Its progress
     * total is summed over the video models only, so the progress value starts over for this
     * batch, and a passing batch leads on to submitData.
     */
    private void uploadVideo() {
        videoDone = 0;
        videoJson = "";
        for (int i = 0; i < video.size(); i++) {
            UploadModel model = video.get(i);
            FenrinoService service = new FenrinoServiceFactory().getNewService();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            File fileChoose = new File(model.getUploadFile().getRealPath());
            String md5 = getFileMD5(fileChoose);
            builder.addFormDataPart("fileKey", md5);
            builder.addFormDataPart("fileType", "2");
            builder.addFormDataPart("name", model.getUploadFile().getFileName());
            RequestBody body = new ProgressRequestBody2(fileChoose, "video/mp4", new UploadCallbacks() {

                @Override
                public void onProgressUpdate(int percentage) {
                    model.setProgress(percentage / video.size());
                    int total = 0;
                    for (UploadModel temp : video) {
                        total += temp.getProgress();
                    }
                    uploadProgress.setValue(total);
                }
            });
            builder.addFormDataPart("uploadFile", model.getUploadFile().getFileName(), body);
            addSubscription(service.uploadFile(builder.build().parts()), new SubscriberCallBack<UploadModel>() {
                @Override
                protected void onSuccess(UploadModel uploadModel) {
                    model.setFileUploadStatus(uploadModel.getFileUploadStatus());
                    model.setVisitPath(uploadModel.getVisitPath());
                    model.setId(uploadModel.getId());
                    videoJson = videoJson + uploadModel.getVisitPath() + ",";
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (++videoDone < video.size()) {
                        return;
                    }
                    boolean isUpload = true;
                    for (UploadModel it : video) {
                        isUpload = isUpload && it.isUpload();
                    }
                    if (isUpload) {
                        uploadProgress.setValue(100);
                        // Stage 2 means every video has a server URL, and the form submit follows
                        // right after.
                        uploadState.setValue(2);
                        if (videoJson.length() > 0)
                            videoJson = videoJson.substring(0, videoJson.lastIndexOf(","));
                        submitData();
                    } else uploadState.setValue(-2);
                }

                @Override
                protected void onFailure(String errorMsg) {
                    System.out.println(errorMsg);

                }
            });


        }
    }

    /**
     * Posts the form as a JSON body, sending the comma-joined photo and video URL strings
     * alongside the text fields and the SMS code.
     */
    private void submitData() {
        FenrinoService service = new FenrinoServiceFactory().getNewService();
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("imgUrl", photoJson);
        requestMap.put("videoUrl", videoJson);
        requestMap.put("userName", nickName);
        requestMap.put("phone", phoneNumber);
        requestMap.put("content", content);
        requestMap.put("smsCode", smsCode);
        addSubscription(service.submitBaoliao(RequestBodyUtils.createJSONBody(requestMap)), new SubscriberCallBack<Object>() {
            @Override
            protected void onSuccess(Object object) {
                submitState.setValue(true);
            }

            @Override
            protected void onFailure(String errorMsg) {
                // The server message is posted before submitState, so an observer of submitState
                // can already read it.
                ExposureViewModel.this.errorMsg.setValue(errorMsg);
                submitState.setValue(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stage 3 marks that the submit call has completed.
                uploadState.setValue(3);
            }

        });
    }

}
