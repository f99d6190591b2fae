package media.athletics.binding

/** The athletics screen's callbacks reach its views through the base binding under this name. */
typealias AthleticsBinding = AthleticsBindingBase
