package app.badgemodel

/** The stream's unread badge, as the streams and classwork bindings name it. */
typealias Badge = badges.BadgeRecord
