package xt

typealias HttpClient = okhttp3.OkHttpClient
