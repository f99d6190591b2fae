package sources

/** A source of screen state given to DetailScreenModel. */
interface StateSource
