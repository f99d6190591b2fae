package m0

typealias Pool = androidx.core.util.Pools.Pool<Any>
