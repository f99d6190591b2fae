package th

enum class Mode { DEFAULT }
