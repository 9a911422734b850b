/*
 * Draws one fixed-size ImageView per EffectAndFilterItemView in the shared list and reports taps
 * by index. The list is held, not copied, so its owner must call the notify methods after changing
 * it. Each bind reads the item's icon id and loading flag.
 */
package maskstore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mask.EffectAndFilterItemView;

/** The style strip: one square icon per mask, dimmed while the mask is loading. */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.Holder> {
    public interface OnStyleClickListener {
        void onStyleClick(int clickedIndex);
    }

    private final List<EffectAndFilterItemView> items;
    private final int diameter;
    private OnStyleClickListener listener;

    public StyleAdapter(List<EffectAndFilterItemView> items, int diameter) {
        this.items = items;
        // Used as both the width and the height of every icon, in pixels.
        this.diameter = diameter;
    }

    public void setOnStyleClickListener(OnStyleClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        icon.setLayoutParams(new RecyclerView.LayoutParams(diameter, diameter));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(icon);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        EffectAndFilterItemView item = items.get(position);
        holder.icon.setImageResource(item.iconResId);
        // Loading items are drawn at 40% opacity and still take taps.
        holder.icon.setAlpha(item.loading ? 0.4f : 1f);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, not bind time, so the index stays right after items move.
                // NO_POSITION, as when the holder is no longer bound to an item, is ignored.
                int index = holder.getBindingAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) listener.onStyleClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public Holder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
