/*
 * Result marking a request in flight; it sets the loading flag.
 */
package ma.feature.giveaways.form

object Loading : Result()
