/*
 * Navigation event for an announcement, holding a class id, a resource id and a stream id that
 * NavigationEventHandler reads when opening the announcement details screen.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementEvent extends NavigationEvent {
    public final String classId;
    public final String resourceId;
    public final String streamId;

    public AnnouncementEvent(String classId, String resourceId, String streamId, String itemId) {
        // Kotlin's Intrinsics check throws NullPointerException naming the parameter when any of
        // the first three arguments is null.
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        // the second argument is only checked, not stored
        this.classId = classId;
        this.resourceId = streamId;
        this.streamId = itemId;
    }

    @Override
    public final String getClassId() {
        return classId;
    }

    @Override
    public final String getStreamId() {
        return streamId;
    }
}
