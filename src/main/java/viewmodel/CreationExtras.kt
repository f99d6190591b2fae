package viewmodel

/** The scrambled name the view-model files use for the library's creation extras. */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
