/*
 * Holds the options the rating slider reads when binding: whether tick marks show, and which fonts
 * its tick labels use.
 */
package nl.elmeno.thales.screen.survey

import android.graphics.Typeface

data class SurveyRatingStyle(
    val showTickMarks: Boolean,
    val selectedTickLabelFont: Typeface?,
    val tickLabelFont: Typeface?
)
