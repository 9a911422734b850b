/*
 * Shows a strip of drawable icons, each in a square ImageView whose background is the selection
 * ring from SelectableAdapter. Binding sets the icon by its id and hands any other entry to
 * bindOffEntry, so a subclass can show something else there. The shared selection state then draws
 * the ring and handles the tap.
 */
package lib.shared.beauty.palette;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of pattern icons from drawable ids (-1 is the "off" entry). A tap selects the icon and
 * reports its position. Round icons are clipped to a circle.
 */
public class PatternAdapter extends SelectableAdapter {

    public int[] resources;
    public boolean round;

    public PatternAdapter(int[] resources, boolean round) {
        this.resources = resources;
        this.round = round;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 52 dp in pixels, truncated: at density 2 that is 104 px, and the margins below come to
        // 104 / 10 = 10 px.
        int size = (int) (52 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 10, size / 10, size / 10, size / 10);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Raw pixels, not scaled by density.
        view.setPadding(4, 4, 4, 4);
        // The default outline follows the background, so once binding sets the oval ring the icon
        // is clipped to that oval.
        view.setClipToOutline(round);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Any id of zero or below, such as -1, counts as the off entry.
        if (resources[position] > 0) {
            image.setImageResource(resources[position]);
        } else {
            bindOffEntry(image);
        }
        GradientDrawable frame = new GradientDrawable();
        frame.setShape(round ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        frame.setColor(Color.WHITE);
        bindSelection(holder, position, frame);
    }

    /** The "off" entry shows no icon. */
    protected void bindOffEntry(ImageView image) {
        image.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return resources.length;
    }
}
