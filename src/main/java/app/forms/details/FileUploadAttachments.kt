/*
 * Wraps one untyped HashMap so it can be passed around as a data-class value.
 */
package app.forms.details

data class FileUploadAttachments(val map: HashMap<*, *>)
