package mt

typealias Scope = kotlinx.coroutines.CoroutineScope
