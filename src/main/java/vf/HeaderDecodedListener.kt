package vf

typealias HeaderDecodedListener = com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
