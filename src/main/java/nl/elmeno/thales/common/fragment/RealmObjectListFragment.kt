/*
 * Base list screen that shows Realm query results in a RecyclerView with spacing between rows. If
 * the results are empty when the view is created, it shows an empty-state panel with a progress
 * bar. The bar hides after five seconds or at the first data change, and the panel hides once
 * items arrive. The one-shot change listener is created in onCreateView, attached in onResume and
 * detached in onPause, and it clears itself after firing.
 */
package nl.elmeno.thales.common.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmResults
import ma.lib.androidcomponents.recycler.decorator.SpacingDecorator
import ma.lib.androidcomponents.view.ResEmptyContent
import ma.lib.androidcomponents.view.SelectNavItem
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.FragmentEventListBinding

abstract class RealmObjectListFragment<RO: RealmObject> : AbstractFragment<FragmentEventListBinding>(), ToolbarFragment.ToolbarSetting, SelectNavItem {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_event_list

    protected abstract val recyclerViewAdapter: RecyclerView.Adapter<*>

    protected abstract val emptyContent: ResEmptyContent

    protected abstract val allItems: RealmResults<RO>
    protected var realmChangeListener: RealmChangeListener<RealmResults<RO>>? = null

    private val spacingDecorator: SpacingDecorator
        get() {
            // A new decorator is built on every read, and the read throws if the fragment has no
            // activity, so it must only be read while attached.
            val spacingDecorator = SpacingDecorator(activity!!, R.dimen.divider_stroke)
            spacingDecorator.skipPosition(-1)
            return spacingDecorator
        }

    companion object {
        /**
         * Milliseconds, as passed to postDelayed.
         */
        protected const val MAX_LOADING_ANIM_TIME = 5000
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The empty-state panel and its listener are set up only when the list is empty at view
        // creation.
        if (allItems.size == 0) {
            dataBind.emptyContent = emptyContent
            dataBind.emptyActivities.root.visibility = View.VISIBLE
            dataBind.emptyActivities.progressBar.visibility = View.VISIBLE
            Handler().postDelayed({
                dataBind.emptyActivities.progressBar.visibility = View.GONE
            }, RealmObjectListFragment.MAX_LOADING_ANIM_TIME.toLong())

            // Registered in onResume and removed again in onPause.
            realmChangeListener = object: RealmChangeListener<RealmResults<RO>> {
                override fun onChange(element: RealmResults<RO>) {
                    // Removing the listener and clearing the field makes it fire only once, and
                    // makes onResume and onPause skip it afterwards.
                    allItems.removeChangeListener(this)
                    realmChangeListener = null
                    dataBind.emptyActivities.progressBar.visibility = View.GONE
                    // If the change still left the list empty, the panel stays but without the
                    // spinner.
                    if (allItems.size > 0) {
                        dataBind.emptyActivities.root.visibility = View.GONE
                    }
                }
            }
        }

        dataBind.recyclerView.adapter = recyclerViewAdapter
        dataBind.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBind.recyclerView.addItemDecoration(spacingDecorator)

        return view
    }

    override fun onResume() {
        super.onResume()
        // A null listener means the list was filled at creation or the listener already fired.
        val listener = realmChangeListener ?: return
        // Items may have arrived while no listener was attached, so the listener runs directly
        // instead of waiting for another change.
        if (allItems.size > 0) {
            listener.onChange(allItems)
        } else {
            allItems.addChangeListener(listener)
        }
    }

    override fun onPause() {
        super.onPause()
        if (realmChangeListener != null) {
            // Detached while paused, then reattached in onResume if it has not fired yet.
            allItems.removeChangeListener(realmChangeListener!!)
        }
    }
}
