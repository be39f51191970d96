/*
 * Shows a numeric range question and lets the user type digits or step the value between the
 * question's bounds. onViewCreated binds the view, reads the caption and bounds from the poll
 * args, fills the field from a prior answer or the minimum, then wires the step buttons and the
 * input watcher. Every read parses the field text again, so the text and the two bounds are the
 * only state. requestPoll submits the amount under the "extra[number]" key.
 */
package app.poll.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.log.Log2
import app.ui.ids.LayoutRes
import app.ui.ids.StringRes
import app.util.setCharacterFilter
import survey.SurveyApi
import survey.SurveyRepository
import survey.binding.SurveyTextEntryBinding
import rx.Observable

class NumberQuestionFragment : ScrollingSurveyFragment(LayoutRes.q) {

    private lateinit var binding: SurveyTextEntryBinding

    private var min = 0
    private var max = 0

    /**
     * Parsing fails on empty text or on a number beyond Int range such as 99999999999; the failure
     * is logged at debug level and yields null.
     */
    private fun readAmountInput(): Int? {
        val strAmount = binding.answerText.text.toString()
        return try {
            Integer.parseInt(strAmount)
        } catch (e: Exception) {
            Log2.debug(e)
            null
        }
    }

    /**
     * Falls back to min when the text is unparsable or outside min..max, so with bounds 1..10 a
     * typed 15 submits 1; the !! holds because the range check has just parsed the same text.
     */
    private val amount: Int
        get() = if (isAmountInRange)
            readAmountInput()!!
        else
            min

    private val isAmountInRange: Boolean
        get() {
            val current = readAmountInput()
            return current != null && current in min..max
        }

    /**
     * Steps only from a parsable value, so on empty text this and increment do nothing; they stop
     * at min and max.
     */
    private fun decrement() {
        val current = readAmountInput()
        if (current != null && current > min) {
            setAmountText(current - 1)
        }
    }

    private fun increment() {
        val current = readAmountInput()
        if (current != null && current < max) {
            setAmountText(current + 1)
        }
    }

    private fun setupInputWatcher() {
        // Only digits pass the filter, so a minus sign cannot be typed; every later edit,
        // including setAmountText, reruns the range check.
        binding.answerText.setCharacterFilter { c -> Character.isDigit(c) }
        binding.answerText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                setButtonEnabled(isAmountInRange)
            }
        })
    }

    private fun setAmountText(amount: Int) {
        binding.answerText.setText(amount.toString())
        // Puts the cursor at the end so typing appends to the shown value.
        binding.answerText.setSelection(binding.answerText.text.length)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SurveyTextEntryBinding.bind(view)

        val questionElement = args.element as SurveyApi.QuestionElement
        val rangeQuestion = questionElement.question as SurveyApi.RangeQuestion

        val caption = HtmlCompat.fromHtml(rangeQuestion.caption, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.footer.titleView.setTextWithType(caption, TextView.BufferType.SPANNABLE)
        binding.footer.titleView.setText2(StringRes.z)

        // Bounds are stored before the field is filled, since the getters and the step buttons
        // read them.
        min = rangeQuestion.minValue
        max = rangeQuestion.maxValue

        // A previous PollStepDetail answer restores its number; otherwise the field starts at min.
        setAmountText(initialAmount ?: min)

        setContentVisible(true)

        binding.cancelButton.setOnClickListener { decrement() }
        binding.nextButton.setOnClickListener { increment() }

        // Attached last, so filling the text above does not call setButtonEnabled.
        setupInputWatcher()
    }

    private val initialAmount: Int?
        get() {
            val answer = args.answer
            return if (answer is SurveyApi.PollStepDetail) answer.number else null
        }

    override fun requestPoll(apiAdapter: SurveyRepository): Observable<SurveyApi.Poll> {
        return apiAdapter.answerText(args, "extra[number]", amount.toString())
    }

    companion object Factory {

        /**
         * Packs the poll args into the arguments bundle under "poll_arg".
         */
        fun newInstance(poll: BaseSurveyFragment.PollArgs): NumberQuestionFragment = NumberQuestionFragment().apply {
            arguments = Bundle().apply {
                putSerializable("poll_arg", poll)
            }
        }
    }
}
