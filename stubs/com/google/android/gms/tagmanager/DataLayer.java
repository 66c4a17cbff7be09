// Stand-in for Google Tag Manager's DataLayer (not served): pushed values merge into one map that get() reads.
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    private final Map<String, Object> model = new HashMap<>();

    public synchronized void push(Map<String, Object> update) {
        // Shallow; the library merges nested maps deeply.
        model.putAll(update);
    }

    public void push(String key, Object value) {
        Map<String, Object> update = new HashMap<>();
        update.put(key, value);
        push(update);
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> event = new HashMap<>(update);
        event.put("event", eventName);
        push(event);
    }

    public synchronized Object get(String key) {
        return model.get(key);
    }
}
