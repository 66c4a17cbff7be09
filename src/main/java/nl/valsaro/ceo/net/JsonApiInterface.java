/*
 * Retrofit 1 service for endpoints read as raw org.json JSONObjects instead of model classes. Each
 * Observable runs its request when subscribed, and the RestAdapter's converter must be able to
 * produce a JSONObject.
 */
package nl.valsaro.ceo.net;

import org.json.JSONObject;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;

import rx.Observable;

public interface JsonApiInterface {

    @Multipart
    @POST("/send-in/friends-benefit.json")
    Observable<JSONObject> executeFriendsBenefitCall(@Part("customer_name") String userName,
                                                     @Part("phone_number") String phoneNumber,
                                                     @Part("email") String emailAddress,
                                                     @Part("product") String productName,
                                                     @Part("extra_field") String notes);

    @GET("/account/me.json")
    Observable<JSONObject> executeLoginCall();

    @GET("/account/action_overview.json")
    Observable<JSONObject> executeActionOverviewCall();


    /**
     * The id is a String here, so it is placed into the path as given.
     */
    @GET("/account/action_details/{id}.json")
    Observable<JSONObject> executeActionDetailsCall(@Path("id") String id);
}
