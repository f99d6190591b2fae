package app.holders

import androidx.annotation.DrawableRes
import com.branelor.palmsc.R

/**
 * The sections menu icon of a section, by the icon name a section carries (the feature name the
 * server gives, or the app's own home, combined feed and forms sections); looked up by DispatchersProvider.iconFor.
 */
enum class SectionIcon(val key: String, @DrawableRes val resId: Int) {
    HOME("home", R.drawable.ic_section_home),
    COMBINED_FEED("combined_feed", R.drawable.ic_section_combined_feed),
    LIVE_FEED("live_feed", R.drawable.ic_section_live_feed),
    NEWS("news", R.drawable.ic_section_news),
    EVENTS("events", R.drawable.ic_section_events),
    ATHLETICS("athletics", R.drawable.ic_section_athletics),
    STAFF("staff", R.drawable.ic_section_staff),
    DINING("dining", R.drawable.ic_section_dining),
    NOTIFICATIONS("notifications", R.drawable.ic_section_notifications),
    DOCUMENTS("documents", R.drawable.ic_section_documents),
    PAGES("pages", R.drawable.ic_section_pages),
    FORMS("forms", R.drawable.ic_section_forms),
    FORMS_V2("forms_v2", R.drawable.ic_section_forms_v2),
    SETTINGS("settings", R.drawable.ic_section_settings),
    SOCIAL_MEDIA("social_media", R.drawable.ic_section_social_media),
    UNKNOWN("", R.drawable.ic_section_unknown)
}
