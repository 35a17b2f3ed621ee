/*
 * Feeds a ViewPager with pages built from two parallel resource arrays, IMAGES and TEXTS, indexed
 * by page position. Each page view is inflated, added to the container and returned as its own key
 * object, which isViewFromObject then matches and destroyItem removes.
 */
package com.anchorfree.hssbusiness.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.anchorfree.wifisecuritybusiness.R;

/**
 * The three onboarding pages of WelcomeView, each a picture over a line of text.
 */
final class WelcomeAdapter extends PagerAdapter {
    /**
     * IMAGES and TEXTS must stay the same length and in step: getCount uses IMAGES.length, so a
     * shorter TEXTS would throw ArrayIndexOutOfBoundsException in instantiateItem.
     */
    private static final int[] IMAGES = {R.drawable.welcome_page_1, R.drawable.welcome_page_2, R.drawable.welcome_page_3};
    private static final int[] TEXTS = {R.string.screen_welcome_page_1, R.string.screen_welcome_page_2, R.string.screen_welcome_page_3};

    private final LayoutInflater inflater;

    WelcomeAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching and added by hand below, since a PagerAdapter must add the
        // page to the container itself.
        View page = inflater.inflate(R.layout.item_welcome_page, container, false);
        ((ImageView) page.findViewById(R.id.welcomePageImage)).setImageResource(IMAGES[position]);
        ((TextView) page.findViewById(R.id.welcomePageText)).setText(TEXTS[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
