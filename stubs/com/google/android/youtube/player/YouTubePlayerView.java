// Stand-in for the YouTube player API's player view (not served by any registry): an empty frame; without the YouTube app on the device initialize reports SERVICE_MISSING, with it the player hands each video to that app.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private static final String YOUTUBE_APP = "com.google.android.youtube";

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        boolean installed;
        try {
            getContext().getPackageManager().getPackageInfo(YOUTUBE_APP, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean app = installed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (app) {
                listener.onInitializationSuccess(this, new AppPlayer(), false);
            } else {
                listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }

    /** Plays in the YouTube app: loadVideo opens the video there; the duration is not known here. */
    private class AppPlayer implements YouTubePlayer {
        private int flags;

        @Override
        public void loadVideo(String videoId) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)).setPackage(YOUTUBE_APP));
        }

        @Override
        public int getDurationMillis() {
            // Always 0, where the library gives the loaded video's length.
            return 0;
        }

        /**
         * Ignored, so onFullscreen is never called; the library reports fullscreen changes.
         */
        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
        }

        @Override
        public int getFullscreenControlFlags() {
            return flags;
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            this.flags = flags;
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
            flags |= flag;
        }
    }
}
