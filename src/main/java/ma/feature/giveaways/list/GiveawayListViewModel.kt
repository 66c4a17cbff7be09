/*
 * Turns list-screen inputs into a view state and one-off navigation effects. Inputs pass through
 * unchanged as results. Each Resume starts a fresh combined subscription to the service's credits
 * and giveaways streams and merges their latest values into one loading, error or content state.
 * Each GiveawayChoice becomes a Navigate carrying the chosen id.
 */
package ma.feature.giveaways.list

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import ma.feature.giveaways.Giveaway
import ma.feature.giveaways.GiveawayService
import ma.lib.androidcomponents.viewmodel.AbstractReactiveViewModel
import ma.lib.core.Content
import ma.lib.core.LCE
import ma.lib.core.LCError
import ma.lib.core.Loading

class GiveawayListViewModel(private val service: GiveawayService) : AbstractReactiveViewModel<Input, Input, GiveawayViewState, Navigate>(
) {

    init {
        initializeInputEmitters()
    }

    override fun inputToResult() = ObservableTransformer<Input, Input> {  it }
    override fun resultToViewState() = ObservableTransformer<Input, GiveawayViewState> {
            it.filter { it is Input.Resume }
            .switchMap { Observable.combineLatest(service.credits(), service.giveaways(), BiFunction { credits: LCE<Int>, giveaways: LCE<List<Giveaway>> ->
                credits to giveaways
            }) }
                .map<LCE<GiveAwayViewInfo>> {
                    val (credits, giveaways) = it
                    // Loading wins over everything; a giveaway error is reported before a credits error
                    if (credits is Loading || giveaways is Loading) {
                        Loading()
                    } else {
                        // For example, credits Content(5) with a giveaways LCError yields that
                        // giveaway error.
                        when {
                            giveaways is LCError -> LCError(giveaways.error)
                            credits is LCError -> LCError(credits.error)
                            credits is Content && giveaways is Content -> {
                                val myCredits = credits.value
                                val items = giveaways.value
                                    .map { GiveawayViewModel(it.id, it.title, it.duration, it.creditCost) }

                                Content(GiveAwayViewInfo(myCredits, items))
                            }
                            else -> LCError(IllegalStateException("wtf?"))
                        }
                    }
                }.map { GiveawayViewState(it) }
    }

    override fun resultToViewEffect() = ObservableTransformer<Input, Navigate> {
        it.ofType(Input.GiveawayChoice::class.java).map { Navigate(it.id) }
    }

    /**
     * The screen shows Loading until the first Resume produces combined data.
     */
    override fun initialViewState() = GiveawayViewState(Loading())
}
