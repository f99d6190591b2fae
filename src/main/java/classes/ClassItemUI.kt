package classes

/** A class of the rooms screens, under the name the flow filters read it. */
typealias ClassItemUI = app.classes.ClassItemUI
