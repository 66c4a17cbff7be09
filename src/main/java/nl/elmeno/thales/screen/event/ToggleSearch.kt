/*
 * Input that switches search mode on or off.
 */
package nl.elmeno.thales.screen.event

data class ToggleSearch(val enabled: Boolean) : Input()
