/*
 * Request body for submitting a giveaway claim, serialised by Gson.
 */
package ma.feature.giveaways

data class GiveawayApiRequest(
    val benefitId: Int,
    val name: String,
    val phoneNumber: String,
    val email: String,
    val address: String?
)
