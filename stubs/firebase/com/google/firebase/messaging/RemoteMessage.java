// Stand-in for Firebase Cloud Messaging's RemoteMessage, which our registry does not serve: the data of one
// message, as the messaging host's intent carried it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

public class RemoteMessage {
    private final Map<String, String> data = new TreeMap<>();

    public RemoteMessage(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    /**
     * Keeps every extra, unlike Firebase's getData, which drops its reserved keys.
     */
    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
