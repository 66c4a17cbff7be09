/*
 * Pairs a field's text, empty by default, with an error code; a null error counts as valid.
 */
package ma.feature.giveaways.form

data class FormField(
    val content: String? = "",
    val error: Int? = null
)
