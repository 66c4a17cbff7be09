/*
 * Wraps an Error as a ViewEffect that is visible only within this module.
 */
package ma.feature.giveaways.form

internal data class ErrorDialog(val error: Error) : ViewEffect()
