package domain

import menu.MenuSection

/** A section of a school (news, events, live feed, ...), with its filters. */
data class AthleticsFilterEvent(
    val id: Long,
    val name: String,
    val iconUrl: String,
    val filters: List<SectionFilter>,
    val link: String,
    val status: ChatStatus,
    val position: Int,
) {
    /** The section's title, as the screens' bindings read it. */
    @JvmField
    val title: String = name

    /** The filters offered for this section. */
    val items: List<SectionFilter>
        get() = filters

    /** The section's filters, as the staff screen takes its departments. */
    val filterList: List<SectionFilter>
        get() = filters

    /** The kind of section; the athletics screen takes filters only from its own kind. */
    val type: ChatStatus
        get() = status

    /** The tab that shows this section. */
    val tab: MenuSection
        get() = when (status) {
            ChatStatus.HOME -> MenuSection.Home
            ChatStatus.LIVE_FEED -> MenuSection.LiveFeed
            ChatStatus.NEWS -> MenuSection.News
            ChatStatus.COMBINED_FEED -> MenuSection.Feed
            ChatStatus.EVENTS -> MenuSection.Events
            ChatStatus.ATHLETICS -> MenuSection.Athletics
            ChatStatus.STAFF -> MenuSection.Staff
            ChatStatus.DINING -> MenuSection.Dining
            ChatStatus.NOTIFICATIONS -> MenuSection.Notifications
            ChatStatus.DOCUMENTS -> MenuSection.Documents
            ChatStatus.PAGES -> MenuSection.Pages
            ChatStatus.FORMS -> MenuSection.Forms
            ChatStatus.SYTALIX, ChatStatus.SYTALIX_DETAIL -> MenuSection.SytaLix
            ChatStatus.SETTINGS -> MenuSection.Settings
            ChatStatus.SOCIAL_MEDIA -> MenuSection.SocialMedia
            ChatStatus.UNKNOWN -> MenuSection.Unknown
        }
}
