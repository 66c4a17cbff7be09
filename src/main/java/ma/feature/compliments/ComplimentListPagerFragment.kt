/*
 * Hosts the received and sent compliment lists in a tabbed pager with its own toolbar.
 * onCreateView attaches the pager adapter, links the tabs to it, and installs the toolbar as the
 * activity's action bar, with an up arrow that triggers back navigation. onStart calls
 * complimentService.load() and adds the result to clearOnStop, so a load begins each time the
 * fragment starts.
 */
package ma.feature.compliments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.reactivex.rxkotlin.plusAssign
import ma.feature.compliments.databinding.FragmentComplimentPagerBinding
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.supportActionBar
import ma.lib.androidcomponents.viewcontroller.setToolbar

class ComplimentListPagerFragment : AbstractFragment<FragmentComplimentPagerBinding>() {

    override fun getLayoutId() = R.layout.fragment_compliment_pager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)

        // With childFragmentManager, the page fragments belong to this fragment rather than to the
        // activity.
        dataBind.pager.adapter = ComplimentListPagerAdapter(childFragmentManager)

        dataBind.tabs.setViewPagers(dataBind.pager, null)
        dataBind.tabs.setSelectedIndicatorColors(ContextCompat.getColor(dataBind.context, R.color.colorAccent))

        activity.setToolbar(dataBind.toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBind.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        return root
    }

    override fun onStart() {
        super.onStart()
        clearOnStop += ComplimentDI.complimentService.load()
    }

    companion object {

        fun create(): ComplimentListPagerFragment = ComplimentListPagerFragment()

    }

}
