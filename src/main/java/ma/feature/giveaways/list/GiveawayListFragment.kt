/*
 * Shows a scrollable list of giveaways with the user's available credits, and opens a giveaway's
 * details when one is tapped. onCreateView builds the view model and sets up the recycler, and
 * item taps push a GiveawayChoice into a subject. onStart then subscribes to view state, sends
 * Resume plus the taps as inputs, and starts GiveawayActivity for each view effect. Every
 * subscription goes to clearOnStop. onCreateView must run before onStart, because onStart reads
 * the view model.
 */
package ma.feature.giveaways.list

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import ma.feature.giveaways.GiveawayActivity
import ma.feature.giveaways.GiveawayDI
import ma.feature.giveaways.R
import ma.feature.giveaways.databinding.FragmentGiveawayListBinding
import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.decorator.DividerDecoration
import ma.lib.androidcomponents.view.SelectNavItem
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.core.Content
import ma.lib.core.Loading
import ma.lib.core.entity.ComplexUnit
import nl.elmeno.strings.Strings

class GiveawayListFragment : AbstractFragment<FragmentGiveawayListBinding>(), ToolbarFragment.ToolbarSetting,
    SelectNavItem {

  /**
   * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var giveawayListViewModel: GiveawayListViewModel

  override fun getTitleId() = R.string.giveaway_list_title
  override fun getLayoutId(): Int = R.layout.fragment_giveaway_list
  override val navItem = R.id.nav_giveaways

  private val recyclerAdapter = GenericRecyclerAdapter<ItemViewModel<*, *>>()
  /**
   * Lives as long as the fragment, across view re-creation. Being a PublishSubject, it drops taps
   * made while processInputs is not subscribed, such as after stop.
   */
  private val clickObservable = PublishSubject.create<Input.GiveawayChoice>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    val root = super.onCreateView(inflater, container, savedInstanceState)

    // A new view model is built on every view creation, so no state is kept from an earlier view.
    giveawayListViewModel = GiveawayListViewModel(GiveawayDI.giveawayService)

    dataBind.recyclerView.adapter = recyclerAdapter


    dataBind.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    // Divider of 1dp with 20dp margins on both sides
    dataBind.recyclerView.addItemDecoration(
      DividerDecoration(
        ContextCompat.getColor(dataBind.root.context, R.color.giveaway_divider),
        ComplexUnit.DP.toPx(dataBind.root.context, 1),
        ComplexUnit.DP.toPx(dataBind.root.context, 20),
        ComplexUnit.DP.toPx(dataBind.root.context, 20)
      )
    )

    // Only GiveawayViewModel items become choices. Taps on any other item type are ignored.
    recyclerAdapter.itemClickListener = { item, _, _ ->
      if (item is GiveawayViewModel)
        clickObservable.onNext(Input.GiveawayChoice(item.id))
    }

    return root
  }

  override fun onStart() {
    super.onStart()

    // State is subscribed in onStart and the disposable goes to clearOnStop, so each start
    // starts a fresh subscription and stop ends it; errors are swallowed so the screen keeps its
    // last state.
    clearOnStop += giveawayListViewModel.viewState().subscribeBy(onError = {},
        onNext = {
          if (it.viewInfo is Loading) {
            // While loading, the empty view replaces the list.
            dataBind.emptyView.root.visibility = View.VISIBLE
            dataBind.contentView.visibility = View.GONE
          } else if (it.viewInfo is Content<*>) {
            // Assumes any Content here carries a GiveAwayViewInfo; any other value makes the cast
            // throw.
            val giveawayViewInfo = (it.viewInfo as Content<*>).value as GiveAwayViewInfo
            val creditsAvailable: Int = giveawayViewInfo.pointsAvailable
            // The plural form is chosen by the count, which is also the format argument. For
            // example, 1 picks the "one" form with 1 filled in.
            val stringCredits =
              resources.getQuantityString(R.plurals.credits, creditsAvailable, creditsAvailable)
            // Only the credits phrase inside the full sentence gets the accent colour.
            dataBind.creditCountView.text = Strings.addMarkup(
                resources.getString(R.string.credits_available, stringCredits), stringCredits,
                ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.colorAccent, null)))
            recyclerAdapter.setItems(giveawayViewInfo.options)
            dataBind.emptyView.root.visibility = View.GONE
            dataBind.contentView.visibility = View.VISIBLE
          }
        })

    // Resume is emitted once per start, so each return to the screen asks the view model for fresh
    // state alongside the taps.
    clearOnStop += giveawayListViewModel.processInputs(
        listOf(Observable.just(Input.Resume), clickObservable))

    // Each effect's id selects the giveaway that GiveawayActivity opens.
    clearOnStop += giveawayListViewModel.viewEffects().subscribeBy(onNext = {
      GiveawayActivity.start(context, it.id)
    })

  }
}
