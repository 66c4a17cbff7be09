/*
 * Declares the Retrofit 1 service contract behind the app's REST client. Each method binds one
 * server endpoint to an HTTP verb, a path relative to the RestAdapter's endpoint, and a request
 * encoding. It returns an RxJava Observable that performs the call when subscribed and emits the
 * converted body. Form-encoded methods send @Field values as key=value pairs; multipart methods
 * send each @Part as its own part, so files travel beside text. Several endpoints are reached
 * through overloads, and callers pick the one whose fields they need.
 */
package nl.valsaro.ceo.net;

import java.util.List;
import java.util.Map;

import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.AccountList;
import nl.valsaro.ceo.model.CoachInfoResponse;
import nl.valsaro.ceo.model.Feedback;
import nl.valsaro.ceo.model.FeedbackInfo;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.model.SuccessResponse;
import nl.valsaro.ceo.model.Team;
import nl.valsaro.ceo.model.fanapp.CmsNews;
import nl.valsaro.ceo.model.fanapp.CountryResponse;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.fanapp.EventResponse;
import nl.valsaro.ceo.model.fanapp.FanNewsResponse;
import nl.valsaro.ceo.model.fanapp.TrialListResponse;
import nl.valsaro.ceo.model.fanapp.TrialResponse;
import nl.valsaro.ceo.model.json.FanResponse;
import nl.valsaro.ceo.model.json.GiveStarResponse;
import nl.valsaro.ceo.model.json.GivenStarsResponse;
import nl.valsaro.ceo.model.json.MessagesResponse;
import nl.valsaro.ceo.model.json.NewsResponse;
import nl.valsaro.ceo.model.json.ParticipateResponse;
import nl.valsaro.ceo.model.json.PlannedSafariResponse;
import nl.valsaro.ceo.model.json.Response;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.model.json.SafariResponse;
import nl.valsaro.ceo.model.json.SafariReviewResponse;
import nl.valsaro.ceo.model.json.SingleEventResponse;
import nl.valsaro.ceo.model.json.StarsListResponse;
import nl.valsaro.ceo.model.json.StaticPage;

import org.json.JSONArray;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedOutput;

import rx.Observable;

/**
 * Retrofit's RestAdapter.create builds the implementation at run time. The interface keeps no
 * state, so one proxy serves any number of calls.
 */
public interface ApiInterface {

    /**
     * Joins an event sending only its id; the multipart overload below posts to the same URL when
     * extra fields must go along.
     */
    @FormUrlEncoded
    @POST("/event/participate.json")
    Observable<SingleEventResponse> participateEvent(@Field("event") int event);

    /**
     * Each map entry becomes a further part next to event, so its keys must be the exact part
     * names the server reads.
     */
    @Multipart
    @POST("/event/participate.json")
    Observable<SingleEventResponse> participateEvent(@Part("event") int event,
                                                     @PartMap Map<String, String> fields);

    /**
     * Retrofit 1 leaves a null part out of the body, so passing a null image posts a review
     * without the image[file] part.
     */
    @Multipart
    @POST("/event-review/post.json")
    Observable<Response> postEventReview(@Part("event") int event,
                                         @Part("text") String message,
                                         @Part("rating") String rating,
                                         @Part("image[file]") TypedFile image);

    /**
     * Multipart even though only an id is sent, unlike the form-encoded noreview and cancel calls
     * below, so the id arrives as a multipart part.
     */
    @Multipart
    @POST("/event/didnotgo.json")
    Observable<Response> postEventDidNotGo(@Part("id") int id);

    @FormUrlEncoded
    @POST("/event/noreview.json")
    Observable<Response> postEventNoReview(@Field("id") int eventId);

    /**
     * Both values go as form fields; a null reason is omitted from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/event/cancel.json")
    Observable<Response> cancelEvent(@Field("id") int eventId, @Field("reason") String reason);

    @GET("/event/available.json")
    Observable<EventResponse> getAvailableEvents();

    @GET("/event/account.json")
    Observable<EventResponse> getAccountEvents();

    /**
     * For example, getEvent(42) requests /event/single/42.json and converts the body straight into
     * an Event, not into a list wrapper.
     */
    @GET("/event/single/{id}.json")
    Observable<Event> getEvent(@Path("id") int id);

    /**
     * Returns the same list type as available.json, for the group whose id fills the path.
     */
    @GET("/event/group/{id}.json")
    Observable<EventResponse> getYtEvents(@Path("id") int id);

    @FormUrlEncoded
    @POST("/trial/participate.json")
    Observable<Response> participateTrial(@Field("trial") int trial);

    @GET("/trial/available.json")
    Observable<TrialResponse> fetchTrial();

    @GET("/trial/account.json")
    Observable<TrialListResponse> getAccountTrials();


    /**
     * count becomes a query parameter, so count 10 requests /get_recent_posts?count=10.
     */
    @GET("/get_recent_posts")
    Observable<NewsResponse> fetchNewsArticles(@Query("count") int count);

    @GET("/news/overview.json")
    Observable<NewsResponse> getNews(@Query("category") String category);

    /**
     * gender is sent as ?gender=... and omitted when null; every map entry is appended as one more
     * query parameter, so a map {a=1} adds &a=1.
     */
    @GET("/account/find_buddies.json")
    Observable<AccountList> findBuddies(@Query("gender") String gender, @QueryMap Map<String, Integer> fields);

    @GET("/safari/available.json")
    Observable<SafariResponse> getAvailableSafaris();

    /**
     * The body is converted directly into a Safari, whereas available.json returns the wrapping
     * SafariResponse.
     */
    @GET("/safari/{id}.json")
    Observable<Safari> getSafari(@Path("id") int id);

    @GET("/safari/account.json")
    Observable<PlannedSafariResponse> getPlannedSafaris();

    @GET("/safari/participating/{id}.json")
    Observable<ParticipateResponse> isSafariPlanned(@Path("id") int id);

    /**
     * dayInSeconds goes out as the decimal text of the long; the overload below posts the same two
     * fields plus option.
     */
    @FormUrlEncoded
    @POST("/safari/participate.json")
    Observable<Response> postParticipation(@Field("safari") int safariId, @Field("preferred_date") long dayInSeconds);

    @FormUrlEncoded
    @POST("/safari/participate.json")
    Observable<Response> postParticipation(@Field("safari") int safariId, @Field("preferred_date") long dayInSeconds,
                                           @Field("option") int optionId);

    @FormUrlEncoded
    @POST("/safari/cancel.json")
    Observable<Response> cancelParticipation(@Field("id") int id, @Field("reason") String reason);

    @POST("/account/connect/{ceo}.json")
    Observable<Response> connectCeo(@Path("ceo") int id, @Body String jsonCode);

    /**
     * Posts only the map's entries to the same update endpoint as both updateAccount overloads,
     * and gets the resulting Account back.
     */
    @Multipart
    @POST("/account/update.json")
    Observable<Account> setGroupMembership(@PartMap Map<String, String> fields);

    @GET("/account/fans.json")
    Observable<FanResponse> getFans();

    @GET("/fannews/overview.json")
    Observable<FanNewsResponse> getFanNews();

    /**
     * Returns a FanNewsResponse for the id, while the getFanNews overload below reads
     * /fannews/single/{id}.json into a single CmsNews.
     */
    @GET("/fannews/{id}.json")
    Observable<FanNewsResponse> getNewsForID(@Path("id") int id);

    @GET("/fannews/single/{id}.json")
    Observable<CmsNews> getFanNews(@Path("id") int id);

    /**
     * Retrofit 1 expands the int[] into one users[] field per element: {3, 7} sends
     * users[]=3&users[]=7, and an empty array sends none.
     */
    @FormUrlEncoded
    @POST("/fannews/share.json")
    Observable<Response> shareFanNews(@Field("message") String message,
                                      @Field("news") int newsID,
                                      @Field("users[]") int[] userIDs);

    /**
     * A DELETE without arguments; the server replies with a Member.
     */
    @DELETE("/account/coach/delete.json")
    Observable<Member> deleteCoach();

    @GET("/account/coach/pupils.json")
    Observable<CoachInfoResponse> getCoachInfo();

    /**
     * Form-encoded counterpart of deleteCoach: sets the coach by id and also yields a Member.
     */
    @FormUrlEncoded
    @POST("/account/coach/update.json")
    Observable<Member> updateCoach(@Field("coach") int coachID);

    @GET("/message/inbox.json")
    Observable<MessagesResponse> getInboxMessages();

    /**
     * Declared with Retrofit's raw client Response, so the body skips the converter and callers
     * read status and body themselves.
     */
    @FormUrlEncoded
    @POST("/message/delete.json")
    Observable<retrofit.client.Response> postMessageDelete(@Field("id") int messageId);

    @GET("/safari-review/all.json")
    Observable<SafariReviewResponse> getAllSafariReviews();

    /**
     * All four ints become query parameters: safari 5, owner_only 1, limit 10, offset 20 give
     * ?safari=5&owner_only=1&limit=10&offset=20.
     */
    @GET("/safari-review/safari.json")
    Observable<SafariReviewResponse> getSafariReviewsForSafari(@Query("safari") int safariID,
                                                               @Query("owner_only") int ownerOnly,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset);

    /**
     * Same paging parameters as the per-safari query, keyed by account instead of safari.
     */
    @GET("/safari-review/account.json")
    Observable<SafariReviewResponse> getSafariReviewsForAccount(@Query("account") int metronetID,
                                                                @Query("limit") int limit,
                                                                @Query("offset") int offset);

    /**
     * Same part layout as postEventReview, with safari in place of event; a null image again drops
     * the image[file] part.
     */
    @Multipart
    @POST("/safari-review/post.json")
    Observable<Response> postReview(@Part("safari") int safariID,
                                    @Part("text") String message,
                                    @Part("rating") String rating,
                                    @Part("image[file]") TypedFile image);

    /**
     * Adds a tip part to the review fields; like the other reviews, null text parts and a null
     * image are left out.
     */
    @Multipart
    @POST("/trial-review/post.json")
    Observable<Response> postReviewTrial(@Part("trial") int trialID,
                                         @Part("text") String message,
                                         @Part("tip") String tip,
                                         @Part("rating") String rating,
                                         @Part("image[file]") TypedFile image);

    @GET("/starhs/received.json")
    Observable<StarsListResponse> getReceivedStars();

    /**
     * The no-argument overload reads mygiven.json, while the overload below reads given.json for
     * the account passed as a query parameter.
     */
    @GET("/starhs/mygiven.json")
    Observable<StarsListResponse> getGivenStars();

    @GET("/starhs/given.json")
    Observable<GivenStarsResponse> getGivenStars(@Query("account") String account);

    /**
     * Four form fields: account, password, the star count as decimal text, and description.
     */
    @FormUrlEncoded
    @POST("/starhs/give.json")
    Observable<GiveStarResponse> giveStars(@Field("account") String account,
                                           @Field("password") String password,
                                           @Field("stars") int stars,
                                           @Field("description") String description);

    @FormUrlEncoded
    @POST("/starhs/delete.json")
    Observable<DeleteStarsResponse> deleteGivenStar(@Field("id") int id);

    @GET("/staticpage/overceo.json")
    Observable<StaticPage> getAboutCEO();


    /**
     * The server sees part names, not parameter names: metronetAddress goes out as email and
     * metronetPassword as id.
     */
    @Multipart
    @POST("/account/register.json")
    Observable<Response> executeCreateAccountCall(@Part("device_name") String modelName,
                                                  @Part("email") String metronetAddress,
                                                  @Part("id") String metronetPassword,
                                                  @Part("phone") String phoneNumber,
                                                  @Part("token") String verificationToken);

    @Multipart
    @POST("/account/reconfirm.json")
    Observable<Response> executeReconfirmCall(@Part("token") String verificationToken);

    /**
     * Sends the push token together with an os string naming the platform it belongs to.
     */
    @Multipart
    @POST("/account/register/push_token.json")
    Observable<Response> executePushTokenCall(@Part("push_token") String pushToken,
                                              @Part("os") String os);

    /**
     * Reports the beacon's major and minor values as two multipart parts.
     */
    @Multipart
    @POST("/beacon/checkin.json")
    Observable<Response> sendBeaconData(@Part("major") int major, @Part("minor") int minor);

    /**
     * Declared as Observable<String>, so the RestAdapter's converter must be able to produce a
     * String from the body.
     */
    @GET("/notificare/update.json")
    Observable<String> updateNotificare();

    /**
     * The second field is sent under the key exactly as written, Reason, while deleteCeo below
     * uses reason.
     */
    @FormUrlEncoded
    @POST("/account/disconnectfan.json")
    Observable<Response> disconnectFan(@Field("fan") int fan, @Field("Reason") String reason);

    @FormUrlEncoded
    @POST("/account/disconnectceo.json")
    Observable<Response> deleteCeo(@Field("ceo") int ceoId, @Field("reason") String reason);

    /**
     * Any null argument is left out of the body, so callers can pass null for fields they don't
     * send; both maps add further parts, and a map key equal to a named part sends that name
     * twice.
     */
    @Multipart
    @POST("/account/update.json")
    Observable<Account> updateAccount(@Part("city") String cityName,
                                      @Part("phone_by_user") String phoneNumber,
                                      @Part("public") Boolean showName,
                                      @Part("gender") String gender,
                                      @Part("date_of_birth") String birthday,
                                      @Part("building") String building,
                                      @Part("level") String level,
                                      @Part("function_title") String title,
                                      @Part("function_description") String jobDescription,
                                      @Part("linked_in") String linkedIn,
                                      @Part("facebook") String facebook,
                                      @Part("twitter") String userTwitter,
                                      @Part("home_page") String homePage,
                                      @Part("street") String streetName,
                                      @Part("house_number") String houseNumber,
                                      @Part("zip_code") String postalCode,
                                      @Part("bio") String bio,
                                      @Part("country") Integer countryId,
                                      @Part("image[file]") TypedOutput avatarFile,
                                      @PartMap Map<String, String> customCategories,
                                      @PartMap Map<String, String> memberMetas);

    /**
     * Hits the same update URL but sends job_title where the overload above sends function_title
     * and function_description, and has no phone, public, building or level parts.
     */
    @Multipart
    @POST("/account/update.json")
    Observable<Account> updateAccount(@Part("date_of_birth") String birthday,
                                      @Part("city") String cityName,
                                      @Part("gender") String gender,
                                      @Part("job_title") String jobTitle,
                                      @Part("linked_in") String linkedIn,
                                      @Part("facebook") String facebook,
                                      @Part("twitter") String twitter,
                                      @Part("home_page") String homePage,
                                      @Part("street") String street,
                                      @Part("house_number") String houseNumber,
                                      @Part("zip_code") String postalCode,
                                      @Part("bio") String description,
                                      @Part("country") Integer countryId,
                                      @Part("image[file]")TypedOutput file,
                                      @PartMap Map<String, String> fields,
                                      @PartMap Map<String, String> extraFields);

    /**
     * JSONArray is neither a String nor a TypedOutput, so Retrofit 1 turns it into the data part
     * through the RestAdapter's converter.
     */
    @Multipart
    @POST("/send-in/category_type_value/{id}.json")
    Observable<Response> sendApplication(@Path("id") int applicationID, @Part("data") JSONArray applicationData);

    /**
     * stars is a float sent as its decimal text, so 4.5f goes out as stars=4.5.
     */
    @FormUrlEncoded
    @POST("/personal-feedback/create.json")
    Observable<Feedback> sendFeedback(@Field("received_by") int receivedBy,
                                      @Field("team") int teamID,
                                      @Field("stars") float stars,
                                      @Field("tops") String tops,
                                      @Field("tips") String tips);

    @GET("/personal-feedback/{id}.json")
    Observable<Feedback> getFeedbackById(@Path("id") int id);

    @GET("/personal-feedback/account/{id}.json")
    Observable<FeedbackInfo> getFeedbackInfoById(@Path("id") int id);

    @GET("/personal-feedback/mine.json")
    Observable<FeedbackInfo> getMyFeedbackInfo();

    /**
     * The body must be a top-level JSON array, since the result is a List<Team> with no wrapper
     * object.
     */
    @GET("/teams/mine.json")
    Observable<List<Team>> getMyTeams();

    /**
     * The List<Integer> expands to one members[] field per id, so [4, 9] sends
     * members[]=4&members[]=9.
     */
    @FormUrlEncoded
    @POST("/teams/create.json")
    Observable<Team> createTeam(@Field("name") String name, @Field("description") String description, @Field("members[]") List<Integer> ids);

    @GET("/teams/{id}.json")
    Observable<Team> getTeam(@Path("id") int id);

    @DELETE("/teams/{id}/remove-myself.json")
    Observable<SuccessResponse> leaveTeam(@Path("id") int id);

    /**
     * Replaces name, description, leader and member list in one PUT; members[] expands per element
     * as in createTeam.
     */
    @FormUrlEncoded
    @PUT("/teams/{id}.json")
    Observable<Team> putTeam(@Path("id") int id, @Field("name") String name, @Field("description") String description, @Field("leader") int leaderId, @Field("members[]") List<Integer> memberIds);

    /**
     * Unlike leaveTeam, which yields a SuccessResponse, deleting a team yields a Team.
     */
    @DELETE("/teams/{id}.json")
    Observable<Team> deleteTeam(@Path("id") int id);

    /**
     * The location argument is sent under the key scope and keyword under search_text.
     */
    @FormUrlEncoded
    @POST("/search/colleague.json")
    Observable<AccountList> searchColleages(@Field("scope") String location, @Field("search_text") String keyword);

    /**
     * A POST whose whole body is the given String run through the converter, returning one
     * Account.
     */
    @POST("/search/{id}.json")
    Observable<Account> getColleague(@Path("id") int id, @Body String body);

    @GET("/country/all.json")
    Observable<CountryResponse> fetchCountries();

    @Multipart
    @POST("/send-in/feedback.json")
    Observable<Response> executeSendFeedbackCall(@Part("description") String feedback);

    /**
     * slug picks the send-in form in the path; five label/value pairs and three image slots
     * follow, and any that are null are left out of the body.
     */
    @Multipart
    @POST("/send-in/{slug}.json")
    Observable<Response> executeSendQuestionCall(@Path("slug") String slug,
                                                 @Part("customer_name") String name,
                                                 @Part("phone") String phoneNr1,
                                                 @Part("phone_secondary") String phoneNr2,
                                                 @Part("email") String emailAddress,
                                                 @Part("description") String description,
                                                 @Part("subcategory") String subcategory,
                                                 @Part("extra_field_1_label") String extraTitle1,
                                                 @Part("extra_field_1") String extraField1,
                                                 @Part("extra_field_2_label") String extraTitle2,
                                                 @Part("extra_field_2") String extraField2,
                                                 @Part("extra_field_3_label") String extraTitle3,
                                                 @Part("extra_field_3") String extraField3,
                                                 @Part("extra_field_4_label") String extraTitle4,
                                                 @Part("extra_field_4") String extraField4,
                                                 @Part("extra_field_5_label") String extraTitle5,
                                                 @Part("extra_field_5") String extraField5,
                                                 @Part("images[1][file]") TypedFile image1,
                                                 @Part("images[2][file]") TypedFile image2,
                                                 @Part("images[3][file]") TypedFile image3);
}
