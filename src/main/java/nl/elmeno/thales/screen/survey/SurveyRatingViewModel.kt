/*
 * Binds a slider question to a seekbar item with a thumb label and a row of tick labels. Progress
 * is zero-based, while the stored answer is the one-based rating kept as a string. bind restores
 * the progress from the answer, and then attaches either a change listener or a touch blocker,
 * depending on canEdit. Every progress change goes through setSelectedRating. That method moves
 * the thumb label, restyles the tick labels, writes the answer back and notifies the listener, so
 * the send button can re-check the survey.
 */
package nl.elmeno.thales.screen.survey

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.question.SliderQuestion
import nl.elmeno.thales.databinding.SurveyRatingBinding

class SurveyRatingViewModel(
    private val surveyQuestion: SliderQuestion,
    private val count: String,
    private val canEdit: Boolean,
    private val style: SurveyRatingStyle,
    private val listener: DidAnswerSurveyQuestionListener
) : ItemViewModel<SurveyRatingViewModel, SurveyRatingBinding>() {

    object SurveyRatingViewType :
        ItemViewType<SurveyRatingViewModel, SurveyRatingBinding>(R.layout.survey_rating)

    override val itemViewType get() = SurveyRatingViewType

    override fun bind(binding: SurveyRatingBinding, position: Int): SurveyRatingBinding {
        binding.tickMarkContainer.visibility = if (style.showTickMarks) View.VISIBLE else View.GONE
        binding.question = surveyQuestion.question
        binding.count = count

        // A null or empty answer starts at index 4, which is shown as 5. The answer "7" gives
        // index 6.
        val selected = surveyQuestion.myAnswer?.let { if (it.isEmpty()) 4 else it.toInt() - 1 } ?: 4
        // Cleared first, so a listener left from an earlier bind of this recycled view does not
        // react when progress is set in code below.
        binding.seekbar.setOnSeekBarChangeListener(null)
        binding.seekbar.progress = selected
        // Called directly rather than through a listener, so binding an unanswered question
        // already records "5" as its answer and notifies the listener.
        setSelectedRating(binding, selected)

        when (canEdit) {
            true -> binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so each intermediate step of a drag stores an answer.
                    setSelectedRating(binding, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // The thumb label is visible only while a drag is in progress.
                    binding.thumbLabel.visibility = View.VISIBLE
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    binding.thumbLabel.visibility = View.GONE
                }
            })
            else -> binding.seekbar.setOnTouchListener { _, _ -> true }
        }

        return binding
    }

    private fun setSelectedRating(binding: SurveyRatingBinding, rating: Int) {
        ConstraintSet().apply {
            clone(binding.container)
            // The bias moves in steps of one ninth. Rating 0 puts the label at bias 0, rating 4 at
            // about 0.444, and rating 9 at about 1.0.
            setHorizontalBias(R.id.thumb_label, 0.11111111f * rating)
            applyTo(binding.container)
        }

        val context = binding.root.context
        binding.thumbLabel.text = "${rating + 1}"
        // Every child must be a TextView, or the cast throws. The child index is matched against
        // the zero-based rating.
        for (i in 0 until binding.tickLabelContainer.childCount) {
            val label = binding.tickLabelContainer.getChildAt(i) as TextView
            when {
                // A null font leaves that label's current typeface as it is, including one set
                // during an earlier bind.
                i == rating && style.selectedTickLabelFont != null -> {
                    label.typeface = style.selectedTickLabelFont
                }
                i != rating && style.tickLabelFont != null -> {
                    label.typeface = style.tickLabelFont
                }
            }
            label.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    when (i == rating) {
                        true -> R.color.tick_label_active
                        else -> R.color.tick_label_inactive
                    },
                    null
                )
            )
        }
        binding.selected = rating
        // Stored one-based, which matches the minus one applied when parsing in bind.
        surveyQuestion.myAnswer = "${rating + 1}"
        listener.onDidAnswerSurveyQuestion()
    }
}
