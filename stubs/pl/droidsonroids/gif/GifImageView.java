package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the GIF library's image view, whose native code cannot load here: an ImageView. */
public class GifImageView extends ImageView {
    /**
     * Shows only a plain ImageView here, while the library's view animates GIFs.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
