/*
 * Shows a searchable list of vacancies from a Realm query, which the vacancy service filters by
 * its selected categories and the search bar text. onCreateView runs the first query and binds it
 * to a lazily built adapter. If that first result is empty, it inflates an empty-state stub whose
 * progress bar hides after a timeout or on the first Realm change. Every search text change and
 * each onResume call showFilteredItems, which re-queries, moves any pending change listener to the
 * new results, replaces the adapter items and toggles the empty view. onPause detaches that
 * listener again.
 */
package nl.elmeno.thales.screen.vacancy

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.realm.RealmChangeListener
import io.realm.RealmResults
import ma.lib.androidcomponents.databinding.EmptyContentBinding
import ma.lib.androidcomponents.recycler.decorator.SpacingDecorator
import ma.lib.androidcomponents.view.ResEmptyContent
import ma.lib.androidcomponents.view.SelectNavItem
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.model.Vacancy
import nl.elmeno.thales.common.util.NavigationUtil
import nl.elmeno.thales.common.util.hideKeyboard
import nl.elmeno.thales.databinding.FragmentVacancyListBinding
import nl.elmeno.thales.databinding.ViewSelectedCategoriesButtonBinding

class VacancyListFragment : AbstractFragment<FragmentVacancyListBinding>(),
    ToolbarFragment.ToolbarSetting,
    ToolbarFragment.RightButton,
    SelectNavItem {

    companion object {
        // after 5 seconds it will hide the loading animation
        private const val MAX_LOADING_ANIM_TIME = 5000
    }

    private var emptyLayout: View? = null
    /**
     * Non-null only while waiting for the first change after an empty initial load; onChange sets
     * it back to null, so later lifecycle calls skip attaching and detaching.
     */
    private var realmChangeListener: RealmChangeListener<RealmResults<Vacancy>>? = null
    private var vacancies: RealmResults<Vacancy>? = null

    private lateinit var adapter: VacancyListAdapter

    /**
     * Built once on first access, so vacancies must already be assigned by then; onCreateView
     * assigns it before reading this property.
     */
    private val recyclerViewAdapter : VacancyListAdapter by lazy {
        val adapter = VacancyListAdapter(vacancies!!)
        adapter.onItemClickListener = { item, binding, _ ->
            NavigationUtil.showVacancyDetail(activity, item, binding.root)
        }
        adapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_vacancy_list

    override fun getScreenName(): Int = R.string.screen_vacancy_list

    override fun getTitleId(): Int = R.string.vacancy_title

    override fun getRightButtonClickListener(): View.OnClickListener {
        return View.OnClickListener { NavigationUtil.showVacancyCategorySelection(context) }
    }

    override val navItem: Int get() = -3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // getItems reads the search bar through dataBind, so it must run after super.onCreateView
        // has created the binding.
        vacancies = getItems()

        if (vacancies!!.size == 0) {
            val binding = initEmptyBinding()

            binding.progressBar.visibility = View.VISIBLE
            // The progress bar is hidden after MAX_LOADING_ANIM_TIME milliseconds (5000) even if
            // no data ever arrives.
            Handler().postDelayed({
                binding.progressBar.visibility = View.GONE
            }, MAX_LOADING_ANIM_TIME.toLong())

            realmChangeListener = object : RealmChangeListener<RealmResults<Vacancy>> {
                override fun onChange(element: RealmResults<Vacancy>) {
                    // This checks the vacancies field rather than the element passed in, and
                    // showFilteredItems may have replaced that field with a newer query.
                    if (vacancies!!.size > 0) {
                        emptyLayout!!.visibility = View.GONE
                    }

                    // The listener is one-shot: it detaches itself after its first notification.
                    vacancies!!.removeChangeListener(this)

                    binding.progressBar.visibility = View.GONE

                    realmChangeListener = null
                }
            }
            vacancies!!.addChangeListener(realmChangeListener!!)
        }

        adapter = recyclerViewAdapter

        dataBind.recyclerView.adapter = adapter
        dataBind.recyclerView.layoutManager = LinearLayoutManager(context)

        dataBind.recyclerView.addItemDecoration(spacingDecorator)

        dataBind.searchBar.addTextChangedListener(SearchBarTextWatcher())
        // On Done, the keyboard is hidden and focus moves to a decoy view so the search bar loses
        // focus; returning true consumes the action, and any other action falls through.
        dataBind.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.hideKeyboard()
                dataBind.focusDecoy.requestFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Clearing the text fires afterTextChanged, which reruns the filter with an empty search
        // string.
        dataBind.removeButton.setOnClickListener { dataBind.searchBar.setText("") }

        return view
    }

    fun initEmptyBinding(): EmptyContentBinding {
        // A ViewStub can be inflated only once, which is why showFilteredItems calls this only
        // while emptyLayout is still null.
        emptyLayout = dataBind.emptyActivitiesStub.inflate()
        val emptyBind = DataBindingUtil.bind<EmptyContentBinding>(emptyLayout!!)!!

        emptyBind.content = getEmptyContent()
        return emptyBind
    }

    override fun onResume() {
        super.onResume()
        showFilteredItems()
    }

    fun showFilteredItems() {
        // The pending listener is detached from the old results before they are replaced, so it
        // keeps following the current query.
        if (realmChangeListener != null) vacancies?.removeChangeListener(realmChangeListener!!)

        vacancies = getItems()

        if (realmChangeListener != null) vacancies!!.addChangeListener(realmChangeListener!!)

        // The adapter gets its own fresh query result, separate from the vacancies field used for
        // the size check and the listener.
        adapter.items = getItems()

        if (vacancies!!.size == 0) {
            if (emptyLayout == null) initEmptyBinding()
            emptyLayout!!.visibility = View.VISIBLE
        } else {
            // The empty view may never have been inflated, so a null emptyLayout is left alone.
            if (emptyLayout != null && emptyLayout!!.visibility != View.GONE) emptyLayout!!.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // If the listener is still pending, onResume's showFilteredItems attaches it again to a
        // fresh query.
        if (realmChangeListener != null) vacancies!!.removeChangeListener(realmChangeListener!!)
    }

    private fun getEmptyContent(): ResEmptyContent {
        return ResEmptyContent(R.string.title_empty_vacancy, R.string.text_empty_vacancy, R.drawable.vacancy_empty_icon)
    }

    override fun getRightToolbarButton(inflater: LayoutInflater, root: ViewGroup): View {
        val binding = ViewSelectedCategoriesButtonBinding.inflate(inflater, root, false)
        val s = services
        if (s != null) {
            // When services is null, the count is left unset on the binding.
            binding.count = s.vacancyService.selectedCategoryCount
        }
        return binding.root
    }

    private fun getItems(): RealmResults<Vacancy> {
        return services!!.vacancyService.getVacanciesMatchingFiltersAndSearchText(dataBind.searchBar.text.toString())
    }

    private val spacingDecorator: SpacingDecorator
        get() {
            val decorator =  SpacingDecorator(activity!!, R.dimen.divider_stroke)
            decorator.skipPosition(-1)
            return decorator
        }

    private inner class SearchBarTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            showFilteredItems()
        }
    }
}
