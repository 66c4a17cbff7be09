/*
 * Retrofit interface describing the backend HTTP API, with paths resolved against the Retrofit
 * base URL. register is the only call without a "token" header; every other method sends the token
 * as that header. Results come back as RxJava Observable or Single streams. Several endpoints are
 * reached by more than one method so that callers can choose the payload shape (profile updates
 * and event attendance).
 */
package nl.elmeno.thales.common.network

import android.accounts.Account

import io.reactivex.Observable
import io.reactivex.Single

import ma.lib.profile.Profile

import nl.elmeno.thales.common.model.AnsweredSurvey
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.model.EventAttendance
import nl.elmeno.thales.common.model.EventAttendanceWithRedirect
import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.common.model.PaymentStatus
import nl.elmeno.thales.common.model.Setting
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.common.model.Tag
import nl.elmeno.thales.common.model.Token
import nl.elmeno.thales.common.model.Vacancy
import nl.elmeno.thales.common.service.AccountActivatedResponse

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ThalesService {
    /**
     * Sends hash, timestamp and deviceId as form fields and returns a Token; being header-free, it
     * can run before any token is held.
     */
    @FormUrlEncoded
    @POST("api/device/register")
    fun register(@Field("hash") apiKey: String,
                 @Field("timestamp") timeStamp: String,
                 @Field("deviceId") deviceToken: String): Observable<Token>

    @FormUrlEncoded
    @POST("api/device/setpushtoken")
    fun registerPushToken(@Header("token") token: String,
                 @Field("pushToken") pushToken: String,
                 @Field("os") os: String): Observable<Account>

    @FormUrlEncoded
    @POST("api/employee/register")
    fun loginEmployee(@Header("token") token: String,
                 @Field("email") email: String): Observable<String>

    @GET("api/employee/isactivated")
    fun isAccountActivated(@Header("token") token: String): Observable<AccountActivatedResponse>

    /**
     * The language goes out as the form field fields[language]; each map entry becomes an extra
     * form field named by its key, so callers must supply keys in the server's exact field syntax.
     */
    @FormUrlEncoded
    @POST("api/device/setmysettings")
    fun setSettings(@Header("token") token: String,
                    @Field("fields[language]") language: String,
                    @FieldMap field: Map<String, String>): Observable<Setting>

    @GET("api/device/settings")
    fun getSettings(@Header("token") token: String): Observable<Setting>

    @GET("api/employee/profile")
    fun getMyProfile(@Header("token") token: String): Single<Profile>

    /**
     * Same endpoint as updateProfilePhoto, but its last part is deleteProfilePicture instead of a
     * photo. Each element of the list parameters is sent as a separate part, so an empty list adds
     * no parts.
     */
    @Multipart
    @POST("api/employee/setprofile")
    fun updateProfile(@Header("token") token: String,
                      @Part bio: MultipartBody.Part,
                      @Part facebookAccount: MultipartBody.Part,
                      @Part twitterAccount: MultipartBody.Part,
                      @Part linkedinAccount: MultipartBody.Part,
                      @Part expertiseArray: List<MultipartBody.Part>,
                      @Part hobbyArray: List<MultipartBody.Part>,
                      @Part deleteProfilePicture: MultipartBody.Part): Observable<Profile>

    /**
     * Identical to updateProfile except that the final part carries the photo upload.
     */
    @Multipart
    @POST("api/employee/setprofile")
    fun updateProfilePhoto(@Header("token") token: String,
                            @Part bio: MultipartBody.Part,
                            @Part facebookAccount: MultipartBody.Part,
                            @Part twitterAccount: MultipartBody.Part,
                            @Part linkedinAccount: MultipartBody.Part,
                            @Part expertiseArray: List<MultipartBody.Part>,
                            @Part hobbyArray: List<MultipartBody.Part>,
                            @Part photo: MultipartBody.Part): Observable<Profile>

    @GET("api/employee/getallinfo")
    fun getAllInfo(@Header("token") token: String): Observable<InfoCall>

    /**
     * The id is substituted into the path, giving for example api/employee/42 for id 42.
     */
    @GET("api/employee/{id}")
    fun getProfileById(@Header("token") token: String,
                       @Path("id") id: Int): Observable<Profile>

    @GET("api/employee/searchbydepartment")
    fun searchColleagueByDepartment(@Header("token") token: String,
                                    @Query("department") department: Int): Observable<List<Profile>>

    @GET("api/employee/searchbyexpertise")
    fun searchColleagueByExpertise(@Header("token") token: String,
                                   @Query("expertise") expertise: Int): Observable<List<Profile>>

    @GET("api/employee/searchbyhobby")
    fun searchColleagueByHobby(@Header("token") token: String,
                               @Query("hobby") hobby: Int): Observable<List<Profile>>

    @GET("api/employee/searchbyname")
    fun searchColleagueByName(@Header("token") token: String,
                              @Query("name") name: String): Observable<List<Profile>>

    /**
     * Fetches news after the given timestamp, which is sent as a query parameter; its unit is set
     * by the caller.
     */
    @GET("api/news/after")
    fun getExternalNews(@Header("token") token: String,
                @Query("timestamp") timestamp: Long): Observable<List<News>>

    @GET("api/news/tags")
    fun getTags(@Header("token") token: String): Observable<List<Tag>>

    /**
     * All tag ids travel in one string field, fields[myNewsTags]; the caller builds the joined
     * string, and the reply is a list of tags.
     */
    @FormUrlEncoded
    @POST("api/news/setmytags")
    fun setMyTags(@Header("token") token: String, @Field("fields[myNewsTags]") tagIds: String): Observable<List<Tag>>

    /**
     * Liking and unliking are both GET requests, and they differ only in the /delete/ path
     * segment.
     */
    @GET("api/like/{id}")
    fun likeNews(@Header("token") token: String, @Path("id") newsId: Int): Observable<String>

    @GET("api/like/delete/{id}")
    fun unlikeNews(@Header("token") token: String, @Path("id") newsId: Int): Observable<String>

    @GET("api/jobs")
    fun getAllVacancies(@Header("token") token: String): Observable<List<Vacancy>>

    /**
     * Because encoded = true, slashes in urlPath are kept rather than escaped, so the caller can
     * pass a whole relative path. The chosen answer is posted as the answerId form field, and the
     * reply body is mapped to Unit.
     */
    @FormUrlEncoded
    @POST("{urlPath}")
    fun replyToPoll(@Header("token") token: String, @Path("urlPath", encoded = true) urlPath: String, @Field("answerId") answer: Int): Observable<Unit>

    @GET("api/survey")
    fun getSurveys(@Header("token") token: String): Observable<List<Survey>>

    /**
     * The AnsweredSurvey is serialized as the request body by the configured converter, while the
     * id fills the path.
     */
    @POST("api/survey/add/{id}")
    fun sendSurvey(@Header("token") token: String, @Path("id") id: Int, @Body survey: AnsweredSurvey): Observable<Survey>

    @GET("api/employee/logout")
    fun logout(@Header("token") token: String): Observable<String>

    /**
     * Uses the tmobile-api prefix rather than api and emits a single PaymentStatus.
     */
    @GET("tmobile-api/events/paymentstatus/{id}")
    fun getEventPaymentStatus(@Header("token") token: String, @Path("id") id: Int): Single<PaymentStatus>

    /**
     * A v2 counterpart of isAccountActivated that yields a bare Boolean instead of the
     * AccountActivatedResponse wrapper.
     */
    @GET("api/v2/employee/isactivated")
    fun hasDeviceLoggedInUser(@Header("token") token: String): Observable<Boolean>

    @GET("api/events/all")
    fun getAllEvents(@Header("token") token: String): Observable<List<Event>>

    /**
     * The three setEventAttendance variants post to the same path: this one sends an
     * EventAttendance body, the next sends a body with redirect data, and the last sends a single
     * form field.
     */
    @POST("tmobile-api/events/setattendance/{id}")
    fun setEventAttendance(@Header("token") token: String, @Path("id") id: Int, @Body eventAttendance: EventAttendance): Observable<Event>

    @POST("tmobile-api/events/setattendance/{id}")
    fun setEventAttendanceWithPayment(@Header("token") token: String, @Path("id") id: Int, @Body eventAttendanceWithRedirect: EventAttendanceWithRedirect): Observable<Event>

    /**
     * A Kotlin overload of setEventAttendance, selected by its Int parameter, that sends
     * attendance as the form field eventAttendance.
     */
    @FormUrlEncoded
    @POST("tmobile-api/events/setattendance/{id}")
    fun setEventAttendance(@Header("token") token: String, @Path("id") id: Int, @Field("eventAttendance") eventAttendance: Int): Observable<Event>
}
