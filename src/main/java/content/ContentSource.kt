package content

/** The content a SimpleScreenModel shows. */
interface ContentSource
