// Stand-in for the YouTube player API's player interface (not served by any registry): the calls a player screen makes.
package com.google.android.youtube.player;

/**
 * Unlike the library's player, this interface lacks play, pause, cueVideo, seekToMillis and the
 * playback listeners.
 */
public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;
    int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;
    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

    void loadVideo(String videoId);

    int getDurationMillis();

    void setOnFullscreenListener(OnFullscreenListener listener);

    int getFullscreenControlFlags();

    void setFullscreenControlFlags(int flags);

    void addFullscreenControlFlag(int flag);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }
}
