/*
 * Fixed arrays of integer resource ids, one array per named component. When such an array is
 * passed to obtainStyledAttributes, the position of each id is the index used to read its value
 * back, so the order inside each array must stay as it is.
 */
package app.core.common;

public abstract class StyleableIds {
    public static final int[] BranelorSwitch = {2130968665, 2130968666, 2130968675};

    public static final int[] DownloadProgressButton = {2130968700, 2130968701, 2130968702, 2130968703, 2130968704};

    public static final int[] MaterialAlertDialog = {2130968726, 2130968727, 2130969119};

    public static final int[] MaterialButton = {2130968746, 2130968747, 2130969238, 2130969759};

    public static final int[] MaterialCalendar = {2130969792, 2130969797};

    public static final int[] MaterialCard = {2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969703, 2130969704,
            2130969705, 2130969706, 2130969707};

    public static final int[] MaterialCardView = {2130968578, 2130969010, 2130969282, 2130969698, 2130969699, 2130969754, 2130969899};

    public static final int[] MaterialCheckbox = {2130968806, 2130969212, 2130969601};

    public static final int[] MaterialRadioButton = {2130969051, 2130969052};

    public static final int[] MaterialRecycleViewEmpty = {2130969593, 2130969685, 2130969804};
}
