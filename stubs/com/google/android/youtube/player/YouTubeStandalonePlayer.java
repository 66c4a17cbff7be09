// Stand-in for the YouTube player API's standalone player (not served by any registry): the video intent opens the video's watch page in whatever app handles it.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId, int timeMillis,
            boolean autoplay, boolean lightboxMode) {
        // autoplay and lightboxMode are ignored here.
        Uri uri = Uri.parse("https://www.youtube.com/watch").buildUpon()
                .appendQueryParameter("v", videoId)
                .appendQueryParameter("t", (timeMillis / 1000) + "s")
                .build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
