/*
 * Passes a source text and a target language straight to the API's post translation call.
 */
package app.streams.mapping

internal suspend fun TranslationRepository.translatePost(
    sourceText: String,
    targetLanguage: String
) = api.translatePost(sourceText, targetLanguage)
