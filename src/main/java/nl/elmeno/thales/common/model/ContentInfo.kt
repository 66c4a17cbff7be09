/*
 * Builds rows of image views for content items, where consecutive indices share one container and
 * a gap in indices starts a new one. Each call inflates an item view, shrinks its day description
 * text to fit, and appends the view to the current container. The caller gets the container back
 * only when it is new, and must attach it itself. The state kept between calls is the current
 * container binding, the last index and an alternating flag.
 */
package nl.elmeno.thales.common.model

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import nl.elmeno.thales.databinding.NewsContentLifeImageBinding
import nl.elmeno.thales.databinding.NewsContentLifeImageContainerBinding

class ContentInfo {

    private var containerBinding: NewsContentLifeImageContainerBinding? = null
    private var lastLifeImageContent: Int = 0
    internal var socialLeft: Boolean = false

    /**
     * Flips the flag on every call, so successive calls alternate, with the first call returning
     * true.
     */
    fun isSocialLeft(): Boolean {
        socialLeft = !socialLeft
        return socialLeft
    }

    fun createContainer(inflater: LayoutInflater, content: Content, index: Int): View? {
        var isNewContainer = false
        if (containerBinding == null || shouldRecreateContainer(index)) {
            containerBinding = NewsContentLifeImageContainerBinding.inflate(inflater)
            isNewContainer = true
        }
        lastLifeImageContent = index

        val binding = NewsContentLifeImageBinding.inflate(inflater)
        binding.setContent(content)

        val context = inflater.context
        scaleDownTextSizeIfNecessary(context, binding.dayDescription, content.text)

        containerBinding!!.imageContainer.addView(binding.root)
        // Null means the item joined a container that an earlier call already returned.
        return if (isNewContainer) containerBinding!!.root else null
    }

    private fun shouldRecreateContainer(currentPosition: Int): Boolean {
        // True only when at least one index is skipped: after index 3, index 4 keeps the container
        // and index 5 starts a new one, while equal or lower indices keep it.
        return (lastLifeImageContent + 1 < currentPosition)
    }

    private fun scaleDownTextSizeIfNecessary(
        context: Context, myTextView: TextView, text: String
    ) {
        val paint = Paint(myTextView.paint)
        var textWidth = paint.measureText(text)
        val width = myTextView.layoutParams.width.toFloat()
        val height = myTextView.layoutParams.height.toFloat()
        // Lines that fit the fixed layout height, e.g. 60px over a 20px line height gives 3.
        // Match-parent or wrap-content widths are not positive, so the loop is skipped.
        var numberOfLines = (height / myTextView.lineHeight).toInt()

        val horizontalPadding = myTextView.getPaddingLeft() + myTextView.getPaddingRight()
        // Shrink the text until it fits within the available lines, stopping below 7sp
        while (width > 0 && textWidth / numberOfLines > width - horizontalPadding) {
            val textSize = paint.textSize
            numberOfLines = (height / myTextView.lineHeight).toInt()

            paint.textSize = textSize - 1
            textWidth = paint.measureText(text)

            // This tests the size from before this step's decrement, so the final size can end one
            // pixel below 7sp.
            if (textSize < TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 7f, context.resources.displayMetrics
                )
            ) {
                break
            }
        }
        // Applied in pixels; when no shrinking happened, this just reapplies the view's current
        // size.
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize())
    }
}
