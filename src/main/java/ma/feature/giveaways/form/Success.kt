/*
 * Form result pairing a message with a remaining points count.
 */
package ma.feature.giveaways.form

internal data class Success(val message: String, val pointsRemaining: Int): Result()
