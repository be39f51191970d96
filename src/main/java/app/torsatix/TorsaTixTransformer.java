/*
 * Animates the scan intro slides as the pager scrolls. Each page's Integer tag holds its slide
 * index. A per-page ViewHolder, kept under a second tag key, records whether that page's entry
 * animation has already run. When a page settles at position 0 its animation plays once, when it
 * goes fully off screen its graphics are inflated again from layouts so the animation can play
 * fresh, and in between the graphics and text fade and move apart.
 */
package app.torsatix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.R;

import app.log.Log2;

import rx.Observable;

import app.util.ViewExtensionsKt;

public class TorsaTixTransformer implements ViewPager.PageTransformer {
    /**
     * Indexed by slide index, so it must hold a layout for every index that pages carry in their
     * tags.
     */
    private final int[] layouts;

    public TorsaTixTransformer(int[] layouts) {
        this.layouts = layouts;
    }

    /**
     * Index 3 or higher throws, so there can be at most three slides.
     */
    private void showPage(ViewGroup page, int position) {
        switch (position) {
            case 0:
                animateFirstPage(page);
                break;
            case 1:
                animateSecondPage(page);
                break;
            case 2:
                animateThirdPage(page);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * The receipt rises from 250 dp below over 800 ms, the phone follows after 800 ms, and the
     * plus icon fades in at 1600 ms, once both have landed.
     */
    private void animateFirstPage(ViewGroup page) {
        final View firstReceipt = page.findViewById(R.id.scan_intro_1_receipt);
        final View mobile = page.findViewById(R.id.scan_intro_1_mobile);
        final View icon = page.findViewById(R.id.scan_intro_1_plus);
        mobile.setTranslationY(ViewExtensionsKt.dpToPx(250));
        firstReceipt.setTranslationY(ViewExtensionsKt.dpToPx(250));

        // resetView makes each view visible but fully transparent, so the alpha animations always
        // start from zero.
        resetView(mobile);
        resetView(firstReceipt);
        ViewCompat.animate(firstReceipt)
                .alpha(1f)
                .translationY(0)
                .setDuration(800)
                .start();

        ViewCompat.animate(mobile)
                .alpha(1f)
                .translationY(0)
                .setDuration(800)
                .setStartDelay(800)
                .start();

        resetView(icon);
        ViewCompat.animate(icon)
                .alpha(1f)
                .setDuration(600)
                .setStartDelay(1600)
                .start();
    }

    /**
     * The shadow fades only to half opacity. The receipt starts at 600 ms and the phone at 1200
     * ms, and the wrong and correct markers fade in last, at 2000 ms.
     */
    private void animateSecondPage(ViewGroup page) {
        final View receipt = page.findViewById(R.id.scan_intro_2_receipt);
        final View mobile = page.findViewById(R.id.scan_intro_2_mobile);
        final View shadow = page.findViewById(R.id.scan_intro_2_shadow);
        mobile.setTranslationY(ViewExtensionsKt.dpToPx(250));
        receipt.setTranslationY(ViewExtensionsKt.dpToPx(250));

        resetView(shadow);
        resetView(receipt);
        resetView(mobile);
        ViewCompat.animate(shadow)
                .alpha(0.5f)
                .setDuration(600)
                .start();

        ViewCompat.animate(receipt)
                .alpha(1f)
                .translationY(0)
                .setDuration(800)
                .setStartDelay(600)
                .start();

        ViewCompat.animate(mobile)
                .alpha(1f)
                .translationY(0)
                .setDuration(800)
                .setStartDelay(1200)
                .start();

        // Each id is looked up on this page and passed to fadeInDelayed, so both markers share the
        // same 2000 ms delay.
        Observable.from(new Integer[]{
                R.id.scan_intro_2_wrong,
                R.id.scan_intro_2_correct
        })
                .map(id -> (View) page.findViewById(id))
                .subscribe(view -> fadeInDelayed(view));
    }

    private void animateThirdPage(ViewGroup page) {
        View receipt = page.findViewById(R.id.scan_intro_3_receipt);

        receipt.setTranslationY(ViewExtensionsKt.dpToPx(250));
        resetView(receipt);
        ViewCompat.animate(receipt)
                .alpha(1f)
                .translationY(0)
                .setDuration(800)
                .start();
    }

    @Override
    public void transformPage(View page, float position) {
        // The plain tag must be an Integer slide index set on each page; the holder uses a
        // separate keyed tag, so the two do not clash.
        int current = (Integer) page.getTag();
        final int width = page.getWidth();
        // Position -1 or 1 is one full page away, which means the page is entirely off screen.
        final boolean away = position <= -1 || position >= 1;

        final ViewHolder holder = getViewHolder(page);

        if (away) {
            if (holder.rendered) {
                holder.rendered = false;
                Log2.errorFormat("Resetting view. Page: %d", current);
                // Rebuilding the graphics from the layout undoes the translations and alpha left
                // by the last animation, so it replays cleanly the next time the page settles.
                holder.graphics.removeAllViews();

                final LayoutInflater inflater = LayoutInflater.from(page.getContext());
                inflater.inflate(layouts[current], holder.graphics, true);
            }
        } else if (position == 0) {
            // The rendered flag ensures that repeated callbacks at position 0 start the animation
            // only once per visit.
            if (!holder.rendered) {
                holder.rendered = true;
                showPage(holder.graphics, current);
            }
        } else {
            // Example with width 1000 and position 0.5: offset is 500 and both views get alpha
            // 0.5, the graphics move by -1*500/4 = -125 and the text by +125. At -0.5 the signs of
            // offset and direction both flip, so the graphics still move up 125 and the text down
            // 125 on either side.
            final float offset = width * position;
            final float alpha = Math.abs(position);
            final int direction = position > 0 ? -1 : 1;
            final int textDirection = position > 0 ? 1 : -1;
            holder.graphics.setAlpha(1 - alpha);
            holder.graphics.setTranslationY(direction * offset / 4);

            // A hardware layer lets the text's alpha change each frame without redrawing its
            // contents.
            holder.text.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            holder.text.setAlpha(1 - alpha);
            holder.text.setTranslationY(textDirection * offset / 4);
        }
    }

    /**
     * The holder is created once per page and cached in a keyed tag, so its findViewById lookups
     * and rendered flag persist across callbacks.
     */
    private ViewHolder getViewHolder(View view) {
        Object tag = view.getTag(R.id.intro_view_holder);
        if (tag == null) {
            tag = new ViewHolder(view);
            view.setTag(R.id.intro_view_holder, tag);
        }

        return (ViewHolder) tag;
    }

    private void fadeInDelayed(View view) {
        resetView(view);
        ViewCompat.animate(view)
                .alpha(1f)
                .setDuration(600)
                .setStartDelay(2000)
                .start();
    }

    private void resetView(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
    }

    private static class ViewHolder {
        final ViewGroup graphics;
        final View text;
        /**
         * Set once the entry animation has started, and cleared when the page leaves the screen
         * and is rebuilt.
         */
        boolean rendered;

        private ViewHolder(View root) {
            graphics = root.findViewById(R.id.graphics_container);
            text = root.findViewById(R.id.text_container);
        }
    }
}
