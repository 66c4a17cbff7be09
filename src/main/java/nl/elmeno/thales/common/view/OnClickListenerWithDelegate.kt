package nl.elmeno.thales.common.view

import android.view.View
import android.view.View.OnClickListener

/**
 * Wrapper to an [OnClickListener] that allows you to change the callback directly
 */
class OnClickListenerWithDelegate : OnClickListener {
    /**
     * The delegate is null until it is set, so clicks before then do nothing.
     */
    private var delegate: OnClickListener? = null

    /**
     * The view keeps this wrapper as its listener, so the callback can be swapped without calling
     * setOnClickListener again.
     */
    fun setDelegate(delegate: OnClickListener) {
        this.delegate = delegate
    }

    override fun onClick(view: View) {
        delegate?.onClick(view)
    }
}
