/*
 * Serves hobby and expertise tags to search from the local Realm database and refreshes all tag
 * types from the API. fetchAllSearchTags writes the API response into the database, and the query
 * methods return RealmResults read from that same database.
 */
package nl.elmeno.thales.common.service.dataservice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Case
import io.realm.RealmObject
import io.realm.RealmResults

import timber.log.Timber

import ma.lib.androidcomponents.database.Database
import ma.lib.profile.Expertise
import ma.lib.profile.Hobby

import nl.elmeno.thales.common.service.ApiService

class SearchTagService(private val apiService: ApiService,
                       private val database: Database) {

    // Realm objects
    fun getHobbyList() : RealmResults<Hobby> {
        // Results come back sorted ascending by title.
        return database.realm.where(Hobby::class.java).sort("title").findAll()
    }

    fun getExpertiseList() : RealmResults<Expertise> {
        return database.realm.where(Expertise::class.java).sort("title").findAll()
    }

    // Get all info from API and save into database
    fun fetchAllSearchTags() {
        apiService.getAllInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                   // Each list is null-checked separately, so a missing section in the response
                   // skips only that type and keeps its stored data.
                   it.expertises?.let { database.updateData(it) }
                   it.hobbies?.let { database.updateData(it)}
                   it.departments?.let { database.updateData(it)}
                   it.locations?.let { database.updateData(it)}
                   it.functions?.let { database.updateData(it)}
                }, { error: Throwable? ->
                    Timber.e(error)
                })
    }

    // Case insensitive search on the title, sorted by title
    fun <T: RealmObject> search(c: Class<T>, text: String): RealmResults<T> {
        // Matches text anywhere in the title regardless of case, so "pain" finds "Painting"; the
        // class passed in must have a title field, which the query reads.
        return database.realm.where(c)
                .contains("title", text, Case.INSENSITIVE)
                .sort("title")
                .findAll()
    }
}
