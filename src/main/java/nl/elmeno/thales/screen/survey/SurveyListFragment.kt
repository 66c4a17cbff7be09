/*
 * Shows the survey list in a plain layout with no toolbar. It gives the base list fragment its
 * recycler, layout id and empty-state handling. Once super.onCreateView returns, the empty-state
 * content is placed on the binding, so the empty view already has its title, text and image by the
 * time showEmpty makes it visible.
 */
package nl.elmeno.thales.screen.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ma.lib.androidcomponents.view.ResEmptyContent

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.FragmentSurveyListBinding

class SurveyListFragment : AbstractSurveyListFragment<FragmentSurveyListBinding>() {

    override val surveyRecyclerView: RecyclerView get() {
        return dataBind.surveyRecycler
    }

    override fun getLayoutId() = R.layout.fragment_survey_list

    override fun setupToolbar() {
        // no toolbar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            dataBind.emptyContent = ResEmptyContent(
                    titleRes = R.string.title_empty_surveys,
                    textRes = R.string.text_empty_surveys,
                    drawableRes = R.drawable.ic_no_surveys
            )
        }
    }

    /**
     * showEmpty and hideEmpty only toggle the empty view and leave the recycler's visibility as it
     * is.
     */
    override fun showEmpty() {
        dataBind.emptyView.root.isVisible = true
    }

    override fun hideEmpty() {
        dataBind.emptyView.root.isVisible = false
    }
}
