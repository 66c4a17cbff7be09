/*
 * Wraps a possibly null address string as one kind of Input.
 */
package ma.feature.giveaways.form

data class Address(val value: String?) : Input()
