package app.badges

/** The signed-in user's unread badges: fetched, reset and kept current over the badges socket. */
interface BadgeRepository
