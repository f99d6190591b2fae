/*
 * Adapts several unrelated library roles in one class, with the Int kind deciding only which model
 * loader newModelLoader builds, and adds static Gson parsers. convert copies an animated
 * drawable's encoded bytes into an AnimatedImageResult. The source setters point a
 * MediaMetadataRetriever or MediaExtractor at an asset descriptor's byte range. openStream and
 * close pair up around file input streams, and get hands out fresh lists. The companion parsers
 * turn JsonObjects into NetworkInfo and UserInfo, rethrowing lookup and conversion failures as
 * JsonParseException.
 */
package app.media

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import fg.ArraySlice
import fg.ByteBufferUtils

import jg.NetworkInfo
import jg.UserInfo

import mf.FrameDecoder

import pf.Model

import nf.ConverterOptions

import sm.fromConnectivity

import wf.AnimatedImageResult
import wf.MediaInitializer

import yf.AnimatedDrawable

import app.conversion.ModelConverter

import app.resource.ValueSupplier

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.Buffer

class MediaLoaderFactory(@JvmField var kind: Int) : MessagesListArgs,
    FetchAssessmentQuestions, MediaInitializer, ModelConverter,
    com.bumptech.glide.manager.n_2, com.bumptech.glide.manager.l_2,
    ValueSupplier {

    /**
     * With no argument the kind is 4, which newModelLoader handles through its else branch.
     */
    constructor() : this(4)

    /**
     * InputStream matches what openStream returns and what close casts its argument to.
     */
    override val dataClass: Class<*>
        get() = InputStream::class.java

    /**
     * data.get() must be an AnimatedDrawable whose frame loader's decoder is a FrameDecoder, or
     * the casts throw ClassCastException.
     */
    override fun convert(data: Model, options: ConverterOptions): Model {
        val buffer = ((data.get() as AnimatedDrawable).state.frameLoader.decoder as FrameDecoder)
            .rawData.asReadOnlyBuffer()
        ByteBufferUtils.bufferRef
        val slice = if (!buffer.isReadOnly && buffer.hasArray()) {
            ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes = if (slice != null && slice.offset == 0 && slice.limit == (slice.data as ByteArray).size) {
            buffer.array()
        } else {
            // Reading goes through a separate view rewound to 0, so the decoder's own buffer
            // position is left unchanged, and exactly limit bytes are taken from the start; for
            // example, a limit of 2048 gives a 2048-byte array.
            val copy = buffer.asReadOnlyBuffer()
            ByteArray(copy.limit()).also {
                (copy as Buffer).position(0)
                copy.get(it)
            }
        }
        return AnimatedImageResult(bytes)
    }

    override fun setRetrieverSource(
        mediaMetadataRetriever: MediaMetadataRetriever,
        data: Any
    ) {
        // Passing startOffset and length confines reading to the asset's slice of the shared file
        // rather than the whole file; data that is not an AssetFileDescriptor throws
        // ClassCastException.
        val descriptor = data as AssetFileDescriptor
        mediaMetadataRetriever.setDataSource(
            descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
        )
    }

    override fun setExtractorSource(extractor: MediaExtractor, data: Any) {
        val descriptor = data as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * Kind 1 builds from a Uri-to-AssetFileDescriptor loader and kind 2 from a Uri-to-InputStream
     * loader, both with 0; every other kind, including the default 4, builds from a
     * UrlModel-to-InputStream loader with 1.
     */
    override fun newModelLoader(multiFactory: MultiLoaderFactory): AuthTokenInterceptor {
        return when(kind) {
            1 -> StreamLoader(multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            2 -> StreamLoader(multiFactory.build(Uri::class.java, InputStream::class.java), 0)
            else -> StreamLoader(multiFactory.build(UrlModel::class.java,
                InputStream::class.java), 1)
        }
    }

    /**
     * A new empty mutable list is returned on every call, so callers never share an instance.
     */
    override fun get(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Throws FileNotFoundException if the file can't be opened; the caller owns the stream and
     * releases it through close.
     */
    override fun openStream(file: File): Any {
        return FileInputStream(file)
    }

    override fun close(stream: Any) {
        (stream as InputStream).close()
    }

    override fun a(
        glide: com.bumptech.glide.b_2,
        requestTracker: com.bumptech.glide.manager.g_2,
        connectivityMonitorFactory: com.bumptech.glide.manager.n_2,
        context: Context
    ): com.bumptech.glide.o_2 {
        return com.bumptech.glide.o_2(
            glide,
            requestTracker,
            connectivityMonitorFactory,
            context
        )
    }

    companion object {
        /**
         * Parses a [JsonObject] into a [NetworkInfo].
         *
         * @param jsonObject The [JsonObject] to parse into that needs to be in the
         *     format expected by the conventions established in the [NetworkInfo] class.
         * @return The parsed [NetworkInfo]
         */
        @JvmStatic
        @JvmName("parseNetworkInfo")
        fun parseNetworkInfo(jsonObject: JsonObject) = try {
            // connectivity is required: if it is absent, calling asString on the null lookup
            // throws NullPointerException, which is wrapped below. The other fields use safe calls
            // and become null when missing, while a non-numeric value for a Long field throws
            // NumberFormatException.
            NetworkInfo(
                jsonObject["connectivity"].asString.fromConnectivity(),
                jsonObject["carrier_name"]?.asString,
                jsonObject["carrier_id"]?.asLong,
                jsonObject["up_kbps"]?.asLong,
                jsonObject["down_kbps"]?.asLong,
                jsonObject["strength"]?.asLong,
                jsonObject["cellular_technology"]?.asString,
            )
        } catch (ex: IllegalStateException) {
            // Each caught lookup or conversion failure is rethrown as JsonParseException with the
            // original exception as its cause, so callers handle only one error type.
            throw JsonParseException("Unable to parse json into type NetworkInfo", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type NetworkInfo", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type NetworkInfo", ex)
        }

        /**
         * Parses a [JsonObject] into a [UserInfo].
         *
         * @param jsonObject The [JsonObject] to parse into that needs to be in the
         *     format expected by the conventions established in the [UserInfo] class.
         * @return The parsed [UserInfo]
         */
        @JvmStatic
        @JvmName("parseUserInfo")
        fun parseUserInfo(jsonObject: JsonObject) = try {
            UserInfo(
                jsonObject["id"]?.asString,
                jsonObject["name"]?.asString,
                jsonObject["email"]?.asString,
                LinkedHashMap<String, Any?>().apply {
                    for (entry in jsonObject.entrySet()) {
                        if (entry.key !in UserInfo.EXCLUDED_KEYS) {
                            put(entry.key, entry.value)
                        }
                    }
                }
            )
        } catch (ex: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type UserInfo", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type UserInfo", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type UserInfo", ex)
        }
    }
}
