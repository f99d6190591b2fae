package app.classes

/** One tab of the selected class in the rooms menu. */
data class ClassBadgeInfo(val featureType: ClassFeatureType)
