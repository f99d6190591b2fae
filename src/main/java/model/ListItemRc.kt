package model

import domain.SectionFilter

/** A live feed group (filter) of the selected section. */
typealias ListItemRc = SectionFilter
