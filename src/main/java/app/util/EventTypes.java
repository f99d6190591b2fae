/*
 * Maps event codes 1 and 2 to short codes or names, and holds a linear scaling helper.
 */
package app.util;

public abstract class EventTypes {
    public static short toShortCode(int eventType) {
        if (eventType == 1) return 0;
        if (eventType == 2) return 1;
        // Any other code throws NullPointerException through throw null.
        throw null;
    }

    public static float lerp(float t, float start, float end, float min) {
        // E.g. t 3, start 1, end 2, min 5 gives (3 - 1) * 2 + 5 = 9.
        return (t - start) * end + min;
    }

    public static String eventTypeName(int eventType) {
        if (eventType == 1) return "EVENT";
        if (eventType == 2) return "META";
        throw null;
    }

    public static String eventTypeNameOrNull(int eventType) {
        if (eventType == 1) return "EVENT";
        if (eventType == 2) return "META";
        // Other codes give the four-letter string "null", not a null reference.
        return "null";
    }
}
