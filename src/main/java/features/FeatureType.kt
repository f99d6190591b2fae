package features

/** Section feature named by the server in a section's "features" list. */
enum class FeatureType(val keywords: List<String>) {
    LIVE_FEED(listOf("live_feed")),
    NEWS(listOf("news")),
    EVENTS(listOf("events")),
    ATHLETICS(listOf("athletics")),
    STAFF(listOf("staff", "directory")),
    DINING(listOf("dining", "menus")),
    NOTIFICATIONS(listOf("notifications")),
    DOCUMENTS(listOf("documents")),
    SETTINGS(listOf("settings")),
    PAGES(listOf("pages")),
    FORMS(listOf("forms")),
    SOCIAL_MEDIA(listOf("social_media")),
    UNKNOWN(emptyList()),
}
