/*
 * Shows the outcome screen after a survey: a title, a status icon and colour, an optional HTML
 * message, the earned rewards, and a button that either opens another survey or opens a coupon.
 * Arguments travel as intent extras written by createIntent and read back through ExtraProperty
 * delegates. Rewards are first shown as plain text. The currency icons are then fetched through
 * Picasso in an Rx chain, and the message is rebuilt with image spans in place of placeholder
 * tags.
 */
package com.fendanix.android.common.surveys.ui

import app.util.ContextExtensionsKt
import app.util.RxExtensionsKt
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Pair
import android.view.View
import androidx.core.text.HtmlCompat
import app.ui.base.ExtraProperty
import app.ui.base.BaseActivity
import com.fendanix.android.common.surveys.ui.di.SurveyInjectorProvider
import com.squareup.picasso.Picasso
import app.survey3.ReminderCallback
import databinding.ActivitySurveyRedirectBinding
import app.helpers.NumberFormatter
import com.trello.rxlifecycle.android.ActivityEvent as LifecycleEvent
import app.log.Log2
import app.model.Position
import ui.pricetext.PriceTextFormatter
import res.R
import rx.Observable
import survey.SurveyApi
import app.util.setOnSingleClickListener
import java.io.Serializable

class SurveyRedirectActivity : BaseActivity() {

    /**
     * Only the coupon button uses this; onCreate runs the component's inject before any click can
     * reach it.
     */
    lateinit var couponLauncher: ReminderCallback

    /**
     * Assigned in onCreate; every other method reads it, so none may run earlier.
     */
    private lateinit var b: ActivitySurveyRedirectBinding

    /**
     * The getter uses !!, so starting the activity without this extra throws on first read.
     */
    private val title: String by ExtraProperty(
        { intent, name -> intent.getStringExtra(name)!! },
        { intent, name, value: String -> intent.putExtra(name, value) }
    )
    /**
     * 0 means no message resource; onCreate and showRewards both test for it.
     */
    private val message: Int by ExtraProperty(
        { intent, name -> intent.getIntExtra(name, 0) },
        { intent, name, value: Int -> intent.putExtra(name, value) }
    )
    /**
     * createIntent always stores a list, possibly empty, so an empty list is the usual "no
     * rewards" case.
     */
    @Suppress("UNCHECKED_CAST")
    private val rewards: ArrayList<Position>? by ExtraProperty(
        { intent, name -> intent.getSerializableExtra(name) as ArrayList<Position>? },
        { intent, name, value: ArrayList<Position>? -> intent.putExtra(name, value) }
    )
    /**
     * Cast to a non-null type, so a missing extra throws when read.
     */
    private val status: Status by ExtraProperty(
        { intent, name -> intent.getSerializableExtra(name) as Status },
        { intent, name, value: Status -> intent.putExtra(name, value) }
    )
    private val redirect: SurveyUiEvent by ExtraProperty(
        { intent, name -> intent.getSerializableExtra(name) as SurveyUiEvent },
        { intent, name, value: SurveyUiEvent -> intent.putExtra(name, value) }
    )

    /**
     * Order matters: injection and view binding come before any reads of extras or views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as SurveyInjectorProvider).component().inject(this)

        b = ActivitySurveyRedirectBinding.inflate(layoutInflater)
        setContentView(b.root)

        b.textTitle.text = title
        if (message != 0) {
            b.textMessage.text = HtmlCompat.fromHtml(getString(message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        b.imageStatus.setImageResource(status.image)
        b.textTitle.setTextColor(ContextExtensionsKt.getColorCompat(this, status.textColor))

        // OK is set up front, so every exit from the screen reports success.
        setResult(Activity.RESULT_OK)

        b.buttonFinish.setOnSingleClickListener { finish() }

        // When rewards exist, this replaces the message text set above.
        showRewards()

        // Only these two cases add a redirect button.
        when (val redirect = redirect) {
            is SurveyUiEvent.ShowSurvey -> showSurveyRedirect(redirect)
            is SurveyUiEvent.Coupon -> showCouponRedirect(redirect)
        }
    }

    /**
     * Yields a leading space plus the coupon sentence only when status is SUCCESS and the event is
     * a coupon; otherwise it returns "", so the message is left unchanged.
     */
    private fun buildSuccessSuffix(): String {
        val event = redirect
        if (status != Status.SUCCESS || event !is SurveyUiEvent.Coupon) return ""

        return " ${getString(R.string.survey_coupon_suffix, event.couponName)}"
    }

    /**
     * The coupon is handed to couponLauncher and the screen then closes.
     */
    private fun showCouponRedirect(event: SurveyUiEvent.Coupon) {
        b.buttonRedirectToCoupon.visibility = View.VISIBLE
        b.buttonRedirectToCoupon.setOnSingleClickListener {
            couponLauncher.onReminder(this, event.couponId, event.couponName)
            finish()
        }
        b.buttonRedirectToCoupon.text = getString(R.string.survey_redirect_to_coupon, event.couponName)
    }

    /**
     * Shows the fail value and the pass value as a range. For example, fail 10 X and pass 10 X
     * hide the hyphen and the second value. Fail 10 X and pass 20 X show both values, with the
     * last flag false for the second value because the currencies match.
     */
    private fun bindCurrencyRow(survey: SurveyApi.Survey) {
        val redirectCurrency = survey.failCurrency
        val completedCurrency = survey.passCurrency
        val sameCurrency = redirectCurrency == completedCurrency
        val sameValue = sameCurrency && survey.failRewardValue == survey.passRewardValue

        b.currency2Value.visibility = when (sameValue) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        b.hyphen.visibility = when (sameValue) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        PriceTextFormatter.setPriceWithDefaults(b.currency1Value, survey.failRewardValue, redirectCurrency, 17, true)
        PriceTextFormatter.setPriceWithDefaults(b.currency2Value, survey.passRewardValue, completedCurrency, 17, !sameCurrency)
    }

    /**
     * Builds text such as "5 GOLD <separator> 3 GEMS" and then starts the icon load that later
     * replaces it.
     */
    private fun showRewards() {
        val rewards = rewards
        if (rewards.isNullOrEmpty()) return

        val rewardsFormatted = buildString {
            rewards.forEachIndexed { index, value ->
                append(NumberFormatter.format(value.currency, value.value))
                append(" ")
                append(value.currency.name)
                // The separator goes only between items, so three rewards get two separators.
                if (index < rewards.size - 1) append(" ").append(getString(R.string.reward_separator)).append(" ")
            }
        }

        // The rewards string is the format argument of the chosen message resource.
        val messageId = if (message != 0) message else R.string.survey_reward_message
        val messageFormatted = getString(messageId, rewardsFormatted)
        val messageResult = messageFormatted + buildSuccessSuffix()

        b.textMessage.text = messageResult
        loadRewardImages(messageId)
    }

    private fun showSurveyRedirect(event: SurveyUiEvent.ShowSurvey) {
        b.buttonFinish.visibility = View.VISIBLE
        b.buttonRedirectToSurvey.visibility = View.VISIBLE
        b.buttonRedirectToSurvey.setOnSingleClickListener {
            startActivity(SurveyIntents.createSurveyIntentFor(this, event.survey))
            finish()
        }
        bindCurrencyRow(event.survey)
    }

    /**
     * Like showRewards, but each currency name becomes a tag before the amount, for example
     * "<<IMAGE0>> 5 <separator> <<IMAGE1>> 3".
     */
    private fun bindRewardImages(images: List<Pair<Position, Bitmap>>, messageId: Int) {
        val formatted = buildString {
            images.forEachIndexed { index, pair ->
                val position = pair.first
                append(imageTag(index))
                append(" ")
                append(NumberFormatter.format(position.currency, position.value))
                if (index < images.size - 1) append(" ").append(getString(R.string.reward_separator)).append(" ")
            }
        }
        val result = getString(messageId, formatted) + buildSuccessSuffix()

        val spannable = SpannableString(result)

        // Replace each placeholder tag with the matching currency icon
        images.forEachIndexed { index, pair ->
            val imageSpan = ImageSpan(this, pair.second, DynamicDrawableSpan.ALIGN_BOTTOM)
            // The closing ">>" keeps "<<IMAGE1>>" from matching inside "<<IMAGE10>>", so each icon
            // lands on its own tag.
            result
                .indexOf(imageTag(index))
                .let { start ->
                    spannable.setSpan(imageSpan, start, start + imageTag(index).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }

        b.textMessage.text = spannable
    }

    /**
     * Each reward's medium icon is fetched with a blocking Picasso get(), squared to iconSize, and
     * paired with its Position. The pairs are collected into one list, and the subscription is
     * bound to the DESTROY event. If any icon fails, the whole list fails, the error is logged,
     * and the plain-text message stays.
     */
    private fun loadRewardImages(messageId: Int) {
        val iconSize = resources.getDimensionPixelSize(R.dimen.reward_icon_size)

        Observable.from(rewards)
            .flatMap { position ->
                Observable.fromCallable {
                    Picasso.get().load(position.currency.image.medium.url).resize(iconSize, iconSize).centerInside().get()
                }
                    .map { Pair.create(position, it) }
            }
            .toList()
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .let { bindUntilEvent2(it, LifecycleEvent.DESTROY) }
            .subscribe({ images -> bindRewardImages(images, messageId) }, { error -> Log2.error(error) })
    }

    /**
     * Must produce the same string when building the text and when searching it.
     */
    private fun imageTag(index: Int) = "<<IMAGE$index>>"

    companion object {
        /**
         * A null rewards argument becomes an empty ArrayList so the extra is always a Serializable
         * list; redirect and status are stored as Serializable as well.
         */
        fun createIntent(
            context: Context,
            status: Status,
            title: String,
            message: Int,
            rewards: List<Position>? = null,
            redirect: SurveyUiEvent
        ): Intent {
            return Intent(context, SurveyRedirectActivity::class.java).apply {
                putExtra("title", title)
                putExtra("message", message)
                putExtra("rewards", ArrayList(rewards ?: emptyList()))
                putExtra("status", status)
                putExtra("redirect", redirect)
            }
        }
    }

    /**
     * Pairs a drawable for imageStatus with a colour resource for the title.
     */
    enum class Status(val image: Int, val textColor: Int) {
        SUCCESS(R.drawable.ic_survey_success, R.color.survey_success),
        PROCESSING(R.drawable.ic_survey_processing, R.color.survey_processing),
    }
}
