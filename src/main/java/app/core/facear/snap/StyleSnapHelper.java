/*
 * Makes a horizontal list settle with one item's start or end edge on the list's padded edge, and
 * tells a listener which adapter position it settled on. findSnapView picks the child whose edge
 * is nearest the list edge, and calculateDistanceToFinalSnap says how far to scroll to close that
 * gap. A scroll listener added in attachToRecyclerView reruns findSnapView each time scrolling
 * goes idle and reports the position.
 */
package app.core.facear.snap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item's start edge (Gravity.START) or end edge lines up with
 * the list's, and reports the adapter position it settled on: at every settle when
 * reportEverySnap is true, else only when the position changed.
 */
public class StyleSnapHelper extends LinearSnapHelper {
    public interface SnapListener {
        void onSnap(int position);
    }

    private final int gravity;
    private final boolean reportEverySnap;
    private final SnapListener listener;
    /**
     * Holds the last reported position; it only suppresses repeats while reportEverySnap is false.
     */
    private int lastPosition = RecyclerView.NO_POSITION;

    public StyleSnapHelper(int gravity, boolean reportEverySnap, SnapListener listener) {
        this.gravity = gravity;
        this.reportEverySnap = reportEverySnap;
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // A null list detaches through the superclass, so no scroll listener is added.
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
                View snapView = findSnapView(rv.getLayoutManager());
                if (snapView == null) return;
                int position = rv.getChildAdapterPosition(snapView);
                // A snap view whose adapter position is NO_POSITION is never reported and leaves
                // lastPosition as it was.
                if (position != RecyclerView.NO_POSITION && (reportEverySnap || position != lastPosition)) {
                    lastPosition = position;
                    listener.onSnap(position);
                }
            }
        });
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View target) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        // Any gravity other than START aligns end edges. Example: start after padding 16, child
        // decorated start 40 gives 24, and the list scrolls 24 px so that the child's start lands
        // on 16.
        int distance = gravity == Gravity.START
                ? helper.getDecoratedStart(target) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(target) - helper.getEndAfterPadding();
        return new int[]{distance, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        int edge = gravity == Gravity.START ? helper.getStartAfterPadding() : helper.getEndAfterPadding();
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int childEdge = gravity == Gravity.START ? helper.getDecoratedStart(child) : helper.getDecoratedEnd(child);
            // Example with edge 16: children starting at -30 and 50 are 46 and 34 away, so the
            // second wins. Because the test is a strict less-than, a tie keeps the earlier child,
            // and an empty layout returns null.
            int d = Math.abs(childEdge - edge);
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }
}
