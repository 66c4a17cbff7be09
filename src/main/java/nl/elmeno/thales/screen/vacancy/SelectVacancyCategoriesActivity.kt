/*
 * Lets the user choose vacancy filter categories from four lists held by the application's vacancy
 * service, showing one list at a time in a RecyclerView. onCreate loads the lists and the shared
 * Filter. It wires the four SearchFilter buttons to swap the adapter's items, and routes row taps
 * to add or remove the row's title under the selected button's filter type. Search text narrows
 * the selected list by a case-insensitive substring match. The title shows the filter count after
 * each change, and the filter is saved back to the service in onPause.
 */
package nl.elmeno.thales.screen.vacancy

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager

import ma.lib.androidcomponents.viewcontroller.AbstractActivity

import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.JobCategorySelection
import nl.elmeno.thales.common.view.SearchFilter
import nl.elmeno.thales.databinding.ActivityVacancyFilterBinding
import nl.elmeno.thales.screen.tag.TagDecorator

class SelectVacancyCategoriesActivity : AbstractActivity<ActivityVacancyFilterBinding>() {

    private val layoutId = R.layout.activity_vacancy_filter

    /**
     * The add and remove calls are skipped when this is null, but updateTitle dereferences it with
     * !!, so it must be non-null by then.
     */
    private var filter: Filter? = null
    /**
     * Assigned at the end of onCreate. It is only read from click and text callbacks, which fire
     * after onCreate returns.
     */
    private lateinit var searchFilter: SearchFilter
    private lateinit var tagAdapter: CategoryAdapter

    /**
     * These lists serve both as adapter contents and as the search source. The search results
     * reuse the same element objects, so a flipped selection stays visible after a search or a tab
     * switch.
     */
    private lateinit var departments: List<JobCategorySelection>
    private lateinit var contractTypes: List<JobCategorySelection>
    private lateinit var locations: List<JobCategorySelection>
    private lateinit var accessLevels: List<JobCategorySelection>

    override fun getScreenName(): String = getString(R.string.screen_vacancy_category_selection)

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entry transition: the new screen holds while the outgoing one slides down.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)

        setSupportActionBar(dataBind.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        departments = (application as nl.elmeno.thales.common.Application).services.vacancyService.departments
        contractTypes = (application as nl.elmeno.thales.common.Application).services.vacancyService.contractTypes
        locations = (application as nl.elmeno.thales.common.Application).services.vacancyService.locations
        accessLevels = (application as nl.elmeno.thales.common.Application).services.vacancyService.accessLevels
        filter = (application as nl.elmeno.thales.common.Application).services.vacancyService.filter

        updateTitle()

        // Departments are shown first, matching the FIRST button's list.
        tagAdapter = CategoryAdapter(departments)

        dataBind.recyclerView.adapter = tagAdapter
        dataBind.recyclerView.layoutManager = LinearLayoutManager(dataBind.recyclerView.context)
        dataBind.recyclerView.addItemDecoration(TagDecorator(dataBind.recyclerView.context, R.drawable.default_seperator))

        // Closing plays the same slide-in and hold transition as onBackPressed.
        dataBind.close.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        }

        // item.my is read before it is flipped, so a selected row is removed and an unselected row
        // is added. For example, tapping an unselected title under the FIRST button adds it as
        // DEPARTMENT and raises the count by one. Only the tapped row is then rebound.
        tagAdapter.onItemClickListener = { item, _, i ->
            if (item.my) {
                filter?.remove(convertIdToFilterType(searchFilter.getSelectedId()), item.title)
            } else {
                filter?.add(convertIdToFilterType(searchFilter.getSelectedId()), item.title)
            }

            updateTitle()

            tagAdapter.getItem(i).flipMy()
            tagAdapter.notifyItemChanged(i)
        }

        dataBind.searchFilter.apply {
            // A button click replaces the items with the full list, even if search text is still
            // entered.
            setOnClickListener(SearchFilter.FilterButton.FIRST) { tagAdapter.items = departments }
            setOnClickListener(SearchFilter.FilterButton.SECOND) { tagAdapter.items = contractTypes }
            setOnClickListener(SearchFilter.FilterButton.THIRD) { tagAdapter.items = locations }
            setOnClickListener(SearchFilter.FilterButton.FOURTH) { tagAdapter.items = accessLevels }

            addSearchBarTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    update(editable.toString())
                }
            })
        }

        searchFilter = dataBind.searchFilter
    }

    private fun updateTitle() {
        dataBind.title = resources.getString(R.string.filter_quantity, filter!!.filterCount())
    }

    /**
     * An exhaustive mapping from a button to its filter category, used for both adding and
     * removing.
     */
    private fun convertIdToFilterType(which: SearchFilter.FilterButton) = when (which) {
        SearchFilter.FilterButton.FIRST -> Filter.Type.DEPARTMENT
        SearchFilter.FilterButton.SECOND -> Filter.Type.CONTRACT_TYPE
        SearchFilter.FilterButton.THIRD -> Filter.Type.LOCATION
        SearchFilter.FilterButton.FOURTH -> Filter.Type.ACCESS_LEVEL
    }

    private fun update(text: String) {
        when (searchFilter.getSelectedId()) {
            SearchFilter.FilterButton.FIRST -> filter(departments, text)
            SearchFilter.FilterButton.SECOND -> filter(contractTypes, text)
            SearchFilter.FilterButton.THIRD -> filter(locations, text)
            SearchFilter.FilterButton.FOURTH -> filter(accessLevels, text)
        }
    }

    /**
     * Both sides are lowercased, so "AMS" matches "amsterdam". Empty text matches every element,
     * which restores the whole list.
     */
    private fun filter(type: List<JobCategorySelection>, text: String) {
        val filtered = ArrayList<JobCategorySelection>()
        for (ts in type) {
            if (ts.title.lowercase().contains(text.lowercase())) {
                filtered.add(ts)
            }
        }

        tagAdapter.items = filtered
    }

    /**
     * Saves on every pause, including when the screen finishes, so selections persist without an
     * explicit confirm.
     */
    override fun onPause() {
        super.onPause()
        (application as nl.elmeno.thales.common.Application).services.vacancyService.saveFilter(filter)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
    }

}
