package lib.shared.beauty.palette;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A row of auto-makeup preset icons (drawable ids, -1 the "off" entry), each laid over the photo
 * it is applied to: the "off" entry shows the photo itself. A tap selects the preset and reports
 * its position.
 */
public class AutoPatternAdapter extends PatternAdapter {

    public Bitmap photo;

    public AutoPatternAdapter(int[] resources, boolean round, Bitmap photo) {
        super(resources, round);
        this.photo = photo;
    }

    @Override
    protected void bindOffEntry(ImageView image) {
        image.setImageBitmap(photo);
    }
}
