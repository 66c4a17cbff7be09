package ma.lib.profile

/**
 * The parcelers Profile names for its RealmList fields.
 */
object ExpertiseListParcelizer : RealmListParceler<Expertise>(Expertise::class.java.classLoader)

/**
 * Each parceler gets its own class's loader so its items can be read back from a parcel.
 */
object HobbyListParcelizer : RealmListParceler<Hobby>(Hobby::class.java.classLoader)

object DepartmentListParcelizer : RealmListParceler<Department>(Department::class.java.classLoader)
