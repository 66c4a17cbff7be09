/*
 * Hosts one content fragment under a toolbar and sets the toolbar's title, an optional right-side
 * button and colors from interfaces the content fragment implements. setFragment supplies the
 * content before the view is created. On a first creation setupFragment commits it to the child
 * fragment manager under a fixed tag, and after recreation resetFragment finds it again by that
 * tag. Title and buttons are applied again whenever a child attaches and on each resume, so the
 * toolbar follows the current content.
 */
package ma.lib.androidcomponents.viewcontroller

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import ma.lib.androidcomponents.R
import ma.lib.androidcomponents.databinding.FragmentToolbarBinding

class ToolbarFragment : AbstractFragment<FragmentToolbarBinding>() {
    companion object {
        private const val CONTENT_FRAGMENT = "contentFragment"
    }

    /**
     * Null until setFragment is called or resetFragment finds a tagged child; while it is null,
     * setupFragment does nothing.
     */
    internal var fragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_toolbar

    /**
     * Returns this for chaining, as in ToolbarFragment().setFragment(content), and must run before
     * the view is created for the content to be committed.
     */
    fun setFragment(fragment: Fragment): ToolbarFragment {
        this.fragment = fragment
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The field is not saved in the bundle, so after recreation the child that the child
        // manager restored is looked up instead of being committed again.
        if (savedInstanceState == null) {
            setupFragment()
        } else {
            resetFragment()
        }
        return view
    }

    private fun resetFragment() {
        // Gives null if no child carries the tag, and then no title or button is set from it.
        fragment = childFragmentManager.findFragmentByTag(CONTENT_FRAGMENT)
        setupToolbar()
    }

    fun setupFragment() {
        if (fragment == null) {
            return
        }
        // replace removes whatever is in the container, and with no back stack entry a back press
        // does not undo the swap.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, fragment!!, CONTENT_FRAGMENT)
                .disallowAddToBackStack()
                .commit()

        setupToolbar()
    }

    /**
     * The action bar's own title is turned off so that only the title view in this layout shows.
     */
    private fun setupToolbar() {
        activity.setToolbar(dataBind.toolbar)
        activity.getSupportActionBar()
                ?.setDisplayShowTitleEnabled(false)
        setupTitleAndButtons(fragment)
    }

    /**
     * Runs for every child that attaches, which is how the toolbar gets set up for a content
     * fragment added later.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        setupTitleAndButtons(childFragment)
    }

    private fun setupTitleAndButtons(childFragment: Fragment?) {

        // getString and the activity's layout inflater need an attached activity, and the view
        // check skips calls made before the view exists.
        if (childFragment is ToolbarSetting && activity != null && view != null) {
            val settings = childFragment
            val titleId = settings.getTitleId()

            dataBind.title.text = getString(titleId)

            if (settings is RightButton) {
                val rightButton = settings
                val v = rightButton.getRightToolbarButton(activity!!.layoutInflater, dataBind.root as ViewGroup)
                if (v != null) {
                    // Old views are cleared first so that repeated calls, such as one on each
                    // resume, do not stack buttons. The listener goes on the container, not on the
                    // returned view.
                    dataBind.rightButtonContainer.removeAllViews()
                    dataBind.rightButtonContainer.addView(v)
                    dataBind.rightButtonContainer.setOnClickListener(rightButton.getRightButtonClickListener())
                }
            }
        }

        // The scheme is read from the stored content fragment, not from the argument, and a null
        // scheme leaves the current colors in place.
        if (fragment is ColorSchemeSetting && !isDetached) {
            val colorSetting: ColorSchemeSetting = fragment as ColorSchemeSetting
            val scheme = colorSetting.getColorScheme()
            if (scheme != null) {
                dataBind.title.setTextColor(ResourcesCompat.getColor(resources, scheme.getTitleColor(), activity?.theme))
                dataBind.toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, scheme.getBackgroundColor(), activity?.theme))
                //todo : find way to set other rightIcon tint.
                val filter = PorterDuffColorFilter(ResourcesCompat.getColor(resources, scheme.getIconColor(), activity?.theme), PorterDuff.Mode.SRC_ATOP)
                val drawable = dataBind.toolbar.navigationIcon
                drawable?.colorFilter = filter
            }
        }

    }

    /**
     * Implemented by the content fragment to give the string resource for the toolbar title.
     */
    interface ToolbarSetting {
        fun getTitleId(): Int
    }

    /**
     * A null view keeps the right button as it was.
     */
    interface RightButton {
        fun getRightToolbarButton(inflater: LayoutInflater, root: ViewGroup): View?
        fun getRightButtonClickListener(): View.OnClickListener?
    }

    interface ColorSchemeSetting {
        fun getColorScheme(): ColorScheme?
    }

    /**
     * Each getter returns a color resource id, which is resolved against the activity theme.
     */
    interface ColorScheme {
        @ColorRes
        fun getBackgroundColor(): Int

        @ColorRes
        fun getTitleColor(): Int

        @ColorRes
        fun getIconColor(): Int
    }


    /**
     * Applies the settings again on each resume, in case the content changed them while paused.
     */
    override fun onResume() {
        super.onResume()
        if (fragment != null)
            setupTitleAndButtons(fragment)
    }
}
