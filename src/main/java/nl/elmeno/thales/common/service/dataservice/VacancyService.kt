/*
 * Serves vacancies from the local Realm database and refreshes them from the API when they are
 * read, at most once every five minutes. Reading all vacancies or running a filtered search may
 * start a fetch, and the response is written into the database. Results always come from a local
 * query, sorted newest first by publication date. The option lists each take the distinct values
 * of one field and mark the ones held in the saved filter. Filter state is read from and saved to
 * the settings service.
 */
package nl.elmeno.thales.common.service.dataservice

import android.content.Context
import android.text.TextUtils
import io.reactivex.Flowable
import io.realm.Case
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.util.concurrent.TimeUnit
import ma.lib.androidcomponents.database.Database
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.JobCategorySelection
import nl.elmeno.thales.common.model.Vacancy
import nl.elmeno.thales.common.service.ApiService
import nl.elmeno.thales.common.service.SettingsService
import nl.elmeno.thales.screen.vacancy.Filter
import timber.log.Timber

class VacancyService(private val context: Context,
                     private val database: Database,
                     private val apiService: ApiService,
                     private val settingsService: SettingsService) {
    /**
     * Time of the last fetch start in milliseconds; 0 makes the next shouldFetch call return true.
     */
    private var lastFetch: Long = 0

    /**
     * If lastFetch was set at 10:00:00, another fetch is allowed from 10:05:00; because of >=,
     * exactly five minutes counts.
     */
    private fun shouldFetch() =
        System.currentTimeMillis() - lastFetch >= TimeUnit.MINUTES.toMillis(5)

    private fun fetchAll() {
        // Set before the request so reads made while it is pending do not start another fetch; the
        // error handler resets it to 0 so the next read retries.
        lastFetch = System.currentTimeMillis()
        apiService.getAllVacancies()
            .doOnError { lastFetch = 0 }
            .subscribe(
                {
                    // keepOnly is called with the fetched list before updateData, and this order
                    // is kept.
                    database.keepOnly(it, Vacancy::class.java)
                    database.updateData(it)
                },
                { Timber.e(it) })
    }

    private fun queryAll(): RealmQuery<Vacancy> = database.realm.where(Vacancy::class.java)

    private fun findSorted(query: RealmQuery<Vacancy>): RealmResults<Vacancy> = query
        .sort("pubDate", Sort.DESCENDING)
        .findAll()

    val all: RealmResults<Vacancy>
        get() {
            if (shouldFetch()) {
                fetchAll()
            }

            // The returned results come from the local query, not from the fetch response.
            return findSorted(queryAll())
        }

    /**
     * Sorting happens before distinct, so options come out in ascending order without duplicates,
     * and an option is selected when the saved filter has the same string.
     */
    val departments: List<JobCategorySelection>
        get() {
            val filter = settingsService.retrieveFilter()
            val currentSelection = filter.chosenDepartments

            return queryAll()
                .sort("jobCategory", Sort.ASCENDING)
                .findAll()
                .map { it.jobCategory }
                .distinct()
                .map { JobCategorySelection(it, currentSelection.contains(it)) }
        }

    val contractTypes: List<JobCategorySelection>
        get() {
            val filter = settingsService.retrieveFilter()
            val currentSelection = filter.chosenContractTypes

            return queryAll()
                .sort("jobType", Sort.ASCENDING)
                .findAll()
                .map { it.jobType }
                .distinct()
                .map { JobCategorySelection(it, currentSelection.contains(it)) }
        }

    val locations: List<JobCategorySelection>
        get() {
            val filter = settingsService.retrieveFilter()
            val currentSelection = filter.chosenLocations

            return queryAll()
                .sort("location", Sort.ASCENDING)
                .findAll()
                .map { it.location }
                .distinct()
                .map { JobCategorySelection(it, currentSelection.contains(it)) }
        }

    /**
     * Each distinct resource id is turned into its label text, and that text is compared with the
     * saved selection.
     */
    val accessLevels: List<JobCategorySelection>
        get() {
            val filter = settingsService.retrieveFilter()
            val currentSelection = filter.chosenAccessLevels

            // isInternal holds a string resource id for the access level label
            return queryAll()
                .sort("internal", Sort.ASCENDING)
                .findAll()
                .map { it.isInternal }
                .distinct()
                .map { JobCategorySelection(context.resources.getString(it), currentSelection.contains(context.resources.getString(it))) }
        }

    /**
     * Returns null when no vacancy has this id.
     */
    fun getVacancyById(id: Int): Vacancy? {
        return queryAll().equalTo("id", id).findFirst()
    }

    /**
     * Emits each time the matching results change; empty results are dropped, so subscribers only
     * get an existing vacancy.
     */
    fun byId(id: Int): Flowable<Vacancy> = queryAll()
        .equalTo("id", id)
        .findAll()
        .asFlowable()
        .filter { !it.isEmpty() }
        .map { it.first() }

    val selectedCategoryCount: Int
        get() {
            return settingsService.selectedItemCount
        }

    /**
     * Uses the four selections currently stored in settings.
     */
    fun getVacanciesMatchingFiltersAndSearchText(searchText: String?) : RealmResults<Vacancy> {
        return getVacanciesMatchingFiltersAndSearchText(settingsService.selectedDepartments,
                                                        settingsService.selectedContractTypes,
                                                        settingsService.selectedLocations,
                                                        settingsService.selectedAccessLevels,
                                                        searchText)
    }

    private fun getVacanciesMatchingFiltersAndSearchText(matchingDepartments: Set<String>?,
                                                         matchingContractTypes: Set<String>?,
                                                         matchingLocations: Set<String>?,
                                                         matchingAccessLevels: Set<String>?,
                                                         searchText: String?) : RealmResults<Vacancy> {

        if (shouldFetch()) {
            fetchAll()
        }

        var query = queryAll()
        // A null or empty selection puts no limit on that field.
        if (!matchingDepartments.isNullOrEmpty()){
            query = query.`in`("jobCategory", matchingDepartments.toTypedArray())
        }
        if (!matchingContractTypes.isNullOrEmpty()){
            query = query.`in`("jobType", matchingContractTypes.toTypedArray())
        }
        if (!matchingLocations.isNullOrEmpty()){
            query = query.`in`("location", matchingLocations.toTypedArray())
        }
        // If the selection is only the internal label, wantInternal is true and wantExternal is
        // false, so the query keeps "internal" values containing "true". If both kinds of label
        // are selected, the two flags are equal and no access condition is added.
        if (!matchingAccessLevels.isNullOrEmpty()){
            val internalLabel = context.resources.getString(R.string.access_level_internal)
            val wantInternal = matchingAccessLevels.contains(internalLabel)
            val wantExternal = matchingAccessLevels.any { it != internalLabel }
            if (wantInternal != wantExternal) {
                query = query.contains("internal", wantInternal.toString())
            }
        }
        // A null or empty search text leaves titles unfiltered; otherwise the title must contain
        // the text, ignoring case.
        if(!TextUtils.isEmpty(searchText)){
            query = query.contains("title", searchText!!, Case.INSENSITIVE)
        }

        return findSorted(query)
    }

    val filter: Filter
        get() {
            return settingsService.retrieveFilter()
        }

    /**
     * A null filter is ignored and the stored one stays.
     */
    fun saveFilter(filter: Filter?) {
        if (null != filter) {
            settingsService.saveFilter(filter)
        }
    }
}
