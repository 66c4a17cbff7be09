/*
 * Builds implicit Intents from action strings for the profile, compliment, home and login screens.
 * Each Intent carries its payload under the public key constants, which receivers use to read it.
 * When a context is given, internal pins the Intent to the caller's own package, so it resolves
 * only to components in that package.
 */
package ma.lib.androidcomponents.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

object Intents {
    private const val PROFILE_ACTION = "action.profile.open"
    private const val COMPLIMENT_ACTION = "action.compliment.open"

    const val AFTER_LOG_OUT = "logged_out"

    const val PROFILE_ID = "profile_id"
    const val COMPLIMENT_DESTINATION = "compliment_destination"

    /**
     * Receivers read the destination, such as Compliment or GiveCompliment, under
     * COMPLIMENT_DESTINATION.
     */
    fun compliment(context: Context?, destination: Parcelable): Intent {
        return Intent(COMPLIMENT_ACTION)
            .internal(context)
            .putExtra(COMPLIMENT_DESTINATION, destination)
    }

    fun profile(context: Context?, id: Int?): Intent {
        return Intent(PROFILE_ACTION)
            .internal(context)
            .putExtra(PROFILE_ID, id)
    }

    /**
     * Extras are copied only when non-null.
     */
    fun home(context: Context?, extras: Bundle? = null): Intent {
        return Intent("action.home.open")
            .internal(context)
            .apply { extras?.let { putExtras(it) } }
    }

    /**
     * AFTER_LOG_OUT is always set and defaults to false.
     */
    fun login(context: Context?, afterLogout: Boolean = false): Intent {
        return Intent("action.login.open")
            .internal(context)
            .apply { putExtra(AFTER_LOG_OUT, afterLogout) }
    }

    /**
     * A null context leaves the package unset.
     */
    private fun Intent.internal(context: Context?): Intent {
        return if (context != null) setPackage(context.packageName)
        else this
    }
}
