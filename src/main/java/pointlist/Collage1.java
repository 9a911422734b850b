/*
 * Builds an ordered catalogue of 71 layouts, each covering the whole width-by-height area with the
 * same four-corner rectangle. The constructor fills the inherited collageLayoutList in a fixed
 * order. The first entry gets no SVG mask pair added. Each of the other 70 gets one MaskPairSvg
 * whose first argument is 0 and whose second argument takes every value from 0 to 69 once. Nothing
 * is read back after construction: the list and its order are the whole result, so a layout's list
 * position decides which mask value it carries. Corners are computed once from the constructor
 * arguments, so a different size needs a new instance.
 */
package pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of Collage that adds only data: it declares no methods of its own, and what it produces
 * is the contents of the collageLayoutList field it inherits. Its one class-level value,
 * shapeCount, agrees with the single point array each layout here holds. A layout added with two
 * or more arrays would no longer agree with it.
 */
public class Collage1 extends Collage {
    /**
     * Static and not final, so one value is shared by all Collage1 instances and any code with
     * access can reassign it; the constructor never reads it. The value 1 equals the number of
     * PointF arrays placed in each layout's list below, one rectangle per layout.
     */
    public static int shapeCount = 1;
    /**
     * Gets every corner by scaling the unit square by width and height; for example, width 1080
     * and height 1920 put corners at 0 and 1080 on x and at 0 and 1920 on y. Neither argument is
     * checked: zero collapses the rectangle to a line or a point, and a negative value mirrors it
     * across the origin. Java inserts an implicit super() call before the first statement, so
     * Collage must offer an accessible no-argument constructor. Anything that constructor leaves
     * in collageLayoutList is replaced on the next line.
     */
    public Collage1(int width, int height) {
        // A new ArrayList starts empty, so the add calls below decide the list contents entirely
        // and in order: the first add lands at index 0 and the last at index 70, giving size 71.
        // Inserting or removing an entry anywhere shifts every later index by one, which changes
        // the mask value found at any index a caller keeps into this list.
        collageLayoutList = new ArrayList<>();

        // Full-frame layout without a mask, followed by full-frame layouts each using one SVG mask
        List<PointF[]> collageList1 = new ArrayList<>();
        // Read in Android's y-down screen coordinates, the corners go top-left, bottom-left,
        // bottom-right, top-right: with width 1080 and height 1920 the array is (0,0), (0,1920),
        // (1080,1920), (1080,0). Each int is widened to float before the multiply, which is exact
        // up to 16,777,216; above that, 16,777,217 for example becomes 16,777,216.0f. A negative
        // width makes 0.0f * width equal -0.0f, which still compares equal to 0.0f.
        collageList1.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        // The list already holds its single rectangle when the constructor receives it, so
        // anything CollageLayout derives from its argument at construction sees all four corners.
        // Nothing in this class touches the list again after this point.
        CollageLayout collageLayout1 = new CollageLayout(collageList1);
        // Set explicitly on each of the 71 layouts, so the result here does not depend on whatever
        // default CollageLayout gives useLine.
        collageLayout1.useLine = false;
        // Stored at index 0. It is the one layout whose maskPairListSvg gets nothing added by this
        // constructor, so whatever that list holds comes from CollageLayout alone.
        collageLayoutList.add(collageLayout1);

        // Each layout gets its own list and its own four PointF objects rather than sharing the
        // first ones. PointF has public mutable x and y fields, so changing a corner of one layout
        // leaves the other 70 unmoved.
        List<PointF[]> collageList2 = new ArrayList<>();
        collageList2.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout2 = new CollageLayout(collageList2);
        collageLayout2.useLine = false;
        // Index 1 is the first masked entry and gets second argument 0. The first argument is 0 in
        // all 70 MaskPairSvg calls, and 0 is also the position of the single rectangle in this
        // layout's point list. The add needs CollageLayout to have created maskPairListSvg
        // already; were it null, this line would throw a NullPointerException and no later layout
        // would be added.
        collageLayout2.maskPairListSvg.add(new MaskPairSvg(0, 0));
        // ArrayList.add stores a reference, so whether the mask pair is added before or after this
        // call does not change the final entry. Only the order of the blocks decides list
        // positions.
        collageLayoutList.add(collageLayout2);

        List<PointF[]> collageList3 = new ArrayList<>();
        collageList3.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout3 = new CollageLayout(collageList3);
        collageLayout3.useLine = false;
        // Index 2 gets second argument 1. Up to here the second argument equals the index minus 1,
        // but the next two entries break that pattern.
        collageLayout3.maskPairListSvg.add(new MaskPairSvg(0, 1));
        collageLayoutList.add(collageLayout3);

        List<PointF[]> collageList4 = new ArrayList<>();
        collageList4.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout4 = new CollageLayout(collageList4);
        collageLayout4.useLine = false;
        // Index 3 gets 61. Indexes 1 through 15 take the values 0, 1, 61, 27, 7, 9, 11, 4, 3, 12,
        // 2, 6, 10, 8, 5 in that order. From index 16 onward the values ascend, skipping only the
        // two, 27 and 61, already used in this stretch.
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(0, 61));
        collageLayoutList.add(collageLayout4);

        List<PointF[]> collageList5 = new ArrayList<>();
        collageList5.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout5 = new CollageLayout(collageList5);
        collageLayout5.useLine = false;
        // Index 4 gets 27, which is why the ascending run later passes from 26 at index 29
        // straight to 28 at index 30.
        collageLayout5.maskPairListSvg.add(new MaskPairSvg(0, 27));
        collageLayoutList.add(collageLayout5);

        List<PointF[]> collageList6 = new ArrayList<>();
        collageList6.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout6 = new CollageLayout(collageList6);
        collageLayout6.useLine = false;
        // Index 5 gets 7. Counting the entries up to index 15, each value from 0 through 12
        // appears exactly once before the ordered run begins at 13.
        collageLayout6.maskPairListSvg.add(new MaskPairSvg(0, 7));
        collageLayoutList.add(collageLayout6);

        List<PointF[]> collageList7 = new ArrayList<>();
        collageList7.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout7 = new CollageLayout(collageList7);
        collageLayout7.useLine = false;
        // Index 6 gets 9, and the next entry, index 7, gets 11. These positions have no arithmetic
        // link to their values, so the only record of which index holds which mask value is this
        // sequence of add calls.
        collageLayout7.maskPairListSvg.add(new MaskPairSvg(0, 9));
        collageLayoutList.add(collageLayout7);

        List<PointF[]> collageList8 = new ArrayList<>();
        collageList8.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout8 = new CollageLayout(collageList8);
        collageLayout8.useLine = false;
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(0, 11));
        collageLayoutList.add(collageLayout8);

        List<PointF[]> collageList9 = new ArrayList<>();
        collageList9.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout9 = new CollageLayout(collageList9);
        collageLayout9.useLine = false;
        // Index 8 gets 4. Swapping two whole blocks swaps their indexes but keeps the set of
        // values 0 through 69 intact, so it changes order without creating a duplicate.
        collageLayout9.maskPairListSvg.add(new MaskPairSvg(0, 4));
        collageLayoutList.add(collageLayout9);

        List<PointF[]> collageList10 = new ArrayList<>();
        collageList10.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout10 = new CollageLayout(collageList10);
        collageLayout10.useLine = false;
        collageLayout10.maskPairListSvg.add(new MaskPairSvg(0, 3));
        collageLayoutList.add(collageLayout10);

        List<PointF[]> collageList11 = new ArrayList<>();
        collageList11.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout11 = new CollageLayout(collageList11);
        collageLayout11.useLine = false;
        // Index 10 gets 12, the largest value among indexes 1 to 15 apart from 27 and 61.
        collageLayout11.maskPairListSvg.add(new MaskPairSvg(0, 12));
        collageLayoutList.add(collageLayout11);

        List<PointF[]> collageList12 = new ArrayList<>();
        collageList12.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout12 = new CollageLayout(collageList12);
        collageLayout12.useLine = false;
        // Index 11 gets 2; together with 0 at index 1 and 1 at index 2, the three smallest values
        // sit at indexes 1, 2 and 11.
        collageLayout12.maskPairListSvg.add(new MaskPairSvg(0, 2));
        collageLayoutList.add(collageLayout12);

        List<PointF[]> collageList13 = new ArrayList<>();
        collageList13.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout13 = new CollageLayout(collageList13);
        collageLayout13.useLine = false;
        collageLayout13.maskPairListSvg.add(new MaskPairSvg(0, 6));
        collageLayoutList.add(collageLayout13);

        List<PointF[]> collageList14 = new ArrayList<>();
        collageList14.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout14 = new CollageLayout(collageList14);
        collageLayout14.useLine = false;
        // Index 13 gets 10, and the neighbouring index 12 gets 6 while index 14 gets 8, so
        // adjacent positions in this stretch jump in both directions.
        collageLayout14.maskPairListSvg.add(new MaskPairSvg(0, 10));
        collageLayoutList.add(collageLayout14);

        List<PointF[]> collageList15 = new ArrayList<>();
        collageList15.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout15 = new CollageLayout(collageList15);
        collageLayout15.useLine = false;
        collageLayout15.maskPairListSvg.add(new MaskPairSvg(0, 8));
        collageLayoutList.add(collageLayout15);

        List<PointF[]> collageList16 = new ArrayList<>();
        collageList16.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout16 = new CollageLayout(collageList16);
        collageLayout16.useLine = false;
        // Index 15 gets 5, the last of the unordered entries. From here on, each layout's value
        // can be computed from its index, as the following blocks note.
        collageLayout16.maskPairListSvg.add(new MaskPairSvg(0, 5));
        collageLayoutList.add(collageLayout16);

        List<PointF[]> collageList17 = new ArrayList<>();
        collageList17.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout17 = new CollageLayout(collageList17);
        collageLayout17.useLine = false;
        // Index 16 gets 13 and starts the first ascending run: for indexes 16 through 29 the value
        // is the index minus 3, so index 20 gets 17 and index 29 gets 26.
        collageLayout17.maskPairListSvg.add(new MaskPairSvg(0, 13));
        collageLayoutList.add(collageLayout17);

        List<PointF[]> collageList18 = new ArrayList<>();
        collageList18.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout18 = new CollageLayout(collageList18);
        collageLayout18.useLine = false;
        // Index 17 gets 14, following the index-minus-3 rule of this run.
        collageLayout18.maskPairListSvg.add(new MaskPairSvg(0, 14));
        collageLayoutList.add(collageLayout18);

        List<PointF[]> collageList19 = new ArrayList<>();
        collageList19.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout19 = new CollageLayout(collageList19);
        collageLayout19.useLine = false;
        collageLayout19.maskPairListSvg.add(new MaskPairSvg(0, 15));
        collageLayoutList.add(collageLayout19);

        List<PointF[]> collageList20 = new ArrayList<>();
        collageList20.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout20 = new CollageLayout(collageList20);
        collageLayout20.useLine = false;
        collageLayout20.maskPairListSvg.add(new MaskPairSvg(0, 16));
        collageLayoutList.add(collageLayout20);

        List<PointF[]> collageList21 = new ArrayList<>();
        collageList21.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout21 = new CollageLayout(collageList21);
        collageLayout21.useLine = false;
        collageLayout21.maskPairListSvg.add(new MaskPairSvg(0, 17));
        collageLayoutList.add(collageLayout21);

        List<PointF[]> collageList22 = new ArrayList<>();
        collageList22.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout22 = new CollageLayout(collageList22);
        collageLayout22.useLine = false;
        collageLayout22.maskPairListSvg.add(new MaskPairSvg(0, 18));
        collageLayoutList.add(collageLayout22);

        List<PointF[]> collageList23 = new ArrayList<>();
        collageList23.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout23 = new CollageLayout(collageList23);
        collageLayout23.useLine = false;
        collageLayout23.maskPairListSvg.add(new MaskPairSvg(0, 19));
        collageLayoutList.add(collageLayout23);

        List<PointF[]> collageList24 = new ArrayList<>();
        collageList24.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout24 = new CollageLayout(collageList24);
        collageLayout24.useLine = false;
        // Index 23 gets 20. The offset 3 counts the unmasked entry at index 0 plus the two
        // out-of-run values, 27 and 61, already placed ahead of their turn.
        collageLayout24.maskPairListSvg.add(new MaskPairSvg(0, 20));
        collageLayoutList.add(collageLayout24);

        List<PointF[]> collageList25 = new ArrayList<>();
        collageList25.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout25 = new CollageLayout(collageList25);
        collageLayout25.useLine = false;
        collageLayout25.maskPairListSvg.add(new MaskPairSvg(0, 21));
        collageLayoutList.add(collageLayout25);

        List<PointF[]> collageList26 = new ArrayList<>();
        collageList26.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout26 = new CollageLayout(collageList26);
        collageLayout26.useLine = false;
        collageLayout26.maskPairListSvg.add(new MaskPairSvg(0, 22));
        collageLayoutList.add(collageLayout26);

        List<PointF[]> collageList27 = new ArrayList<>();
        collageList27.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout27 = new CollageLayout(collageList27);
        collageLayout27.useLine = false;
        // Index 26 gets 23. Three more entries remain in this run before the value 27, already
        // placed at index 4, is skipped.
        collageLayout27.maskPairListSvg.add(new MaskPairSvg(0, 23));
        collageLayoutList.add(collageLayout27);

        List<PointF[]> collageList28 = new ArrayList<>();
        collageList28.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout28 = new CollageLayout(collageList28);
        collageLayout28.useLine = false;
        collageLayout28.maskPairListSvg.add(new MaskPairSvg(0, 24));
        collageLayoutList.add(collageLayout28);

        List<PointF[]> collageList29 = new ArrayList<>();
        collageList29.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout29 = new CollageLayout(collageList29);
        collageLayout29.useLine = false;
        collageLayout29.maskPairListSvg.add(new MaskPairSvg(0, 25));
        collageLayoutList.add(collageLayout29);

        List<PointF[]> collageList30 = new ArrayList<>();
        collageList30.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout30 = new CollageLayout(collageList30);
        collageLayout30.useLine = false;
        // Index 29 gets 26, the end of the first run; 27 was used at index 4, so the next value is
        // 28.
        collageLayout30.maskPairListSvg.add(new MaskPairSvg(0, 26));
        collageLayoutList.add(collageLayout30);

        List<PointF[]> collageList31 = new ArrayList<>();
        collageList31.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout31 = new CollageLayout(collageList31);
        collageLayout31.useLine = false;
        // Index 30 gets 28 and starts the second run. With 27 now behind, only the unmasked entry
        // and 61 sit ahead of their place, so the value is the index minus 2 through index 62;
        // index 40 gets 38 and index 50 gets 48.
        collageLayout31.maskPairListSvg.add(new MaskPairSvg(0, 28));
        collageLayoutList.add(collageLayout31);

        List<PointF[]> collageList32 = new ArrayList<>();
        collageList32.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout32 = new CollageLayout(collageList32);
        collageLayout32.useLine = false;
        collageLayout32.maskPairListSvg.add(new MaskPairSvg(0, 29));
        collageLayoutList.add(collageLayout32);

        List<PointF[]> collageList33 = new ArrayList<>();
        collageList33.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout33 = new CollageLayout(collageList33);
        collageLayout33.useLine = false;
        collageLayout33.maskPairListSvg.add(new MaskPairSvg(0, 30));
        collageLayoutList.add(collageLayout33);

        List<PointF[]> collageList34 = new ArrayList<>();
        collageList34.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout34 = new CollageLayout(collageList34);
        collageLayout34.useLine = false;
        // Index 33 gets 31, following the index-minus-2 rule of the second run.
        collageLayout34.maskPairListSvg.add(new MaskPairSvg(0, 31));
        collageLayoutList.add(collageLayout34);

        List<PointF[]> collageList35 = new ArrayList<>();
        collageList35.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout35 = new CollageLayout(collageList35);
        collageLayout35.useLine = false;
        collageLayout35.maskPairListSvg.add(new MaskPairSvg(0, 32));
        collageLayoutList.add(collageLayout35);

        List<PointF[]> collageList36 = new ArrayList<>();
        collageList36.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout36 = new CollageLayout(collageList36);
        collageLayout36.useLine = false;
        collageLayout36.maskPairListSvg.add(new MaskPairSvg(0, 33));
        collageLayoutList.add(collageLayout36);

        List<PointF[]> collageList37 = new ArrayList<>();
        collageList37.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout37 = new CollageLayout(collageList37);
        collageLayout37.useLine = false;
        collageLayout37.maskPairListSvg.add(new MaskPairSvg(0, 34));
        collageLayoutList.add(collageLayout37);

        List<PointF[]> collageList38 = new ArrayList<>();
        collageList38.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout38 = new CollageLayout(collageList38);
        collageLayout38.useLine = false;
        // Index 37 gets 35. A new mask value such as 70 keeps every existing index unchanged only
        // if it is appended after the final block; placing it here would move this entry and all
        // later ones up by one.
        collageLayout38.maskPairListSvg.add(new MaskPairSvg(0, 35));
        collageLayoutList.add(collageLayout38);

        List<PointF[]> collageList39 = new ArrayList<>();
        collageList39.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout39 = new CollageLayout(collageList39);
        collageLayout39.useLine = false;
        collageLayout39.maskPairListSvg.add(new MaskPairSvg(0, 36));
        collageLayoutList.add(collageLayout39);

        List<PointF[]> collageList40 = new ArrayList<>();
        collageList40.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout40 = new CollageLayout(collageList40);
        collageLayout40.useLine = false;
        collageLayout40.maskPairListSvg.add(new MaskPairSvg(0, 37));
        collageLayoutList.add(collageLayout40);

        List<PointF[]> collageList41 = new ArrayList<>();
        collageList41.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout41 = new CollageLayout(collageList41);
        collageLayout41.useLine = false;
        collageLayout41.maskPairListSvg.add(new MaskPairSvg(0, 38));
        collageLayoutList.add(collageLayout41);

        List<PointF[]> collageList42 = new ArrayList<>();
        collageList42.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout42 = new CollageLayout(collageList42);
        collageLayout42.useLine = false;
        // Index 41 gets 39; the second run still has 21 entries to go before it ends at index 62.
        collageLayout42.maskPairListSvg.add(new MaskPairSvg(0, 39));
        collageLayoutList.add(collageLayout42);

        List<PointF[]> collageList43 = new ArrayList<>();
        collageList43.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout43 = new CollageLayout(collageList43);
        collageLayout43.useLine = false;
        collageLayout43.maskPairListSvg.add(new MaskPairSvg(0, 40));
        collageLayoutList.add(collageLayout43);

        List<PointF[]> collageList44 = new ArrayList<>();
        collageList44.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout44 = new CollageLayout(collageList44);
        collageLayout44.useLine = false;
        collageLayout44.maskPairListSvg.add(new MaskPairSvg(0, 41));
        collageLayoutList.add(collageLayout44);

        List<PointF[]> collageList45 = new ArrayList<>();
        collageList45.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout45 = new CollageLayout(collageList45);
        collageLayout45.useLine = false;
        // Index 44 gets 42. Because every block builds an identical rectangle, the layouts in this
        // run differ from one another only in the second MaskPairSvg argument.
        collageLayout45.maskPairListSvg.add(new MaskPairSvg(0, 42));
        collageLayoutList.add(collageLayout45);

        List<PointF[]> collageList46 = new ArrayList<>();
        collageList46.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout46 = new CollageLayout(collageList46);
        collageLayout46.useLine = false;
        collageLayout46.maskPairListSvg.add(new MaskPairSvg(0, 43));
        collageLayoutList.add(collageLayout46);

        List<PointF[]> collageList47 = new ArrayList<>();
        collageList47.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout47 = new CollageLayout(collageList47);
        collageLayout47.useLine = false;
        collageLayout47.maskPairListSvg.add(new MaskPairSvg(0, 44));
        collageLayoutList.add(collageLayout47);

        List<PointF[]> collageList48 = new ArrayList<>();
        collageList48.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout48 = new CollageLayout(collageList48);
        collageLayout48.useLine = false;
        collageLayout48.maskPairListSvg.add(new MaskPairSvg(0, 45));
        collageLayoutList.add(collageLayout48);

        List<PointF[]> collageList49 = new ArrayList<>();
        collageList49.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout49 = new CollageLayout(collageList49);
        collageLayout49.useLine = false;
        // Index 48 gets 46, still the index minus 2.
        collageLayout49.maskPairListSvg.add(new MaskPairSvg(0, 46));
        collageLayoutList.add(collageLayout49);

        List<PointF[]> collageList50 = new ArrayList<>();
        collageList50.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout50 = new CollageLayout(collageList50);
        collageLayout50.useLine = false;
        collageLayout50.maskPairListSvg.add(new MaskPairSvg(0, 47));
        collageLayoutList.add(collageLayout50);

        List<PointF[]> collageList51 = new ArrayList<>();
        collageList51.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout51 = new CollageLayout(collageList51);
        collageLayout51.useLine = false;
        collageLayout51.maskPairListSvg.add(new MaskPairSvg(0, 48));
        collageLayoutList.add(collageLayout51);

        List<PointF[]> collageList52 = new ArrayList<>();
        collageList52.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout52 = new CollageLayout(collageList52);
        collageLayout52.useLine = false;
        // Index 51 gets 49. Changing only this argument to a value already used elsewhere, such as
        // 50, would make two layouts identical and leave 49 with no layout at all.
        collageLayout52.maskPairListSvg.add(new MaskPairSvg(0, 49));
        collageLayoutList.add(collageLayout52);

        List<PointF[]> collageList53 = new ArrayList<>();
        collageList53.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout53 = new CollageLayout(collageList53);
        collageLayout53.useLine = false;
        collageLayout53.maskPairListSvg.add(new MaskPairSvg(0, 50));
        collageLayoutList.add(collageLayout53);

        List<PointF[]> collageList54 = new ArrayList<>();
        collageList54.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout54 = new CollageLayout(collageList54);
        collageLayout54.useLine = false;
        collageLayout54.maskPairListSvg.add(new MaskPairSvg(0, 51));
        collageLayoutList.add(collageLayout54);

        List<PointF[]> collageList55 = new ArrayList<>();
        collageList55.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout55 = new CollageLayout(collageList55);
        collageLayout55.useLine = false;
        collageLayout55.maskPairListSvg.add(new MaskPairSvg(0, 52));
        collageLayoutList.add(collageLayout55);

        List<PointF[]> collageList56 = new ArrayList<>();
        collageList56.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout56 = new CollageLayout(collageList56);
        collageLayout56.useLine = false;
        // Index 55 gets 53, seven entries before the second run ends.
        collageLayout56.maskPairListSvg.add(new MaskPairSvg(0, 53));
        collageLayoutList.add(collageLayout56);

        List<PointF[]> collageList57 = new ArrayList<>();
        collageList57.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout57 = new CollageLayout(collageList57);
        collageLayout57.useLine = false;
        collageLayout57.maskPairListSvg.add(new MaskPairSvg(0, 54));
        collageLayoutList.add(collageLayout57);

        List<PointF[]> collageList58 = new ArrayList<>();
        collageList58.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout58 = new CollageLayout(collageList58);
        collageLayout58.useLine = false;
        collageLayout58.maskPairListSvg.add(new MaskPairSvg(0, 55));
        collageLayoutList.add(collageLayout58);

        List<PointF[]> collageList59 = new ArrayList<>();
        collageList59.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout59 = new CollageLayout(collageList59);
        collageLayout59.useLine = false;
        // Index 58 gets 56. The run ends four entries later, at index 62 with value 60.
        collageLayout59.maskPairListSvg.add(new MaskPairSvg(0, 56));
        collageLayoutList.add(collageLayout59);

        List<PointF[]> collageList60 = new ArrayList<>();
        collageList60.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout60 = new CollageLayout(collageList60);
        collageLayout60.useLine = false;
        collageLayout60.maskPairListSvg.add(new MaskPairSvg(0, 57));
        collageLayoutList.add(collageLayout60);

        List<PointF[]> collageList61 = new ArrayList<>();
        collageList61.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout61 = new CollageLayout(collageList61);
        collageLayout61.useLine = false;
        collageLayout61.maskPairListSvg.add(new MaskPairSvg(0, 58));
        collageLayoutList.add(collageLayout61);

        List<PointF[]> collageList62 = new ArrayList<>();
        collageList62.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout62 = new CollageLayout(collageList62);
        collageLayout62.useLine = false;
        // Index 61 gets 59.
        collageLayout62.maskPairListSvg.add(new MaskPairSvg(0, 59));
        collageLayoutList.add(collageLayout62);

        List<PointF[]> collageList63 = new ArrayList<>();
        collageList63.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout63 = new CollageLayout(collageList63);
        collageLayout63.useLine = false;
        // Index 62 gets 60, the end of the second run; 61 was placed at index 3, so the next value
        // is 62.
        collageLayout63.maskPairListSvg.add(new MaskPairSvg(0, 60));
        collageLayoutList.add(collageLayout63);

        List<PointF[]> collageList64 = new ArrayList<>();
        collageList64.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout64 = new CollageLayout(collageList64);
        collageLayout64.useLine = false;
        // Index 63 gets 62 and starts the last run, where the value is the index minus 1 because
        // only the unmasked entry at index 0 now sits ahead; index 66 gets 65.
        collageLayout64.maskPairListSvg.add(new MaskPairSvg(0, 62));
        collageLayoutList.add(collageLayout64);

        List<PointF[]> collageList65 = new ArrayList<>();
        collageList65.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout65 = new CollageLayout(collageList65);
        collageLayout65.useLine = false;
        collageLayout65.maskPairListSvg.add(new MaskPairSvg(0, 63));
        collageLayoutList.add(collageLayout65);

        List<PointF[]> collageList66 = new ArrayList<>();
        collageList66.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout66 = new CollageLayout(collageList66);
        collageLayout66.useLine = false;
        collageLayout66.maskPairListSvg.add(new MaskPairSvg(0, 64));
        collageLayoutList.add(collageLayout66);

        List<PointF[]> collageList67 = new ArrayList<>();
        collageList67.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout67 = new CollageLayout(collageList67);
        collageLayout67.useLine = false;
        collageLayout67.maskPairListSvg.add(new MaskPairSvg(0, 65));
        collageLayoutList.add(collageLayout67);

        List<PointF[]> collageList68 = new ArrayList<>();
        collageList68.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout68 = new CollageLayout(collageList68);
        collageLayout68.useLine = false;
        // Index 67 gets 66.
        collageLayout68.maskPairListSvg.add(new MaskPairSvg(0, 66));
        collageLayoutList.add(collageLayout68);

        List<PointF[]> collageList69 = new ArrayList<>();
        collageList69.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout69 = new CollageLayout(collageList69);
        collageLayout69.useLine = false;
        collageLayout69.maskPairListSvg.add(new MaskPairSvg(0, 67));
        collageLayoutList.add(collageLayout69);

        List<PointF[]> collageList70 = new ArrayList<>();
        collageList70.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout70 = new CollageLayout(collageList70);
        collageLayout70.useLine = false;
        // Index 69 gets 68, one below the largest value used.
        collageLayout70.maskPairListSvg.add(new MaskPairSvg(0, 68));
        collageLayoutList.add(collageLayout70);

        List<PointF[]> collageList71 = new ArrayList<>();
        collageList71.add(new PointF[]{new PointF(0.0f * width, 0.0f * height), new PointF(0.0f * width, 1.0f * height), new PointF(1.0f * width, 1.0f * height), new PointF(1.0f * width, 0.0f * height)});
        CollageLayout collageLayout71 = new CollageLayout(collageList71);
        collageLayout71.useLine = false;

        // Index 70 gets 69, the largest value. Across indexes 1 to 70 the second argument takes
        // each integer from 0 to 69 exactly once, so the 70 masked layouts use 70 distinct values.
        collageLayout71.maskPairListSvg.add(new MaskPairSvg(0, 69));
        // This last add brings collageLayoutList to 71 entries, the unmasked one plus 70 masked
        // ones. Nothing in this class adds to the list after the constructor returns.
        collageLayoutList.add(collageLayout71);
    }
}
