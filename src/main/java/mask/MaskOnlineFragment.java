/*
 * Builds a plain list of the subfolder names in the masks folder when its view is created, and
 * reports to the owning MaskMenu's listener. A tap turns the folder into an item and hands it on
 * as a downloaded mask. A long press deletes the folder through the hosting FaceCameraActivity,
 * reports the item as deleted and drops the row. Items carry the folder name as label and the
 * folder path, so they compare equal to any item with the same label and path.
 */
package mask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.elvalia.facearlib.FaceCameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import maskstore.MaskMenu;

/**
 * Lists the masks saved under the face camera's masks_v3 folder. A tap picks a mask; a long press
 * deletes its folder.
 */
public class MaskOnlineFragment extends Fragment {
    /**
     * Set by MaskMenu.show before the fragment is added; while it is null, no listener is told of
     * taps or deletions.
     */
    public MaskMenu menu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final File root = new File(FaceCameraActivity.storageRoot + "/masks_v3");
        final List<String> labels = new ArrayList<>();
        // Null when the folder is missing or can't be read, which leaves the list empty.
        File[] folders = root.listFiles();
        if (folders != null) {
            for (File folder : folders) {
                if (folder.isDirectory()) labels.add(folder.getName());
            }
        }
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(0xF0202020);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (menu != null) menu.listener.onMaskDownloaded(item(new File(root, labels.get(position))));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                File folder = new File(root, labels.get(position));
                if (getActivity() instanceof FaceCameraActivity) {
                    ((FaceCameraActivity) getActivity()).deleteRecursively(folder);
                }
                if (menu != null) menu.listener.onMaskDeleted(item(folder));
                // The position indexes labels, which backs the adapter, so removing the label and
                // then notifying keeps rows and names in step.
                labels.remove(position);
                ((ArrayAdapter<?>) parent.getAdapter()).notifyDataSetChanged();
                return true;
            }
        });
        return list;
    }

    private EffectAndFilterItemView item(File folder) {
        // Only reached while menu is set.
        EffectAndFilterItemView item = new EffectAndFilterItemView(requireContext(), menu.screenWidth);
        item.setLabel(folder.getName());
        item.maskPath = folder.getPath();
        item.iconResId = com.elvalia.facearlib.R.drawable.none;
        return item;
    }
}
