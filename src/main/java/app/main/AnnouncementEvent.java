package app.main;

import html.HtmlBuilder;

public final class AnnouncementEvent extends NavigationEvent {
    public final String classId;
    public final String resourceId;
    public final String streamId;

    /**
     * Fields take the arguments shifted by one position.
     */
    public AnnouncementEvent(String classId, String resourceId, String streamId, String itemId) {
        // Only the first three arguments are null-checked, so itemId may be null.
        HtmlBuilder.checkParametersNotNull(classId, "classId", resourceId, "resourceId", streamId, "streamId");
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
