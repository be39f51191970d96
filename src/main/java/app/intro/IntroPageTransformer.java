/*
 * Animates each intro slide as the pager scrolls, according to where the page sits. Pages fully
 * off screen are reset, the settled centre page plays its entrance, and pages in between fade and
 * move vertically. Each page gets a PageHolder cached in its view tag: a Lottie variant when the
 * page has an animation view, an image variant otherwise. The Lottie holder's shown flag lets the
 * animation start once per arrival. The off-screen reset clears that flag, so the animation
 * replays on the next visit.
 */
package app.intro;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.fendanix.android.R;

import app.util.ViewExtensionsKt;

public final class IntroPageTransformer implements ViewPager.PageTransformer {

    /**
     * The holder type is chosen from whether animation_view exists on first call and stays fixed,
     * since later calls return the cached tag.
     */
    private PageHolder getOrCreateHolder(View page) {
        View animView = page.findViewById(R.id.animation_view);
        boolean hasAnim = animView != null;
        // The holder is cached on the page so its views are looked up only once
        Object viewHolder = page.getTag(R.id.intro_view_holder);
        if (viewHolder == null) {
            if (hasAnim) {
                viewHolder = new PageHolder.LottieHolder(page);
            } else {
                viewHolder = new PageHolder.ImageHolder(page);
            }
            page.setTag(R.id.intro_view_holder, viewHolder);
        }
        return ((PageHolder) viewHolder);
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        PageHolder holder = getOrCreateHolder(page);
        // Position is the page's offset from the current page in page widths; at -1 or beyond and
        // 1 or beyond the page is fully off screen, so it returns to its pre-entrance state:
        // Lottie rewound to 0 and hidden, image transparent and raised by 50dp.
        if (position <= -1f || position >= 1f) {
            if (holder instanceof PageHolder.LottieHolder) {
                ((PageHolder.LottieHolder) holder).getAnimationView().cancelAnimation();
                ((PageHolder.LottieHolder) holder).getAnimationView().setProgress(0);
                ((PageHolder.LottieHolder) holder).getAnimationView().setVisibility(View.INVISIBLE);
                ((PageHolder.LottieHolder) holder).setShown(false);
            } else if (holder instanceof PageHolder.ImageHolder) {
                ((PageHolder.ImageHolder) holder).getImageView().animate().cancel();
                ((PageHolder.ImageHolder) holder).getImageView().setAlpha(0f);
                ((PageHolder.ImageHolder) holder).getImageView().setTranslationY(-((float) ViewExtensionsKt.dpToPx(50)));
            }
        } else if (position == 0) {
            // Exactly 0 only when the page rests in the centre; a Lottie page starts its
            // animation, an image page eases down from the raised, transparent reset state to full
            // opacity over 300 ms.
            if (holder instanceof PageHolder.LottieHolder) {
                // Keeps a repeat call at 0 from restarting the animation; only the off-screen
                // reset clears the flag.
                if (!((PageHolder.LottieHolder) holder).isShown()) {
                    ((PageHolder.LottieHolder) holder).getAnimationView().playAnimation();
                    ((PageHolder.LottieHolder) holder).setShown(true);
                    ((PageHolder.LottieHolder) holder).getAnimationView().setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof PageHolder.ImageHolder) {
                ((PageHolder.ImageHolder) holder).getImageView().animate()
                        .translationY(0f)
                        .setInterpolator(new DecelerateInterpolator(0.8f))
                        .alpha(1f)
                        .setDuration(300)
                        .start();
            }
        } else {
            // Offset and direction always share a sign, so text always moves down and graphics up
            // by |offset|/4: width 1000, position 0.4 gives offset 400, alpha 0.6, text +100,
            // graphics -100; at -0.4 the result is the same.
            float offset = pageWidth * position;
            float alphaFactor = Math.abs(position);
            boolean swipeForward = position > 0;
            //fading
            int textDirection = swipeForward ? 1 : -1;
            int graphicsDirection = swipeForward ? -1 : 1;
            holder.getGraphicsContainer().setAlpha(1f - alphaFactor);
            holder.getGraphicsContainer().setTranslationY((offset) / 4 * graphicsDirection);

            // A hardware layer lets the per-frame alpha change be composited without redrawing the
            // text.
            holder.getTextContainer().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            holder.getTextContainer().setAlpha(1f - alphaFactor);
            holder.getTextContainer().setTranslationY((offset) / 4 * textDirection);
        }
    }

    /**
     * Holds the text and graphics containers that the sliding branch moves for every page;
     * subclasses add the view used for the entrance.
     */
    public abstract static class PageHolder {

        private final View textContainer;
        private final View graphicsContainer;

        private PageHolder(View container, View textContainer, View graphicsContainer) {
            this.textContainer = textContainer;
            this.graphicsContainer = graphicsContainer;
        }

        // Looks up the text and graphics containers inside the page
        private PageHolder(View container) {
            this(container, container.findViewById(R.id.text_container), container.findViewById(R.id.graphics_container));
        }

        public final View getGraphicsContainer() {
            return graphicsContainer;
        }

        public final View getTextContainer() {
            return textContainer;
        }

        public static final class LottieHolder extends PageHolder {

            private final LottieAnimationView animationView;
            /**
             * True once the animation has started at position 0; set back to false when the page
             * goes off screen.
             */
            private boolean shown;

            public LottieHolder(View container, LottieAnimationView animationView, boolean shown) {
                super(container);
                this.animationView = animationView;
                this.shown = shown;
            }

            /**
             * Finds animation_view itself and starts as not shown.
             */
            public LottieHolder(View container) {
                this(container, container.findViewById(R.id.animation_view), false);
            }

            public final boolean isShown() {
                return shown;
            }

            public final LottieAnimationView getAnimationView() {
                return animationView;
            }

            public final void setShown(boolean shown) {
                this.shown = shown;
            }
        }

        public static final class ImageHolder extends PageHolder {

            private final ImageView image;

            public ImageHolder(View container, ImageView image) {
                super(container);
                this.image = image;
            }

            public ImageHolder(View container) {
                // Finds image_view, whose alpha and vertical offset the transformer animates.
                this(container, container.findViewById(R.id.image_view));
            }

            public final ImageView getImageView() {
                return image;
            }
        }
    }
}
