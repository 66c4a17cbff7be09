/*
 * Response body for registration; token stays null when the response omits it.
 */
package ma.lib.core.registration

class Token {
	var token: String? = null
}
