package com.branelor.app.application.fcm;

/** The service component's injection of BlackHatFirebaseMessagingService. */
public interface BlackHatFirebaseMessagingService_GeneratedInjector {
    void injectBlackHatFirebaseMessagingService(BlackHatFirebaseMessagingService service);
}
