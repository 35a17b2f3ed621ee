/*
 * Stand-in for Firebase Auth (not served here): signs in the users listed for the app's project
 * in the stand-in file (see StandInData); it never creates an account. Calls are blocking; the
 * RxFirebase stand-ins wrap them.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.StandInData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final String appName;
    private volatile FirebaseUser currentUser;

    private FirebaseAuth(String appName) {
        this.appName = appName;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app.getName());
            if (auth == null) {
                auth = new FirebaseAuth(app.getName());
                INSTANCES.put(app.getName(), auth);
            }
            return auth;
        }
    }

    /** Mails would go out in the device's language; there are no mails here. */
    public void useAppLanguage() {
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public AuthResult signInWithEmailAndPassword(String email, String password) throws FirebaseException {
        JSONObject user = findUser(email);
        if (!password.equals(user.optString("password"))) {
            throw new FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password.");
        }
        currentUser = new FirebaseUser(user.optString("uid"), user.optString("token"));
        return new AuthResult(currentUser);
    }

    public void sendPasswordResetEmail(String email) throws FirebaseException {
        findUser(email);
    }

    public void signOut() {
        currentUser = null;
    }

    private JSONObject findUser(String email) throws FirebaseException {
        StandInData.checkOnline();
        JSONArray users = StandInData.project(appName).optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            if (user != null && email.equalsIgnoreCase(user.optString("email"))) {
                return user;
            }
        }
        throw new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier.");
    }
}
