/*
 * Reads tags from the local Realm database and syncs them with the API, where the boolean field my
 * marks the user's own tags. fetchAllTags and updateTags both pass the server's returned tag list
 * to keepOnly and then to updateData on the main thread, logging any error.
 */
package nl.elmeno.thales.common.service.dataservice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import ma.lib.androidcomponents.database.Database
import nl.elmeno.thales.common.model.Tag
import nl.elmeno.thales.common.service.ApiService
import org.json.JSONArray
import timber.log.Timber

class TagService(private val database: Database,
                 private val apiService: ApiService)
{
    fun getAllTags(): RealmResults<Tag> {
        return database.realm
                .where(Tag::class.java)
                    .sort("title")
                    .findAll()
    }

    fun getTagCount(): Int {
        // Counts only tags with my set to true, not all stored tags.
        return database.realm.where(Tag::class.java)
                .equalTo("my", true)
                .findAll().size
    }

    fun fetchAllTags() {
        apiService.tags
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    database.keepOnly(it, Tag::class.java)
                    database.updateData(it)
                }, {
                    Timber.e(it)
                })
    }

    fun updateTags() {
        val myTags = database.realm.where(Tag::class.java).equalTo("my", true).sort("title").findAll()
        // The ids of the user's tags, ordered by title, become a JSON array string; ids 7 and 3
        // with titles B and A give "[3,7]".
        val tagIds = JSONArray().apply {
            myTags.forEach {
                put(it.id)
            }
        }
        apiService.setMyTags(tagIds.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    database.keepOnly(it, Tag::class.java)
                    database.updateData(it) }, {
                    Timber.e(it)
                })
    }

    fun getTagById(id: Int): Tag? {
        return database.realm.where(Tag::class.java).equalTo("id", id).findFirst()
    }

    @Suppress("UNUSED")
    fun saveAsFavorite(item: Tag, favorite: Boolean) {
        // The flag change is wrapped in a transaction opened and committed on database.
        database.beginTransaction()
        item.my = favorite
        database.commitTransaction()
    }
}
