package nf

import java.io.IOException

typealias ImageHeaderParser = com.bumptech.glide.load.ImageHeaderParser
typealias Key = com.bumptech.glide.load.Key
typealias Options = com.bumptech.glide.load.Options

/** Glide's ImageHeaderParserUtils.OrientationReader (private there): reads an orientation with one parser. */
interface OrientationReader {
    @Throws(IOException::class)
    fun getOrientation(parser: ImageHeaderParser): Int
}
