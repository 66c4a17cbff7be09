// Stand-in for the YouTube player API's thumbnail view (not served by any registry): a plain image view; initialize hands its listener a loader on the main thread that reports each video's thumbnail loaded (no image is fetched: the view keeps its own look).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(String developerKey, final OnInitializedListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onInitializationSuccess(this, new YouTubeThumbnailLoader() {
            private YouTubeThumbnailLoader.OnThumbnailLoadedListener loaded;
            private boolean released;

            @Override
            public void setVideo(String videoId) {
                // reported after the caller has set its listener, as the service answers later
                main.post(() -> {
                    if (!released && loaded != null) loaded.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
                });
            }

            @Override
            public void setOnThumbnailLoadedListener(YouTubeThumbnailLoader.OnThumbnailLoadedListener listener) {
                loaded = listener;
            }

            @Override
            public void release() {
                released = true;
            }
        }));
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }
}
