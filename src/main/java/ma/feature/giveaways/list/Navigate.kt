/*
 * One-off effect asking to open the giveaway with this id.
 */
package ma.feature.giveaways.list

data class Navigate(val id: Int)
