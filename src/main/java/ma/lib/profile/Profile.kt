/*
 * Defines a profile entity that Realm stores under its integer id, that Gson fills from JSON with
 * renamed keys, and that Parcelize passes between components, sending its RealmList fields through
 * the declared type parcelers. Computed properties turn the stored fields into display text.
 * Profiles are ordered by the last word of the last name.
 */
package ma.lib.profile

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ma.lib.core.SocialMedia
import ma.lib.core.entity.Image

@Parcelize
@TypeParceler<RealmList<Expertise>, ExpertiseListParcelizer>()
@TypeParceler<RealmList<Hobby>, HobbyListParcelizer>()
@TypeParceler<RealmList<Department>, DepartmentListParcelizer>()
open class Profile(
    @PrimaryKey
    var id: Int = 0,
    var profilePicture: Image? = null,
    @SerializedName("firstname")
    var firstName: String? = null,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("function")
    var jobTitle: FunctionTitle? = null,
    var bio: String? = null,
    var credits: Int = 0,
    var phoneNumber: String? = null,
    var emailAddress: String? = null,
    var linkedinAccount: String? = null,
    var facebookAccount: String? = null,
    var twitterAccount: String? = null,
    var age: String? = null,
    var office: String? = null,
    var expertises: RealmList<Expertise> = RealmList(),
    var hobbies: RealmList<Hobby> = RealmList(),
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    var department: RealmList<Department> = RealmList(),
    var location: Location? = null
) : RealmObject(), Comparable<Profile>, Parcelable {

    // Null names are written as the text null, so a profile with only firstName Ann reads Ann
    // null.
    val fullName: String
        get() = "$firstName $lastName"

    val linkedinReadable: String?
        get() = SocialMedia.LinkedIn.accountPresentation(linkedinAccount)

    val facebookReadable: String?
        get() = SocialMedia.Facebook.accountPresentation(facebookAccount)

    // An invalid list gives an empty name, as do an empty list and a first department with no
    // title.
    val departmentName: String
        get() = if (department.isValid) department.first(null)?.title ?: "" else ""

    // A null location passes this check and then maps to an empty string.
    val locationName: String
        get() = if (location?.isValid != false) location?.title ?: "" else ""

    val twitterReadable: String?
        get() = SocialMedia.Twitter.accountPresentation(twitterAccount)

    val expertisesPresentation: String?
        get() = getPresentationForList(expertises)

    val expertiseIds: List<String>
        get() = expertises.map { it.id.toString() }

    val hobbiesPresentation: String?
        get() = getPresentationForList(hobbies)

    val hobbyIds: List<String>
        get() = hobbies.map { it.id.toString() }

    val firstLetter: String
        get() = if (firstName.isNullOrBlank()) "" else firstName!!.substring(0, 1)

    // Joins the non-null items with newlines, so items A and B give A, a newline, then B; a null
    // or empty list gives null.
    private fun getPresentationForList(items: List<*>?): String? =
        if (items.isNullOrEmpty()) {
            null
        } else {
            with(StringBuilder()) {
                items.forEachIndexed { i, item ->
                    if (null != item) {
                        append(item.toString())
                        if (i != items.lastIndex) { // nothing for the last item
                            append("\n")
                        }
                    }
                }
                toString()
            }
        }

    // Compares only the last words, case-sensitively, so van Dijk sorts as Dijk ahead of Smith.
    // When both last names are missing, the result is Int.MAX_VALUE.
    override fun compareTo(other: Profile): Int {
        lastName?.run {
            other.lastName?.run {
                // Inside the inner run, this refers to other.lastName, so the receiver's own name
                // has to be reached through this@Profile.
                return lastWordOf(this@Profile.lastName).compareTo(lastWordOf(this))
            } ?: return Int.MIN_VALUE // "this" always comes before "other" if there is no lastName
        } ?: return Int.MAX_VALUE // "other" always comes before "this" if there is no lastName
    }

    companion object {

        /**
         * Keeps the text after the last space, so Mary Ann Lee gives Lee; a name ending in a space
         * gives an empty string.
         */
        fun lastWordOf(orig: String?): String =
            orig?.let {
                if (it.contains(" ")) {
                    it.substring(it.lastIndexOf(' ') + 1)
                } else {
                    it
                }
            } ?: ""

    }
}
