package navargs

/** Navigation's lazy arguments reader under the name the assignment screens import. */
typealias ArgsLazy<Args> = androidx.navigation.NavArgsLazy<Args>
