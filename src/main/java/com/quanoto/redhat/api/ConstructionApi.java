/*
 * Declares a second set of endpoints that RetrofitClient builds from the same Retrofit instance as
 * ApiService. They therefore share the envelope converter, the server rewrite, the token header
 * and the io scheduler. Every method returns a Response-wrapped Observable, so HTTP error statuses
 * reach onNext and are read with errorOf.
 */
package com.quanoto.redhat.api;

import com.quanoto.redhat.ui.bean.CalendarProfession;
import com.quanoto.redhat.ui.bean.ContractDetailBean;
import com.quanoto.redhat.ui.bean.ContractListFatherBean;
import com.quanoto.redhat.ui.bean.ResultBean;
import com.quanoto.redhat.ui.bean.UploadRecordBean;
import com.quanoto.redhat.ui.bean.WorkerTypeListItemBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's calls for a site's contracts, records and trade calendars.
 */
public interface ConstructionApi {

    /**
     * The site's contracts, grouped by order.
     */
    @GET("contract/list")
    Observable<Response<ContractListFatherBean>> getContractList(@Query("siteId") String siteId);

    @GET("contract/detail")
    Observable<Response<ContractDetailBean>> getContractDetail(@Query("contractId") String contractId);

    @GET("worker/calendarProfessions")
    Observable<Response<CalendarProfession>> getCalendarProfessions(@Query("userId") String userId);

    /**
     * The list is the envelope's data parsed by Gson, or null when the envelope has none.
     */
    @GET("site/workerTypes")
    Observable<Response<List<WorkerTypeListItemBean>>> getWorkerTypes(@Query("siteId") String siteId);

    /**
     * The trades of the site in which this user may post records.
     */
    @GET("site/commitProfessionIds")
    Observable<Response<List<String>>> getCommitProfessionIds(@Query("siteId") String siteId, @Query("userId") String userId);

    /**
     * The record is sent as JSON. The ResultBean is the envelope's data, or null if the server
     * sends none.
     */
    @POST("site/record")
    Observable<Response<ResultBean>> uploadRecord(@Body UploadRecordBean record);
}
