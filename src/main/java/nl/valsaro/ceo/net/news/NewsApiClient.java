/*
 * Builds a Retrofit REST client for the news endpoint and exposes one call that fetches a short
 * list of articles as an Observable. The constructor sets up a Gson converter, turns logging off
 * and adds a request interceptor that puts a user agent and a bearer token on every request, so a
 * caller constructs the client once and then subscribes to fetchNewsArticles.
 */
package nl.valsaro.ceo.net.news;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.Date;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.json.NewsResponse;
import nl.valsaro.ceo.net.ApiInterface;
import nl.valsaro.ceo.util.StringUtil;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The NewsApiClient class contains methods used to retrieve the news articles
 * needed for the application.
 */
public class NewsApiClient {

    private static final String TAG = "NewsApiClient";
    private final ApiInterface apiInterface;

    private Context context;

    private final String baseUrl;
    private final String token;

    /**
     * Fixed number of articles asked for per fetch; it is the only argument passed to the news
     * call.
     */
    private final int maxResults = 5;

    public NewsApiClient(final Context context, final String token, final String endpoint) {
        this.context = context;

        // A null endpoint falls back to the base URL from string resources; the two-argument
        // constructor relies on this for its default.
        this.baseUrl = endpoint == null ? context.getString(R.string.api_news_base) : endpoint;

        this.token = token;

        // dates are sent as unix timestamps in seconds
        final Gson gson = new GsonBuilder().
                registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context1) -> new Date(json.getAsJsonPrimitive().getAsLong() * 1000)).
                        create();

        // With the date adapter above, a JSON date of 60 becomes a Date 60000 ms after the epoch.
        // The interceptor runs once per request, so both headers go on every call, and the token
        // captured here is used for the life of the client.
        this.apiInterface = new RestAdapter.Builder().
                setEndpoint(baseUrl).
                setConverter(new GsonConverter(gson)).
                setLog(RestAdapter.Log.NONE).
                setLogLevel(RestAdapter.LogLevel.NONE).
                setRequestInterceptor(facade -> {

                    facade.addHeader("User-Agent", StringUtil.getUserAgent(context));
                    facade.addHeader("Authorization", "Bearer " + token);
                }).
                build().
                create(ApiInterface.class);
    }

    public NewsApiClient(final Context context, final String token) {
        this(context, token, null);
    }

    public Observable<NewsResponse> fetchNewsArticles() {
        // Results are delivered on the Android main thread; no subscribeOn is set here, so this
        // method only chooses the thread that receives the results.
        return apiInterface.fetchNewsArticles(maxResults).
                observeOn(AndroidSchedulers.mainThread());
    }

    private static void ignoreString(final String s) {
        // NOOP
    }
}
