/*
 * Sets BASE_FLAGS to 0 and passes AppSettings.DEFAULT to RuntimeUtils.register, once, when the
 * class first loads.
 */
package app.startup;

import runtime.RuntimeUtils;

import common.AppSettings;

public abstract class AppInitializer {
    public static final int BASE_FLAGS;

    static {
        BASE_FLAGS = 0;
        RuntimeUtils.register(AppSettings.DEFAULT);
    }
}
