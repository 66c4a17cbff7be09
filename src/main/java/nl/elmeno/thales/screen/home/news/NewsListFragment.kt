/*
 * Shows news from a Realm query, either all news or only favorites depending on a fragment
 * argument, and keeps the list in step with the data. onViewCreated sets up the recycler, picks
 * the query and renders once. onResume then registers the fragment as the query's change listener,
 * and every change rebuilds the adapter items and switches an empty layout that is inflated lazily
 * from one of two stubs. In all-news mode, swiping triggers a reload, and the service's loading
 * stream drives either the swipe spinner or the empty layout's progress bar.
 */
package nl.elmeno.thales.screen.home.news

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmChangeListener
import io.realm.RealmResults
import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.common.util.NavigationUtil
import nl.elmeno.thales.databinding.EmptyNewsBinding
import nl.elmeno.thales.databinding.FragmentPagerBinding
import nl.elmeno.thales.screen.home.news.adapter.NewsItem

class NewsListFragment : AbstractFragment<FragmentPagerBinding>(), RealmChangeListener<RealmResults<News>>
{
    companion object { const val KEY_MODE_FAVORITES = "KeyModeFavorites" }

    private var emptyLayout: View? = null

    private var adapter = GenericRecyclerAdapter<ItemViewModel<*, *>>()
    private var viewModelFactory: GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>> = Injection.provideNewsViewModelFactory( true )
    private var favoritesMode = false
    private lateinit var newsItems: RealmResults<News>

    override fun getLayoutId(): Int { return R.layout.fragment_pager }

    /**
     * With no arguments, or no such key, the fragment runs in all-news mode.
     */
    private fun isFavoritesMode(): Boolean { return arguments != null && arguments!!.getBoolean(KEY_MODE_FAVORITES, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Cleared for each new view, so the empty layout is looked up again from the current stubs
        // rather than kept from an earlier view.
        emptyLayout = null
        favoritesMode = isFavoritesMode()

        // Favorites support no pull-to-refresh, so it is disabled; in all-news mode a swipe asks
        // the service to reload all news.
        if(favoritesMode) dataBind.refresh.isEnabled = false
        else dataBind.refresh.setOnRefreshListener { services!!.newsService.getAllNews(true) }

        adapter.itemClickListener = { item, binding, position ->
            when(item) { is NewsItem -> NavigationUtil.showNewsDetail(activity, item.news, binding.root, position == 0) } }

        dataBind.newsRecycler.adapter = adapter
        Injection.provideNewsListSpacingDecorator( activity ).forEach { dataBind.newsRecycler.addItemDecoration( it ) }
        dataBind.newsRecycler.layoutManager = LinearLayoutManager(activity)

        newsItems = if (favoritesMode) services!!.newsService.favoriteNews
        else services!!.newsService.allNews

        // Renders once right away, because the change listener is not attached until onResume.
        onChange(newsItems)

        Injection.provideFadingToolbarConfiguration()?.configure( dataBind.newsRecycler, dataBind.toolbarScrim )
    }

    override fun onResume()
    {
        super.onResume()
        // The listener lives from onResume to onPause, so changes made while paused are not
        // delivered. Calling onChange here brings the list and its empty state back in line.
        newsItems.addChangeListener(this)
        onChange(newsItems)
        if(!favoritesMode)
            // A new subscription is added to clearOnStop on every resume.
            clearOnStop += services!!.newsService.loading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onNext = {
                        if(it)
                        {
                            // The empty layout's spinner is shown only if the swipe spinner is not
                            // already running and the empty layout exists and is visible.
                            if(!dataBind.refresh.isRefreshing && emptyLayout != null && emptyLayout!!.visibility != View.GONE)
                                DataBindingUtil.findBinding<EmptyNewsBinding>(emptyLayout!!)?.progressBar?.visibility = View.VISIBLE
                        }
                        else
                        {
                            // Only one spinner is active at a time, so loading ends by stopping
                            // the swipe spinner if it runs, or else by hiding the empty layout's
                            // spinner.
                            if(dataBind.refresh.isRefreshing) dataBind.refresh.isRefreshing = false
                            else if(emptyLayout != null && emptyLayout!!.visibility != View.GONE)
                                DataBindingUtil.findBinding<EmptyNewsBinding>(emptyLayout!!)?.progressBar?.visibility = View.GONE
                        }
                    }
                )
    }

    override fun onPause()
    {
        super.onPause()
        // Pairs with the addChangeListener in onResume, so each resume registers the listener only
        // once.
        newsItems.removeChangeListener(this)
        dataBind.refresh.isRefreshing = false
    }

    private fun toggleEmptyLayout()
    {
        if(newsItems.isEmpty()) showEmptyLayout()
        else hideEmptyLayout()
    }

    private fun showEmptyLayout()
    {
        registerEmptyLayoutWithParent(true)

        // A stub loses its parent once inflated, so the empty layout only needs to be shown again
        if(dataBind.emptyFavoritesStub.parent == null || dataBind.emptyNewsStub.parent == null)
            emptyLayout!!.visibility = View.VISIBLE
        else
        {
            // The inflated view is bound so that the loading observer can later find its
            // EmptyNewsBinding and progress bar.
            if(favoritesMode) emptyLayout = dataBind.emptyFavoritesStub.inflate().also { DataBindingUtil.bind<ViewDataBinding>(it) }
            else emptyLayout = dataBind.emptyNewsStub.inflate().also { DataBindingUtil.bind<ViewDataBinding>(it) }
        }
    }

    private fun registerEmptyLayoutWithParent( isEmpty: Boolean )
    { if(parentFragment is NewsFragment) (parentFragment as NewsFragment).registerEmptyLayout( favoritesMode, isEmpty ) }

    private fun hideEmptyLayout()
    {
        emptyLayout?.let{ it.visibility =  View.GONE }
        registerEmptyLayoutWithParent( false )
    }

    override fun onChange(element: RealmResults<News>)
    {
        // Both the empty state and the rows come from the current results, converted into item
        // view models by the factory.
        toggleEmptyLayout()
        adapter.setItems( viewModelFactory.produce( element ) )
    }
}
