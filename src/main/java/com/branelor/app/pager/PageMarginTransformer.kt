package com.branelor.app.pager

typealias PageMarginTransformer = androidx.viewpager2.widget.MarginPageTransformer
