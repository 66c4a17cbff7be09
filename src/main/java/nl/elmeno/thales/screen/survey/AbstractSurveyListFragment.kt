/*
 * Base fragment for survey list screens. Subclasses supply the recycler view, the show and hide
 * hooks for the empty state, and toolbar setup, and this class fills the list. onCreateView sets a
 * vertical layout and the spacing decorations once for each view. Each onResume reloads the
 * surveys, builds a new adapter whose rows open the detail screen when tapped, sets the empty
 * state, and registers a listener that keeps it in step as the results change. onPause removes
 * every change listener on those results.
 */
package nl.elmeno.thales.screen.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import io.realm.RealmResults
import ma.lib.androidcomponents.view.SelectNavItem
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.common.util.NavigationUtil

abstract class AbstractSurveyListFragment<T : ViewDataBinding> : AbstractFragment<T>(), ToolbarFragment.ToolbarSetting, SelectNavItem {
    override fun getScreenName(): Int = R.string.screen_survey
    override val navItem = R.id.nav_survey
    override fun getTitleId() = R.string.survey_title

    abstract val surveyRecyclerView: androidx.recyclerview.widget.RecyclerView
    protected abstract fun showEmpty()
    protected abstract fun hideEmpty()

    internal var adapter: SurveyAdapter? = null
    private var items: RealmResults<Survey>? = null

    protected abstract fun setupToolbar()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        surveyRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        // Decorations are added once per view, so repeated resumes do not stack them.
        val decorators = Injection.provideNewsListSpacingDecorator(activity)
        for (decorator in decorators) {
            surveyRecyclerView.addItemDecoration(decorator)
        }
        return v
    }

    override fun onResume() {
        super.onResume()

        setupToolbar()
        // With no context the method returns after toolbar setup, so the adapter and results from
        // the previous resume stay in place.
        context ?: return
        items = services!!.surveyService.getSurveys()
        // The header flag is true and the footer flag is false. A new adapter on each resume
        // replaces the one set before.
        adapter = SurveyAdapter(items!!, true, false).apply {
            onItemClickListener = { item: Survey, _: ViewDataBinding, _: Int ->
                NavigationUtil.showSurveyDetail(context, item.id)
            }
        }
        surveyRecyclerView.adapter = adapter

        // This check sets the initial state, because the listener added below only reacts to later
        // changes in the results.
        if (items!!.size == 0) {
            showEmpty()
        } else {
            hideEmpty()
        }

        items!!.addChangeListener { realmResults ->
            when (realmResults.size) {
                0 -> showEmpty()
                else -> hideEmpty()
            }
        }
    }

    override fun onPause() {
        // This also removes the notifyDataSetChanged listener that SurveyAdapter registered on
        // these same results, which is why onResume builds a fresh adapter each time.
        items?.removeAllChangeListeners()
        super.onPause()
    }
}
