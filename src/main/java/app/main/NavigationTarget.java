package app.main;

/**
 * The screens a notification or a destination change asks the main screen to refresh: chat,
 * classwork, stream (switched on through NavigationTargetMap).
 */
public enum NavigationTarget {
    CHAT,
    CLASSWORK,
    STREAM
}
