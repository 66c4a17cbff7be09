/*
 * Slider question contract, adding nothing beyond the base Question members.
 */
package nl.elmeno.thales.common.model.question

interface SliderQuestion : Question
