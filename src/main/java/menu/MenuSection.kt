package menu

/** The tabs of the media navigation graph a section opens in. */
enum class MenuSection {
    Home,
    LiveFeed,
    News,
    Feed,
    Events,
    Athletics,
    Staff,
    Dining,
    Notifications,
    Documents,
    Pages,
    Forms,
    SytaLix,
    Settings,
    SocialMedia,
    Unknown,
}
