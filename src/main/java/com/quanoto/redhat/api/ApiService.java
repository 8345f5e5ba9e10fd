/*
 * Declares the backend's endpoints as Retrofit methods, each returning an Observable of a Response
 * whose body is the envelope's data converted to the declared type, or null when there is no data.
 * Because every return type wraps Response, an HTTP error status arrives through onNext rather
 * than onError, and ProgressSubscriber turns it into an ApiError. A refusal inside a 2xx body
 * instead fails the stream with ApiException from the converter. Form methods send url-encoded
 * fields, and @Body parameters are written as JSON by the same converter. Relative paths resolve
 * against a placeholder base that RetrofitClient rewrites to the configured server.
 */
package com.quanoto.redhat.api;

import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.redhat.account.LoginInfo;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.mine.bean.AddUserBean;
import com.quanoto.redhat.mine.bean.ChangePasswordReturnBean;
import com.quanoto.redhat.mine.bean.ValidCodeBean;
import com.quanoto.redhat.ui.bean.BusinessBean;
import com.quanoto.redhat.ui.bean.CheckOrderDetailBean;
import com.quanoto.redhat.ui.bean.ConstructionIntelligentSchedulingBean;
import com.quanoto.redhat.ui.bean.ConstructionSiteBean;
import com.quanoto.redhat.ui.bean.ContractBaseInfoBean;
import com.quanoto.redhat.ui.bean.DecorationRecordItemBean;
import com.quanoto.redhat.ui.bean.LaunchCheckOrderParam;
import com.quanoto.redhat.ui.bean.OrderDetailBean;
import com.quanoto.redhat.ui.bean.OrderItemBean;
import com.quanoto.redhat.ui.bean.OrderStateControlBean;
import com.quanoto.redhat.ui.bean.PriceProfession;
import com.quanoto.redhat.ui.bean.ProfessionBean;
import com.quanoto.redhat.ui.bean.ProfessionDeatilsBean;
import com.quanoto.redhat.ui.bean.ProjectMoneyBean;
import com.quanoto.redhat.ui.bean.ReceiveMoneyBean;
import com.quanoto.redhat.ui.bean.RegisteBean;
import com.quanoto.redhat.ui.bean.ResultBean;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;
import com.quanoto.redhat.ui.bean.SubmitContractParam;
import com.quanoto.redhat.ui.bean.SuperListBean;
import com.quanoto.redhat.ui.bean.PageCountListBean;
import com.quanoto.redhat.ui.bean.WorkVerifyState;
import com.quanoto.redhat.ui.bean.WorkerInfo;
import com.quanoto.redhat.ui.bean.WorkerListItemBean;
import com.view.address.ProvinceCityDistrict;
import com.view.uploadimage.UploadResponseBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's calls for the account, orders, sites, profile and prices. Each reply's data
 * arrives as the Response's body (see EnvelopeConverterFactory).
 */
public interface ApiService {

    // ---- account

    /**
     * uuid names the image check code shown to this device; checkCode is empty until asked for.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Response<UserInfo>> login(@Field("loginName") String loginName, @Field("password") String password,
                                         @Field("uuid") String uuid, @Field("version") String version,
                                         @Field("appType") String appType, @Field("deviceId") String deviceId,
                                         @Field("checkCode") String checkCode);

    /**
     * Data "true" when the mobile has an account of this user type.
     */
    @GET("user/checkMobile")
    Observable<Response<String>> checkMobile(@Query("mobile") String mobile, @Query("userType") String userType);

    /**
     * type is sent as a plain form field. The String result is the data's text, or null when the
     * envelope holds no data.
     */
    @FormUrlEncoded
    @POST("user/sendCheckCode")
    Observable<Response<String>> sendCheckCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * Sends mobile and code as form fields. The envelope's data is parsed into ValidCodeBean, so a
     * reply without data gives a null body to onResponse.
     */
    @FormUrlEncoded
    @POST("user/verifyCheckCode")
    Observable<Response<ValidCodeBean>> verifyCheckCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Mixes a JSON body with a query parameter: the AddUserBean goes through the converter's
     * request side, while uuid is appended to the URL.
     */
    @POST("user/register")
    Observable<Response<RegisteBean>> register(@Body AddUserBean user, @Query("uuid") String uuid);

    /**
     * Data "true" when the password was set.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<Response<String>> resetPassword(@Field("mobile") String mobile, @Field("password") String password,
                                               @Field("uuid") String uuid);

    /**
     * Sends both passwords as url-encoded form fields keyed by mobile. The token header is still
     * added by RetrofitClient as for every call.
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<Response<ChangePasswordReturnBean>> changePassword(@Field("mobile") String mobile,
                                                                  @Field("oldPassword") String oldPassword,
                                                                  @Field("newPassword") String newPassword);

    /**
     * versionCode is passed as a String query value. The reply's data becomes UpdateInfo, or null
     * when the envelope has no data.
     */
    @GET("app/version")
    Observable<Response<UpdateInfo>> getUpdateInfo(@Query("platform") String platform, @Query("appType") String appType,
                                                   @Query("versionCode") String versionCode);

    // ---- worker profile

    @GET("worker/info")
    Observable<Response<LoginInfo>> getWorkerInfo(@Query("userId") String userId);

    /**
     * Selects the worker by the userId query. Like every call here, the token header comes from
     * RetrofitClient, not from a parameter.
     */
    @GET("worker/verifyState")
    Observable<Response<WorkVerifyState>> getWorkVerifyState(@Query("userId") String userId);

    /**
     * Takes no parameters. The list is the envelope's data parsed by Gson as a JSON array of
     * ProfessionBean.
     */
    @GET("profession/list")
    Observable<Response<List<ProfessionBean>>> queryProfessions();

    /**
     * Sends the whole WorkerInfo as a JSON body. addWorker and updateWorker differ only in their
     * path.
     */
    @POST("worker/add")
    Observable<Response<String>> addWorker(@Body WorkerInfo worker);

    @POST("worker/update")
    Observable<Response<String>> updateWorker(@Body WorkerInfo worker);

    @Multipart
    @POST
    Observable<Response<UploadResponseBean>> uploadFiles(@Url String url, @Part List<MultipartBody.Part> files);

    /**
     * Has the same signature and annotations as uploadFiles, so both post a list of parts to the
     * given url.
     */
    @Multipart
    @POST
    Observable<Response<UploadResponseBean>> uploadFile(@Url String url, @Part List<MultipartBody.Part> files);

    /**
     * The three area lookups chain by id: getCities takes a provinceId and getAreas takes a
     * cityId.
     */
    @GET("area/provinces")
    Observable<Response<List<ProvinceCityDistrict>>> getProvinces();

    /**
     * Returns OriginCity items. The overload without parameters below uses a different path and
     * element type.
     */
    @GET("area/cities")
    Observable<Response<List<ProvinceCityDistrict.OriginCity>>> getCities(@Query("provinceId") String provinceId);

    /**
     * The cities where work is taken.
     */
    @GET("area/workCities")
    Observable<Response<List<ProvinceCityDistrict.City>>> getCities();

    @GET("area/areas")
    Observable<Response<List<ProvinceCityDistrict.Area>>> getAreas(@Query("cityId") String cityId);

    // ---- prices, order taking, calendar

    @GET("worker/priceProfessions")
    Observable<Response<List<PriceProfession>>> getPriceProfessions(@Query("userId") String userId);

    /**
     * Returns the same ProfessionDeatilsBean type that saveProfessionPrices posts back as a JSON
     * body.
     */
    @GET("worker/professionDetails")
    Observable<Response<ProfessionDeatilsBean>> getProfessionDetails(@Query("userId") String userId,
                                                                     @Query("professionId") String professionId);

    @POST("worker/professionPrices")
    Observable<Response<String>> saveProfessionPrices(@Body ProfessionDeatilsBean details);

    @GET("worker/orderStates")
    Observable<Response<OrderStateControlBean>> getOrderStateControl(@Query("userId") String userId);

    /**
     * params: workerId, professionId, state.
     */
    @FormUrlEncoded
    @POST("worker/orderState")
    Observable<Response<ResultBean>> setOrderState(@FieldMap Map<String, String> params);

    /**
     * Data: the work days as {year: {month: [day, ...]}}.
     */
    @GET("worker/calendar")
    Observable<Response<String>> getWorkCalendar(@Query("userId") String userId, @Query("workType") String workType);

    /**
     * dates: the work days as "yyyy-MM-dd" joined by commas; they replace the stored ones.
     */
    @FormUrlEncoded
    @POST("worker/calendar")
    Observable<Response<String>> saveWorkCalendar(@Field("userId") String userId, @Field("workType") String workType,
                                                  @Field("dates") String dates);

    // ---- orders

    @GET("order/list")
    Observable<Response<SuperListBean<List<OrderItemBean>>>> getOrderList(@Query("type") int type,
                                                                          @Query("pageNum") int pageNum,
                                                                          @Query("pageSize") int pageSize);

    /**
     * When the envelope's data is null, onResponse receives null, so callers must check the body
     * before reading its fields.
     */
    @GET("order/detail")
    Observable<Response<OrderDetailBean>> getOrderDetail(@Query("id") String id);

    /**
     * Accept and reject both return BusinessBean. Accepting sends only the order id as a form
     * field.
     */
    @FormUrlEncoded
    @POST("order/accept")
    Observable<Response<BusinessBean>> acceptOrder(@Field("id") String id);

    /**
     * reason: 3 unsuitable address, 4 no time, 6 other; num: the order's number.
     */
    @FormUrlEncoded
    @POST("order/reject")
    Observable<Response<BusinessBean>> rejectOrder(@Field("id") String id, @Field("reason") int reason,
                                                   @Field("num") String num);

    @POST("order/launchCheck")
    Observable<Response<String>> launchCheckOrder(@Body LaunchCheckOrderParam param);

    @GET("order/checkDetail")
    Observable<Response<CheckOrderDetailBean>> getCheckOrderDetail(@Query("orderId") String orderId,
                                                                   @Query("num") String num,
                                                                   @Query("checkTime") String checkTime);

    @GET("order/receiveMoney")
    Observable<Response<ReceiveMoneyBean>> getReceiveMoney(@Query("id") String id);

    /**
     * amount is a String form field, so its formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("order/collectMoney")
    Observable<Response<BusinessBean>> launchCollectMoney(@Field("id") String id, @Field("amount") String amount);

    @GET("order/measureItems")
    Observable<Response<List<SkuInfoVRListBean>>> getMeasureItems(@Query("id") String id);

    /**
     * results: sku id to measured value.
     */
    @POST("order/measureResult")
    Observable<Response<BusinessBean>> uploadMeasureResult(@Body Map<String, String> results, @Query("id") String id);

    // ---- contracts

    @GET("contract/baseInfo")
    Observable<Response<ContractBaseInfoBean>> getContractBaseInfo(@Query("orderId") String orderId,
                                                                   @Query("contractType") int contractType);

    /**
     * Has the same element type as getMeasureItems but a different path.
     */
    @GET("contract/skuList")
    Observable<Response<List<SkuInfoVRListBean>>> getSkuInfoList(@Query("id") String id);

    /**
     * POSTs the id as a query value and measures as a JSON body. Gson writes the Map as a JSON
     * object of string pairs.
     */
    @POST("contract/projectMoney")
    Observable<Response<ProjectMoneyBean>> getProjectMoney(@Query("id") String id, @Body Map<String, String> measures);

    /**
     * Three submit variants share SubmitContractParam: a plain submit, an attach that adds orderId
     * and a resubmit that adds contractId, both as query values.
     */
    @POST("contract/submit")
    Observable<Response<String>> submitContract(@Body SubmitContractParam param);

    @POST("contract/submitAttach")
    Observable<Response<String>> submitAttachContract(@Body SubmitContractParam param, @Query("orderId") String orderId);

    @POST("contract/resubmit")
    Observable<Response<String>> resubmitContract(@Body SubmitContractParam param, @Query("contractId") String contractId);

    // ---- construction sites

    /**
     * state "2" in progress, "3" finished.
     */
    @GET("site/list")
    Observable<Response<List<ConstructionSiteBean>>> getConstructionSiteList(@Query("state") String state);

    /**
     * Has the same path and query as getConstructionSiteList, so both return the same list for a
     * given state.
     */
    @GET("site/list")
    Observable<Response<List<ConstructionSiteBean>>> getConstructionSites(@Query("state") String state);

    /**
     * The reply's data is converted to a single WorkerListItemBean, not a list.
     */
    @GET("site/workers")
    Observable<Response<WorkerListItemBean>> getWorkerList(@Query("siteId") String siteId);

    @GET("site/scheduling")
    Observable<Response<ConstructionIntelligentSchedulingBean>> getSchedulingUrl(@Query("siteId") String siteId);

    /**
     * Pages with pageNum and pageSize. A null professionId is dropped from the query by Retrofit.
     */
    @GET("site/records")
    Observable<Response<PageCountListBean<List<DecorationRecordItemBean>>>> getDecorationRecords(
            @Query("siteId") String siteId, @Query("professionId") String professionId,
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
