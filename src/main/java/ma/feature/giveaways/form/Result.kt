/*
 * Closed set of outcomes folded into form state and effects.
 */
package ma.feature.giveaways.form

sealed class Result
