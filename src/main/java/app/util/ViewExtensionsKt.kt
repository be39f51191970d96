/*
 * Extension helpers for Android views, text fields, fragments, scroll containers and activities,
 * most of them one-call wrappers over platform or library APIs. Helpers that attach a listener or
 * input filter leave it on the view, so each call adds one more. The global-layout helper is the
 * base of the completable variant, and the write-only text color setter is also what the
 * color-resource helper goes through.
 */
@file:JvmName("ViewExtensionsKt")

package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anim.ActivityTransitions
import app.databinding.BindingUtils
import app.helpers.DebouncedClickListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.transition.Transition
import androidx.transition.TransitionManager
import rx.Completable

/**
 * Showing needs no listener; on hide, the button is set INVISIBLE after the animation, so it keeps
 * its space in the layout.
 */
fun FloatingActionButton.setFabShown(isVisible: Boolean) = if (isVisible) show() else hide(object : FloatingActionButton.OnVisibilityChangedListener() {
  override fun onHidden(fab: FloatingActionButton) {
    super.onHidden(fab)
    fab.visibility = View.INVISIBLE
  }
})

fun TextView.focusAndShowKeyboard() {
  requestFocus()
  val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

  // This toggles rather than only shows, so the outcome depends on whether the keyboard is already
  // up.
  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun TextView.setCharacterFilter(condition: (Char) -> Boolean) {
  // Rejects the inserted text when any of its characters fails the condition
  val filter = InputFilter { source, start, end, _, _, _ ->
    for (i in start until end) {
      // Returning an empty string drops the whole insertion, while null keeps it as typed; with
      // isDigit as the condition, pasting "12a" inserts nothing.
      if (!condition(source[i])) return@InputFilter ""
    }
    null
  }

  // Appending keeps the filters already set, and each call stacks one more filter.
  filters = filters + filter
}

/**
 * A view that is not a ViewGroup does nothing and gives null; a null action uses the default
 * transition.
 */
fun View.beginTransition(action: Transition? = null) = (this as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, action) }

fun View.hideKeyboard() {
  val inputManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

  inputManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.runOnGlobalLayout(action: Runnable) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // The listener removes itself first, so the action runs once, on the next layout pass.
      viewTreeObserver.removeOnGlobalLayoutListener(this)
      action.run()
    }
  })
}

/**
 * The property can only be written; reading it throws.
 */
var View.backgroundResource: Int
  set(value) = BindingUtils.setBackgroundTint(this, value)
  get() = throw IllegalAccessError("Cannot get view background resource")

fun View.setVisible(isVisible: Boolean) {
  this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * The action always receives this view.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) = DebouncedClickListener.setOnClickListener(this) { action(this@setOnSingleClickListener) }

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * Any existing arguments are replaced by the new bundle, and the same fragment is returned for
 * chaining.
 */
inline fun <T : Fragment> T.withArguments(block: Bundle.() -> Unit): T {
  val bundle = Bundle()
  block(bundle)
  arguments = bundle
  return this
}

fun NestedScrollView.setOnScrollAtTopListener(onScrollAtTop: (Boolean) -> Unit) {
  // Called on every scroll change; the view counts as at the top only when scrollY is exactly 0.
  setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
    onScrollAtTop(scrollY == 0)
  })
}

inline fun RecyclerView.setOnRecyclerAtTopListener(crossinline onScrollAtTop: (Boolean) -> Unit) {
  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // True when the first fully visible item is position 0 under a linear or flexbox layout
      // manager; any other manager always gives false.
      onScrollAtTop(
        (this@setOnRecyclerAtTopListener.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0 ||
          (this@setOnRecyclerAtTopListener.layoutManager as? FlexboxLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0
        )
    }
  })
}

fun overrideActivityTransition(activity: Activity) = activity.overridePendingTransition(ActivityTransitions.enter, ActivityTransitions.exit)

/**
 * The lookup waits until first access and throws if the id is not found.
 */
inline fun <T : View> Activity.findViewLazy(@IdRes id: Int) = lazy { findViewById<T>(id)!! }

/**
 * Uses system display metrics and truncates, so 10 dp at density 1.5 gives 15 px and 3 dp gives 4
 * px.
 */
fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

var TextView.textColor: Int
  @ColorInt
  set(@ColorInt color: Int) {
    setTextColor(color)
    BindingUtils.tintCompoundDrawables(this, color)
  }
  get() = throw IllegalAccessError("Cannot get text color")

fun TextView.setTextColorRes(@ColorRes color: Int) {
  textColor = ContextExtensionsKt.getColorCompat(context, color)
}

inline val String.fromHtmlText: Spanned
  get() = BindingUtils.fromHtml(this)

fun <T : View> ViewGroup.inflateLayout(@LayoutRes layout: Int): T =
  inflate(layout)

/**
 * The cast is unchecked, so a wrong T fails only where the value is used; with attach true the
 * inflater returns this parent, not the inflated layout.
 */
fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attach: Boolean = false): T =
  LayoutInflater.from(context).inflate(
    layout,
    this,
    attach
  ) as T

/**
 * The listener is added when subscribed, and the completable finishes after the next global
 * layout.
 */
fun View.globalLayoutObservable(): Completable = Completable.fromEmitter { emitter -> runOnGlobalLayout(Runnable { emitter.onCompleted() }) }

fun View.resetScroll() = scrollTo(0, 0)

/**
 * Stops the running animations of this view and of all views inside it.
 */
fun View.cancelAnimations() {
  animate().cancel()
  clearAnimation()
  (this as? ViewGroup)?.let { group ->
    for (i in 0 until group.childCount) {
      // Recurses through every descendant, depth first.
      group.getChildAt(i).cancelAnimations()
    }
  }
}
