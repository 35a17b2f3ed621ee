/*
 * Checks that the image loader from LocationImageLoaderModule puts a drawable into an ImageView
 * for a ServerLocation. The drawable is set later, not within loadImage, so the test polls up to
 * 100 times, sleeping 20 ms and running the main looper each time, about two seconds in all,
 * before it asserts.
 */
package com.anchorfree.firebase.locationimageloader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anchorfree.architecture.data.ServerLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationImageLoaderModuleTest {

    @Test
    public void loadsAFlagForTheCountryIntoTheView() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        // Fixed layout params give the view a 24 by 16 size, since no layout pass runs on it here.
        view.setLayoutParams(new ViewGroup.LayoutParams(24, 16));

        new LocationImageLoaderModule().provideImageLoader(context)
                .loadImage(new ServerLocation("Germany", "DE", "de", "", "carrier", false), view);

        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            // Runs what has been posted to the main looper, so a drawable set from there can
            // appear.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }
}
