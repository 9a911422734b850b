package lib.shared.beauty;

import com.elvalia.maquiagem.model.MaquiagemItem;

import java.util.ArrayList;

/**
 * The makeup items applied to the photo, in the order they were added.
 */
public class MaquiagemItemStore {

    public ArrayList<MaquiagemItem> items = new ArrayList<>();

    public ArrayList<MaquiagemItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<MaquiagemItem> items) {
        this.items = items != null ? items : new ArrayList<MaquiagemItem>();
    }

    public void addItem(MaquiagemItem item) {
        items.add(item);
    }

    /** The first stored item of the mode, or null. */
    public MaquiagemItem getItem(MaquiagemItem.Modes mode) {
        for (MaquiagemItem item : items) {
            if (item.getMode() == mode) {
                return item;
            }
        }
        return null;
    }
}
