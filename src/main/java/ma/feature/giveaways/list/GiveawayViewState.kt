/*
 * Holds the whole list screen as one loading, error or content value.
 */
package ma.feature.giveaways.list

import ma.lib.core.LCE

data class GiveawayViewState(val viewInfo: LCE<GiveAwayViewInfo>)
