/*
 * Groups four contact fields as a Result, each defaulting to an empty FormField.
 */
package ma.feature.giveaways.form

data class Form(
    val name: FormField = FormField(),
    val phoneNumber: FormField = FormField(),
    val email: FormField = FormField(),
    val address: FormField = FormField(),
) : Result() {
    /**
     * True only when every field's error is null; the field contents are never checked.
     */
    val valid: Boolean
        get() = name.error == null
                && phoneNumber.error == null
                && email.error == null
                && address.error == null
}
