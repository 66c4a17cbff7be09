/*
 * Wraps a Retrofit-generated ThalesService client in Rx streams. The init block builds that client
 * once, with a Gson converter, an OkHttp client and an RxJava2 call adapter. Most methods take the
 * first value of DI.injector.tokenStore.token, pass it as the first argument to the matching
 * ThalesService call, and subscribe on the io scheduler; register is the one call sent without a
 * stored token. A few results are passed through mapper objects before reaching the caller. The
 * companion's isTokenError lets callers tell HTTP 401 and 403 failures apart from other errors.
 */
package nl.elmeno.thales.common.service

import android.accounts.Account

import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import ma.lib.core.GsonDateAdapter
import ma.lib.core.setup.DI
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
import nl.elmeno.thales.common.network.InfoCall
import nl.elmeno.thales.common.network.ThalesService

import okhttp3.MultipartBody.Part
import okhttp3.OkHttpClient

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds one ThalesService for its whole life, and each method builds a new Rx chain around it.
 * take(1) and flatMap act only on emissions, so no request is sent until the returned stream is
 * subscribed.
 */
@Suppress("TooManyFunctions")
class ApiService(baseUrl: String) {
    /**
     * Assigned once in init; every request in the class goes through this proxy.
     */
    private val thalesService: ThalesService

    init {
        // The Date adapter and the exclusion strategy are used both when request bodies are
        // serialized and when responses are parsed.
        val gson = GsonBuilder()
            .setExclusionStrategies(GsonExclusionStrategy())
            .registerTypeAdapter(Date::class.java, GsonDateAdapter())
            .create()

        // The 45-second limit applies to waiting for response data. ApiInterceptor is added as an
        // application interceptor, so it sees every request, including register.
        val okHttpClient = OkHttpClient.Builder().apply {
            readTimeout(45, TimeUnit.SECONDS)
            addInterceptor(ApiInterceptor)
        }

        // createWithScheduler(Schedulers.io()) makes each generated call subscribe on io by
        // itself, so requests from chains without their own subscribeOn still run off the caller's
        // thread. If baseUrl has a path, Retrofit requires it to end in "/" and throws otherwise.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClient.build())
            .build()
        // Retrofit returns a dynamic proxy that implements the interface's annotated methods.
        this.thalesService = retrofit.create<ThalesService>(ThalesService::class.java)
    }

    /**
     * A getter rather than a stored value, so each access returns a new chain that reads the token
     * again and makes its own request.
     */
    val tags: Observable<List<Tag>>
        get() = DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getTags(it) }
            .subscribeOn(Schedulers.io())

    val settings: Observable<Setting>
        get() = DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getSettings(it) }
            .subscribeOn(Schedulers.io())

    /**
     * singleOrError turns the one-item token stream into a Single. If the token stream completes
     * without emitting, the Single fails with NoSuchElementException instead of hanging.
     */
    val myProfile: Single<Profile>
        get() = DI.injector.tokenStore.token.take(1).singleOrError()
            .flatMap { thalesService.getMyProfile(it) }
            .subscribeOn(Schedulers.io())

    /**
     * take(1) uses only the token current at subscription and completes after one request. Without
     * it, every later token emission would start another getAllEvents call.
     */
    fun getAllEvents(): Observable<List<Event>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getAllEvents(it) }
            .subscribeOn(Schedulers.io())
    }

    fun getAllInfo(): Observable<InfoCall> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getAllInfo(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The raw server response is converted to a Boolean by AccountActivatedMapper before it is
     * emitted.
     */
    fun isAccountActivated(): Observable<Boolean> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.isAccountActivated(it) }
            .map { AccountActivatedMapper.apply(it) }
            .subscribeOn(Schedulers.io())
    }

    fun getAllVacancies(): Observable<List<Vacancy>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getAllVacancies(it) }
            .subscribeOn(Schedulers.io())
    }

    fun getSurveys(): Observable<List<Survey>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getSurveys(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The only call that does not read the token store; all three arguments go to the server
     * unchanged.
     */
    fun register(hash: String, timestamp: String, deviceId: String): Observable<Token> {
        return thalesService.register(hash, timestamp, deviceId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The timestamp is forwarded exactly as given, with no conversion.
     */
    fun getExternalNews(timestamp: Long): Observable<List<News>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getExternalNews(it, timestamp) }
            .subscribeOn(Schedulers.io())
    }

    fun likeNews(id: Int): Observable<String> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.likeNews(it, id) }
            .subscribeOn(Schedulers.io())
    }

    fun unlikeNews(id: Int): Observable<String> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.unlikeNews(it, id) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * tagIds is a single String passed through unchanged, so the caller must already have it in
     * the form the server expects.
     */
    fun setMyTags(tagIds: String): Observable<List<Tag>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.setMyTags(it, tagIds) }
            .subscribeOn(Schedulers.io())
    }

    fun setSettings(language: String, field: Map<String, String>): Observable<Setting> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.setSettings(it, language, field) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * This chain has no subscribeOn of its own. The HTTP call still runs on io through the call
     * adapter's scheduler, but the token is read on whatever thread subscribes.
     */
    fun registerPushToken(pushToken: String, os: String): Observable<Account> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.registerPushToken(it, pushToken, os) }
    }

    fun loginEmployee(email: String): Observable<String> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.loginEmployee(it, email) }
            .subscribeOn(Schedulers.io())
    }

    fun logout(): Observable<String> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.logout(it) }
            .subscribeOn(Schedulers.io())
    }

    fun hasDeviceLoggedInUser(): Observable<Boolean> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.hasDeviceLoggedInUser(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * There are two overloads: this one sends attendance as a plain Int, and the next sends an
     * EventAttendance object that Gson serializes.
     */
    fun setEventAttendance(id: Int, attendance: Int): Observable<Event> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.setEventAttendance(it, id, attendance) }
            .subscribeOn(Schedulers.io())
    }

    fun setEventAttendance(id: Int, attendance: EventAttendance): Observable<Event> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.setEventAttendance(it, id, attendance) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same flow as setEventAttendance, but it calls the payment-specific endpoint with an
     * EventAttendanceWithRedirect body.
     */
    fun setEventAttendanceWithPayment(id: Int, attendance: EventAttendanceWithRedirect): Observable<Event> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.setEventAttendanceWithPayment(it, id, attendance) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns a Single, like myProfile, so an empty token stream fails with
     * NoSuchElementException.
     */
    fun getPaymentStatus(id: Int): Single<PaymentStatus> {
        return DI.injector.tokenStore.token.take(1).singleOrError()
            .flatMap { thalesService.getEventPaymentStatus(it, id) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The name string is forwarded unchanged; the search result comes back as a list of Profile
     * objects.
     */
    fun searchColleagueByName(name: String): Observable<List<Profile>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.searchColleagueByName(it, name) }
            .subscribeOn(Schedulers.io())
    }

    fun getProfileById(id: Int): Observable<Profile> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.getProfileById(it, id) }
            .subscribeOn(Schedulers.io())
    }

    fun searchColleagueByExpertise(expertise: Int): Observable<List<Profile>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.searchColleagueByExpertise(it, expertise) }
            .subscribeOn(Schedulers.io())
    }

    fun searchColleagueByDepartment(department: Int): Observable<List<Profile>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.searchColleagueByDepartment(it, department) }
            .subscribeOn(Schedulers.io())
    }

    fun searchColleagueByHobby(hobby: Int): Observable<List<Profile>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.searchColleagueByHobby(it, hobby) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the profile fields as multipart parts along with a deleteProfilePhoto part.
     * UpdateProfileMapper then converts the response into the list that is emitted.
     */
    fun updateProfile(bio: Part, facebookAccount: Part, twitterAccount: Part, linkedinAccount: Part,
                      expertiseArray: List<Part>, hobbyArray: List<Part>,
                      deleteProfilePhoto: Part): Observable<List<Profile>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.updateProfile(it, bio, facebookAccount, twitterAccount, linkedinAccount,
                expertiseArray, hobbyArray, deleteProfilePhoto) }
            .map { UpdateProfileMapper.apply(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Matches updateProfile, except that the last part carries the new photo and the response goes
     * through UpdateProfilePhotoMapper instead.
     */
    fun updateProfilePhoto(bio: Part, facebookAccount: Part, twitterAccount: Part, linkedinAccount: Part,
                           expertiseArray: List<Part>, hobbyArray: List<Part>,
                           photo: Part): Observable<List<Profile>> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.updateProfilePhoto(it, bio, facebookAccount, twitterAccount, linkedinAccount,
                expertiseArray, hobbyArray, photo) }
            .map { UpdateProfilePhotoMapper.apply(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * urlPath is forwarded as given, so the caller supplies the poll's path.
     */
    fun replyToPoll(urlPath: String, answer: Int): Observable<Unit> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.replyToPoll(it, urlPath, answer) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The AnsweredSurvey is serialized by the Gson instance configured in init, so its exclusion
     * strategy and Date adapter apply to it.
     */
    fun sendSurvey(id: Int, survey: AnsweredSurvey): Observable<Survey> {
        return DI.injector.tokenStore.token.take(1)
            .flatMap { thalesService.sendSurvey(it, id, survey) }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        private const val TAG = "ApiService"
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_FORBIDDEN = 403

        /**
         * Returns true only for a retrofit2.HttpException whose status code is 401 or 403. For
         * example, an HttpException with code 500 returns false, and so does any other exception
         * type, such as a network IOException.
         */
        fun isTokenError(e: Throwable): Boolean {
            if (e is HttpException) {
                var tokenError = false
                when (e.code()) {
                    HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> tokenError = true
                }

                return tokenError
            }

            return false
        }
    }
}
