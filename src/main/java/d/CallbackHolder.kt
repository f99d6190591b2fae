package d

typealias CallbackHolder = androidx.core.provider.FontsContractCompat.FontRequestCallback
