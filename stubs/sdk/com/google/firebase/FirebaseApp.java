/*
 * Stand-in for Firebase's FirebaseApp (not the vendor's code), written from the app's calls: the
 * default app, bound to the application context it is initialized with. It needs no
 * google-services values and starts no Firebase component.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** A new application context (a new process, or a new test's application) gets a new app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != applicationContext) {
            defaultApp = new FirebaseApp(applicationContext);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Data collection is on unless the app turns it off; this stand-in has no switch for it. */
    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
