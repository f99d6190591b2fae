package app.main;

import com.google.android.gms.internal.measurement.n3_2;

/**
 * Three fixed instances used by identity as navigation targets.
 */
public final class ChatNavigationTarget extends n3_2 {
    public final static ChatNavigationTarget CHAT = new ChatNavigationTarget();
    public final static ChatNavigationTarget CLASSWORK = new ChatNavigationTarget();
    public final static ChatNavigationTarget STREAM = new ChatNavigationTarget();
}
