package app.app.databinding

/** The binding of events_home_feed_list_item (one event of the home events carousel). */
typealias EventsHomeFeedListItemBinding = app.databinding.HomeFeedBinding

/** The binding of events_home_feed_see_all_item (the carousel's last, "see all" row). */
typealias EventsHomeFeedSeeAllItemBinding = app.databinding.HomeViewBinding
