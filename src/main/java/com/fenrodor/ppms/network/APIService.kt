/*
 * Declares the server endpoints as a Retrofit interface: each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Paths have no leading slash, so
 * Retrofit resolves them against the base URL set in RetrofitClient. RetrofitClient also supplies
 * the Moshi converter that turns request and response objects into JSON. Most requests post a JSON
 * body, and the rest use form fields, multipart parts or no parameters at all.
 */
package com.fenrodor.ppms.network

import gov.fenrodor.ppms.model.BoothResponse
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.Incident.IncidentDataRequest
import gov.fenrodor.ppms.model.Incident.IncidentDataResponse
import gov.fenrodor.ppms.model.IncidentALertMain
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.LocationDataResponse
import gov.fenrodor.ppms.model.LocationGetModel
import gov.fenrodor.ppms.model.MasterDataResponse
import gov.fenrodor.ppms.model.ResolveAlertRequest
import gov.fenrodor.ppms.model.ResolveIncidentRequest
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.model.alert.AlertDataRequest
import gov.fenrodor.ppms.model.alert.AlertDataResponse
import gov.fenrodor.ppms.model.dashbordData.DashboardRequest
import gov.fenrodor.ppms.model.dashbordData.DashboardResponseData
import gov.fenrodor.ppms.model.getBooth.BoothList
import gov.fenrodor.ppms.model.login.OTPCheckRequest
import gov.fenrodor.ppms.model.login.OTPCheckResponse
import gov.fenrodor.ppms.model.login.OTPRequestData
import gov.fenrodor.ppms.model.login.OTPResponseData
import gov.fenrodor.ppms.model.mobileParty.MobilePartyListRequest
import gov.fenrodor.ppms.model.mobileParty.MobilePartyListResponse
import gov.fenrodor.ppms.model.search.SearchListRequest
import gov.fenrodor.ppms.model.search.SearchListResponse
import gov.fenrodor.ppms.model.vehicleDetails.VehicleDataResponse
import gov.fenrodor.ppms.model.votingDetails.VoteDataRequest
import gov.fenrodor.ppms.model.votingDetails.VoteDataResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * A Call can run only once, so retrying a request needs clone() or a fresh call from this
 * interface.
 */
interface APIService {

    @POST("dashboardIncidentList.php")
    fun getIncidentList(@Body getIncidentListData : IncidentDataRequest) : Call<IncidentDataResponse>

    @POST("dashboardAlertList.php")
    fun getAlertList(@Body getAlertListData : AlertDataRequest) : Call<AlertDataResponse>

    @POST("activeMobilePartyList.php")
    fun getMobilePartyList(@Body getMobilePartyData: MobilePartyListRequest) : Call<MobilePartyListResponse>

    @POST("searchList.php")
    fun getSearchList(@Body getSearchListData: SearchListRequest) : Call<SearchListResponse>

    /**
     * Form encoding sends the two values as type and typevalue fields, with the Int written as its
     * decimal text rather than as JSON.
     */
    @FormUrlEncoded
    @POST("get_vehicledata.php")
    fun getVehicleData(@Field("type") type: String, @Field("typevalue") typevalue: Int) : Call<VehicleDataResponse>

    @GET("get_masterdata.php")
    fun getMasterData() : Call<MasterDataResponse>

    /**
     * The incident object goes through the converter into a JSON part named data. The two unnamed
     * parameters must already be built MultipartBody.Part values that carry their own names and
     * headers. Retrofit leaves out a part whose value is null, so through the default arguments
     * either file may be omitted.
     */
    @Multipart
    @POST("saveIncident.php")
    fun saveIncidentData(@Part("data") data: IncidentData,
                         @Part filePart: MultipartBody.Part? = null,
                         @Part filePartVideo: MultipartBody.Part? = null) : Call<CommonResponse>


    @POST("sendotp.php")
    fun sendOTP(@Body otpRequestData: OTPRequestData) : Call<OTPResponseData>


    @POST("otpcheck.php")
    fun checkOTP(@Body otpCheckRequest : OTPCheckRequest) : Call<OTPCheckResponse>


    @POST("getDynamicData.php")
    fun getDashBoardData(@Body dashboardRequest: DashboardRequest) : Call<DashboardResponseData>

    @POST("resolveIncident.php")
    fun resolveIncident(@Body getAlertListData : ResolveIncidentRequest) : Call<CommonResponse>


    @POST("resolveAlert.php")
    fun resolveAlert(@Body getAlertListData : ResolveAlertRequest) : Call<CommonResponse>


    /**
     * POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("getIncidentAlert.php")
    fun getIncidentAlert() : Call<IncidentALertMain>

    /**
     * Unlike sendVoteCount, this request travels as a multipart part named data rather than as a
     * raw JSON body.
     */
    @Multipart
    @POST("getVoteData.php")
    fun getVoteData(@Part("data") getVoteCountData: VoteDataRequest) : Call<VoteDataResponse>


    @POST("saveVoteCount.php")
    fun sendVoteCount(@Body saveVoteCount: SaveVoteCountData) : Call<CommonResponse>

    @POST("getBoothList.php")
    fun getBoothList(@Body getBoothList: BoothList): Call<BoothResponse>

    @POST("getVehicleLocation.php")
    fun getLocationData(@Body locationRequest: LocationGetModel): Call<LocationDataResponse>

}
