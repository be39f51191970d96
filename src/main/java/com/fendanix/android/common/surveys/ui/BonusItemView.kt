/*
 * Shows a square card tile with a title, an icon, a lock overlay, a "new" badge and a notification
 * count, all children of one inflated binding. Styled attributes set the starting text, icon, lock
 * state, title size, icon padding and where the icon is anchored. The constructor then applies the
 * large preset through setConfig. After that, callers change the lock, badge, count and sizing
 * through the public setters, and each setter touches only its own child views.
 */
package com.fendanix.android.common.surveys.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import survey.binding.BonusItemViewBinding
import resources.R
import app.util.dpToPx

class BonusItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order before the init block, so every child view
     * exists by the time init reads the attributes.
     */
    private val binding = BonusItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shared by the init block and setIsLocked; updateLockOverlay reads it to decide whether the
     * overlay is shown.
     */
    private var locked = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.bonusItem)
        val text = ta.getString(R.styleable.bonusItem_text)
        val icon = ta.getDrawable(R.styleable.bonusItem_icon)
        locked = ta.getBoolean(R.styleable.bonusItem_lock, false)
        val alignIconToTitle = ta.getBoolean(R.styleable.bonusItem_alignIconToTitle, false)
        // A result of 0 means the attribute is absent, so the layout's own text size is kept; the
        // value is already in pixels, hence COMPLEX_UNIT_PX.
        val titleTextSize = ta.getDimensionPixelSize(R.styleable.bonusItem_titleTextSize, 0)
        if (titleTextSize > 0) {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        }
        // Only the bottom padding is replaced; the left, top and right sides keep their current
        // values.
        val imageVerticalPadding = ta.getDimensionPixelSize(R.styleable.bonusItem_iconVerticalPadding, 0)
        if (imageVerticalPadding > 0) {
            binding.image.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    imageVerticalPadding
                )
            }
        }
        // Recycled once every attribute has been read; the code below uses only the local copies.
        ta.recycle()
        binding.titleText.text = text
        binding.image.setImageDrawable(icon)
        updateLockOverlay()
        // Anchor the image either to the title or to the root
        binding.image.apply {
            // The cast requires the image's parent to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            if (alignIconToTitle) {
                lp.topToBottom = binding.titleText.id
            } else {
                lp.topToTop = binding.root.id
            }
            // Assigning the params back requests a layout pass, so the changed constraint takes
            // effect.
            layoutParams =lp;
        }
        // Applied last, so the preset's sizes override whatever the layout file set for these
        // views.
        setConfig(BonusItemConfig.presets.large())
    }

    private fun updateLockOverlay() {
        binding.lockOverlay.isVisible = locked
    }

    fun setNewBadgeVisible(visible: Boolean) {
        binding.newBadge.isVisible = visible
    }

    // to make square view
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as both dimensions measures the children as a square, and the
        // spec's size is then used for both sides, e.g. a 120 px width gives a 120 x 120 view
        // whatever the height spec says.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    /**
     * Sizes the lock image, badge and count indicator from dp values and the count text in sp;
     * each view's params are reassigned so the new size triggers a relayout.
     */
    fun setConfig(config: BonusItemConfig) {
        binding.lockImage.apply {
            val lp = layoutParams
            lp.width = dpToPx(config.lockImageSizeDp)
            lp.height = dpToPx(config.lockImageSizeDp)
            layoutParams = lp
        }

        binding.notificationCount.textSize = config.countIndicatorSizeSp.toFloat()

        binding.newBadge.apply {
            val lp = layoutParams
            lp.width = dpToPx(config.badgeSizeDp)
            lp.height = dpToPx(config.badgeSizeDp)
            layoutParams = lp
        }
        binding.notificationCount.apply {
            val lp = layoutParams
            lp.width = dpToPx(config.countIndicatorViewSizeDp)
            lp.height = dpToPx(config.countIndicatorViewSizeDp)
            layoutParams = lp
        }
    }

    fun setIsLocked(locked: Boolean) {
        this.locked = locked
        updateLockOverlay()
    }

    /**
     * Counts up to 10 show as they are and larger ones show as "10+" (11 gives "10+"); zero or
     * negative counts still set the text but hide the indicator.
     */
    fun setNotificationCount(count: Int) {
        binding.notificationCount.text = when {
            count <= 10 -> count.toString()
            else -> "10+"
        }
        binding.notificationCount.isVisible = count > 0
    }
}
