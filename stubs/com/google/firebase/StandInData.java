/*
 * Stand-in for Firebase (not served here): the users and the database tree of each Firebase
 * project, read from the file that README names (system property "firebase.standin.file",
 * default stubs/firebase-users.json). The file is read on each call, so a user added to it
 * counts at once; "online": false in it makes every auth call fail as a network failure.
 */
package com.google.firebase;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StandInData {

    public static final String FILE_PROPERTY = "firebase.standin.file";

    private StandInData() {
    }

    /** The named project's part of the file: its "users" list and its "database" tree. */
    public static JSONObject project(String appName) {
        JSONObject projects = read().optJSONObject("projects");
        JSONObject project = projects == null ? null : projects.optJSONObject(appName);
        return project != null ? project : new JSONObject();
    }

    public static void checkOnline() throws FirebaseNetworkException {
        if (!read().optBoolean("online", true)) {
            throw new FirebaseNetworkException("A network error (such as timeout, interrupted connection or unreachable host) has occurred.");
        }
    }

    private static JSONObject read() {
        String path = System.getProperty(FILE_PROPERTY, "stubs/firebase-users.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Firebase stand-in file " + path + " unreadable", e);
        }
    }
}
