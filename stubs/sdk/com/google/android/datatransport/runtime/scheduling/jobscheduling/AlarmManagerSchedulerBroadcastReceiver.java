/*
 * Stand-in for the Firebase data-transport runtime's AlarmManagerSchedulerBroadcastReceiver (not
 * the vendor's code), written from the app's calls: the app only reads the static field a (which
 * loads the class); the stand-in schedules nothing.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;

    private AlarmManagerSchedulerBroadcastReceiver() {
    }
}
