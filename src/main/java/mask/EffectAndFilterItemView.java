package mask;

import android.content.Context;
import android.view.View;

/**
 * One mask of the style strip: its icon, its label (the mask's folder name, "" for no mask), the
 * folder of a downloaded mask, and whether its frames are still being prepared. Two items are
 * equal when label and folder are.
 */
public class EffectAndFilterItemView extends View {
    public int iconResId;
    public boolean loading;
    public String maskPath;
    private String label = "";

    public EffectAndFilterItemView(Context context, int screenWidth) {
        super(context);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EffectAndFilterItemView)) return false;
        EffectAndFilterItemView item = (EffectAndFilterItemView) other;
        return java.util.Objects.equals(label, item.label) && java.util.Objects.equals(maskPath, item.maskPath);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(label, maskPath);
    }
}
