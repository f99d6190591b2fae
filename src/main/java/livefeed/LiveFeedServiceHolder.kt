package livefeed

import livefeed.api.LiveFeedApi

/** The live feed's remote source: the API its pages are read from. */
class LiveFeedServiceHolder(val liveFeedApi: LiveFeedApi)
