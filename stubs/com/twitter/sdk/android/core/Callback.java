// Stand-in for the Twitter kit's callback (not served by any registry): receives a result or a failure.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
