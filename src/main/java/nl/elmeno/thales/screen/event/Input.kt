/*
 * Sealed root for event screen inputs, so a when over them can be exhaustive.
 */
package nl.elmeno.thales.screen.event

sealed class Input
