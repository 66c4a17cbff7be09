/*
 * Lets the user find colleagues by name, or by picking a department, expertise or hobby tag and
 * then listing the profiles that match it. The four filter buttons and every search bar edit go
 * through update(). The name filter starts a delayed profile search directly. The other three
 * filters rebuild a list of tappable tags from searchTagService, and tapping a tag starts a
 * profile search for that tag's type. Every search ends in updateList, which fills the adapter and
 * the empty state. The screen switches between the tag option section and the results list, and it
 * keeps the live name search in subscribe and the inflated tag views in searchTagList.
 */
package nl.elmeno.thales.screen.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.Disposable
import io.realm.RealmObject

import ma.lib.androidcomponents.database.SearchTag
import ma.lib.androidcomponents.navigation.Intents
import ma.lib.androidcomponents.view.ResEmptyContent
import ma.lib.androidcomponents.view.SelectNavItem
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.profile.Department
import ma.lib.profile.Expertise
import ma.lib.profile.Hobby
import ma.lib.profile.Profile

import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.RealmUtil
import nl.elmeno.thales.common.view.SearchFilter.FilterButton
import nl.elmeno.thales.databinding.EmptySearchTagsBinding
import nl.elmeno.thales.databinding.FragmentSearchBinding
import nl.elmeno.thales.databinding.NewsContentTagBinding

import timber.log.Timber

class SearchColleagueFragment : AbstractFragment<FragmentSearchBinding>(),
        ToolbarFragment.ToolbarSetting, ToolbarFragment.ColorSchemeSetting, SelectNavItem {

    /**
     * Holds the tag bindings currently shown in optionContainer, so searchByTag can clear the
     * highlight on all of them. It is cleared together with the container in updateSearchTag, so
     * the two stay in step.
     */
    private val searchTagList = ArrayList<NewsContentTagBinding>()

    private lateinit var profileAdapter: ProfileAdapter

    /**
     * Only the latest name search is stored here, and update() disposes it before handling new
     * text, so each edit cancels the previous pending search. Tag searches are added to
     * clearOnStop and never stored here.
     */
    private var subscribe: Disposable? = null

    private val colorScheme = object : ToolbarFragment.ColorScheme {
        override fun getBackgroundColor() = R.color.white

        override fun getIconColor() = R.color.gray

        override fun getTitleColor() = R.color.black
    }

    companion object {
        private const val TEXT_CHANGE_DELAY = 400L
        /**
         * Passed to RealmUtil.limit; because it is the largest Int, the tag list gets no smaller
         * cap.
         */
        private const val TAG_LIMIT = Int.MAX_VALUE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both services and searchTagService are nullable, and when either is null no tag fetch is
        // started.
        services?.apply {
            searchTagService?.fetchAllSearchTags()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create a profile adapter and set the on item click listener!
        profileAdapter = ProfileAdapter(ArrayList())
        // Only the clicked profile is used; its id builds the profile intent, and nothing starts
        // while the fragment has no context.
        profileAdapter.onItemClickListener = { profile, _, _ ->
            context?.apply {
                startActivity(Intents.profile(context, profile.id))
            }
        }

        // Setup the recycler view!
        dataBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchColleagueFragment.context)
            adapter = profileAdapter
        }

        // Setup the filter onto a basic state!
        dataBind.searchFilter.apply {
            // FIRST to FOURTH mean name, department, expertise and hobby. A tap reuses the text
            // already typed, so switching filters searches the same text again under the new mode.
            setOnClickListener(FilterButton.FIRST) { searchName() }
            setOnClickListener(FilterButton.SECOND) { searchDepartment() }
            setOnClickListener(FilterButton.THIRD) { searchExpertise() }
            setOnClickListener(FilterButton.FOURTH) { searchHobby() }
            // Only afterTextChanged reacts, and it hands the full text to update(), which decides
            // what to do from the selected filter.
            addSearchBarTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    update(editable.toString())
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // ignore!
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    // ignore!
                }
            })
        }
    }

    private fun searchName() {
        // Restores the name hint, because a tag filter may have replaced it.
        dataBind.searchFilter.searchBarHint = getString(R.string.name_search_hint)
        searchName(dataBind.searchFilter.searchBarText.toString())
        showResults()
    }

    private fun searchDepartment() {
        updateSearchTag(
                autoComplete = dataBind.searchFilter.searchBarText,
                hintRes = R.string.department_search_hint,
                titleRes = R.string.search_select_department,
                optionMode = Department::class.java
        )
        showSearch()
    }

    private fun searchExpertise() {
        updateSearchTag(
                autoComplete = dataBind.searchFilter.searchBarText,
                hintRes = R.string.expertise_search_hint,
                titleRes = R.string.search_select_expertise,
                optionMode = Expertise::class.java
        )
        showSearch()
    }

    private fun searchHobby() {
        updateSearchTag(
                autoComplete = dataBind.searchFilter.searchBarText,
                hintRes = R.string.hobby_search_hint,
                titleRes = R.string.search_select_hobby,
                optionMode = Hobby::class.java
        )
        showSearch()
    }

    private fun update(text: String) {
        update(dataBind.searchFilter.getSelectedId(), text)
    }

    /**
     * The earlier name subscription is disposed even when no filter is selected, in which case
     * nothing else happens. For example, with SECOND selected, typing "IT" rebuilds the department
     * tags that match "IT" and shows the option section.
     */
    private fun update(selectedButton: FilterButton?, text: String) {
        subscribe?.dispose()
        when (selectedButton) {

            FilterButton.FIRST -> {
                // Reset the search bar hint to the name search hint!
                dataBind.searchFilter.searchBarHint = getString(R.string.name_search_hint)
                searchName(text)
                showResults()
            }

            FilterButton.SECOND -> {
                updateSearchTag(
                        autoComplete = text,
                        hintRes = R.string.department_search_hint,
                        titleRes = R.string.search_select_department,
                        optionMode = Department::class.java
                )
                showSearch()
            }

            FilterButton.THIRD -> {
                updateSearchTag(
                        autoComplete = text,
                        hintRes = R.string.expertise_search_hint,
                        titleRes = R.string.search_select_expertise,
                        optionMode = Expertise::class.java
                )
                showSearch()
            }

            FilterButton.FOURTH -> {
                updateSearchTag(
                        autoComplete = text,
                        hintRes = R.string.hobby_search_hint,
                        titleRes = R.string.search_select_hobby,
                        optionMode = Hobby::class.java
                )
                showSearch()
            }
            null -> {}
        }
    }

    /**
     * Clears the old options first, so tags from an earlier filter or query never remain. It then
     * fills the container from searchTagService.search for the given class and text, adds a
     * placeholder when nothing matched, and reveals the option section.
     */
    private fun updateSearchTag(autoComplete: CharSequence?, @StringRes hintRes: Int, @StringRes titleRes: Int, optionMode: Class<out RealmObject?>?) {
        // Update the screen the correct titles and hints for the different screen states!
        dataBind.searchFilter.searchBarHint = getString(hintRes)
        dataBind.title = getString(titleRes)

        // Remove previous options in the container.
        dataBind.optionContainer.removeAllViews()
        searchTagList.clear()

        // Get the search tags and limit the results!
        val results = services?.searchTagService?.search(optionMode as Class<RealmObject>, autoComplete.toString())
        RealmUtil.limit<RealmObject>(results, TAG_LIMIT).forEach {
            // Results that are not a SearchTag are skipped, so they never appear and never count
            // toward the empty check below.
            if (it is SearchTag) {
                addTag(it)
            }
        }

        // This check works because searchTagList was cleared above, so it counts only the tags
        // added in this call.
        if (searchTagList.isEmpty()) {
            addEmptyTagView()
        }

        dataBind.optionSection.visibility = View.VISIBLE
    }

    private fun addEmptyTagView() {
        val binding = EmptySearchTagsBinding.inflate(LayoutInflater.from(context))
        // The message shows the current search bar text, not the autoComplete argument, although
        // both come from the search bar in every caller here.
        binding.setText(getString(R.string.search_empty, dataBind.searchFilter.searchBarText))

        dataBind.optionContainer.addView(binding.root)
    }

    private fun addTag(tag: SearchTag?) {
        val tagBinding = NewsContentTagBinding.inflate(LayoutInflater.from(context))
        tagBinding.tag = tag

        tagBinding.root.setOnClickListener {
            searchByTag(tagBinding)
        }

        searchTagList.add(tagBinding)
        dataBind.optionContainer.addView(tagBinding.root)
    }

    private fun searchByTag(tagBinding: NewsContentTagBinding) {
        // Removes the highlight from every tag before marking the tapped one, so only one tag
        // stays highlighted.
        searchTagList.forEach { it.setColored(false) }

        tagBinding.setColored(true)
        val tag = tagBinding.tag

        // Puts the tag title in the search bar, or empty text when the binding holds no tag.
        dataBind.searchFilter.searchBarText = tag?.title ?: ""

        showResults()
        // The search that runs depends on the tag's runtime type. Each subscription goes to
        // clearOnStop rather than subscribe, and a tag of any other type starts no search.
        services?.apply {
            // Determine what kind of tag the search about to execute!
            if (tag is Expertise) {
                clearOnStop.add(profileService.searchByExpertise(tag.id).subscribe(
                        ::updateList,
                        Timber::e
                ))
            } else if (tag is Hobby) {
                clearOnStop.add(profileService.searchByHobby(tag.id).subscribe(
                        ::updateList,
                        Timber::e
                ))
            } else if (tag is Department) {
                clearOnStop.add(profileService.searchByDepartment(tag.id).subscribe(
                        ::updateList,
                        Timber::e
                ))
            }
        }
    }

    /**
     * A null text returns without touching subscribe. The !! throws when services is null.
     */
    private fun searchName(text: String?) {
        if (text == null) return
        subscribe = services!!.profileService
                .searchByName(text, TEXT_CHANGE_DELAY)
                .subscribe(::updateList, Timber::e)
    }

    private fun updateList(profileList: List<Profile>) {
        // Determine which icon should be used based on the selected search mode.
        val iconRes = when (dataBind.searchFilter.getSelectedId()) {
            FilterButton.FIRST -> R.drawable.ic_name_no

            FilterButton.SECOND -> R.drawable.ic_department_no

            FilterButton.THIRD -> R.drawable.ic_expertise_expertise_no

            FilterButton.FOURTH -> R.drawable.ic_hobby_no
        }

        dataBind.emptySearchColleague.setMessage(ResEmptyContent(
                titleRes = R.string.search_no_result_title,
                textRes = R.string.search_no_result_try_again,
                drawableRes = iconRes
        ))
        // The no-result view is visible only for an empty list; otherwise it is removed from the
        // layout.
        dataBind.emptySearchColleague.root.visibility = if (profileList.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Sorts the profiles by Profile's natural ordering before handing them to the adapter.
        profileAdapter.items = profileList.sorted()
    }

    /**
     * The option section and results are shown one at a time; this pair and showResults always set
     * both views, so each call switches between the two.
     */
    private fun showSearch() {
        dataBind.optionSection.visibility = View.VISIBLE
        dataBind.results.visibility = View.GONE
    }

    private fun showResults() {
        dataBind.optionSection.visibility = View.GONE
        dataBind.results.visibility = View.VISIBLE
    }

    override fun getColorScheme() = colorScheme

    override fun getLayoutId() = R.layout.fragment_search

    override fun getTitleId() = R.string.search_title

    override fun getScreenName() = R.string.screen_search_colleague

    /**
     * Names the navigation item for SelectNavItem; the getters above give the resources for the
     * toolbar, layout, title and screen name.
     */
    override val navItem get() = R.id.nav_search
}
