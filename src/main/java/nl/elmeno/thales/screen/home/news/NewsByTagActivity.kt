/*
 * Lists the news of one tag, whose id comes from the launch intent extra, or 0 when the extra is
 * absent. The tag and a live Realm result set are loaded once in onCreate. Each time the results
 * change, the injected factory turns them into item view models and hands them to the adapter. The
 * change listener is attached only between onResume and onPause. A tap on a news item opens its
 * detail view.
 */
package nl.elmeno.thales.screen.home.news

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.realm.RealmChangeListener
import io.realm.RealmResults
import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.common.model.Tag
import nl.elmeno.thales.common.util.NavigationUtil
import nl.elmeno.thales.databinding.ActivityNewsByTagBinding
import nl.elmeno.thales.screen.home.news.adapter.NewsItem

class NewsByTagActivity : AbstractActivity<ActivityNewsByTagBinding>(), RealmChangeListener<RealmResults<News>> {

  companion object {
    const val KEY_TAG_ID = "UseThisTagID"
  }

  private var items: RealmResults<News>? = null
  /**
   * When the extra is missing this stays 0, and both the tag lookup and the news query then use 0.
   */
  private var tagId: Int = 0
  internal var tag: Tag? = null
  private var adapter = GenericRecyclerAdapter<ItemViewModel<*, *>>()
  private var viewModelFactory: GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>> =
    Injection.provideNewsViewModelFactory(false)

  /**
   * Shows "?" while the tag is null, for example before onCreate has run or when no tag matched
   * the id.
   */
  override fun getScreenName(): String =
    getString(R.string.screen_news_by_tag, tag?.title ?: "?")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    tagId = intent?.getIntExtra(KEY_TAG_ID, 0) ?: 0

    setSupportActionBar(dataBind.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowTitleEnabled(false)

    tag = (application as nl.elmeno.thales.common.Application).services.tagService.getTagById(tagId)
    dataBind.title = tag?.title
    items = (application as nl.elmeno.thales.common.Application).services.newsService.getNewsForTagId(tagId)

    // Only NewsItem entries react to a tap; any other view model in the list is ignored.
    adapter.itemClickListener = { item, binding, _ ->
      if (item is NewsItem) NavigationUtil.showNewsDetail(this@NewsByTagActivity, item.news, binding.root, false)
    }

    dataBind.tagRecycler.adapter = adapter
    dataBind.tagRecycler.layoutManager = LinearLayoutManager(this)
    // The provider returns several decorators, and each one is added in turn.
    Injection.provideNewsListSpacingDecorator(this).forEach { dataBind.tagRecycler.addItemDecoration(it) }
  }

  override fun onResume() {
    super.onResume()
    // The listener is attached in onResume and removed in onPause, so Realm updates never reach a
    // paused activity; the results are shown here, as Realm calls the listener only for later changes.
    items?.addChangeListener(this)
    items?.let { onChange(it) }
  }

  override fun onPause() {
    super.onPause()
    items?.removeChangeListener(this)
  }

  override fun onChange(t: RealmResults<News>) {
    // Every change rebuilds the whole list from the current results, and the produced list
    // replaces the adapter's items.
    adapter.setItems(viewModelFactory.produce(t))
  }

  override fun getLayoutId(): Int = R.layout.activity_news_by_tag
}
