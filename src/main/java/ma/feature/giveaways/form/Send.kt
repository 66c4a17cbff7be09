/*
 * Form input carrying a giveaway and the entrant's contact details; address may be null.
 */
package ma.feature.giveaways.form

import ma.feature.giveaways.Giveaway

internal data class Send(val giveaway: Giveaway, val name: String, val phone: String, val email: String, val address: String?): Input()
