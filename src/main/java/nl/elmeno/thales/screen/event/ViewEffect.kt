/*
 * Sealed root for event screen view effects, closed to subclasses outside this module.
 */
package nl.elmeno.thales.screen.event

sealed class ViewEffect
