package lib.shared.beauty.palette;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour swatches. A tap selects the swatch and reports its position.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    public int[] colors;
    public int selectedPosition = -1;
    public OnItemSelectedListener listener;

    public ColorAdapter(int[] colors) {
        this.colors = colors;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks pos as selected; with notify the listener hears of it as of a tap. */
    public void setSelectedPosition(int pos, boolean notify) {
        selectedPosition = pos;
        notifyDataSetChanged();
        if (notify && listener != null) {
            listener.onItemSelected(pos);
        }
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
        swatch.setStroke(position == selectedPosition ? 6 : 2, position == selectedPosition ? 0xFFF23B77 : Color.GRAY);
        holder.itemView.setBackground(swatch);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(holder.getAdapterPosition(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
