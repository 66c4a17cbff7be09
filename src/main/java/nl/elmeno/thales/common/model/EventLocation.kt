package nl.elmeno.thales.common.model

import io.realm.RealmObject

/**
 * Stored event locations; only cleared on log out, nothing reads them.
 */
open class EventLocation : RealmObject()
