/*
 * Input carrying the recipient name as typed into the form.
 */
package ma.feature.giveaways.form

data class Name(val value: String) : Input()
