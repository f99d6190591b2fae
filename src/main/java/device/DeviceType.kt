package device

/** The kind of device the RUM SDK reports (app.dining.ui.DispatchLambda kind 22 tells it). */
enum class DeviceType { MOBILE, TABLET, TV, OTHER }
