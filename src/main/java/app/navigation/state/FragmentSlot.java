/*
 * Pairs a fixed int type with a state holder and a saved argument Bundle, both null until
 * assigned.
 */
package app.navigation.state;

import android.os.Bundle;

public final class FragmentSlot {
    public final int type;
    public FragmentStateHolder state;
    public Bundle savedArgs;

    public FragmentSlot(int type) {
        this.type = type;
        this.state = null;
        this.savedArgs = null;
    }
}
