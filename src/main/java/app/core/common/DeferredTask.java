/*
 * Runnable whose work is picked by taskType: 0 marks MessagesListArgs as started, and every other
 * value takes the default branch, which only reads a static receiver field.
 */
package app.core.common;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DeferredTask implements Runnable {
    public final int taskType;

    public DeferredTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                MessagesListArgs.started = true;
                break;
            default:
                // Reading the static field initializes the receiver class.
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
