package features

/** An RUM SDK feature's scope, holding the feature it sends events to (app.dining.ui.DispatchLambda kind 17). */
interface FeatureHolder {
    val feature: Feature

    interface Feature {
        fun getName(): String
    }
}
