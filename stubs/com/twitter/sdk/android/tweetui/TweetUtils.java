// Stand-in for the Twitter kit's tweet loader (not served by any registry): asks the tweet service that the twitter.api setting names (on this machine: the 3.1.0 backend stand-in) for the tweet, and hands it or the failure to the callback on the main thread, as the kit does.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class TweetUtils {
    private TweetUtils() {
    }

    public static void loadTweet(final long tweetId, final Callback<Tweet> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String api = System.getProperty("twitter.api");
                // The kit calls the Twitter API; here every load fails unless twitter.api is set,
                // ending in a slash.
                if (api == null) throw new IOException("no tweet service set (twitter.api)");
                HttpURLConnection connection = (HttpURLConnection) new URL(api + "statuses/show.json?id=" + tweetId).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    final Tweet tweet = new Gson().fromJson(in, Tweet.class);
                    main.post(() -> callback.success(new Result<>(tweet)));
                }
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.failure(new TwitterException("Tweet " + tweetId + " cannot be loaded: " + e)));
            }
        }, "tweet " + tweetId).start();
    }
}
