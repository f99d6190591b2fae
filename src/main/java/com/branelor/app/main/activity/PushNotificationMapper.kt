package com.branelor.app.main.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class PushNotificationMapper {
    /**
     * Kept so shrinking leaves the serialized field names intact; each property maps to the JSON
     * key in its SerializedName annotation.
     */
    @Keep
    data class Content(
        @SerializedName("class_id") val classId: String,
        @SerializedName("parent_type") val parentType: String,
        @SerializedName("chat_thread_id") val threadId: String,
        @SerializedName("resource_id") val resourceId: String,
        @SerializedName("stream_id") val streamId: String,
        @SerializedName("wards_ids") val wards: List<String>
    )
}
