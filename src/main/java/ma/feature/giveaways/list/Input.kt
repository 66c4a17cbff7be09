/*
 * User events for the list screen: Resume loads data, GiveawayChoice picks an id.
 */
package ma.feature.giveaways.list

sealed class Input {
    object Resume : Input()
    data class GiveawayChoice(val id: Int) : Input()
}
