package domain

/**
 * Kind of a school section: the feature the server names for it, or one of the sections the app
 * adds itself (home, combined feed, forms v2).
 */
enum class ChatStatus {
    LIVE_FEED,
    NEWS,
    EVENTS,
    ATHLETICS,
    STAFF,
    DINING,
    NOTIFICATIONS,
    DOCUMENTS,
    SETTINGS,
    PAGES,
    FORMS,
    SOCIAL_MEDIA,
    UNKNOWN,
    HOME,
    COMBINED_FEED,
    SYTALIX,
    SYTALIX_DETAIL,
}
