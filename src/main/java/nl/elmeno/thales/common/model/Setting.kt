package nl.elmeno.thales.common.model

/**
 * Answer of the settings calls; the app reads nothing from it.
 */
class Setting
