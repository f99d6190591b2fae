/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not the vendor's code), written from
 * the app's calls: getToken() answers at once with a push token the stand-in made (random, kept
 * for the life of the process and the default FirebaseApp). Nothing goes over the network.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final FirebaseApp firebaseApp;
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    /** Needs the default FirebaseApp, as the app initializes it first. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.firebaseApp != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
