/*
 * Shows the events returned by the event service's getAll in a list screen. The base list fragment
 * is given the screen name, title, navigation item and empty-state content. This class supplies
 * the query results and an adapter over them, and a tap on an event opens its detail screen.
 */
package nl.elmeno.thales.screen.event

import androidx.recyclerview.widget.RecyclerView

import io.realm.RealmResults

import ma.lib.androidcomponents.view.ResEmptyContent

import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.RealmObjectListFragment
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.util.NavigationUtil

class EventListFragment : RealmObjectListFragment<Event>() {
    override fun getScreenName(): Int = R.string.screen_event_list
    override fun getTitleId(): Int = R.string.event_title
    override val navItem: Int = R.id.nav_event

    override val emptyContent get() =
        ResEmptyContent(R.string.title_empty_event, R.string.text_empty_event, R.drawable.ic_empty_event)

    /**
     * Built on first access. Reading allItems here also runs the event query at that point.
     */
    override val recyclerViewAdapter: RecyclerView.Adapter<*> by lazy {
        EventListAdapter(allItems).apply {
            // When the fragment is no longer attached to an activity, activity is null and the tap
            // is ignored. The root view of the tapped item is passed along to the detail
            // navigation.
            onItemClickListener = { event, binding, _ ->
                activity?.let { NavigationUtil.showEventDetail(it, event, binding.root) }
            }
        }
    }

    override val allItems: RealmResults<Event> by lazy {
        // Throws if services is still null when the list is first read.
        services!!.eventService.getAll()
    }
}
