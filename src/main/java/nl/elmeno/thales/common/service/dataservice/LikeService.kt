/*
 * Keeps a per-news like flag in the local Realm database and mirrors changes to the server.
 * getLike finds or creates the Like row. toggleLike flips the flag and the news like count at
 * once, then calls the matching endpoint and flips them back if it fails. Every write runs between
 * beginTransaction and commitTransaction on the database's realm.
 */
package nl.elmeno.thales.common.service.dataservice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ma.lib.androidcomponents.database.Database

import nl.elmeno.thales.common.model.Like
import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.common.service.ApiService

import timber.log.Timber

class LikeService(val database: Database, val apiService: ApiService) {

    /**
     * Asks for creation, so a missing row is inserted before it is returned.
     */
    fun getLike(newsId: Int) = getLike(newsId, true)!!

    // Returns null when no like is stored for the news item yet
    internal fun getLikeNoCreate(newsId: Int): Like? = getLike(newsId, false)

    /**
     * Takes the first Like whose newsId matches. When none exists and createIfNull is set, it
     * inserts one with isLiked false and returns the copy from copyToRealm.
     */
    private fun getLike(newsId: Int, createIfNull: Boolean): Like? {
        val realm = database.realm
        var like = realm.where(Like::class.java)
            .equalTo("newsId", newsId)
            .findFirst()
        if (like == null && createIfNull) {
            realm.beginTransaction()
            like = realm.copyToRealm(Like(newsId = newsId, isLiked = false))
            realm.commitTransaction()
        }
        return like
    }

    fun toggleLike(news: News) {
        val like = getLike(news.id)
        // The endpoint is chosen from the state before the local toggle, so an item that is
        // already liked calls unlikeNews.
        val observable = if (like.isLiked) {
            apiService.unlikeNews(news.id)
        } else {
            apiService.likeNews(news.id)
        }

        // We toggle the like locally before we know if the internet call succeeded.
        // If the internet call did not succeed we toggle the like again locally.
        toggleLikeLocally(news, like)

        // Successful emissions are ignored. An error is logged and undone by toggling again on the
        // main thread.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {},
                onError = {
                    Timber.e(it)
                    toggleLikeLocally(news, like)
                }
            )
    }

    private fun toggleLikeLocally(news: News, like: Like) {
        val realm = database.realm
        realm.beginTransaction()
        // With 5 likes, a liked item drops to 4 and becomes unliked, while an unliked one rises to
        // 6 and becomes liked.
        val likeCountDifferential = if (like.isLiked) -1 else 1
        news.likes += likeCountDifferential
        like.isLiked = !like.isLiked
        realm.commitTransaction()
    }

}
