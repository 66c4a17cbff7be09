// Stand-in for the Twitter kit's tweet loader (not served by any registry): no tweet service can be reached, so every load reports failure to its callback, on the main thread as the kit does.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public final class TweetUtils {
    private TweetUtils() {
    }

    public static void loadTweet(final long tweetId, final Callback<Tweet> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.failure(new TwitterException("Tweet " + tweetId + " cannot be loaded: no tweet service")));
    }
}
