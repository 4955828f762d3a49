/*
 * Declares each server call as a POST that returns an RxJava Observable of the reply envelope.
 * FenrinoServiceFactory turns it into a live service; callers subscribe through addSubscription
 * and unwrap the reply with SubscriberCallBack. List endpoints come back in one of three shapes: a
 * Page, whose items sit under data; a plain List; or a list of named ServicePage groups. Calls
 * with no parameter send no body of their own, and the shared headers such as token and siteId
 * come from the factory's interceptor, not from these signatures.
 */
package com.fenrino.zsqixingguan.api;

import com.fenrino.zsqixingguan.main.home.HomeColumn;
import com.fenrino.zsqixingguan.main.home.column.model.HomeColumnService;
import com.fenrino.zsqixingguan.model.AppStart;
import com.fenrino.zsqixingguan.model.AppTheme;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.model.NewsDetail;
import com.fenrino.zsqixingguan.model.UploadModel;
import com.fenrino.zsqixingguan.model.Weather;
import com.fenrino.zsqixingguan.utils.User;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server API. Paths are relative to QXGAddress.BASE_URL; bodies are JSON unless marked.
 */
public interface FenrinoService {

    /**
     * Can run before any siteId is stored; in that case the factory simply sends no siteId header.
     */
    @POST("appv2/v2/start/appStart")
    Observable<BaseResponse<AppStart>> appStart(@Body RequestBody body);

    @POST("appv2/v2/start/appTheme")
    Observable<BaseResponse<AppTheme>> getAppTheme();

    /**
     * Unlike getListChannel, the columns here arrive wrapped in a Page, so read them with
     * getDataArray.
     */
    @POST("appv2/v2/channel/selectOrderChannel")
    Observable<BaseResponse<Page<HomeColumn>>> getHomeColumnData();

    @POST("appv2/v2/channel/listChannelByPid")
    Observable<BaseResponse<List<HomeColumn>>> getListChannel(@Body RequestBody body);

    @POST("appv2/v2/doc/getChannelDoc")
    Observable<BaseResponse<Page<News>>> getChannelDoc(@Body RequestBody body);

    /**
     * Each element is a named group whose item list is never null, even when the group is empty.
     */
    @POST("appv2/v2/commonServiceAuthority/getStartedAuthorityMsgBysiteId")
    Observable<BaseResponse<List<ServicePage<HomeColumnService>>>> getHomeServiceList();

    @POST("appv2/v2/channel/richMedia")
    Observable<BaseResponse<List<ServicePage<HomeColumnService>>>> getMediaList(@Body RequestBody body);

    @POST("appv2/v2/channel/help")
    Observable<BaseResponse<Page<News>>> getHelpList(@Body RequestBody body);

    @POST("appv2/v2/channel/tvStation")
    Observable<BaseResponse<List<HomeColumn>>> getTVStation();

    @POST("appv2/v2/doc/readHistory")
    Observable<BaseResponse<Page<News>>> getHistoryList(@Body RequestBody body);

    @POST("appv2/v2/doc/likeHistory")
    Observable<BaseResponse<Page<News>>> getLikeList(@Body RequestBody body);

    @POST("appv2/v2/search/searchDoc")
    Observable<BaseResponse<Page<News>>> getSearchResult(@Body RequestBody body);

    @POST("appv2/v2/user/getInfo")
    Observable<BaseResponse<User>> getUserInfo();

    @POST("appv2/v2/doc/detail")
    Observable<BaseResponse<NewsDetail>> getNewsDetail(@Body RequestBody body);

    /**
     * The payload is read as a plain Object; SubscriberCallBack still routes on the reply code.
     */
    @POST("appv2/v2/doc/like")
    Observable<BaseResponse<Object>> likeNews(@Body RequestBody body);

    /**
     * adcode is the AMap area code of the located city.
     */
    @POST("appv2/v2/weather/live")
    Observable<BaseResponse<List<Weather>>> getWeather(@Query("adcode") String adcode);

    /**
     * The phone number is put into the URL path, encoded by Retrofit, rather than sent in a body.
     */
    @POST("appv2/v2/breakingNews/sendSMS/{phone}")
    Observable<BaseResponse<Object>> sendSMS(@Path("phone") String phone);

    /**
     * Multipart form: fileKey, fileType, name and the file itself as uploadFile.
     */
    @Multipart
    @POST("appv2/v2/file/upload")
    Observable<BaseResponse<UploadModel>> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * Sends the report as a JSON body; the reply payload is read as a plain Object.
     */
    @POST("appv2/v2/breakingNews/add")
    Observable<BaseResponse<Object>> submitBaoliao(@Body RequestBody body);
}
