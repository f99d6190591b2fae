/*
 * Pairs translated content with its language, and toString prints both.
 */
package app.chat.models

data class Translation(val content: String, val language: String) {

    override fun toString(): String {
        return "Translation(content=$content, language=$language)"
    }
}
