/*
 * Realm library module that registers every Realm class in this library.
 */
package ma.lib.profile

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class ProfileModule
