/*
 * Base fragment that inflates a data-binding layout, tracks a screen view under a string-resource
 * name on resume, and tells a host activity that implements Navigable which menu item to select.
 * Host calls go through a safe cast, so a host without Navigable ignores them. Subscriptions in
 * clearOnStop are disposed at stop.
 */
package ma.lib.androidcomponents.viewcontroller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

import ma.lib.analytics.AnalyticsDI
import ma.lib.androidcomponents.view.SelectNavItem

abstract class AbstractFragment<T : ViewDataBinding> : Fragment() {
    lateinit var dataBind: T

    protected abstract fun getLayoutId(): Int

    /**
     * Zero means no screen name, and trackScreen fires only for positive resource ids.
     */
    @StringRes
    open fun getScreenName(): Int = 0

    var clearOnStop = CompositeDisposable()
        protected set

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val layoutRes = getLayoutId()
        // A layout id below 1 returns no view and leaves dataBind uninitialized, so reading it
        // afterwards throws.
        if (layoutRes < 1) {
            return null
        }
        dataBind = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return dataBind.root
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
        selectMenuItem()
    }

    private fun trackScreen() {
        // The activity is checked for null here so the !! below cannot fail.
        if (getScreenName() > 0 && activity != null) {
            AnalyticsDI.injector.analyticsService
                .trackView(activity!!, getString(getScreenName()))
        }
    }

    private fun selectMenuItem() {
        // Only subclasses that also implement SelectNavItem push their navItem to the host on each
        // resume.
        if (this is SelectNavItem) {
            (activity as? Navigable)?.selectMenuItem(navItem)
        }
    }

    protected fun setCorrespondingMenuItemSelected(item: Int) {
        (activity as? Navigable)?.selectMenuItem(item)
    }

    protected fun showHomeScreen() {
        (activity as? Navigable)?.showHomeScreen()
    }

    override fun onStop() {
        clearOnStop.clear()
        super.onStop()
    }
}
