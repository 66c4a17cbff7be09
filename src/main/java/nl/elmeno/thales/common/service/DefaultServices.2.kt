package nl.elmeno.thales.common.service

import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.androidcomponents.viewcontroller.AbstractFragment

/**
 * Casts unchecked, so it throws if the application object is not the app's own Application class.
 */
val AbstractActivity<*>.services: Services
    get() = (application as nl.elmeno.thales.common.Application).services

val AbstractFragment<*>.services: Services
    get() = (activity as AbstractActivity<*>).services
