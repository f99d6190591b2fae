package app.auth.coroutines;

import android.webkit.ValueCallback;

/**
 * ValueCallback that discards its result, for calls that require a callback.
 */
public final class BooleanValueCallback implements ValueCallback {

    // The received value is ignored.
    @Override
    public final void onReceiveValue(Object obj) {
    }
}
