package q1

typealias a2_2 = androidx.paging.LoadState.NotLoading
