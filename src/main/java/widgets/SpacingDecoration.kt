package widgets

/** The events list's spacing between rows: the same decoration as the athletics list's. */
typealias SpacingDecoration = decoration.ListItemDecoration
