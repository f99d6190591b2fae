package classes

/** The rooms classes holder (selected class, class list), as the behaviour view model names it. */
typealias ClassesRepository = yd.ClassesViewModel
