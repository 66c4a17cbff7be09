/*
 * Holds one giveaway offer as returned by the giveaway list endpoint.
 */
package ma.feature.giveaways

data class Giveaway(
    val id: Int,
    val title: String,
    val description: String?,
    val addressRequired: Boolean,
    val creditCost: Int,
    val successMessage: String?,
    val addressPlaceholder: String?,
    val duration: Int
)
