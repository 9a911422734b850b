package lib.shared.beauty.palette;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of pattern icons from drawable ids (-1 is the "off" entry). A tap selects the icon and
 * reports its position. Round icons are clipped to a circle.
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.Holder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    public int[] resources;
    public boolean round;
    public int selectedPosition = -1;
    public OnItemSelectedListener listener;

    public PatternAdapter(int[] resources, boolean round) {
        this.resources = resources;
        this.round = round;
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
        ImageView view = new ImageView(parent.getContext());
        int size = (int) (52 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 10, size / 10, size / 10, size / 10);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setPadding(4, 4, 4, 4);
        view.setClipToOutline(round);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        if (resources[position] > 0) {
            image.setImageResource(resources[position]);
        } else {
            bindOffEntry(image);
        }
        GradientDrawable frame = new GradientDrawable();
        frame.setShape(round ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        frame.setColor(Color.WHITE);
        frame.setStroke(position == selectedPosition ? 6 : 2, position == selectedPosition ? 0xFFF23B77 : Color.GRAY);
        image.setBackground(frame);
        image.setSelected(position == selectedPosition);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(holder.getAdapterPosition(), true);
            }
        });
    }

    /** The "off" entry shows no icon. */
    protected void bindOffEntry(ImageView image) {
        image.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return resources.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
