/*
 * Extension property that gives any AbstractFragment the app-wide Services. It is null when the
 * fragment has no activity or the application is not this app's Application class.
 */
package nl.elmeno.thales.common.fragment

import androidx.databinding.ViewDataBinding
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.common.service.Services

val <T : ViewDataBinding> AbstractFragment<T>.services: Services? get() = (activity?.application as? Application)?.services
