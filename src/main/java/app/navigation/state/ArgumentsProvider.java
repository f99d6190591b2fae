/*
 * Exposes an arguments Bundle and an int layout id.
 */
package app.navigation.state;

import android.os.Bundle;

public interface ArgumentsProvider {
    Bundle getArguments();
    int getLayoutId();
}
