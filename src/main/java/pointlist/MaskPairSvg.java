package pointlist;

/**
 * Pairs a polygon of a layout (its index in the layout's list) with the id of the mask shape
 * drawn into it.
 */
public class MaskPairSvg {
    public int index;
    public int id;

    public MaskPairSvg(int index, int id) {
        this.index = index;
        this.id = id;
    }
}
