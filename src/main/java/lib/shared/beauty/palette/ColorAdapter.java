package lib.shared.beauty.palette;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour swatches. A tap selects the swatch and reports its position.
 */
public class ColorAdapter extends SelectableAdapter {

    public int[] colors;

    public ColorAdapter(int[] colors) {
        this.colors = colors;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        int size = (int) (44 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // Position 0 is the "off" entry: a white swatch with a grey ring.
        swatch.setColor(position == 0 ? Color.WHITE : colors[position] | 0xFF000000);
        bindSelection(holder, position, swatch);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
