package nl.elmeno.thales.common.model

/**
 * The registration answer {"token"} is the one ma.lib.core reads.
 */
typealias Token = ma.lib.core.registration.Token
