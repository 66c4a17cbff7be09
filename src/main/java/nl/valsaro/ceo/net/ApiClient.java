/*
 * Wraps two Retrofit REST adapters that share one base URL, one bearer token and one user agent.
 * The first turns response bodies into model classes through Gson. The second turns them into raw
 * org.json JSONObjects. Most public methods forward to the matching ApiInterface or
 * JsonApiInterface call and then use observeOn to deliver results on the Android main thread, so
 * subscribers can update views directly. A few methods reshape their arguments first, such as
 * flattening event answers into indexed form keys or editing a group map before posting it.
 */
package nl.valsaro.ceo.net;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.AccountGroup;
import nl.valsaro.ceo.model.AccountList;
import nl.valsaro.ceo.model.fanapp.CountryResponse;
import nl.valsaro.ceo.model.fanapp.EventResponse;
import nl.valsaro.ceo.model.fanapp.FanNewsResponse;
import nl.valsaro.ceo.model.fanapp.TrialListResponse;
import nl.valsaro.ceo.model.fanapp.TrialResponse;
import nl.valsaro.ceo.model.json.FanResponse;
import nl.valsaro.ceo.model.json.MessagesResponse;
import nl.valsaro.ceo.model.json.NewsResponse;
import nl.valsaro.ceo.model.json.ParticipateResponse;
import nl.valsaro.ceo.model.json.PlannedSafariResponse;
import nl.valsaro.ceo.model.json.Response;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.model.json.SafariResponse;
import nl.valsaro.ceo.model.json.SafariReviewResponse;
import nl.valsaro.ceo.model.json.SingleEventResponse;
import nl.valsaro.ceo.model.json.StaticPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiClient {

    private static final String TAG = ApiClient.class.getSimpleName();

    private final Context context;
    private final String baseUrl;
    /**
     * Gson-backed interface; its calls emit typed model objects such as Response, Account or the
     * list responses.
     */
    private final ApiInterface apiInterface;
    /**
     * Separate interface whose adapter uses JSONConverter, so its calls emit JSONObject instead of
     * mapped models.
     */
    private final JsonApiInterface jsonInterface;
    /**
     * Bearer token added to the Authorization header of every request from both adapters. Some
     * methods also take their own token argument, which is sent as request data and is separate
     * from this one.
     */
    private final String token;

    /**
     * Both adapters are built once here with this token, so a different token needs a new
     * ApiClient.
     */
    public ApiClient(final Context context, final String token) {
        this.context = context;
        this.token = token;
        // The endpoint is read from a string resource rather than hard-coded, and both adapters
        // share it.
        baseUrl = context.getString(R.string.api_base);
        // The custom adapter applies only to Date fields: a JSON value of 1500 becomes new
        // Date(1500000), that is 1500 seconds after the epoch. A date value that is not numeric
        // makes parsing fail.
        final Gson gson = new GsonBuilder()
                // the API sends dates in seconds, Java uses milliseconds
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, jsonContext) -> new Date(json.getAsJsonPrimitive().getAsLong() * 1000))
                .create();

        // Logging is set to NONE on both adapters, so request and response bodies and the
        // Authorization header are not written to the log.
        apiInterface = new RestAdapter.Builder().setEndpoint(baseUrl).setConverter(new GsonConverter(gson)).setLog(RestAdapter.Log.NONE).setLogLevel(RestAdapter.LogLevel.NONE).setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(final RequestInterceptor.RequestFacade request)
            {
                // The interceptor runs for each request, so the user agent is rebuilt on every
                // call.
                request.addHeader("User-Agent", getUserAgent());
                // The token was captured when this client was constructed and cannot change
                // afterwards.
                request.addHeader("Authorization", "Bearer " + token);
            }
        }).build().create(ApiInterface.class);

        // Same setup as the adapter above, but with JSONConverter in place of Gson, for endpoints
        // whose responses are read as untyped JSON.
        jsonInterface = new RestAdapter.Builder().setEndpoint(baseUrl).setConverter(new JSONConverter()).setLog(RestAdapter.Log.NONE).setLogLevel(RestAdapter.LogLevel.NONE).setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(final RequestFacade request)
            {
                request.addHeader("User-Agent", getUserAgent());
                request.addHeader("Authorization", "Bearer " + token);
            }
        }).build().create(JsonApiInterface.class);
    }

    public String getToken() {
        return token;
    }

    private String getUserAgent() {
        // Joins the app's user-agent resource, a fixed app version string, the Android release and
        // the device build fingerprint, giving a value of the form "<name> <version> (Android
        // <release>; <fingerprint>)".
        return context.getString(R.string.app_user_agent) + " 2.6.4 (Android " + Build.VERSION.RELEASE + "; " + Build.FINGERPRINT + ")";

    }

    /**
     * Callers that use this interface directly get results on whatever thread the adapter delivers
     * them, because no observeOn is applied.
     */
    public ApiInterface getApiInterface() {
        return apiInterface;
    }

    public Observable<JSONObject> executeNewLoginCall() {
        // The login response comes back as a raw JSONObject, and the caller must pick out the
        // fields it needs.
        return jsonInterface.executeLoginCall().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> executeNewCreateAccountCall(final String token, final String email, final String firstName, final String lastName, final String oauthToken) {
        return apiInterface.executeCreateAccountCall(token, email, firstName, lastName, oauthToken).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> executeRegisterPushTokenCall(final String pushToken) {
        // A fixed "2" is sent with every push token registration.
        return apiInterface.executePushTokenCall(pushToken, "2").observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Account> executeUpdateAccountCall(final String accountId, final String token, final String email, final String firstName, final String lastName, final String address, final String zip, final String city, final String country, final String phone, final String onsDepartment, final String onsCompanyPosition, final String job_title, final Integer department, final TypedOutput imageFile, final Map<String, String> previousAccount, final Map<String, String> modifiedAccount) {
        return apiInterface.updateAccount(accountId, token, email, firstName, lastName, address, zip, country, phone, onsDepartment, onsCompanyPosition, job_title, department, imageFile, previousAccount, modifiedAccount).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AccountList> executeSearchAccountCall(final String token, final String searchTerm) {
        return apiInterface.searchColleages(token, searchTerm).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> executeReconfirmCall(final String email) {
        return apiInterface.executeReconfirmCall(email).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JSONObject> executeActionOverviewCall() {
        return jsonInterface.executeActionOverviewCall().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JSONObject> executeActionDetailsCall(final String id) {
        return jsonInterface.executeActionDetailsCall(id).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JSONObject> executeFriendsBenefitsCall(final String familyId, final String firstName, final String lastName, final String email, final String birthdate) {
        return jsonInterface.executeFriendsBenefitCall(familyId, firstName, lastName, email, birthdate).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> executeSendQuestionCall(final String token, final String categorie, final String priority, final String supportType, final String accountId, final String email, final String msisdn, final String eboId, final String isconnect, final String businesstype, final String encz, final String subject, final String description, final String firstName, final String lastName, final String title, final String gender, final TypedFile screenshot, final TypedFile attachment1, final TypedFile attachment2) {
        return apiInterface.executeSendQuestionCall(token, categorie, priority, supportType, accountId, email, msisdn, eboId, isconnect, businesstype, encz, subject, description, firstName, lastName, title, gender, screenshot, attachment1, attachment2);
    }

    public Observable<Account> getColleague(final int id, final String token) {
        return apiInterface.getColleague(id, token).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MessagesResponse> getInboxMessages() {
        return apiInterface.getInboxMessages().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ApiResponse> postMessageDelete(int id) {
        // The raw Retrofit response is reduced to its HTTP status code. The body is discarded, and
        // ApiResponse gets null in its place.
        return apiInterface.postMessageDelete(id).map(new Func1<retrofit.client.Response, ApiResponse>() {
            @Override
            public ApiResponse call(retrofit.client.Response response)
            {
                return new ApiResponse(response.getStatus(), null);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SafariReviewResponse> getAllSafariReviews() {
        return apiInterface.getAllSafariReviews().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SafariReviewResponse> getSafariReviewsForAccount(final int accountid,
                                                                       final int page,
                                                                       final int rpp) {
        return apiInterface.getSafariReviewsForAccount(accountid, page, rpp).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SafariReviewResponse> getSafariReviewsForSafari(final int safariid,
                                                                      final boolean hideMine,
                                                                      final int page, final int rpp) {
        // The boolean is sent as 1 for true or 0 for false, because the interface takes an int
        // flag.
        return apiInterface.getSafariReviewsForSafari(safariid, hideMine ? 1 : 0, page, rpp).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SafariResponse> getAvailableSafaris() {
        return apiInterface.getAvailableSafaris().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Safari> getSafari(final int id) {
        return apiInterface.getSafari(id).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FanResponse> getFans() {
        return apiInterface.getFans().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PlannedSafariResponse> getPlannedSafaris() {
        return apiInterface.getPlannedSafaris().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This overload sends a reason code. The two-argument overload below leaves it out of the
     * request.
     */
    public Observable<Response> postParticipation(final int id, final long selectedSlot, final int reason) {
        return apiInterface.postParticipation(id, selectedSlot, reason).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> postParticipation(final int id, final long selectedSlot) {
        return apiInterface.postParticipation(id, selectedSlot).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> cancelParticipation(final int id, final String reason) {
        return apiInterface.cancelParticipation(id, reason).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ParticipateResponse> isSafariPlanned(final int id) {
        return apiInterface.isSafariPlanned(id).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> postReview(final int safariId, final String rating, final String content,
                                           final TypedFile picture) {
        return apiInterface.postReview(safariId, rating, content, picture).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TrialResponse> fetchTrial() {
        return apiInterface.fetchTrial().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> participateTrial(int tid) {
        return apiInterface.participateTrial(tid).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> postReviewTrial(int trialId, String rating, String content,
                                                String device_id, TypedFile image) {
        return apiInterface.postReviewTrial(trialId, rating, content, device_id, image).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TrialListResponse> getAccountTrials() {
        return apiInterface.getAccountTrials().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<EventResponse> getAvailableEvents() {
        return apiInterface.getAvailableEvents().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SingleEventResponse> participateEvent(int eventId, Map<Integer, String> answers) {
        // A null map uses the endpoint variant that takes no answers. An empty map takes the
        // second branch and sends an empty field map.
        if (answers == null) {
            return apiInterface.participateEvent(eventId).observeOn(AndroidSchedulers.mainThread());
        } else {
            // Each answer becomes two form fields that share the index i. For example, {7: "yes"}
            // becomes answers[0][question]=7 and answers[0][value]=yes. Indices follow the
            // iteration order of the given map.
            Map<String, String> postAnswers = new HashMap<>(answers.size());
            int i = 0;
            for (Integer id : answers.keySet()) {
                postAnswers.put("answers[" + i + "][question]", String.valueOf(id));
                postAnswers.put("answers[" + i + "][value]", answers.get(id));
                i++;
            }
            return apiInterface.participateEvent(eventId, postAnswers);
        }
    }

    public Observable<Response> cancelEvent (int eventId, String cancel){
        return apiInterface.cancelEvent(eventId, cancel).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> postEventReview(int eventId, String starRating, String reviewText, TypedFile image) {
        return apiInterface.postEventReview(eventId, starRating, reviewText, image).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> postEventDidNotGo(int eventId) {
        return apiInterface.postEventDidNotGo(eventId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> postEventNotReviewing(int eventId) {
        return apiInterface.postEventNoReview(eventId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<EventResponse> getAccountEvents() {
        return apiInterface.getAccountEvents().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fan app news
     */
    public Observable<FanNewsResponse> getFanNews() {
        return apiInterface.getFanNews().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewsResponse> getNews(String newsType) {
        return apiInterface.getNews(newsType).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FanNewsResponse> getNewsForID(int id) {
        return apiInterface.getNewsForID(id).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CountryResponse> fetchCountries() {
        return apiInterface.fetchCountries().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Account> executeUpdateAccountCall(final String accountId, final String pinCode, final Boolean isYT,
                                                        final String token, final String email, final String firstName,
                                                        final String lastName, final String address, final String zip,
                                                        final String city, final String country, final String idCardNumber,
                                                        final String phone, final String onsDepartment, final String onsCompanyPosition,
                                                        final String job_title, final String bio, final Integer department,
                                                        final TypedOutput imageFile, final Map<String, String> previousAccount,
                                                        final Map<String, String> modifiedAccount) {
        // This overload adds the pin code, the YT flag, the city, the ID card number and the bio
        // to the fields sent with the account update.
        return apiInterface.updateAccount(accountId, pinCode, isYT, email, token, firstName, lastName, address, zip, city, country, idCardNumber, phone, onsDepartment, onsCompanyPosition, job_title, bio, department, imageFile, previousAccount, modifiedAccount).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> disconnectFan(final int id, final String reason) {
        return apiInterface.disconnectFan(id, reason).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AccountList> findBuddies(final String number, final Map<String, Integer> attributes) {
        return apiInterface.findBuddies(number, attributes).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> connectCeo(final int id, final String msisdn) {
        return apiInterface.connectCeo(id, msisdn).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> deleteCeo(final int id, final String msisdn) {
        return apiInterface.deleteCeo(id, msisdn).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> sendBeaconData(final int id, final int distanceInMeters) {
        return apiInterface.sendBeaconData(id, distanceInMeters).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<StaticPage> getAboutCeo() {
        return apiInterface.getAboutCEO().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> sendApplication(int ceoId, JSONArray answers) {
        return apiInterface.sendApplication(ceoId, answers).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response> sendFeedback(final String content) {
        return apiInterface.executeSendFeedbackCall(content).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Account> signUpForYT(Account account) {
        // The whole group map is posted as the new membership set, so it must already hold every
        // group the account should keep.
        final Map<String, String> accountMap = account.getGroupMap();
        // The YT group is keyed and valued by its id; an id of 3 gives the field groups[3]=3.
        accountMap.put("groups[" + AccountGroup.YT.getId() + "]", String.valueOf(AccountGroup.YT.getId()));
        return apiInterface.setGroupMembership(accountMap);
    }

    public Observable<Account> signOffForYT(Account account) {
        final Map<String, String> accountMap = account.getGroupMap();
        // Removing only the YT key and posting the rest ends YT membership and keeps every other
        // group in the map.
        accountMap.remove("groups[" + AccountGroup.YT.getId() + "]");
        return apiInterface.setGroupMembership(accountMap);
    }

    public Observable<EventResponse> getYtEvents() {
        // Requests events filtered by the YT group id.
        return apiInterface.getYtEvents(AccountGroup.YT.getId());
    }

    public Observable<DeleteStarsResponse> deleteStarVote(int id) {
        // This is the only call here that sets subscribeOn(Schedulers.io()) explicitly, so its
        // request runs on an IO thread before results move to the main thread.
        return apiInterface.deleteGivenStar(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retrofit converter that reads a whole response body into memory and parses it as one
     * JSONObject. The requested type is ignored.
     */
    static class JSONConverter implements Converter {
        private JSONConverter() {
        }

        @Override
        public JSONObject fromBody(final TypedInput typedInput, final Type type) throws ConversionException {
            try {
                final ByteArrayOutputStream result = new ByteArrayOutputStream();
                // The body is copied in 16 KB chunks until read returns -1 at the end of the
                // stream.
                final byte[] buffer = new byte[16 * 1024];
                int length;
                while ((length = typedInput.in().read(buffer)) > 0) {
                    result.write(buffer, 0, length);
                }
                // toString decodes the bytes with the platform default charset. A body that is
                // empty, or that holds a JSON array rather than an object, throws JSONException
                // here.
                return new JSONObject(result.toString());
            } catch (final IOException | JSONException e) {
                // Read failures and parse failures both surface as ConversionException, which
                // Retrofit passes to the subscriber as an error.
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(final Object object) {
            // Every request body sent through this adapter must be a JSONObject; any other object
            // throws ClassCastException.
            final JSONObject json = (JSONObject) object;
            // getBytes also uses the platform default charset when encoding the body.
            return new TypedByteArray("application/json", json.toString().getBytes());
        }
    }
}
