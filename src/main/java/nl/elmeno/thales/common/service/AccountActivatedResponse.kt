/*
 * Wraps the registration flag returned by the isAccountActivated call.
 */
package nl.elmeno.thales.common.service

data class AccountActivatedResponse(val isRegistered: Boolean)
