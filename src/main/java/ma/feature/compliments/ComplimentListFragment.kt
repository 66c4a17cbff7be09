/*
 * Shows one list of compliments, either received or sent, picked by a filter kept in the
 * fragment's arguments. create writes the filter name into a Bundle, and the lazy filter property
 * reads it back through getFilter on first use. onCreateView sets up the vertical recycler, its
 * divider and row-click navigation. onStart subscribes to the filter's stream and either shows the
 * empty-state view or fills the adapter with ComplimentPresentation rows, adding the subscription
 * to clearOnStop.
 */
package ma.feature.compliments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.roundToInt
import ma.feature.compliments.databinding.FragmentComplimentListBinding
import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.decorator.DividerDecoration
import ma.lib.androidcomponents.utility.toPx
import ma.lib.androidcomponents.view.ResEmptyContent
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.Navigable

class ComplimentListFragment : AbstractFragment<FragmentComplimentListBinding>() {

    val adapter = GenericRecyclerAdapter<ItemViewModel<*, *>>()

    override fun getLayoutId() = R.layout.fragment_compliment_list

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)

        dataBind.recycler.layoutManager = LinearLayoutManager(inflater.context, RecyclerView.VERTICAL, false)
        dataBind.recycler.adapter = adapter

        // Clicks on rows that are not ComplimentPresentation are ignored, and so is navigation
        // when the hosting activity is not Navigable; the destination carries only the compliment
        // id.
        adapter.itemClickListener = { item, _, _ ->
            (item as? ComplimentPresentation)?.let {
                (activity as? Navigable)?.showDestination(
                        ma.lib.androidcomponents.navigation.Compliment(it.compliment.id)
                )
            }
        }

        // Sizes are given in dp, converted to pixels and rounded, so at density 3 the 0.5dp stroke
        // becomes 1.5px and rounds to 2.
        dataBind.recycler.addItemDecoration(
                DividerDecoration(
                        color = ContextCompat.getColor(dataBind.context, R.color.gray),
                        stroke = 0.5f.toPx(dataBind.context).roundToInt(),
                        paddingRight = 20.toPx(dataBind.context).roundToInt(),
                        paddingLeft = 20.toPx(dataBind.context).roundToInt()
                )
        )

        return root
    }

    override fun onStart() {
        super.onStart()

        // The error handler is empty, so a failing stream leaves whatever the list already shows.
        clearOnStop += filter.getItems().subscribeBy(
                onError = {},
                onNext = {
                    if (it.isEmpty()) {
                        // Only the empty-state view changes in this branch; the adapter keeps its
                        // current items.
                        dataBind.emptyContent.content = ResEmptyContent(
                                titleRes = R.string.compliment_empty_title,
                                textRes = R.string.compliment_empty_content,
                                drawableRes = R.drawable.ic_compliment
                        )

                        dataBind.emptyContent.root.visibility = View.VISIBLE
                    } else {
                        dataBind.emptyContent.root.visibility = View.GONE

                        // The sent flag is true only for the Sent filter, and it decides which
                        // party each row displays.
                        adapter.setItems(it.map { ComplimentPresentation(it, filter == Filter.Sent) })
                    }
                }
        )
    }

    /**
     * Each constant supplies its own stream from complimentService, and declaration order sets
     * both the pager tab order and the default filter, Received.
     */
    enum class Filter {

        Received {
            override fun getItems(): Observable<List<Compliment>> =
                    ComplimentDI.complimentService.receivedCompliments
        },
        Sent {
            override fun getItems(): Observable<List<Compliment>> =
                    ComplimentDI.complimentService.sentCompliments
        };

        abstract fun getItems(): Observable<List<Compliment>>

    }

    companion object {

        private const val KEY_FILTER = "KeyFilter"

        /**
         * The filter is stored by name so that getFilter can restore it with valueOf.
         */
        fun create(filter: Filter): ComplimentListFragment {
            val args = Bundle()
            args.putString(KEY_FILTER, filter.name)

            val fragment = ComplimentListFragment()
            fragment.arguments = args

            return fragment
        }

        // Falls back to the first filter when no arguments were given
        private fun getFilter(arguments: Bundle?): Filter =
                if (arguments == null) {
                    Filter.values().first()
                } else {
                    // A missing key also falls back to the first filter, while a name that matches
                    // no constant makes valueOf throw IllegalArgumentException.
                    val filterName = arguments.getString(KEY_FILTER, Filter.values().first().name)
                    Filter.valueOf(filterName)
                }

    }

    /**
     * Lazy, so the arguments are read on first access in onStart, after create has attached them.
     */
    val filter: Filter by lazy {
        getFilter(arguments)
    }

}
