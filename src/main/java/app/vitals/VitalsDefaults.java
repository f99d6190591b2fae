package app.vitals;

import audio.LoadingState;

public final class VitalsDefaults {

    /**
     * One shared loading state instance created when the class loads.
     */
    public static final LoadingState defaultInstance = new LoadingState();
}
