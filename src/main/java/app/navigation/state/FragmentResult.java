/*
 * Immutable pairing of an int code and an extras Bundle, each stored exactly as passed.
 */
package app.navigation.state;

import android.os.Bundle;

public final class FragmentResult {
    public final int code;
    public final Bundle extras;

    public FragmentResult(int code, Bundle extras) {
        this.code = code;
        this.extras = extras;
    }
}
