/*
 * Carries the integer id of one compliment and nothing else.
 */
package ma.feature.compliments

data class ReadRequest(val complimentId: Int)
