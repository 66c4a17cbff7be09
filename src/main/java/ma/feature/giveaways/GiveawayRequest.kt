/*
 * Pairs a giveaway with the recipient's details, checks them and converts them into the API
 * request body.
 */
package ma.feature.giveaways

import ma.lib.core.entity.EmailAddress
import ma.lib.core.entity.Msisdn

data class GiveawayRequest(
    val giveaway: Giveaway,
    val recipientName: String,
    val recipientMsisdn: Msisdn,
    val recipientEmail: EmailAddress,
    val recipientAddress: String?
) {
    val isValid: Boolean
        get() = validate().isEmpty()

    /**
     * Collects every failed check rather than stopping at the first. For example, a blank name
     * plus an invalid email gives {InvalidName, InvalidEmail}, and an empty set means the request
     * is valid.
     */
    fun validate(): Set<ValidationError> {
        val errors = mutableSetOf<ValidationError>()
        if (recipientName.isBlank()) {
            errors.add(ValidationError.InvalidName)
        }
        if (!recipientMsisdn.valid) {
            errors.add(ValidationError.InvalidMsisdn)
        }
        if (!recipientEmail.valid) {
            errors.add(ValidationError.InvalidEmail)
        }
        if (giveaway.addressRequired &&
            (recipientAddress == null || recipientAddress.isBlank())
        ) {
            errors.add(ValidationError.InvalidAddress)
        }
        return errors
    }

    /**
     * Does not validate first. The phone is sent in national format, and a null email candidate
     * becomes an empty string.
     */
    fun toGiveawayApiRequest(): GiveawayApiRequest {
        return GiveawayApiRequest(
            giveaway.id,
            recipientName,
            recipientMsisdn.format(Msisdn.Format.NATIONAL),
            recipientEmail.candidate ?: "",
            recipientAddress
        )
    }

    enum class ValidationError {
        InvalidName,
        InvalidMsisdn,
        InvalidEmail,
        InvalidAddress
    }
}
