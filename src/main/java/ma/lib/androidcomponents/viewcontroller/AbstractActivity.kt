/*
 * Base activity that inflates a data-binding layout named by the subclass, reports a screen view
 * to analytics on each resume when a screen name is given, and empties two disposable containers
 * at pause and at stop. Before attach, the base context is wrapped with an updated locale. The
 * toolbar home button finishes the activity.
 */
package ma.lib.androidcomponents.viewcontroller

import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import io.reactivex.disposables.CompositeDisposable

import ma.lib.analytics.AnalyticsDI
import ma.lib.androidcomponents.utility.LanguageUtil

abstract class AbstractActivity<T : ViewDataBinding> : AppCompatActivity() {
    lateinit var dataBind: T

    protected abstract fun getLayoutId(): Int

    /**
     * Returning null skips analytics tracking in onResume.
     */
    open fun getScreenName(): String? = null

    /**
     * clear disposes everything added but keeps the container usable, so the same instance
     * collects subscriptions again after the next resume.
     */
    protected var clearOnPause = CompositeDisposable()
    protected var clearOnStop = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataBind throws until this runs, so callers must wait for onCreate.
        dataBind = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getScreenName()?.let {
            AnalyticsDI.injector.analyticsService
                .trackView(this, it)
        }
    }

    override fun onPause() {
        // This runs before super.onPause, so subscriptions stop before the framework pauses the
        // activity.
        clearOnPause.clear()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        clearOnStop.clear()
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied here so that every resource lookup through this activity's context
        // uses it.
        super.attachBaseContext(LanguageUtil.updateLocale(newBase))
    }
}
