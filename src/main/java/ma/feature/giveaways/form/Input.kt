/*
 * Closed set of events that the giveaway form view model consumes.
 */
package ma.feature.giveaways.form

sealed class Input
