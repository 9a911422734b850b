package lib.shared.beauty.palette;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the makeup screen's swatches or icons, one of them selected. A tap selects an item and
 * reports its position; the item's ring tells the selected one apart.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.Holder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    public int selectedPosition = -1;
    public OnItemSelectedListener listener;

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

    /** The ring's width and colour for the item at position, and its tap that selects it. */
    protected void bindSelection(final Holder holder, int position, GradientDrawable ring) {
        ring.setStroke(position == selectedPosition ? 6 : 2, position == selectedPosition ? 0xFFF23B77 : Color.GRAY);
        holder.itemView.setBackground(ring);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(holder.getAdapterPosition(), true);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
