/*
 * Builds, once when the class loads, a table from StreamType ordinals to the case numbers 1 to 4,
 * so a switch can branch on a fixed small number.
 */
package app.streams.mapping;

import com.branelor.rooms.streams.provider.domain.StreamType;

public abstract class StreamTypeMapping {
    /** Maps each {@link StreamType} ordinal to its switch case index; missing constants are skipped. */
    public static final int[] $SwitchMap$com$branelor$rooms$streams$provider$domain$StreamType;

    static {
        // The array is sized to the enum's length at runtime, and any ordinal not set below stays
        // 0.
        int[] iArr = new int[StreamType.values().length];
        try {
            iArr[StreamType.STREAM_TYPE_ANNOUNCEMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: the slot at STREAM_TYPE_ASSIGNMENT's ordinal becomes 2.
            iArr[StreamType.STREAM_TYPE_ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreamType.STREAM_TYPE_ASSESSMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreamType.STREAM_TYPE_UNSPECIFIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branelor$rooms$streams$provider$domain$StreamType = iArr;
    }
}
