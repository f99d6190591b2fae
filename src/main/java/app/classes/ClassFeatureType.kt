package app.classes

/** A section of a class in the rooms menu; LOGIN stands for the sign-in screen. */
enum class ClassFeatureType {
    STREAMS,
    CLASSWORK,
    MATERIALS,
    MESSAGES,
    CLASS_INFO,
    BEHAVIOR,
    FORMS,
    LOGIN,
}
