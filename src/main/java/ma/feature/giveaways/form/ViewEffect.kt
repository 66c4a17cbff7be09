/*
 * Sealed base for form view effects, so subclasses such as SuccessPage form a closed set.
 */
package ma.feature.giveaways.form

internal sealed class ViewEffect
