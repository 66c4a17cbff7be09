/*
 * Holds the compliments the user sent and received, as two lists.
 */
package ma.feature.compliments

data class MyCompliments(val sentCompliments: List<Compliment>, val receivedCompliments: List<Compliment>)
