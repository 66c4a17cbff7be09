/*
 * Declares a Realm library module that includes all model classes.
 */
package ma.lib.core

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class CoreModule
