/* Stand-in for a path in Firebase's realtime database (not served here). */
package com.google.firebase.database;

import com.google.firebase.StandInData;

import org.json.JSONObject;

import java.util.Arrays;

public class DatabaseReference {

    private final String appName;
    private final String[] path;

    DatabaseReference(String appName, String[] path) {
        this.appName = appName;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(appName, childPath);
    }

    /** Reads the value at this path once and hands it to the listener. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = StandInData.project(appName).optJSONObject("database");
        for (int i = 0; i < path.length && value instanceof JSONObject; i++) {
            value = ((JSONObject) value).opt(path[i]);
        }
        listener.onDataChange(new DataSnapshot(path.length == 0 ? null : path[path.length - 1], value));
    }
}
