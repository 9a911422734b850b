/*
 * Builds the set of five-piece collage templates: the constructor fills the inherited
 * collageLayoutList with 37 CollageLayout objects, each made from five polygons whose vertices are
 * fractions of the width w and height h passed in. Every x coordinate is w times a fraction and
 * every y is h times a fraction, with all fractions between 0 and 1, so every vertex lies inside
 * the w-by-h rectangle. Before being appended, some layouts have useLine cleared,
 * checkForConcavite set, MaskPairSvg entries added or setClearIndex(4) called. A layout's position
 * in the list follows the order of the add calls, from index 0 for the first to 36 for the last.
 */
package pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the static piece count, this class keeps no state of its own; everything it builds
 * goes into the inherited collageLayoutList.
 */
public class Collage5 extends Collage {
    /**
     * Number of pieces per layout: each of the 37 layouts built in the constructor adds exactly
     * five polygons. The field is static and not final, so every instance shares it, and writing
     * to it does not change the polygon lists built below.
     */
    public static int shapeCount = 5;

    /**
     * Each int argument is promoted to float in every multiplication, so with w = 1080 the vertex
     * 0.29166666f * w is about 315. If w or h is 0, every x or every y becomes 0 and each polygon
     * collapses to a segment or a point. Within this class the coordinates are computed only here,
     * so a different canvas size needs a new instance.
     */
    public Collage5(int w, int h) {
        // A fresh list is assigned before anything is added. After the constructor finishes, it
        // therefore holds exactly the 37 layouts below in add order, whatever the implicit
        // superclass constructor left in the field.
        this.collageLayoutList = new ArrayList();
        // Index 0: a pinwheel of four rectangles around a centre piece, with cuts at 0.29166666
        // and 0.7083333 of each side. With w = h = 240 those cuts fall at 70 and 170. The pieces
        // in add order are bottom 0..170 x 170..240, left 0..70 x 0..170, top 70..240 x 0..70,
        // right 170..240 x 70..240, and the centre 70..170 in both directions as piece 4.
        List<PointF[]> points = new ArrayList<>();
        points.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.7083333f * h), new PointF(0.7083333f * w, 0.7083333f * h), new PointF(0.7083333f * w, h * 1.0f)});
        points.add(new PointF[]{new PointF(0.0f * w, h * 0.0f), new PointF(w * 0.29166666f, h * 0.0f), new PointF(w * 0.29166666f, 0.7083333f * h), new PointF(0.0f * w, 0.7083333f * h)});
        points.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.29166666f), new PointF(w * 0.29166666f, h * 0.29166666f), new PointF(w * 0.29166666f, h * 0.0f)});
        points.add(new PointF[]{new PointF(0.7083333f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.29166666f), new PointF(0.7083333f * w, h * 0.29166666f)});
        points.add(new PointF[]{new PointF(w * 0.29166666f, 0.7083333f * h), new PointF(w * 0.29166666f, h * 0.29166666f), new PointF(0.7083333f * w, h * 0.29166666f), new PointF(0.7083333f * w, 0.7083333f * h)});
        // No flag, mask or clear index is touched on this first layout, so those keep whatever
        // values CollageLayout gives them.
        CollageLayout collageLayout = new CollageLayout(points);
        this.collageLayoutList.add(collageLayout);
        List<PointF[]> points2 = new ArrayList<>();
        // Index 1: four convex corner hexagons around a four-pointed star. With w = h = 1000 the
        // top-left hexagon is (500,0), (500,200), (388.9,388.9), (200,500), (0,500), (0,0). It
        // runs from an edge midpoint to a star tip, across an inner star vertex, to the next tip
        // and back along the border.
        points2.add(new PointF[]{new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, 0.2f * h), new PointF(0.38889167f * w, h * 0.38889167f), new PointF(w * 0.2f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.0f, h * 0.0f)});
        points2.add(new PointF[]{new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.8f, h * 0.5f), new PointF(w * 0.61111087f, h * 0.38889167f), new PointF(w * 0.5f, h * 0.2f)});
        points2.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.2f, h * 0.5f), new PointF(w * 0.38889167f, h * 0.6110833f), new PointF(w * 0.5f, h * 0.8f), new PointF(w * 0.5f, h * 1.0f)});
        points2.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.8f), new PointF(w * 0.61110836f, 0.61110836f * h), new PointF(w * 0.8f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f)});
        // The star alternates tips at 0.2 or 0.8 on the centre lines with inner vertices near
        // 0.3889 or 0.6111 on the diagonals, so it is concave. With w = h = 1000 the tip (500,200)
        // is 300 from the centre, while the inner vertex (388.9,388.9) is only about 157 away.
        // Each inner vertex repeats the exact constant used by the adjoining corner hexagon
        // (0.38889167, 0.6110833, 0.61111087 or 0.61110836), so the two polygons share that point
        // exactly.
        points2.add(new PointF[]{new PointF(w * 0.5f, h * 0.8f), new PointF(w * 0.38889167f, h * 0.6110833f), new PointF(w * 0.2f, h * 0.5f), new PointF(w * 0.38889167f, h * 0.38889167f), new PointF(w * 0.5f, h * 0.2f), new PointF(w * 0.61111087f, h * 0.38889167f), new PointF(w * 0.8f, h * 0.5f), new PointF(w * 0.61110836f, 0.61110836f * h)});
        CollageLayout collageLayout2 = new CollageLayout(points2);
        // useLine is cleared on this layout and on indices 2 to 9 and 12 to 16. It is left
        // untouched on indices 0, 10, 11 and 17 to 36.
        collageLayout2.useLine = false;
        // checkForConcavite is set on this layout, whose centre star is concave, and also on
        // indices 10 and 11 below, whose L-shaped hexagons are concave.
        collageLayout2.checkForConcavite = true;
        this.collageLayoutList.add(collageLayout2);
        // Index 2: four quadrants split at 0.5, plus a fifth rectangle from 0.2 to 0.8 that
        // overlaps all of them. With w = h = 500 the quadrants are 250 wide and the centre piece
        // spans 100..400. It covers a 150 by 150 corner of each quadrant, so here the five pieces
        // overlap instead of tiling.
        List<PointF[]> points3 = new ArrayList<>();
        points3.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        points3.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points3.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f)});
        points3.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f)});
        points3.add(new PointF[]{new PointF(w * 0.2f, h * 0.2f), new PointF(w * 0.2f, h * 0.8f), new PointF(w * 0.8f, h * 0.8f), new PointF(w * 0.8f, h * 0.2f)});
        CollageLayout collageLayout3 = new CollageLayout(points3);
        collageLayout3.useLine = false;
        // One MaskPairSvg, built from (4, 0), is added. In every pair added in this constructor
        // the first argument lies in the piece-index range 0 to 4.
        collageLayout3.maskPairListSvg.add(new MaskPairSvg(4, 0));
        // setClearIndex(4) is called on exactly the six layouts whose fifth piece lies on top of
        // four quadrants: indices 2, 3, 5, 6, 7 and 8. In each of them 4 is the list index of that
        // overlapping piece.
        collageLayout3.setClearIndex(4);
        this.collageLayoutList.add(collageLayout3);
        List<PointF[]> points4 = new ArrayList<>();
        // Index 3: four quadrants that each reach 0.5352 of a side, so neighbours overlap by
        // 0.5352 − 0.4648 = 0.0704 of the side. With w = h = 1000 that is a band from 464.8 to
        // 535.2, 70.4 wide, through the middle in both directions. The fifth piece spans 0.181 to
        // 0.819 (181..819 at that size) and lies over all four.
        points4.add(new PointF[]{new PointF(w * 0.0f, h * 0.5352f), new PointF(w * 0.5352f, h * 0.5352f), new PointF(w * 0.5352f, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        points4.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5352f, h * 1.0f), new PointF(w * 0.5352f, h * 0.4648f), new PointF(w * 0.0f, h * 0.4648f)});
        points4.add(new PointF[]{new PointF(w * 0.4648f, h * 0.5352f), new PointF(w * 1.0f, h * 0.5352f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.4648f, h * 0.0f)});
        points4.add(new PointF[]{new PointF(w * 0.4648f, h * 1.0f), new PointF(w * 0.4648f, h * 0.4648f), new PointF(w * 1.0f, h * 0.4648f), new PointF(w * 1.0f, h * 1.0f)});
        points4.add(new PointF[]{new PointF(w * 0.181f, h * 0.181f), new PointF(w * 0.181f, h * 0.819f), new PointF(w * 0.819f, h * 0.819f), new PointF(w * 0.819f, h * 0.181f)});
        CollageLayout collageLayout4 = new CollageLayout(points4);
        collageLayout4.useLine = false;
        // One pair is added for each piece index 0 to 4, in ascending order, each with its own
        // second value. These add calls set the order of entries in maskPairListSvg.
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(0, 97));
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(1, 94));
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(2, 96));
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(3, 95));
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(4, 98));
        collageLayout4.setClearIndex(4);
        this.collageLayoutList.add(collageLayout4);
        List<PointF[]> points5 = new ArrayList<>();
        // Index 4: five diamonds with half-diagonals of 0.25 of a side. The centre diamond is
        // added first, so unlike its neighbours in the list its index is 0; the others are centred
        // at (0.25,0.25), (0.75,0.25), (0.25,0.75) and (0.75,0.75). Neighbouring diamonds share
        // edges, but some areas lie in no polygon. Examples are the corner triangle (0,0),
        // (0.25w,0), (0,0.25h) and the edge triangle (0.25w,0), (0.75w,0), (0.5w,0.25h).
        points5.add(new PointF[]{new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.75f, h * 0.5f)});
        points5.add(new PointF[]{new PointF(w * 0.25f, h * 0.0f), new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.5f, h * 0.25f)});
        points5.add(new PointF[]{new PointF(w * 0.75f, h * 0.0f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 1.0f, h * 0.25f)});
        points5.add(new PointF[]{new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.25f, h * 1.0f), new PointF(w * 0.5f, h * 0.75f)});
        points5.add(new PointF[]{new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 1.0f, h * 0.75f)});
        CollageLayout collageLayout5 = new CollageLayout(points5);
        collageLayout5.useLine = false;
        this.collageLayoutList.add(collageLayout5);
        List<PointF[]> points6 = new ArrayList<>();
        // Index 5: the same quadrants as index 2, with a diamond on top whose tips sit at 0.252
        // and 0.748 on the centre lines. With w = h = 1000 the tips are (500,252), (252,500),
        // (500,748) and (748,500).
        points6.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        points6.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points6.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f)});
        points6.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f)});
        points6.add(new PointF[]{new PointF(w * 0.5f, h * 0.252f), new PointF(w * 0.252f, h * 0.5f), new PointF(w * 0.5f, h * 0.748f), new PointF(w * 0.748f, h * 0.5f)});
        CollageLayout collageLayout6 = new CollageLayout(points6);
        collageLayout6.useLine = false;
        // Mask pairs are added for quadrants 0 to 3 only; the diamond at index 4 gets none,
        // although 4 is still passed to setClearIndex.
        collageLayout6.maskPairListSvg.add(new MaskPairSvg(0, 78));
        collageLayout6.maskPairListSvg.add(new MaskPairSvg(1, 79));
        collageLayout6.maskPairListSvg.add(new MaskPairSvg(2, 80));
        collageLayout6.maskPairListSvg.add(new MaskPairSvg(3, 81));
        collageLayout6.setClearIndex(4);
        this.collageLayoutList.add(collageLayout6);
        List<PointF[]> points7 = new ArrayList<>();
        // Index 6: quadrants plus a centre rectangle from 0.25 to 0.75, which covers exactly one
        // quarter of each quadrant. With w = h = 400 it spans 100..300, while the top-left
        // quadrant is 0..200, so they overlap on 100..200 in both directions.
        points7.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        points7.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points7.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f)});
        points7.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f)});
        points7.add(new PointF[]{new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.25f)});
        CollageLayout collageLayout7 = new CollageLayout(points7);
        collageLayout7.useLine = false;
        // Here only the centre piece's index 4 gets a mask pair; quadrants 0 to 3 get none.
        collageLayout7.maskPairListSvg.add(new MaskPairSvg(4, 1));
        collageLayout7.setClearIndex(4);
        this.collageLayoutList.add(collageLayout7);
        List<PointF[]> points8 = new ArrayList<>();
        // Index 7: the same five rectangles as index 2; only the mask list differs, with every
        // piece 0 to 4 paired with 0.
        points8.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        points8.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points8.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f)});
        points8.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f)});
        points8.add(new PointF[]{new PointF(w * 0.2f, h * 0.2f), new PointF(w * 0.2f, h * 0.8f), new PointF(w * 0.8f, h * 0.8f), new PointF(w * 0.8f, h * 0.2f)});
        CollageLayout collageLayout8 = new CollageLayout(points8);
        collageLayout8.useLine = false;
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(0, 0));
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(2, 0));
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(3, 0));
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(4, 0));
        collageLayout8.setClearIndex(4);
        this.collageLayoutList.add(collageLayout8);
        List<PointF[]> points9 = new ArrayList<>();
        // Index 8: the same geometry as index 6, but with no MaskPairSvg added; only useLine and
        // setClearIndex are applied.
        points9.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        points9.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points9.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f)});
        points9.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f)});
        points9.add(new PointF[]{new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.25f)});
        CollageLayout collageLayout9 = new CollageLayout(points9);
        collageLayout9.useLine = false;
        collageLayout9.setClearIndex(4);
        this.collageLayoutList.add(collageLayout9);
        List<PointF[]> points10 = new ArrayList<>();
        // Index 9: a frame of four trapezoids around a centre piece from 1/3 to 2/3. Each
        // trapezoid runs from a full canvas edge inward to one side of the centre piece. With w =
        // h = 900 the top trapezoid is (0,0), (900,0), (600,300), (300,300). Shared vertices use
        // the same float expressions in both neighbouring polygons, so they come out identical.
        points10.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f)});
        points10.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        points10.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points10.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.0f, h * 1.0f)});
        points10.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        CollageLayout collageLayout10 = new CollageLayout(points10);
        collageLayout10.useLine = false;
        this.collageLayoutList.add(collageLayout10);
        List<PointF[]> points11 = new ArrayList<>();
        // Index 10: a 3 by 3 grid of cells merged into five pieces. Piece 0 is an L over the
        // top-left, top-middle and middle-left cells, with a reflex corner at (1/3,1/3). Piece 1
        // is an L over the middle-right, bottom-right and bottom-middle cells, with a reflex
        // corner at (2/3,2/3). The single cells are top-right (2), centre (3) and bottom-left (4).
        points11.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        points11.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f)});
        points11.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        points11.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points11.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        CollageLayout collageLayout11 = new CollageLayout(points11);
        // As at index 1, the concavity flag is set on a layout with concave pieces; useLine is not
        // changed here.
        collageLayout11.checkForConcavite = true;
        this.collageLayoutList.add(collageLayout11);
        List<PointF[]> points12 = new ArrayList<>();
        // Index 11: the mirrored arrangement on the same grid. Piece 0 is an L over the
        // middle-left, bottom-left and bottom-middle cells, with its reflex corner at (1/3,2/3).
        // Piece 1 is an L over the top-middle, top-right and middle-right cells, with its reflex
        // corner at (2/3,1/3). The single cells are top-left (2), centre (3) and bottom-right (4).
        points12.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points12.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        points12.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.33333334f)});
        points12.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points12.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 1.0f)});
        CollageLayout collageLayout12 = new CollageLayout(points12);
        collageLayout12.checkForConcavite = true;
        this.collageLayoutList.add(collageLayout12);
        List<PointF[]> points13 = new ArrayList<>();
        // Index 12: four corner triangles cut off by lines joining the edge midpoints, plus the
        // diamond those lines enclose. With w = h = 600 the first triangle is (300,0), (600,0),
        // (600,300) and the diamond is (0,300), (300,0), (600,300), (300,600). The diamond covers
        // half the canvas area and each triangle one eighth.
        points13.add(new PointF[]{new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f)});
        points13.add(new PointF[]{new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f)});
        points13.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.5f)});
        points13.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f)});
        points13.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.5f, h * 1.0f)});
        CollageLayout collageLayout13 = new CollageLayout(points13);
        collageLayout13.useLine = false;
        this.collageLayoutList.add(collageLayout13);
        List<PointF[]> points14 = new ArrayList<>();
        // Index 13: four corner pentagons, each a quadrant with its inner corner cut off, around a
        // diamond whose tips lie at 0.25 and 0.75 on the centre lines. With w = h = 800 the
        // top-left pentagon is (0,0), (400,0), (400,200), (200,400), (0,400). Its cut edge is one
        // side of the diamond (400,200), (600,400), (400,600), (200,400).
        points14.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points14.add(new PointF[]{new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 0.25f)});
        points14.add(new PointF[]{new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.75f, h * 0.5f)});
        points14.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points14.add(new PointF[]{new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.25f, h * 0.5f)});
        CollageLayout collageLayout14 = new CollageLayout(points14);
        collageLayout14.useLine = false;
        this.collageLayoutList.add(collageLayout14);
        List<PointF[]> points15 = new ArrayList<>();
        // Index 14: a pinwheel of four quadrilaterals around a centre piece from 1/3 to 2/3 (piece
        // 4), with two diagonal seams. Pieces 0 and 1 meet along (2/3,1/3)–(1,0), and pieces 2 and
        // 3 meet along (1/3,2/3)–(0,1). The remaining seams are horizontal or vertical.
        points15.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        points15.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 1.0f)});
        points15.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.0f, h * 1.0f)});
        points15.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points15.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.6666667f)});
        CollageLayout collageLayout15 = new CollageLayout(points15);
        collageLayout15.useLine = false;
        this.collageLayoutList.add(collageLayout15);
        List<PointF[]> points16 = new ArrayList<>();
        // Index 15: a pinwheel around a diamond with tips at 0.25 and 0.75. Its seams lie on the
        // lines x + y = 0.75, x + y = 1.25 and x − y = ±0.25, in fractions of w and h. For
        // example, the seam between pieces 0 and 1 from (0.75,0) to (0.5,0.25) continues as piece
        // 0's edge to the diamond tip (0.25,0.5), since 0.75 + 0 = 0.5 + 0.25 = 0.25 + 0.5.
        points16.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.75f, h * 0.0f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.0f, h * 0.25f)});
        points16.add(new PointF[]{new PointF(w * 0.75f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.5f, h * 0.25f)});
        points16.add(new PointF[]{new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.25f, h * 1.0f), new PointF(w * 0.75f, h * 0.5f)});
        points16.add(new PointF[]{new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.25f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points16.add(new PointF[]{new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.25f, h * 0.5f)});
        CollageLayout collageLayout16 = new CollageLayout(points16);
        collageLayout16.useLine = false;
        this.collageLayoutList.add(collageLayout16);
        List<PointF[]> points17 = new ArrayList<>();
        // Index 16: four corner quadrilaterals around a diamond that spans the full height, with
        // tips at (0.5,0) and (0.5,1) and side vertices at 0.25 and 0.75 across the middle. With w
        // = h = 400 the top-left piece is (0,0), (200,0), (100,200), (0,200), and the diamond is
        // (200,0), (300,200), (200,400), (100,200).
        points17.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points17.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points17.add(new PointF[]{new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f)});
        points17.add(new PointF[]{new PointF(w * 0.75f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f)});
        points17.add(new PointF[]{new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.25f, h * 0.5f)});
        CollageLayout collageLayout17 = new CollageLayout(points17);
        collageLayout17.useLine = false;
        this.collageLayoutList.add(collageLayout17);
        List<PointF[]> points18 = new ArrayList<>();
        // From here to the end no layout has a flag, mask or clear index set, and indices 17 to 31
        // use axis-aligned rectangles only. Index 17 splits the left half at y = 0.5 and the right
        // half into bands at y = 1/3 and 2/3. With h = 900 those bands are 0..300, 300..600 and
        // 600..900, added as bottom (2), top (3) and middle (4).
        points18.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points18.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.0f)});
        points18.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        points18.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f)});
        points18.add(new PointF[]{new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f)});
        CollageLayout collageLayout18 = new CollageLayout(points18);
        this.collageLayoutList.add(collageLayout18);
        List<PointF[]> points19 = new ArrayList<>();
        // Index 18: the lower half is split at x = 0.5 into two pieces, and the upper half is
        // split at x = 1/3 and 2/3 into three columns. With w = 600 the columns are 0..200,
        // 200..400 and 400..600.
        points19.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 1.0f)});
        points19.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 1.0f)});
        points19.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.0f)});
        points19.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f)});
        points19.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f)});
        CollageLayout collageLayout19 = new CollageLayout(points19);
        this.collageLayoutList.add(collageLayout19);
        List<PointF[]> points20 = new ArrayList<>();
        // Index 19: three rows of height 1/3. The bottom row is cut at x = 1/3 into a narrow piece
        // (0) and a wide one (1). The middle row is a full-width band (2). The top row is cut at x
        // = 2/3 into a wide piece (3) and a narrow one (4).
        points20.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 1.0f)});
        points20.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 1.0f)});
        points20.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        points20.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        points20.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        CollageLayout collageLayout20 = new CollageLayout(points20);
        this.collageLayoutList.add(collageLayout20);
        List<PointF[]> points21 = new ArrayList<>();
        // Index 20: the same rows as index 19 with the cuts swapped: the bottom row is cut at x =
        // 2/3 and the top row at x = 1/3.
        points21.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f)});
        points21.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f)});
        points21.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        points21.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.33333334f)});
        points21.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f)});
        CollageLayout collageLayout21 = new CollageLayout(points21);
        this.collageLayoutList.add(collageLayout21);
        List<PointF[]> points22 = new ArrayList<>();
        // Index 21: a left column 1/3 wide, halved at y = 0.5, and a block over x 1/3..1 and y
        // 0..2/3. Below the block are two pieces 1/3 wide. With w = h = 900 the block is 600 by
        // 600, and the bottom pieces span x 300..600 and 600..900.
        points22.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points22.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.0f)});
        points22.add(new PointF[]{new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points22.add(new PointF[]{new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f)});
        points22.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f)});
        CollageLayout collageLayout22 = new CollageLayout(points22);
        this.collageLayoutList.add(collageLayout22);
        List<PointF[]> points23 = new ArrayList<>();
        // Index 22: as index 21, except the left column is cut at y = 1/3 rather than 0.5. That
        // leaves a 1/3 by 1/3 piece at the top left (1) above a piece 2/3 tall (0).
        points23.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        points23.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.0f)});
        points23.add(new PointF[]{new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points23.add(new PointF[]{new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f)});
        points23.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f)});
        CollageLayout collageLayout23 = new CollageLayout(points23);
        this.collageLayoutList.add(collageLayout23);
        List<PointF[]> points24 = new ArrayList<>();
        // Index 23: the lower two thirds hold a wide piece on the left and two stacked pieces on
        // the right, with the split at x = 0.5833333. The top third is cut at x = 0.41666666. With
        // w = 1200 those cuts fall at about x = 700 and x = 500.
        points24.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5833333f, h * 1.0f), new PointF(w * 0.5833333f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        points24.add(new PointF[]{new PointF(w * 0.5833333f, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5833333f, h * 0.6666667f)});
        points24.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.5833333f, h * 0.33333334f), new PointF(w * 0.5833333f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f)});
        points24.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.41666666f, h * 0.0f), new PointF(w * 0.41666666f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f)});
        points24.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.41666666f, h * 0.0f), new PointF(w * 0.41666666f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        CollageLayout collageLayout24 = new CollageLayout(points24);
        this.collageLayoutList.add(collageLayout24);
        List<PointF[]> points25 = new ArrayList<>();
        // Index 24: a full-height left column 1/3 wide (piece 0), and to its right a 2 by 2 block
        // cut at x = 2/3 and y = 0.5. The block is added as top middle (1), top right (2), bottom
        // middle (3) and bottom right (4).
        points25.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        points25.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f)});
        points25.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f)});
        points25.add(new PointF[]{new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.33333334f, h * 1.0f)});
        points25.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.6666667f, h * 1.0f)});
        CollageLayout collageLayout25 = new CollageLayout(points25);
        this.collageLayoutList.add(collageLayout25);
        List<PointF[]> points26 = new ArrayList<>();
        // Index 25: a top row of three pieces 1/3 wide and 0.41666666 tall, over a bottom row cut
        // at x = 2/3 into a wide piece (3) and a narrow one (4). With h = 1200 the rows are about
        // 0..500 and 500..1200.
        points26.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.0f, h * 0.41666666f), new PointF(w * 0.33333334f, h * 0.41666666f), new PointF(w * 0.33333334f, h * 0.0f)});
        points26.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.41666666f), new PointF(w * 0.33333334f, h * 0.41666666f), new PointF(w * 0.33333334f, h * 0.0f)});
        points26.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.41666666f), new PointF(w * 1.0f, h * 0.41666666f)});
        points26.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.6666667f, h * 0.41666666f), new PointF(w * 0.0f, h * 0.41666666f)});
        points26.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.41666666f), new PointF(w * 0.6666667f, h * 0.41666666f), new PointF(w * 0.6666667f, h * 1.0f)});
        CollageLayout collageLayout26 = new CollageLayout(points26);
        this.collageLayoutList.add(collageLayout26);
        List<PointF[]> points27 = new ArrayList<>();
        // Index 26: a full-height piece over x 0..0.5833333, and a right column cut at y = 0.25,
        // 0.5 and 0.75 into four bands, added top to bottom as pieces 1 to 4.
        points27.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 0.5833333f, h * 1.0f)});
        points27.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.25f), new PointF(w * 1.0f, h * 0.25f)});
        points27.add(new PointF[]{new PointF(w * 0.5833333f, h * 0.25f), new PointF(w * 0.5833333f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.25f)});
        points27.add(new PointF[]{new PointF(w * 0.5833333f, h * 0.5f), new PointF(w * 0.5833333f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 0.5f)});
        points27.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.5833333f, h * 0.75f), new PointF(w * 0.5833333f, h * 1.0f)});
        CollageLayout collageLayout27 = new CollageLayout(points27);
        this.collageLayoutList.add(collageLayout27);
        List<PointF[]> points28 = new ArrayList<>();
        // Index 27: a full-width band over the top third, then two rows cut at x = 0.5, added as
        // middle left (1), middle right (2), bottom left (3) and bottom right (4).
        points28.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f)});
        points28.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.33333334f)});
        points28.add(new PointF[]{new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f)});
        points28.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        points28.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        CollageLayout collageLayout28 = new CollageLayout(points28);
        this.collageLayoutList.add(collageLayout28);
        List<PointF[]> points29 = new ArrayList<>();
        // Index 28: the vertical mirror of index 27. The two rows of halves sit on top, added top
        // left, top right, middle left, middle right, and the full-width band across the bottom
        // third is piece 4.
        points29.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.0f)});
        points29.add(new PointF[]{new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f)});
        points29.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        points29.add(new PointF[]{new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f)});
        points29.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f)});
        CollageLayout collageLayout29 = new CollageLayout(points29);
        this.collageLayoutList.add(collageLayout29);
        List<PointF[]> points30 = new ArrayList<>();
        // Index 29: three rows of height 1/3 with the full-width band at the bottom (piece 2). The
        // middle row is cut at x = 0.41666666 and the top row at x = 0.5833333, so the two
        // vertical seams are offset by about 200 when w = 1200.
        points30.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.41666666f, h * 0.6666667f), new PointF(w * 0.41666666f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        points30.add(new PointF[]{new PointF(w * 0.41666666f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.41666666f, h * 0.33333334f)});
        points30.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f)});
        points30.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.33333334f)});
        points30.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.33333334f)});
        CollageLayout collageLayout30 = new CollageLayout(points30);
        this.collageLayoutList.add(collageLayout30);
        List<PointF[]> points31 = new ArrayList<>();
        // Index 30: the same row heights with the full-width band in the middle (piece 4). The top
        // row is cut at x = 0.5833333 and the bottom row at x = 0.41666666.
        points31.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.33333334f)});
        points31.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.33333334f)});
        points31.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.41666666f, h * 0.6666667f), new PointF(w * 0.41666666f, h * 1.0f)});
        points31.add(new PointF[]{new PointF(w * 0.41666666f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.41666666f, h * 1.0f)});
        points31.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f)});
        CollageLayout collageLayout31 = new CollageLayout(points31);
        this.collageLayoutList.add(collageLayout31);
        List<PointF[]> points32 = new ArrayList<>();
        // Index 31: the structure of index 19 with both outer rows cut at x = 0.5, giving halves
        // at the top and bottom around a full-width middle band (piece 2).
        points32.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h * 1.0f)});
        points32.add(new PointF[]{new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h * 1.0f)});
        points32.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        points32.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.33333334f)});
        points32.add(new PointF[]{new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f)});
        CollageLayout collageLayout32 = new CollageLayout(points32);
        this.collageLayoutList.add(collageLayout32);
        List<PointF[]> points33 = new ArrayList<>();
        // Index 32: two rows of height 0.5 with slanted seams. The top row is split by a seam from
        // (0.5833333,0) to (0.5,0.5). The bottom row holds a centre trapezoid between two side
        // pieces; its top edge runs 0.25..0.75 and its bottom edge 1/3..2/3. With w = 1200 that
        // trapezoid is 600 wide at mid-height and 400 wide at the bottom.
        points33.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)});
        points33.add(new PointF[]{new PointF(w * 0.5833333f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f)});
        points33.add(new PointF[]{new PointF(w * 0.75f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 1.0f)});
        points33.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.33333334f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points33.add(new PointF[]{new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.33333334f, h * 1.0f)});
        CollageLayout collageLayout33 = new CollageLayout(points33);
        this.collageLayoutList.add(collageLayout33);
        List<PointF[]> points34 = new ArrayList<>();
        // Index 33: top and bottom bands with sloping inner edges, and three columns 1/3 wide
        // between them. The top band's lower edge runs from (0,1/6) to (1,0.41666666), a change of
        // 0.25 over the width. At x = 1/3 and 2/3 it sits at 0.25 and 1/3, exactly the corners
        // used by the middle pieces. The bottom band mirrors it, so the middle strip narrows from
        // 2/3 of the height at the left edge to 1/6 at the right.
        points34.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.8333333f), new PointF(w * 1.0f, h * 0.5833333f), new PointF(w * 1.0f, h * 1.0f)});
        points34.add(new PointF[]{new PointF(w * 0.0f, h * 0.16666667f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.41666666f)});
        points34.add(new PointF[]{new PointF(w * 0.0f, h * 0.8333333f), new PointF(w * 0.0f, h * 0.16666667f), new PointF(w * 0.33333334f, h * 0.25f), new PointF(w * 0.33333334f, h * 0.75f)});
        points34.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.25f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.75f)});
        points34.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.41666666f), new PointF(w * 1.0f, h * 0.5833333f), new PointF(w * 0.6666667f, h * 0.6666667f)});
        CollageLayout collageLayout34 = new CollageLayout(points34);
        this.collageLayoutList.add(collageLayout34);
        List<PointF[]> points35 = new ArrayList<>();
        // Index 34: the left-right mirror of index 33. The top band's lower edge goes from
        // 0.41666666 at the left to 1/6 at the right, meeting the column corners at 1/3 and 0.25.
        // The middle strip therefore widens from 1/6 of the height at the left edge to 2/3 at the
        // right.
        points35.add(new PointF[]{new PointF(w * 0.0f, h * 0.41666666f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.16666667f)});
        points35.add(new PointF[]{new PointF(w * 0.0f, h * 0.5833333f), new PointF(w * 1.0f, h * 0.8333333f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points35.add(new PointF[]{new PointF(w * 0.0f, h * 0.5833333f), new PointF(w * 0.0f, h * 0.41666666f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points35.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.25f), new PointF(w * 0.6666667f, h * 0.75f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points35.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.25f), new PointF(w * 1.0f, h * 0.16666667f), new PointF(w * 1.0f, h * 0.8333333f), new PointF(w * 0.6666667f, h * 0.75f)});
        CollageLayout collageLayout35 = new CollageLayout(points35);
        this.collageLayoutList.add(collageLayout35);
        List<PointF[]> points36 = new ArrayList<>();
        // Index 35: three rows of height 1/3. The top row is cut by a seam from (1/3,0) to
        // (0.41666666,1/3), the middle row is a full-width band (piece 2), and the bottom row is
        // cut from (0.5833333,2/3) to (2/3,1). Both seams shift right by about 0.083 of the width
        // over one row.
        points36.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 0.41666666f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        points36.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.41666666f, h * 0.33333334f)});
        points36.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        points36.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.5833333f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points36.add(new PointF[]{new PointF(w * 0.5833333f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 1.0f)});
        CollageLayout collageLayout36 = new CollageLayout(points36);
        this.collageLayoutList.add(collageLayout36);
        List<PointF[]> points37 = new ArrayList<>();
        // Index 36: a full-width band across the top third (piece 0), another across the bottom
        // third (piece 1), and a middle row cut at 1/3 and 2/3 into three cells (pieces 2 to 4).
        points37.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        points37.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)});
        points37.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        points37.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        points37.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f)});
        CollageLayout collageLayout37 = new CollageLayout(points37);
        // This last add leaves the list with 37 layouts, so 36 is the highest valid index.
        this.collageLayoutList.add(collageLayout37);
    }
}
