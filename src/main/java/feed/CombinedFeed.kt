package feed

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ParcelableCreator

/**
 * One item of the home screen's combined feed (a news article or a live feed post), with the
 * fields of its response: the id, the texts, the live feed images and the gallery images.
 */
data class CombinedFeed(
    @JvmField val feedId: Long? = null,
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val contentText: String = "",
    @JvmField val status: String = "",
    @JvmField val timeAgo: String = "",
    @JvmField val author: String = "",
    @JvmField val authorAvatar: String = "",
    @JvmField val coverImage: String = "",
    @JvmField val link: String = "",
    @JvmField val source: String = "",
    @JvmField val liveFeedImages: List<Parcelable?>? = null,
    @JvmField val galleryImages: List<String>? = null,
    @JvmField val imageLarge: String = "",
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CombinedFeed> = ParcelableCreator(10) as Parcelable.Creator<CombinedFeed>
    }

    override fun describeContents(): Int = 0

    // Written in the order ParcelableCreator kind 10 reads: the image list after a presence flag
    // and its size.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(feedId ?: 0L)
        for (text in listOf(title, content, contentText, status, timeAgo, author, authorAvatar, coverImage, link, source)) {
            out.writeString(text)
        }
        if (liveFeedImages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(liveFeedImages.size)
            liveFeedImages.forEach { out.writeParcelable(it, flags) }
        }
        out.writeStringList(galleryImages)
        out.writeString(imageLarge)
    }
}
