package app.callbacks

enum class Defaults { DEFAULT }
