/*
 * Error result that carries a numeric code and a message, both empty by default.
 */
package app.chat2

data class ChatErrorResult(
    val code: Int = 0, val errorMsg: String = ""
) : ContentState {
    override fun toString(): String = "Error(code=$code, errorMsg=$errorMsg)"
}
