/*
 * Shows a list of events that the user can filter with a search field in the toolbar. Taps and
 * typing become Input values pushed into a PublishSubject, which is handed to the view model's
 * processInputs. Each viewState emission then redraws the list, the loading and empty views, and
 * the toolbar for search or normal mode. onCreateView wires the views and creates the view model,
 * which onResume needs before it subscribes; the disposables from onResume are added to
 * clearOnStop.
 */
package nl.elmeno.thales.screen.event

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.decorator.DividerDecoration
import ma.lib.androidcomponents.utility.setTopMargin
import ma.lib.androidcomponents.view.ResEmptyContent
import ma.lib.androidcomponents.view.RightDrawableOnTouchListener
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.view.hideKeyboard
import ma.lib.androidcomponents.view.requestKeyboard
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.setToolbar
import ma.lib.androidcomponents.viewcontroller.supportActionBar

import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.NavigationUtil
import nl.elmeno.thales.databinding.FragmentEventListWithFilterBinding

class EventListWithFilterFragment : AbstractFragment<FragmentEventListWithFilterBinding>() {

    private lateinit var viewModel: EventListViewModel

    private val emptyContent = ResEmptyContent(
        titleRes = R.string.title_empty_event,
        textRes = R.string.text_empty_event,
        drawableRes = R.drawable.ic_empty_event
    )
    /**
     * Only EventItem rows open the detail screen; other rows, such as the image header, match no
     * branch and ignore clicks.
     */
    private val recyclerViewAdapter = GenericRecyclerAdapter<ItemViewModel<*, *>>().apply {
        itemClickListener = { vm, dataBinding, _ ->
            when (vm) {
                is EventItem<*, *> -> NavigationUtil.showEventDetail(
                    dataBinding.context,
                    vm.event,
                    dataBinding.root,
                    false
                )
            }
        }
    }
    /**
     * Subjects push events only to current observers, so an Input emitted while nothing is
     * subscribed is dropped.
     */
    private val inputs: PublishSubject<Input> = PublishSubject.create()

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty query, so an emptied field sends Search("").
            inputs.onNext(Search(s?.toString() ?: ""))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val spacingDecorator = DividerDecoration(
        stroke = 2
    )

    override fun getLayoutId() = R.layout.fragment_event_list_with_filter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Binds the title, text and image that the layout shows when there are no events.
        dataBind.setEmptyContent(emptyContent)

        dataBind.recyclerView.adapter = recyclerViewAdapter
        dataBind.recyclerView.layoutManager = LinearLayoutManager(context)

        dataBind.recyclerView.addItemDecoration(spacingDecorator)

        //inject view model
        viewModel = ViewModelProvider(
            this,
            EventListViewModelProvider(services!!.eventService)
        ).get(EventListViewModel::class.java)

        // The button enters search mode; the right-hand drawable of the search field leaves it, so
        // the mode can be toggled both ways from the toolbar.
        dataBind.rightButtonContainer.setOnClickListener {
            inputs.onNext(ToggleSearch(true))
        }
        dataBind.searchField.addTextChangedListener(searchWatcher)
        dataBind.searchField.setOnTouchListener(RightDrawableOnTouchListener {
            inputs.onNext(ToggleSearch(false))
        })
        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the toolbar is registered with the activity again each time the
        // fragment returns.
        activity.setToolbar(dataBind.toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)

        // Each state sets everything it controls: the progress bar shows only while loading, and
        // the empty view is hidden only once loading is done and items exist. onError is empty, so
        // an error ends the stream without any visible change.
        clearOnStop += viewModel.viewState()
            .subscribeBy(
                onError = {},
                onNext = {
                    dataBind.emptyActivities.progressBar.visibility =
                        if (it.isLoading) View.VISIBLE else View.GONE

                    dataBind.emptyActivities.root.visibility =
                        if (!it.isLoading && it.items.isNotEmpty()) View.GONE else View.VISIBLE

                    recyclerViewAdapter.setItems(it.items)

                    // top navigation
                    if (it.isSearching) {
                        dataBind.title.setTextColor(
                            ContextCompat.getColor(
                                dataBind.context,
                                R.color.black
                            )
                        )
                        dataBind.title.setText(R.string.event_title_filtering)

                        dataBind.toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.white
                            )
                        )

                        dataBind.rightButtonContainer.visibility = View.GONE
                        dataBind.searchField.visibility = View.VISIBLE

                        // Moves the list below both the toolbar and the search field, e.g. 56 + 48
                        // = 104 px; both heights read 0 if layout has not run yet.
                        dataBind.recyclerView.setTopMargin(dataBind.toolbar.height + dataBind.searchField.measuredHeight)

                        // Asks for the keyboard again on every state emitted while searching,
                        // including states triggered by typing.
                        dataBind.searchField.requestKeyboard()
                    } else {
                        // True when the first row is an EventTextOverImageHeader; the image header
                        // then sits behind the transparent toolbar.
                        val showHeader =
                            it.items.isNotEmpty() && it.items[0] is EventTextOverImageHeader

                        // White title over the header image, black over the plain background.
                        dataBind.title.setTextColor(
                            ContextCompat.getColor(
                                dataBind.context,
                                if (showHeader) R.color.white else R.color.black
                            )
                        )
                        dataBind.title.setText(R.string.event_title)

                        dataBind.toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.transparent
                            )
                        )

                        dataBind.rightButtonContainer.setImageResource(
                            if (showHeader) R.drawable.ic_search_event_white else R.drawable.ic_search_event_black
                        )
                        dataBind.rightButtonContainer.visibility = View.VISIBLE
                        dataBind.searchField.visibility = View.GONE

                        // A margin of 0 lets the header image run under the toolbar; without a
                        // header, rows begin below it.
                        dataBind.recyclerView.setTopMargin(if (showHeader) 0 else dataBind.toolbar.height)

                        // When the field holds text, the clear below fires searchWatcher, which
                        // sends Search(""), so leaving search mode also drops the filter.
                        dataBind.root.hideKeyboard()
                        //clear search to get back to non-filtered results
                        dataBind.searchField.text?.clear()
                    }
                }
            )

        // Subscribes to view effects and ignores both their values and their errors.
        clearOnStop += viewModel.viewEffects()
            .subscribeBy(
                onError = {},
                onNext = {}
            )

        //start listening to input changes
        clearOnStop += viewModel.processInputs(inputs)
    }
}
