/*
 * Combines the form with a loading flag; sending is active only when the form is valid and not
 * loading.
 */
package ma.feature.giveaways.form

data class FormViewModel(
    val form: Form = Form(),
    val loading: Boolean = false,
) {
    val sendButtonActive: Boolean
        get() = form.valid && !loading
}
