package livefeed.storage

/** Storage behind the live feed and push settings; see SharedPreferencesLiveFeedStore. */
interface LiveFeedStore
