/*
 * Holds one shared LoadingState instance, created when the class is initialized.
 */
package app.vitals;

import app.prefs.LoadingState;

public final class VitalsDefaults {

    public static final LoadingState defaultInstance = new LoadingState();
}
