/*
 * View effect that carries a Success result, with its message and remaining points.
 */
package ma.feature.giveaways.form

internal data class SuccessPage(val success: Success): ViewEffect()
