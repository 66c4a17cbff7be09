// Stand-in for Google Tag Manager (play-services-tagmanager is not served): one local data layer; the container is the app's bundled default.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {
    private static TagManager instance;
    private final DataLayer dataLayer = new DataLayer();

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /**
     * No tag server is reachable here, so the container is the default one bundled as a raw
     * resource; the result is ready at once.
     */
    public PendingResult<ContainerHolder> loadContainerPreferFresh(String containerId, int defaultContainerResourceId) {
        final Container container = new Container(containerId, defaultContainerResourceId);
        final ContainerHolder holder = new ContainerHolder() {
            @Override
            public Container getContainer() {
                return container;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        };
        return new PendingResult<ContainerHolder>() {
            private boolean canceled;

            @Override
            public ContainerHolder await() {
                return holder;
            }

            @Override
            public ContainerHolder await(long time, TimeUnit unit) {
                return holder;
            }

            @Override
            public void cancel() {
                canceled = true;
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }

            @Override
            public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
                if (!canceled) {
                    callback.onResult(holder);
                }
            }

            @Override
            public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
                // The time limit is ignored: the holder is already there, so the callback runs
                // within this call unless cancel came first.
                setResultCallback(callback);
            }
        };
    }
}
