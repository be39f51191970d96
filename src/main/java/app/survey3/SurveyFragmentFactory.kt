/*
 * Picks the screen fragment for one survey poll element. createPollFragment switches on the
 * element type, and question elements go on to createQuestionFragment, which switches on the
 * question type. Each branch builds its fragment through that fragment's newInstance, passing the
 * same PollArgs along unchanged. Any element or question type without a branch throws
 * IllegalStateException. No state is kept between calls.
 */
package app.survey3

import androidx.fragment.app.Fragment
import app.feedback.SurveyFragment
import app.poll.ui.BaseSurveyFragment
import app.poll.ui.CheckboxAnswerFragment
import app.poll.ui.DateFragment
import app.poll.ui.FormFragment
import app.poll.ui.InfoFragment
import app.poll.ui.NumberQuestionFragment
import app.poll.ui.ReorderFragment
import app.poll.ui.SingleChoiceFragment
import app.poll.ui.SliderFragment
import app.poll.ui.SliderFragment2
import app.poll.ui.TextAnswerFragment
import app.poll.ui.UrlFragment
import app.poll.ui.VideoFragment
import app.poll.ui.WebFragment
import app.poll.ui.ZipCodeFragment
import survey.SurveyApi.MultipleChoiceQuestion
import survey.SurveyApi.ElementType
import survey.SurveyApi.QuestionElement
import survey.SurveyApi.QuestionType

class SurveyFragmentFactory {

    private fun createQuestionFragment(poll: BaseSurveyFragment.PollArgs): Fragment {
        // The cast relies on the caller: createPollFragment only calls this from its QUESTION
        // branch, so the element type has already been checked.
        val questionElement = poll.element as QuestionElement

        return when (questionElement.question.type) {
            QuestionType.CHOICE -> {
                // A CHOICE question is assumed to be a MultipleChoiceQuestion; any other class here throws
                // ClassCastException.
                val choiceQuestion = questionElement.question as MultipleChoiceQuestion

                // Single choice is used only when exactly one answer is both required and allowed.
                // For example, min 1 and max 1 gives SingleChoiceFragment, while min 1 and max 3,
                // or min 0 and max 1, gives CheckboxAnswerFragment.
                if (choiceQuestion.maximumChoices == choiceQuestion.minimumChoices && choiceQuestion.minimumChoices == 1) {
                    SingleChoiceFragment.newInstance(poll)
                } else {
                    CheckboxAnswerFragment.newInstance(poll)
                }
            }
            QuestionType.ORDER -> {
                ReorderFragment.newInstance(poll)
            }
            QuestionType.TEXT -> {
                TextAnswerFragment.newInstance(poll)
            }
            QuestionType.DATE -> {
                DateFragment.newInstance(poll)
            }
            QuestionType.NUMBER -> {
                NumberQuestionFragment.newInstance(poll)
            }
            // SCALE and RATE both use sliders but map to different slider fragments.
            QuestionType.SCALE -> {
                SliderFragment2.newInstance(poll)
            }
            QuestionType.RATE -> {
                SliderFragment.newInstance(poll)
            }
            else -> {
                throw IllegalStateException("Unknown question type")
            }
        }
    }

    fun createPollFragment(poll: BaseSurveyFragment.PollArgs): Fragment {
        return when (poll.element.type) {
            ElementType.EXTERNAL_LINK -> {
                UrlFragment.newInstance(poll)
            }
            // INSTRUCTIONS and IMAGE share one fragment.
            ElementType.INSTRUCTIONS,
            ElementType.IMAGE -> {
                InfoFragment.newInstance(poll)
            }
            ElementType.QUESTION -> {
                createQuestionFragment(poll)
            }
            ElementType.ZIPCODE -> {
                ZipCodeFragment.newInstance(poll)
            }
            ElementType.VIDEO -> {
                VideoFragment.newInstance(poll)
            }
            ElementType.WEBSITE -> {
                WebFragment.newInstance(poll)
            }
            ElementType.LOCATION -> {
                FormFragment.newInstance(poll)
            }
            ElementType.SHOOT -> {
                SurveyFragment.newInstance(poll)
            }
            else -> {
                throw IllegalStateException("Unknown element type")
            }
        }
    }
}
