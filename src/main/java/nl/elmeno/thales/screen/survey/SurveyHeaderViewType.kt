/*
 * Pairs the survey list header layout with SurveyHeaderViewModel and its generated binding as one
 * recycler item type.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.ViewSurveyListHeaderBinding

internal object SurveyHeaderViewType : ItemViewType<SurveyHeaderViewModel, ViewSurveyListHeaderBinding>(
        R.layout.view_survey_list_header
)
