/*
 * Stores up to four image URLs (original, small, large, thumb) as a Realm-persisted object that
 * can also travel in a Parcel. Setters store values unchanged, while every getter passes the
 * stored value through https(), so callers read upgraded URLs but the stored fields, equality,
 * hashing and parcelling all use the raw strings. Creator rebuilds an Image from a Parcel by
 * reading the four strings in the same order writeToParcel wrote them.
 */
package ma.lib.core.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class Image(

  private var original: String? = null,
  private var small: String? = null,
  private var large: String? = null,
  private var thumb: String? = null

) : RealmObject(), Parcelable {

  companion object {
    @JvmField
    val CREATOR = Creator()
  }

  /** Upgrades a plain http url to https; other values are returned unchanged. */
  private fun https(url: String?): String? {
    return when {
      url?.isNotEmpty() == true && !url.startsWith("https") && url.startsWith("http") -> {
        url.replaceFirst("http", "https")
      }
      else -> url
    }
  }

  fun getOriginal(): String? = https(original)

  fun setOriginal(original: String) {
    this.original = original
  }

  fun getSmall(): String? = https(small)

  fun setSmall(small: String) {
    this.small = small
  }

  fun getLarge(): String? = https(large)

  fun setLarge(large: String) {
    this.large = large
  }

  fun getThumb(): String? = https(thumb)

  fun setThumb(thumb: String) {
    this.thumb = thumb
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Image

    // Compares raw stored fields rather than getter output, so an http and an https copy of the
    // same URL are not equal.
    if (original != other.original) return false
    if (small != other.small) return false
    if (large != other.large) return false
    if (thumb != other.thumb) return false

    return true
  }

  override fun hashCode(): Int {
    var result = original?.hashCode() ?: 0
    result = 31 * result + (small?.hashCode() ?: 0)
    result = 31 * result + (large?.hashCode() ?: 0)
    result = 31 * result + (thumb?.hashCode() ?: 0)
    return result
  }

  override fun describeContents(): Int = 0

  /**
   * The write order must match the constructor argument order read back in
   * Creator.createFromParcel, or fields would land in the wrong slots.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(original)
    parcel.writeString(small)
    parcel.writeString(large)
    parcel.writeString(thumb)
  }

  class Creator : Parcelable.Creator<Image> {
    override fun createFromParcel(parcel: Parcel): Image {
      return Image(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Image?> {
      return arrayOfNulls(size)
    }
  }
}
