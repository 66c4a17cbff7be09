/*
 * Realm library module that includes every Realm model class here.
 */
package ma.feature.compliments

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class ComplimentModule
