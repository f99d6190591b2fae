/*
 * Static helpers that turn light navigation bars and light status bars on or off.
 * setSystemBarsAppearance changes only the bits in its mask argument: (16, 16) sets that bit and
 * (0, 16) clears it, while every other appearance bit is left as it was.
 */
package app.ui.compat;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }
}
