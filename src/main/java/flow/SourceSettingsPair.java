/*
 * Immutable pair tying a CoroutineSource to an a1_2 settings value.
 */
package flow;

import app.coroutine.CoroutineSource;
import xt.a1_2;

public final class SourceSettingsPair {
    public final CoroutineSource source;
    public final a1_2 settings;

    public SourceSettingsPair(CoroutineSource coroutineSource, a1_2 readSettings) {
        this.source = coroutineSource;
        this.settings = readSettings;
    }
}
