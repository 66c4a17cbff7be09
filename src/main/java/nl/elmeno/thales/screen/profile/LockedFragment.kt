/*
 * Shows the fixed fragment_locked layout through the AbstractFragment base and adds no behaviour
 * of its own.
 */
package nl.elmeno.thales.screen.profile

import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.FragmentLockedBinding

class LockedFragment : AbstractFragment<FragmentLockedBinding>() {

    override fun getLayoutId() = R.layout.fragment_locked

}
