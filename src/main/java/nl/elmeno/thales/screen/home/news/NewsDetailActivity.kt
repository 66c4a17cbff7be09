/*
 * Shows one news item, chosen by an int extra, by subscribing to a Flowable of that news paired
 * with its like state and rebuilding the binding, the content views, the bottom text and the tag
 * chips on each emission. If no Flowable is available at creation, it waits for one change in the
 * full news query results and tries once more, then closes if there is still none. The most
 * recently emitted news also gives the analytics screen name. onDestroy removes the pending Realm
 * listener and disposes the subscription.
 */
package nl.elmeno.thales.screen.home.news

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.RealmResults

import ma.lib.analytics.AnalyticsDI
import ma.lib.androidcomponents.viewcontroller.AbstractActivity

import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.BottomText
import nl.elmeno.thales.common.model.Content
import nl.elmeno.thales.common.model.ContentInfo
import nl.elmeno.thales.common.model.Like
import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.common.model.Tag
import nl.elmeno.thales.common.util.NavigationUtil
import nl.elmeno.thales.common.util.ViewUtil
import nl.elmeno.thales.common.view.EnterSharedElementCallback
import nl.elmeno.thales.databinding.ActivityNewsDetailBinding
import nl.elmeno.thales.databinding.NewsContentTagBinding

class NewsDetailActivity : AbstractActivity<ActivityNewsDetailBinding>() {

    companion object {
        const val NEWS_ID = "news id"
    }

    internal var news: Flowable<Pair<News, Like>>? = null
    private var newsDisposable: Disposable? = null
    private var latestItem: News? = null
    private var pendingNews: RealmResults<News>? = null

    /**
     * Read from the intent on every access; -1 means the extra is absent, and onResume then skips
     * tracking.
     */
    private val newsId get() = intent.getIntExtra(NewsDetailActivity.NEWS_ID, -1)

    override fun getScreenName(): String {
        // Before the first emission, a fixed name is returned; afterwards the category title (or
        // the general string) and the title are put into the screen-name format string.
        return if (latestItem == null) {
            "NewsDetailActivity"
        } else {
            val category = latestItem!!.category?.title ?: getString(R.string.screen_news_detail_general)
            val title = latestItem!!.title ?: ""
            getString(R.string.screen_news_detail, category, title)
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the toolbar and binding setup below, because the binding fields are filled
        // only from subscription emissions.
        updateNews(newsId)


        setSupportActionBar(dataBind.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        Injection.provideFadingToolbarConfiguration()?.configure(dataBind)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.sharedElementEnterTransition = NavigationUtil.makeSharedElementEnterTransition(this,
                    R.id.news_header_title, R.string.transition_title)
            setEnterSharedElementCallback(EnterSharedElementCallback(this))
        }

        val app = application as nl.elmeno.thales.common.Application
        val settingsService = app.services.settingsService

        // Only the logged-in flag is pushed to the layout here; the news and like fields come from
        // updateNews.
        dataBind.loggedIn = settingsService.hasLoggedInUser()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Analytics Service
        if (newsId != -1) {
            val analyticsService = AnalyticsDI.injector.analyticsService
            analyticsService.trackNewsView(newsId)
        }
    }

    @SuppressLint("CheckResult")
    private fun updateNews(id: Int, retry: Boolean = true) {
        val app: nl.elmeno.thales.common.Application = application as nl.elmeno.thales.common.Application
        this.news = app.services.newsService.getNewsWithLike(id)

        if (this.news == null) {
            if (!retry) {
                finish()
            } else {
                val realmResults = app.services.newsService.getAllNews(true)
                pendingNews = realmResults
                realmResults.addChangeListener(object : RealmChangeListener<RealmResults<News>> {
                    override fun onChange(news: RealmResults<News>) {
                        updateNews(id, false)
                        realmResults.removeChangeListener(this)
                    }

                })
            }
        } else {
            // doOnNext stores latestItem before the subscriber runs, so getScreenName reports the
            // item that is being shown.
            newsDisposable = this.news?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnNext { newsAndLike ->
                        latestItem = newsAndLike.first
                    }
                    ?.subscribe { newsAndLike ->
                        dataBind.like = newsAndLike.second
                        dataBind.news = newsAndLike.first

                        updateContent(newsAndLike.first.content, newsAndLike.first.bottomPageText)
                        updateTags(newsAndLike.first.tags)
                    }
        }
    }

    private fun updateTags(tags: RealmList<Tag>) {
        // Cleared on every emission so repeated updates replace the chips instead of adding
        // duplicates.
        dataBind.tagContainer.removeAllViews()

        for (it in tags) {
            val t = NewsContentTagBinding.inflate(layoutInflater)
            t.tag = it
            t.colored = it.my
            // Each chip captures its own tag, so a click opens the list for that tag id.
            t.root.setOnClickListener { v: View? -> startNewsByTagActivity(it.id) }
            dataBind.tagContainer.addView(t.root)
        }

        // The header and the container are hidden together when the list produced no chips, for
        // example an empty tag list.
        val visibility: Int = if (dataBind.tagContainer.childCount > 0) View.VISIBLE else View.GONE
        dataBind.tagHeader.root.visibility = visibility
        dataBind.tagContainer.visibility = visibility
    }

    private fun startNewsByTagActivity(id: Int) {
        val intent = Intent(this, NewsByTagActivity::class.java)
        // NewsByTagActivity must read the id under this same key.
        intent.putExtra("UseThisTagID", id)
        startActivity(intent)
    }

    private fun updateContent(contents: RealmList<Content>, bottomText: BottomText?) {
        // Rebuilt from scratch on each emission, the same as the tag container.
        dataBind.container.removeAllViews()

        // A single ContentInfo instance is passed to every createNewsContentView call in this
        // pass.
        val info = ContentInfo()

        contents.mapNotNull {
            // indexOf searches from the start of the list, so a duplicate element gets the index
            // of its first occurrence. Calls that return null add no view.
            ViewUtil.createNewsContentView(this, it, info, contents.indexOf(it))
        }.forEach {
            dataBind.container.addView(it)
        }

        // The bottom text is appended after all content views, and only when its text is non-null
        // and non-empty.
        if (bottomText?.text != null && bottomText.text!!.isNotEmpty()) {
            dataBind.container.addView(ViewUtil.createNewsBottomTextView(dataBind.container, bottomText.text!!))
        }
    }

    @SuppressLint("CheckResult")
    override fun onDestroy() {
        // Detaches a retry listener that may not have fired yet, so updateNews is not called after
        // the activity is destroyed.
        pendingNews?.removeAllChangeListeners()
        pendingNews = null
        newsDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_detail
    }
}
