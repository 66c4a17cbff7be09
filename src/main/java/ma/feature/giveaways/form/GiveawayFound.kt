/*
 * Input carrying the giveaway that the form's request is built for.
 */
package ma.feature.giveaways.form

import ma.feature.giveaways.Giveaway

data class GiveawayFound(val value: Giveaway) : Input()
