package pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One grid: a polygon per photo, in the collage's pixels.
 */
public class CollageLayout {
    public List<PointF[]> shapeList;
    /** Whether the cells' shared edges are drawn as straight lines between them. */
    public boolean useLine = true;
    public List<MaskPairSvg> maskPairListSvg = new ArrayList<>();
    /** Set for layouts whose polygons are concave, so a cell's inner point is found by area. */
    public boolean checkForConcavite = false;
    /** The polygon drawn over the others, which are cleared beneath it; -1 for none. */
    private int clearIndex = -1;

    public CollageLayout(List<PointF[]> shapeList) {
        this.shapeList = shapeList;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }

    public int getClearIndex() {
        return clearIndex;
    }
}
