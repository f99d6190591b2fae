package app.prefs

import android.app.Application
import android.content.Context
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.h0_2
import com.launchdarkly.sdk.android.k_2
import com.launchdarkly.sdk.android.l_2
import com.launchdarkly.sdk.android.m_2
import com.launchdarkly.sdk.android.q_2
import java.net.URI

class FeatureFlags(application: Application)  {

    /**
     * Client may be null, so flag reads must tolerate a missing client.
     */
    val client: LDClient? = LDClient.init(
        application,
        LDConfig(
            hashMapOf("default" to "YOUR_LAUNCHDARKLY_MOBILE_KEY"),
            q_2().let { builder ->
                // Fall back to the standard endpoints when none were set
                if (builder.a as URI? == null && builder.b as URI? == null && builder.c as URI? == null) {
                    oj.i_2(27, h0_2.a, h0_2.b, h0_2.c)
                } else {
                    oj.i_2(27, builder.a as URI?, builder.b as URI?, builder.c as URI?)
                }
            },
            kj.g_2(null, null),
            m_2(),
            k_2(),
            l_2(),
            yk.l_2()
        ),
        LDContext.b(
            com.launchdarkly.sdk.i_2(
                r1.b_2("")
            )
        ),
        0
    )

    private val prefs = application.getSharedPreferences("feature_flags_prefs", Context.MODE_PRIVATE)
    private val clientFlagNames = listOf("enabled_behavior", "rooms-materials-vue", "rooms-messages-voice-memos", "rooms-messages-seen-receipts", "rooms-messages-translations")


    fun getFlag(flagName: String): Boolean {
        // Only these names are read from the remote client; all others come from local
        // preferences.
        return if (clientFlagNames.contains(flagName)) {
            // A missing client or missing value reads as false.
            client?.a(flagName).orFalse()
        } else
            prefs.getBoolean(flagName, false)
    }

    /**
     * Values of unlisted types are stored as their toString() form.
     */
    fun putValue(value: Any, flagName: String) {
        when(value){
            is Int -> prefs.edit().putInt(flagName, value).apply()
            is Boolean -> prefs.edit().putBoolean(flagName, value).apply()
            is Long -> prefs.edit().putLong(flagName, value).apply()
            is String -> prefs.edit().putString(flagName, value).apply()
            else -> prefs.edit().putString(flagName, value.toString()).apply()
        }
    }

    fun setBoolean(flagName: String, value: Boolean) {
        // apply() writes asynchronously, so a read right after sees the in-memory value only.
        prefs.edit().putBoolean(flagName, value).apply()
    }
}
