/*
 * Keeps the logged-in user's profile as a stream of loading, content and error states, seeded from
 * the local Realm database at construction and pushed again whenever the profile is fetched,
 * edited, changed in credits or cleared at logout. Colleague searches and profile lookups go to
 * the API and write their results into the database through doOnNext before subscribers receive
 * them. fetchProfile, saveProfile and clearLoggedInData set the logged-in user id in settings, and
 * getMyProfile looks up the stored profile by that id, so every local profile edit depends on that
 * id being current.
 */
package nl.elmeno.thales.common.service.dataservice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.util.concurrent.TimeUnit

import ma.lib.analytics.AnalyticsService
import ma.lib.analytics.UserProperties
import ma.lib.androidcomponents.database.Database
import ma.lib.core.Content
import ma.lib.core.LCE
import ma.lib.core.LCError
import ma.lib.core.Loading
import ma.lib.profile.Department
import ma.lib.profile.Expertise
import ma.lib.profile.Hobby
import ma.lib.profile.Profile

import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.model.EventLocation
import nl.elmeno.thales.common.service.ApiService
import nl.elmeno.thales.common.service.SettingsService

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.HttpException

import timber.log.Timber

/**
 * ProfileService is in charge of handling the profile of the user
 * It can get the logged in user's profile
 * receive new updates and send to database
 * send data to the server
 */
class ProfileService(private val apiService: ApiService,
                     private val database: Database,
                     private val settingsService: SettingsService,
                     private val analyticsService: AnalyticsService,
                     private val newsService: NewsService) {

    /**
     * Private source of profile states; as a BehaviorSubject it replays the latest state to each
     * new subscriber.
     */
    private val internalMe : BehaviorSubject<LCE<Profile>>
    /**
     * Read-only view of the profile states: hide() stops callers from casting back to the subject
     * and calling onNext, and every emission is delivered on the Android main thread.
     */
    val me : Observable<LCE<Profile>>

    init {
        // Upon creating this class the logged in user should be grabbed from the database
        val profile = getNonRealmProfile()
        // Starts as Content when a profile for the stored user id is already in the database,
        // otherwise as Loading until fetchProfile or saveProfile emits one.
        internalMe = BehaviorSubject.createDefault(profile?.let { Content(it) } ?: Loading())
        me = internalMe.hide().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Set to true only when updateProfile sends a photo, and reset to false when that request
     * emits or fails; only this class can change it.
     */
    var isUpdatingProfilePicture = false
        private set

    // Realm objects
    fun getMyProfile() : Profile? {
        // After clearLoggedInData this id is 0, so the query below then searches for a profile
        // with id 0.
        val userLoggedIn = settingsService.userLoggedIn
        Timber.e("Logged in user = $userLoggedIn")
        // Returns a managed Realm object, which is tied to the Realm's thread, and whose fields
        // may only be written inside a transaction.
        return database.realm.where(Profile::class.java).equalTo("id", userLoggedIn).findFirst()
    }

    fun getNonRealmProfile() : Profile? {
        // copyFromRealm gives an unmanaged snapshot that can be emitted and held outside Realm's
        // thread rules; null when no profile is stored.
        return getMyProfile()?.let { database.realm.copyFromRealm(it) }
    }

    // Updates the credit count of the user
    fun updateCreditCount(credits : Int) {
        // Does nothing when no logged-in profile is stored.
        getMyProfile()?.let {
            // update credits
            database.beginTransaction()
            // The write sits between begin and commit because Realm rejects changes outside a
            // transaction; a detached copy is emitted only after the commit, so subscribers see
            // the new credit count.
            it.credits = credits
            database.commitTransaction()

            // send the new nonRealmMyProfile value
            internalMe.onNext(Content(database.realm.copyFromRealm(it)))
        }
    }

    // Response from api objects
    fun searchByName(text : String, delay : Long) : Observable<List<Profile>> {
        // delaySubscription postpones the request itself: with delay 300 the call starts 300 ms
        // after subscribing, and disposing earlier sends nothing. Because observeOn comes first,
        // the database write runs on the main thread.
        return apiService.searchColleagueByName(text)
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .doOnNext { database.updateData(it) }
    }

    /**
     * Same flow as searchByName without a delay; errors are logged and still passed on to the
     * subscriber.
     */
    fun searchByExpertise(id : Int) : Observable<List<Profile>> {
        return apiService.searchColleagueByExpertise(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { database.updateData(it) }
                .doOnError { Timber.e(it) }
    }

    fun searchByHobby(id : Int) : Observable<List<Profile>> {
        return apiService.searchColleagueByHobby(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { database.updateData(it) }
                .doOnError { Timber.e(it) }
    }

    fun searchByDepartment(id : Int) : Observable<List<Profile>> {
        return apiService.searchColleagueByDepartment(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { database.updateData(it) }
                .doOnError{ Timber.e(it) }
    }

    /**
     * Subscribes by itself and returns nothing, so callers see the result only through me. On
     * success the id goes to settings, analytics is updated, the profile is emitted, and then it
     * is written to the database.
     */
    fun fetchProfile() {
        apiService.myProfile
                .observeOn(AndroidSchedulers.mainThread())
                // Save user id in settings and update analytics
                .doOnSuccess { profile ->
                    settingsService.setUserLoggedIn(profile.id)
                    // A missing age or office becomes an empty string; clearLoggedInData later
                    // resets these properties with empty strings and false.
                    analyticsService.userProperties = UserProperties(profile.age ?: "", profile.office ?: "", true)
                }
                .doOnSuccess { profile ->
                    internalMe.onNext(Content(profile))
                }
                // Save data in database
                .subscribe({ profile ->
                    database.updateData(profile)
                }, { throwable ->
                    // Logout the user when the server rejects the request
                    if (throwable is HttpException && (throwable.code() == 403 || throwable.code() == 400)) {
                        // HTTP 400 or 403 clears all logged-in data and emits an error state
                        // without logging. Any other failure is only logged, and me keeps its last
                        // state.
                        clearLoggedInData()
                        return@subscribe
                    }
                    Timber.e(throwable)
                })
    }

    // Login the user with the first returned profile
    private fun saveProfile(profileList: List<Profile>) {
        // Only the first profile becomes the logged-in user; an empty list changes no setting and
        // emits nothing, but is still passed to updateData.
        profileList.firstOrNull()?.let { profile ->
            settingsService.setUserLoggedIn(profile.id)

            internalMe.onNext(Content(profile))
        }

        // Save data in database
        database.updateData(profileList)


    }

    // Returns the profile from the database, or fetches it from the API
    fun getProfileById(id: Int): Observable<Profile> {
        // A profile found locally is returned at once as a managed object with no network call;
        // only a miss calls the API, whose result is stored before it is emitted.
        return database.realm.where(Profile::class.java).equalTo("id", id).findFirst()?.let {
            Observable.just(it)
        } ?: apiService.getProfileById(id)
                .doOnNext { database.updateData(it) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null profile yields an error observable instead of a thrown exception. Otherwise bio,
     * social accounts, expertise ids and hobby ids are sent as multipart form fields.
     */
    fun updateProfile(profile: Profile?, photo: File?, deleteProfilePicture : Boolean): Observable<List<Profile>> {
        val response =
                if (profile == null) {
                    Observable.error(IllegalStateException("Profile to update is null"))
                } else {
                    // Bio
                    val bio = MultipartBody.Part.createFormData("fields[bio]", profile.bio ?: "")
                    // Missing social accounts are sent as empty strings, the same way as the bio.
                    val facebook = MultipartBody.Part.createFormData("fields[facebookAccount]", profile.facebookAccount ?: "")
                    val twitter = MultipartBody.Part.createFormData("fields[twitterAccount]", profile.twitterAccount ?: "")
                    val linkedin = MultipartBody.Part.createFormData("fields[linkedinAccount]", profile.linkedinAccount ?: "")

                    // Expertise
                    val expertises = profile.expertiseIds.map { id -> MultipartBody.Part.createFormData("fields[expertises][]", id) }

                    // Hobbies
                    val hobbies = profile.hobbyIds.map { id -> MultipartBody.Part.createFormData("fields[hobbies][]", id) }

                    // Delete profile picture
                    val deletePP = MultipartBody.Part.createFormData("deleteProfilePicture", if (deleteProfilePicture) "1" else "0")

                    // With a picture, upload it together with the other fields; otherwise send the delete flag
                    photo?.let {
                        // Profile Picture
                        val requestFile = RequestBody.create(MediaType.parse("image/*"), it)
                        // The upload name is built from the profile id, for example id 42 gives
                        // "pp_42.jpg".
                        val profilePicture = MultipartBody.Part.createFormData("fields[profilePicture]", "pp_${profile.id}.jpg", requestFile)

                        // Update profile with picture
                        isUpdatingProfilePicture = true
                        // This request carries the picture but not the deleteProfilePicture flag,
                        // which is sent only when no photo is given.
                        apiService.updateProfilePhoto(bio, facebook, twitter, linkedin, expertises, hobbies, profilePicture)
                    } ?: run {
                        // Update profile without picture
                        apiService.updateProfile(bio, facebook, twitter, linkedin, expertises, hobbies, deletePP)

                    }

                }
        // Remove the locally stored profile picture when requested
        if (deleteProfilePicture) {
            // Runs as soon as updateProfile is called, before the returned request is subscribed
            // or sent.
            deleteProfilePicture()
        }
        // subscribeOn moves the subscription, and with it the request, to the io scheduler, while
        // results are handled on the main thread; on success saveProfile makes the first returned
        // profile the logged-in user.
        return response
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { profileList ->
                    isUpdatingProfilePicture = false
                    saveProfile(profileList)
                }
                .doOnError { throwable ->
                    isUpdatingProfilePicture = false
                    Timber.e(throwable)
                    // A failure also clears the stored picture field and emits the profile again.
                    deleteProfilePicture()
                }.subscribeOn(Schedulers.io())
    }

    /**
     * Local data is cleared only when the logout call completes; an error leaves the user logged
     * in locally.
     */
    fun logout() : Observable<String> {
        return apiService.logout()
                .doOnComplete { clearLoggedInData() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The user id is reset before anything else, so later getMyProfile lookups no longer find the
     * old profile; it finishes by emitting an error state, so subscribers of me leave the Content
     * state.
     */
    private fun clearLoggedInData() {
        // Clear loggedIn user
        settingsService.setUserLoggedIn(0)
        // Remove all newsitems that are from API
        newsService.deleteInternalNews()
        // Clear profile data
        analyticsService.userProperties = UserProperties("", "", false)
        // Only these six model classes are passed for removal.
        database.removeAllData(listOf(Profile::class.java,
                Event::class.java,
                EventLocation::class.java,
                Department::class.java,
                Hobby::class.java,
                Expertise::class.java))
        // Update profile to clear data
        internalMe.onNext(LCError(RuntimeException("User not logged in")))
    }

    /**
     * Clears the picture on the managed profile inside a transaction and emits that managed object
     * itself, whereas updateCreditCount emits a detached copy.
     */
    private fun deleteProfilePicture() {
        getMyProfile()?.let {
            database.beginTransaction()
            it.profilePicture = null
            database.commitTransaction()
            internalMe.onNext(Content(it))
        }
    }

}
