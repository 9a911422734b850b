/*
 * Builds a fixed catalogue of two-region collage layouts for a canvas of the given size. The
 * constructor fills the inherited collageLayoutList with one CollageLayout per block, each made
 * from a list of two PointF polygons whose vertices are fractions of width and height, so the same
 * catalogue scales to any canvas. Some blocks split the canvas along an edge both polygons share;
 * others place a second shape inside or over a first one. Those blocks then change the layout's
 * useLine, maskPairListSvg, clear index or concavity flag after construction and before adding it.
 * The list order, set by the order of the blocks, fixes each layout's position.
 */
package pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Collage2 extends Collage {
    /**
     * Every block in the constructor adds exactly two polygons to its list, matching this count.
     * The field is static and not final, so one value is shared by all instances.
     */
    public static int shapeCount = 2;

    /**
     * Builds 31 layouts, appended in block order. Inserting, removing or reordering a block shifts
     * the position of every later layout in collageLayoutList. There is no check on the arguments:
     * a width or height of zero collapses every x or y coordinate to 0, because each one is a
     * product with that dimension.
     */
    public Collage2(int width, int height) {
        // Assigns a new list, so each Collage2 holds its own layouts rather than adding to a list
        // it already had.
        this.collageLayoutList = new ArrayList<>();
        // Aliases used by later blocks. left and top are always 0, and right, bottom, widthMax and
        // heightMax equal width or height in value. Mixing an alias with its literal form, as some
        // vertices do, therefore changes nothing. Example: width 1080, height 1920 gives
        // centerWidth 540 and centerHeight 960.
        float centerWidth = width * 0.5f;
        float centerHeight = height * 0.5f;
        float widthMax = width * 1.0f;
        float heightMax = height * 1.0f;
        float left = width * 0f;
        float top = height * 0f;
        float right = width * 1f;
        float bottom = height * 1f;
        // Each block reassigns a fresh list before adding its polygons, so no two layouts are
        // handed the same list object.
        List<PointF[]> massPiontF = new ArrayList<>();

        // Left half. With width 1000 and height 800 its vertices are (0,800), (500,800), (500,0)
        // and (0,0).
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0.5f, height * 1f), new PointF(width * 0.5f, height * 0f), new PointF(width * 0f, height * 0f)});
        // Right half. It uses the same x = 0.5·width edge as the left half, so the two regions
        // meet with no gap or overlap.
        massPiontF.add(new PointF[]{new PointF(width * 0.5f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f), new PointF(width * 0.5f, height * 1f)});
        CollageLayout collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);
        massPiontF = new ArrayList<>();
        // Half with y from 0.5·height to height. The polygon added next covers y from 0 to
        // 0.5·height, and the two share the middle line.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1f)});
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 0.5f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 0.5f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);
        massPiontF = new ArrayList<>();
        // Unlike the first two layouts, these rectangles overlap. With width 1000 and height 600,
        // the first spans x 0–800 and y 0–432, and the second spans x 500–1000 and y 330–600. Both
        // cover x 500–800, y 330–432.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 0.72f), new PointF(width * 0f, height * 0f), new PointF(width * 0.8f, height * 0f), new PointF(width * 0.8f, height * 0.72f)});
        massPiontF.add(new PointF[]{new PointF(width * 1f, height * 0.55f), new PointF(width * 1f, height * 1f), new PointF(width * 0.5f, height * 1f), new PointF(width * 0.5f, height * 0.55f)});
        collageLayout = new CollageLayout(massPiontF);
        // The changes below run after construction and before the add, so they act on the object
        // that goes into the list. The first MaskPairSvg argument is 0 or 1, matching the two
        // positions in massPiontF. Every setClearIndex call in this file passes 1.
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(0, 0));
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Mirror of the previous arrangement. The lower-left rectangle covers x 0–0.7·width, y
        // 0.3–1·height, and the upper-right covers x 0.55–1·width, y 0–0.45·height. They overlap
        // in x 0.55–0.7 and y 0.3–0.45.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0.3f), new PointF(width * 0.7f, height * 0.3f), new PointF(width * 0.7f, height * 1f)});
        massPiontF.add(new PointF[]{new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 0.45f), new PointF(width * 0.55f, height * 0.45f), new PointF(width * 0.55f, height * 0f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(0, 1));
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 1));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Two rectangles that overlap in a vertical band. With width 1000, both cover x 400–600.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0.6f, height * 1f), new PointF(width * 0.6f, height * 0f), new PointF(width * 0f, height * 0f)});
        massPiontF.add(new PointF[]{new PointF(width * 0.4f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f), new PointF(width * 0.4f, height * 1f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(0, 0));
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Same polygons as the previous block. Only the second MaskPairSvg argument differs (9
        // instead of 0), so these are separate entries with identical geometry.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0.6f, height * 1f), new PointF(width * 0.6f, height * 0f), new PointF(width * 0f, height * 0f)});
        massPiontF.add(new PointF[]{new PointF(width * 0.4f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f), new PointF(width * 0.4f, height * 1f)});

        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(0, 9));
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 9));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // A third copy of the 0.6/0.4 geometry, told apart from the other two only by its mask
        // pairs with second argument 1.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0.6f, height * 1f), new PointF(width * 0.6f, height * 0f), new PointF(width * 0f, height * 0f)});
        massPiontF.add(new PointF[]{new PointF(width * 0.4f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f), new PointF(width * 0.4f, height * 1f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(0, 1));
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 1));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Full-canvas rectangle plus a centred inset square with a 13% margin on every side. With
        // width 1000 the inset spans x 130–870. The inner square's vertices run in the opposite
        // turning direction to the outer rectangle's.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f)});
        massPiontF.add(new PointF[]{new PointF(width * 0.13f, height * 0.13f), new PointF(width * 0.13f, height * 0.87f), new PointF(width * 0.87f, height * 0.87f), new PointF(width * 0.87f, height * 0.13f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        // Only one mask pair, for position 1. The split layouts above add one pair for each
        // position.
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f)});
        // Same frame pattern with a 23% margin. With width 1000 the inset spans x 230–770, a side
        // of 540.
        massPiontF.add(new PointF[]{new PointF(width * 0.23f, height * 0.23f), new PointF(width * 0.23f, height * 0.77f), new PointF(width * 0.77f, height * 0.77f), new PointF(width * 0.77f, height * 0.23f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 1));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f)});
        // Same frame pattern with a 17% margin. With width 1000 the inset spans x 170–830.
        massPiontF.add(new PointF[]{new PointF(width * 0.17f, height * 0.17f), new PointF(width * 0.17f, height * 0.83f), new PointF(width * 0.83f, height * 0.83f), new PointF(width * 0.83f, height * 0.17f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 35));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f)});
        // Same geometry as the 23% frame built two blocks earlier. This block adds no mask pair
        // and sets only useLine and the clear index.
        massPiontF.add(new PointF[]{new PointF(width * 0.23f, height * 0.23f), new PointF(width * 0.23f, height * 0.77f), new PointF(width * 0.77f, height * 0.77f), new PointF(width * 0.77f, height * 0.23f)});
        collageLayout = new CollageLayout(massPiontF);

        collageLayout.useLine = false;
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f)});
        // Triangle with its apex at (0.5·width, 0.2·height) and its base on y = 0.8·height. Both
        // base corners lie 0.346·width from the centre line, so the triangle is symmetric. It is
        // 0.692·width wide at the base and 0.6·height tall.
        massPiontF.add(new PointF[]{new PointF(centerWidth, height * 0.2f), new PointF(width * 0.846f, height * 0.8f), new PointF(width * 0.154f, height * 0.8f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);
        massPiontF = new ArrayList<>();
        // Lower two-thirds region. The next polygon takes the top third, and both use the same
        // 0.33333334f literal so the shared edge matches exactly. With height 900 the edge lies at
        // y 300.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0.33333334f), new PointF(width * 1f, height * 0.33333334f), new PointF(width * 1f, height * 1f)});
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 0.33333334f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 0.33333334f)});

        // Like the first two layouts, this one sets no flags, mask pairs or clear index, so it
        // keeps whatever CollageLayout sets up.
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0f), new PointF(width * 1f, height * 0f), new PointF(width * 1f, height * 1f)});
        // Same 13% frame as before, distinguished only by a mask pair whose second argument is 7.
        massPiontF.add(new PointF[]{new PointF(width * 0.13f, height * 0.13f), new PointF(width * 0.13f, height * 0.87f), new PointF(width * 0.87f, height * 0.87f), new PointF(width * 0.87f, height * 0.13f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 7));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        // horizontal zigzag split, both shapes are concave
        massPiontF = new ArrayList<>();
        // The lower polygon climbs the left edge to 0.5833·height. It then alternates between
        // 0.41667 and 0.5833 of the height at sixths of the width before dropping down the right
        // edge.
        massPiontF.add(new PointF[]{new PointF(width * 0f, height * 1f), new PointF(width * 0f, height * 0.5833f), new PointF(width * 0.1667f, height * 0.41667f), new PointF(width * 0.333f, height * 0.5833f), new PointF(width * 0.5f, height * 0.41667f), new PointF(width * 0.6667f, height * 0.5833f), new PointF(width * 0.8333f, height * 0.41667f), new PointF(width, height * 0.5833f), new PointF(width, height)});
        // Lists the same zigzag vertices in reverse order, ending at (0.1667·width,
        // 0.41667·height) before closing back to its start. Both polygons use identical literals,
        // including 0.333f, so their edges coincide point for point.
        massPiontF.add(new PointF[]{new PointF(0, height * 0.5833f), new PointF(0, height * 0), new PointF(width, height * 0), new PointF(width, height * 0.5833f), new PointF(width * 0.8333f, height * 0.41667f), new PointF(width * 0.6667f, height * 0.5833f), new PointF(width * 0.5f, height * 0.41667f), new PointF(width * 0.333f, height * 0.5833f), new PointF(width * 0.1667f, height * 0.41667f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        // Set only on this layout and on the vertical zigzag layout further down, the two layouts
        // whose polygons are concave.
        collageLayout.checkForConcavite = true;
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Same 13% frame again, written with the left/top/right/bottom aliases, and paired with a
        // mask pair whose second argument is 9.
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        massPiontF.add(new PointF[]{new PointF(width * 0.13f, height * 0.13f), new PointF(width * 0.13f, height * 0.87f), new PointF(width * 0.87f, height * 0.87f), new PointF(width * 0.87f, height * 0.13f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 9));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);


        massPiontF = new ArrayList<>();
        // Slanted split. The shared edge runs from half height on the left to a third of the
        // height on the right. With width 900 and height 600 it goes from (0,300) to (900,200).
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, centerHeight), new PointF(right, height * 0.33333334f), new PointF(right, bottom)});
        massPiontF.add(new PointF[]{new PointF(left, centerHeight), new PointF(left, top), new PointF(right, top), new PointF(right, height * 0.33333334f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Horizontal split at two thirds of the height: the lower third and the upper two thirds.
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, height * 0.6666667f), new PointF(right, height * 0.6666667f), new PointF(right, bottom)});
        massPiontF.add(new PointF[]{new PointF(left, height * 0.6666667f), new PointF(left, top), new PointF(right, top), new PointF(right, height * 0.6666667f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Slant in the other direction, from a third of the height on the left to two thirds on
        // the right. With height 600 the edge goes from y 200 to y 400.
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, height * 0.33333334f), new PointF(right, height * 0.6666667f), new PointF(right, bottom)});
        massPiontF.add(new PointF[]{new PointF(left, height * 0.33333334f), new PointF(left, top), new PointF(right, top), new PointF(right, height * 0.6666667f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        // The inner rectangle is not centred: it sits toward the larger-x, larger-y corner. With a
        // 1000×1000 canvas it spans x 550–880 and y 550–880.
        massPiontF.add(new PointF[]{new PointF(width * 0.55f, height * 0.55f), new PointF(width * 0.55f, heightMax * 0.88f), new PointF(widthMax * 0.88f, heightMax * 0.88f), new PointF(widthMax * 0.88f, height * 0.55f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        // Larger off-centre inset spanning x 0.4–0.88·width and y 0.45–0.93·height. The next block
        // repeats the same geometry with a different mask pair.
        massPiontF.add(new PointF[]{new PointF(width * 0.4f, height * 0.45f), new PointF(width * 0.4f, heightMax * 0.93f), new PointF(widthMax * 0.88f, heightMax * 0.93f), new PointF(widthMax * 0.88f, height * 0.45f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 1));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        massPiontF.add(new PointF[]{new PointF(width * 0.4f, height * 0.45f), new PointF(width * 0.4f, heightMax * 0.93f), new PointF(widthMax * 0.88f, heightMax * 0.93f), new PointF(widthMax * 0.88f, height * 0.45f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();

        // Vertical split at a third of the width. With width 900 the edge lies at x 300.
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(width * 0.33333334f, top), new PointF(width * 0.33333334f, bottom)});
        massPiontF.add(new PointF[]{new PointF(width * 0.33333334f, top), new PointF(right, top), new PointF(right, bottom), new PointF(width * 0.33333334f, bottom)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Diagonal split. The shared edge runs from a third of the width at the top to two thirds
        // at the bottom; with width 900, from (300,0) to (600,height).
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(width * 0.33333334f, top), new PointF(width * 0.6666667f, bottom)});
        massPiontF.add(new PointF[]{new PointF(width * 0.33333334f, top), new PointF(right, top), new PointF(right, bottom), new PointF(width * 0.6666667f, bottom)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Vertical split at two thirds of the width.
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(width * 0.6666667f, top), new PointF(width * 0.6666667f, bottom)});
        massPiontF.add(new PointF[]{new PointF(width * 0.6666667f, top), new PointF(right, top), new PointF(right, bottom), new PointF(width * 0.6666667f, bottom)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        // Diagonal the other way, from two thirds of the width at the top to a third at the
        // bottom.
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(width * 0.6666667f, top), new PointF(width * 0.33333334f, bottom)});
        massPiontF.add(new PointF[]{new PointF(width * 0.6666667f, top), new PointF(right, top), new PointF(right, bottom), new PointF(width * 0.33333334f, bottom)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayoutList.add(collageLayout);

        // vertical zigzag split, both shapes are concave
        massPiontF = new ArrayList<>();
        // Right-hand region. It runs along the bottom to 0.5833·width, then zigzags upward between
        // 0.41667 and 0.5833 of the width at sixths of the height, and returns along the top edge.
        massPiontF.add(new PointF[]{new PointF(width, height), new PointF(width * 0.5833f, height), new PointF(width * 0.41667f, height * 0.8333f), new PointF(width * 0.5833f, height * 0.6667f), new PointF(width * 0.41667f, centerHeight), new PointF(width * 0.5833f, height * 0.333f), new PointF(width * 0.41667f, height * 0.1667f), new PointF(width * 0.5833f, top), new PointF(right, top)});
        // Left-hand region. It starts partway up the zigzag and walks the same vertices in reverse
        // down to the bottom, then goes around the left side and ends at (0.5833·width, 0) so that
        // it closes onto its first vertex.
        massPiontF.add(new PointF[]{new PointF(width * 0.41667f, height * 0.1667f), new PointF(width * 0.5833f, height * 0.333f), new PointF(width * 0.41667f, centerHeight), new PointF(width * 0.5833f, height * 0.6667f), new PointF(width * 0.41667f, height * 0.8333f), new PointF(width * 0.5833f, height), new PointF(0, height), new PointF(0, 0), new PointF(width * 0.5833f, 0)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.checkForConcavite = true;
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        // Hexagon that is symmetric about both centre lines. With a 1000×1000 canvas its vertices
        // are (250,350), (500,200), (750,350), (750,650), (500,800) and (250,650).
        massPiontF.add(new PointF[]{new PointF(width * 0.25f, height * 0.35f), new PointF(centerWidth, height * 0.2f), new PointF(width * 0.75f, height * 0.35f), new PointF(width * 0.75f, height * 0.65f), new PointF(centerWidth, height * 0.8f), new PointF(width * 0.25f, height * 0.65f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        // Diamond whose corners are the edge midpoints of a centred box half the canvas size. With
        // a 1000×1000 canvas they are (500,250), (750,500), (500,750) and (250,500).
        massPiontF.add(new PointF[]{new PointF(centerWidth, height * 0.25f), new PointF(width * 0.75f, centerHeight), new PointF(centerWidth, height * 0.75f), new PointF(width * 0.25f, centerHeight)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        // Pentagon that is mirror-symmetric about x = 0.5·width. The top corners sit 0.1726·width
        // and the side corners 0.2798·width from the centre line. widthMax and heightMax give the
        // same values as width and height here.
        massPiontF.add(new PointF[]{new PointF(widthMax * 0.32738096f, heightMax * 0.26190478f), new PointF(width * 0.67261904f, height * 0.26190478f), new PointF(width * 0.7797619f, height * 0.5909864f), new PointF(centerWidth, height * 0.7942177f), new PointF(width * 0.22023809f, height * 0.5909864f)});

        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        massPiontF = new ArrayList<>();
        massPiontF.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        // Same triangle as the earlier one, flipped: the apex is at 0.8·height and the base on y =
        // 0.2·height, so it points toward larger y.
        massPiontF.add(new PointF[]{new PointF(centerWidth, heightMax * 0.8f), new PointF(width * 0.846f, height * 0.2f), new PointF(width * 0.154f, height * 0.2f)});
        collageLayout = new CollageLayout(massPiontF);
        collageLayout.useLine = false;
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

    }

}
