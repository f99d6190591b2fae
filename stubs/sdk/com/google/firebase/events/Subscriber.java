/*
 * Stand-in for Firebase's events Subscriber (not the vendor's code), written from the app's calls:
 * the type the app's messaging auto-init code is given; it calls nothing on it as a Subscriber.
 */
package com.google.firebase.events;

public interface Subscriber {
}
