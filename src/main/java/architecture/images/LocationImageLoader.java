/*
 * Loads the image for a server location into the given ImageView.
 */
package architecture.images;

import android.widget.ImageView;

import com.anchorfree.architecture.data.ServerLocation;

public abstract interface LocationImageLoader {

    void loadImage(ServerLocation location, ImageView imageView);
}
