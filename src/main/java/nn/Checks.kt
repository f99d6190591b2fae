package nn

typealias Checks = com.google.android.gms.common.internal.Preconditions
