/*
 * Payload naming the recipient and text of a compliment to send.
 */
package ma.feature.compliments

data class ComplimentRequest(val receiverId: Int, val message: String)
