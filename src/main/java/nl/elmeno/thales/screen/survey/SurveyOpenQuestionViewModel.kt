/*
 * Renders an open survey question as a recycler row whose text field writes the typed answer
 * straight into the question object. Each inflated row gets one text watcher, stored as a tag on
 * the edit text. bind fetches that watcher and points it at the current question and listener, so
 * a recycled row updates the right question. The watcher caps the input at maxChars, treats a
 * trailing newline as Done, updates the counter and notifies the listener.
 */
package nl.elmeno.thales.screen.survey

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.question.OpenQuestion
import nl.elmeno.thales.databinding.SurveyOpenQuestionBinding

class SurveyOpenQuestionViewModel(
        private val surveyQuestion: OpenQuestion,
        private val count: String,
        private val canEdit: Boolean,
        private val listener: DidAnswerSurveyQuestionListener
) : ItemViewModel<SurveyOpenQuestionViewModel, SurveyOpenQuestionBinding>() {

    override val itemViewType: ItemViewType<SurveyOpenQuestionViewModel, SurveyOpenQuestionBinding> get() {
        return SurveyOpenQuestionViewType
    }

    private object SurveyOpenQuestionViewType : ItemViewType<SurveyOpenQuestionViewModel, SurveyOpenQuestionBinding>(R.layout.survey_open_question) {
        /**
         * The watcher is attached once per inflated view rather than on each bind, so recycled
         * rows never pile up several watchers.
         */
        override fun inflate(parent: ViewGroup): SurveyOpenQuestionBinding {
            return super.inflate(parent).also { binding ->
                val watcher = OpenQuestionTextWatcher(binding.answerCounter, binding.answerEditText)
                binding.answerEditText.setTag(R.string.text_watcher_tag, watcher)
                binding.answerEditText.addTextChangedListener(watcher)
            }
        }
    }

    override fun bind(binding: SurveyOpenQuestionBinding, position: Int): SurveyOpenQuestionBinding {
        binding.question = surveyQuestion.question
        binding.count = count
        binding.mandatory = surveyQuestion.isMandatory

        // The cast relies on inflate having set the tag. The watcher is retargeted before setText
        // because setText triggers afterTextChanged, which stores the text as myAnswer and calls
        // the listener on every bind.
        val openQuestionWatcher = binding.answerEditText.getTag(R.string.text_watcher_tag) as OpenQuestionTextWatcher
        openQuestionWatcher.setQuestion(surveyQuestion)
        openQuestionWatcher.setOnDidAnswerQuestionListener(listener)
        binding.answerEditText.setText(surveyQuestion.myAnswer)
        binding.answerEditText.isEnabled = canEdit
        binding.answerEditText.hint = getHint(binding.root.context)

        return binding
    }

    /**
     * Read-only rows get an empty hint, and editable rows say whether an answer is required.
     */
    private fun getHint(context: Context): CharSequence {
        return if (canEdit) {
            context.getString(if (surveyQuestion.isMandatory) R.string.fill_in_mandatory else R.string.fill_in_optional)
        } else {
            ""
        }
    }

    class OpenQuestionTextWatcher(private val answerCounter: TextView, private val editText: EditText) : TextWatcher {
        private var listener: DidAnswerSurveyQuestionListener? = null
        private var question: OpenQuestion? = null

        internal fun setQuestion(question: OpenQuestion) {
            this.question = question
        }

        internal fun setOnDidAnswerQuestionListener(listener: DidAnswerSurveyQuestionListener) {
            this.listener = listener
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Ignores text changes made before the first bind, when no question has been set yet.
            if (question == null) return

            // Cuts the text back to the limit. For example, with maxChars 100 and 103 characters
            // pasted, the last 3 are removed. Editing s here calls this watcher again, and on that
            // pass the text is within the limit.
            if (s.length > question!!.maxChars) {
                s.replace(question!!.maxChars, s.length, "")
            }

            // A newline typed as the last character is removed and acts as the Done action, ending
            // input instead of adding a line.
            if (s.isNotEmpty() && s[s.length - 1] == '\n') {
                //hide keyboard
                s.delete(s.length - 1, s.length)
                editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                editText.clearFocus()
            }
            // The counter shows the length against the limit, for example "42 / 100".
            setCharacterCount(s.length, question!!.maxChars)
            question!!.myAnswer = s.toString()
            listener!!.onDidAnswerSurveyQuestion()
        }

        private fun setCharacterCount(count: Int, maxCount: Int) {
            answerCounter.text = "$count / $maxCount"
        }
    }
}
