/*
 * Shows the survey list under its own toolbar and restyles that toolbar according to whether the
 * list is empty. setupToolbar makes the layout's toolbar the activity's action bar and shows the
 * title in a separate text view. showEmpty and hideEmpty mirror each other. The empty state uses a
 * white, raised toolbar with a black title and a gray-tinted icon, and the filled state restores
 * the gradient, the white title, the untinted icon and zero elevation.
 */
package nl.elmeno.thales.screen.survey

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ma.lib.androidcomponents.utility.toPx
import ma.lib.androidcomponents.view.ResEmptyContent
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.viewcontroller.getSupportActionBar
import ma.lib.androidcomponents.viewcontroller.setToolbar

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.FragmentSurveyListWithHeaderBinding

class SurveyListWithHeaderFragment : AbstractSurveyListFragment<FragmentSurveyListWithHeaderBinding>() {

    override val surveyRecyclerView: RecyclerView get() {
        return dataBind.surveyRecycler
    }

    override fun getLayoutId() = R.layout.fragment_survey_list_with_header

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dataBind is read only after super.onCreateView returns, so the empty content is in place
        // before any showEmpty call.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            dataBind.emptyContent = ResEmptyContent(
                    titleRes = R.string.title_empty_surveys,
                    textRes = R.string.text_empty_surveys,
                    drawableRes = R.drawable.ic_no_surveys
            )
        }
    }

    /**
     * The fragment must be attached, because a null activity makes the cast throw. getTitleId
     * comes from the base class.
     */
    override fun setupToolbar() {
        // Set title.
        dataBind.title.text = getString(getTitleId())

        // Attach ActionBar to Toolbar.
        (activity as Activity).setToolbar(dataBind.toolbar)
        (activity as Activity).getSupportActionBar()?.run {
            // Turned off so the title appears only once, in the layout's own title view.
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun showEmpty() {
        // Show empty view.
        dataBind.emptyView.root.isVisible = true

        // Change Toolbar background.
        dataBind.toolbar.setBackgroundResource(R.color.white)

        // Change text color.
        dataBind.title.setTextColor(ContextCompat.getColor(dataBind.context, R.color.black))

        // Change icon colors.
        dataBind.toolbar.navigationIcon?.setColorFilter(
                PorterDuffColorFilter(
                        ContextCompat.getColor(dataBind.context, R.color.gray), PorterDuff.Mode.SRC_ATOP
                )
        )

        // Add Toolbar elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 12 is converted by toPx for this context. View.elevation exists only from Lollipop,
            // so older platforms get no shadow.
            dataBind.toolbar.elevation = 12.toPx(dataBind.context)
        }
    }

    override fun hideEmpty() {
        // Hide empty view.
        dataBind.emptyView.root.isVisible = false

        // Set Toolbar background.
        dataBind.toolbar.setBackgroundResource(R.drawable.toolbar_gradient)

        // Set text color.
        dataBind.title.setTextColor(ContextCompat.getColor(dataBind.context, R.color.white))

        // Set icon colors.
        dataBind.toolbar.navigationIcon?.colorFilter = null

        // Remove Toolbar elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Together with clearing the color filter above, this undoes everything showEmpty set,
            // so switching back and forth leaves no leftover styling.
            dataBind.toolbar.elevation = 0f
        }
    }
}
