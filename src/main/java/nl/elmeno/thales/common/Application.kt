package nl.elmeno.thales.common

import nl.elmeno.thales.common.service.Services

/**
 * The app's Application class: holds the services that activities, fragments and views reach
 * through it. Its start-up (onCreate) assigns them.
 */
open class Application : android.app.Application() {

    lateinit var services: Services
        protected set
}
