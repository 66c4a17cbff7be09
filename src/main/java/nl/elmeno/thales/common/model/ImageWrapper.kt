package nl.elmeno.thales.common.model

import io.realm.RealmObject
import ma.lib.core.entity.Image

/**
 * One image of an image slider content block.
 */
open class ImageWrapper(
    var imageUrl: Image? = null
) : RealmObject()
