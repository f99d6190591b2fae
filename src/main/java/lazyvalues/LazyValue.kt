package lazyvalues

import androidx.lifecycle.ViewModelStoreOwner

/** The lazily found view-model store owner a factory lookup starts from. */
typealias LazyValue = Lazy<ViewModelStoreOwner>
