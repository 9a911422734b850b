/*
 * Holds what the mask list needs from the camera screen: the listener, the strip's adapter and
 * items, and the screen width used to build items. show adds a MaskOnlineFragment over the
 * activity's content view under TAG and hands it this menu; hideIfShown finds the fragment by the
 * same tag to remove it. Both methods cast the activity to FragmentActivity.
 */
package maskstore;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import mask.EffectAndFilterItemView;
import mask.MaskOnlineFragment;

/**
 * The menu of downloaded masks, shown over the camera screen as MaskOnlineFragment (tag
 * "MaskOnlineFragment"). Picking or deleting a mask there goes to the listener.
 */
public class MaskMenu {
    public static final String TAG = "MaskOnlineFragment";

    public interface MaskListener {
        void onMaskDeleted(EffectAndFilterItemView itemView);

        void onMaskDownloaded(EffectAndFilterItemView itemView);
    }

    public final MaskListener listener;
    public final StyleAdapter adapter;
    public final List<EffectAndFilterItemView> items;
    public final int screenWidth;

    public MaskMenu(Activity activity, MaskListener listener, StyleAdapter adapter,
                    List<EffectAndFilterItemView> items, int screenWidth) {
        this.listener = listener;
        this.adapter = adapter;
        this.items = items;
        this.screenWidth = screenWidth;
    }

    public void show(Activity activity) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // One list at a time: calling show while the fragment exists does nothing.
        if (manager.findFragmentByTag(TAG) != null) return;
        MaskOnlineFragment fragment = new MaskOnlineFragment();
        fragment.menu = this;
        manager.beginTransaction().add(android.R.id.content, fragment, TAG).commitAllowingStateLoss();
    }

    /** Hides the menu if it is shown; true if it was. */
    public static boolean hideIfShown(Activity activity) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        // A fragment that is added but not visible gives false and is left in place.
        if (fragment == null || !fragment.isVisible()) return false;
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        return true;
    }
}
