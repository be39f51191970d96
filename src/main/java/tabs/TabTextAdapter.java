package tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fendanix.android.R;

/**
 * One page of text per tab: page i shows items[i] in the layout's text view, under the tab title
 * titles[i].
 */
public class TabTextAdapter extends PagerAdapter {
    private final CharSequence[] items;
    private final String[] titles;
    private final int layout;

    public TabTextAdapter(CharSequence[] items, String[] titles, int layout) {
        this.items = items;
        this.titles = titles;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        TextView text = page.findViewById(R.id.text);
        text.setText(items[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
