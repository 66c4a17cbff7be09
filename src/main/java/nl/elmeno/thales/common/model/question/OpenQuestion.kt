/*
 * Open question contract, adding the maximum allowed answer length in characters.
 */
package nl.elmeno.thales.common.model.question

interface OpenQuestion : Question {
    val maxChars: Int
}
