/*
 * Carries the server's reply to a giveaway request; errorCode defaults to 0.
 */
package ma.feature.giveaways

data class GiveawayRequestResponse(
    val message: String,
    val errorCode: Int = 0,
    val credits: Int
)
