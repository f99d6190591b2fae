package lazyvalues

import androidx.lifecycle.ViewModelStoreOwner

/** The lazily resolved owner a fragment's view-model lookup is tied to. */
typealias LazyValue = Lazy<ViewModelStoreOwner>
