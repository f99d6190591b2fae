package com.branelor.media.news.ui.model

import android.os.Parcelable
import app.model2.BaseIdEntity
import kotlinx.parcelize.Parcelize

/** A news article as the lists and the details show it (in the combined feed beside the live feed's posts). */
@Parcelize
data class NewsUI(
    val id: Long,
    val title: String,
    val content: String,
    val timeAgo: String,
    val contentText: String,
    val author: String,
    val authorAvatar: String,
    val coverImage: String,
    val urlToImage: String,
    val galleryImages: List<String>,
) : BaseIdEntity(id), Parcelable {
    // The details dialog reads the fields under their JSON names.
    val cover_image: String? get() = coverImage
    val author_avatar: String? get() = authorAvatar
    val gallery_images: List<String> get() = galleryImages
}
