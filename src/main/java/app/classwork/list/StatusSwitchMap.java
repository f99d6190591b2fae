/*
 * Holds a switch lookup array with one slot per ClassworkStatus constant. Slot 3 maps to case 1,
 * and every other slot stays 0, meaning no case.
 */
package app.classwork.list;

import status.ClassworkStatus;

// Status switch map
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$status$ClassworkStatus;

    static {
        int[] is = new int[ClassworkStatus.values().length];
        try {
            ClassworkStatus none = ClassworkStatus.NONE;
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ClassworkStatus = is;
    }
}
