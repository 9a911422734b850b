/*
 * Builds, for a canvas of destWidth by destHeight pixels, a fixed list of collage layouts that
 * each split the canvas into four polygons. The constructor turns every vertex from a fraction of
 * the canvas into pixels and wraps each list of four polygons in a CollageLayout. It sets useLine,
 * checkForConcavite or maskPairListSvg on some of those layouts and appends all of them, in order,
 * to the inherited collageLayoutList. That list is replaced with a new one first, so after
 * construction it holds exactly these 37 layouts, at indices 0 to 36 in build order. Nothing here
 * recomputes the points later, so a different canvas size needs a new instance.
 */
package pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The subclass declares no methods of its own; Collage supplies collageLayoutList, and the
 * constructor below fills it.
 */
public class Collage4 extends Collage{

    /**
     * Equals the number of polygons in every layout below, since each list gets exactly four
     * PointF arrays. It is static and not final, so any code can reassign it for the whole class,
     * and reassigning it does not change how many polygons the constructor builds.
     */
    public static int shapeCount = 4;

    /**
     * destWidth and destHeight are the target size in pixels, and each vertex is one of them times
     * a fraction from 0 to 1. For a 1000 by 800 canvas a vertex at fractions (0.5f, 0.5f) becomes
     * (500.0, 400.0). The arguments are not checked, and if either is 0 every vertex lands at 0 on
     * that axis.
     */
    public Collage4(int destWidth,int destHeight){

        // Created before anything is added, so whatever a Collage constructor left in the field is
        // dropped and the first layout built below gets index 0.
        collageLayoutList = new ArrayList<>();

        // Collects the layouts locally in build order; they reach collageLayoutList only through
        // the single addAll at the end, which keeps that order.
        List<CollageLayout> layouts_4 = new ArrayList<>();

        // Layout 0 is an even two-by-two grid. Each PointF[] is one polygon given vertex by
        // vertex, in Android's coordinates where y 0 is the top edge. The four quarters are
        // top-left, bottom-left, top-right and bottom-right, and all of them touch the centre
        // (0.5, 0.5).
        List<PointF[]> point1 = new ArrayList<>();
        // Vertex order and starting point differ between polygons: this one starts where the
        // middle line meets the left edge and runs to the centre, up to the top edge and back to
        // the origin. The last one starts on the bottom edge instead.
        point1.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.5f), new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 0.5f, destHeight * 0.0f), new PointF(destWidth * 0.0f, destHeight * 0.0f)});
        point1.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * 0.5f, destHeight * 1f), new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 0.0f, destHeight * 0.5f)});
        point1.add(new PointF[]{new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 1f, destHeight * 0.5f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.5f, destHeight * 0f)});
        point1.add(new PointF[]{new PointF(destWidth * 0.5f, destHeight * 1f), new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 1f, destHeight * 0.5f), new PointF(destWidth * 1f, destHeight * 1f)});

        // No fields are changed on this layout, so useLine and the mask list keep whatever
        // CollageLayout gives them. Layouts 2, 9, 10 and 11 use the same grid and differ from it
        // only in these settings.
        CollageLayout collageLayout1 = new CollageLayout(point1);
        layouts_4.add(collageLayout1);


        // Layout 1 is four axis-aligned rectangles that overlap rather than tile. The top-left one
        // spans x 0..0.579, y 0..0.567 and the top-right one spans x 0.478..1, y 0..0.528, so both
        // cover the strip x 0.478..0.579, y 0..0.528.
        List<PointF[]> pointF1 = new ArrayList<>();

        pointF1.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * .567f), new PointF(destWidth * .579f, destHeight * .567f), new PointF(destWidth * .579f, destHeight * 0.0f), new PointF(destWidth * 0.0f, destHeight * 0.0f)});
        // The bottom-left rectangle reaches up to y 0.493. The rectangle above it ends at 0.567,
        // so the two share a band 0.074 of the height tall.
        pointF1.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * 0.647f, destHeight * 1f), new PointF(destWidth * 0.647f, destHeight * 0.493f), new PointF(destWidth * 0.0f, destHeight * 0.493f)});
        pointF1.add(new PointF[]{new PointF(destWidth * 0.478f, destHeight * 0.528f), new PointF(destWidth * 1f, destHeight * 0.528f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.478f, destHeight * 0f)});
        pointF1.add(new PointF[]{new PointF(destWidth * 0.443f, destHeight * 1f), new PointF(destWidth * 0.443f, destHeight * 0.426f), new PointF(destWidth * 1f, destHeight * 0.426f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collage1 = new CollageLayout(pointF1);
        // Every layout in this class that gets mask pairs also has useLine set to false here.
        // Layouts that never touch the field keep the CollageLayout default.
        collage1.useLine = false;
        // Each MaskPairSvg joins a first argument with a second number. The first argument counts
        // 0 to 3 in the order the four polygons were added, and here the second numbers run 90 to
        // 93 in step with it.
        collage1.maskPairListSvg.add(new MaskPairSvg(0, 90));
        collage1.maskPairListSvg.add(new MaskPairSvg(1, 91));
        collage1.maskPairListSvg.add(new MaskPairSvg(2, 92));
        collage1.maskPairListSvg.add(new MaskPairSvg(3, 93));

        layouts_4.add(collage1);


        // Layout 2 repeats the even grid of layout 0 point for point, but from fresh PointF
        // objects. No vertex is shared between the two layouts, so changing one layout's points
        // leaves the other's alone.
        List<PointF[]> pointFS2 = new ArrayList<>();
        pointFS2.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * 0.0f), new PointF(destWidth * 0.0f, destHeight * 0.0f)});
        pointFS2.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0.0f, destHeight * .5f)});
        pointFS2.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * 0f)});
        pointFS2.add(new PointF[]{new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collage2 = new CollageLayout(pointFS2);
        collage2.useLine = false;
        // The second numbers 86 to 89 follow the polygon order, as 90 to 93 do in layout 1.
        collage2.maskPairListSvg.add(new MaskPairSvg(0, 86));
        collage2.maskPairListSvg.add(new MaskPairSvg(1, 87));
        collage2.maskPairListSvg.add(new MaskPairSvg(2, 88));
        collage2.maskPairListSvg.add(new MaskPairSvg(3, 89));

        layouts_4.add(collage2);


        // Layout 3 stretches each quadrant to 0.575 of the canvas from its own corner. Neighbours
        // therefore overlap in a band from 0.425 to 0.575, which is 0.15 of the width or height.
        // All four pieces cover the central square x 0.425..0.575, y 0.425..0.575.
        List<PointF[]> pointF7 = new ArrayList<>();

        pointF7.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * .575f), new PointF(destWidth * .575f, destHeight * .575f), new PointF(destWidth * .575f, destHeight * 0.0f), new PointF(destWidth * 0.0f, destHeight * 0.0f)});
        pointF7.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * .575f, destHeight * 1f), new PointF(destWidth * .575f, destHeight * .425f), new PointF(destWidth * 0.0f, destHeight * .425f)});
        pointF7.add(new PointF[]{new PointF(destWidth * .425f, destHeight * .575f), new PointF(destWidth * 1f, destHeight * .575f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .425f, destHeight * 0f)});
        pointF7.add(new PointF[]{new PointF(destWidth * .425f, destHeight * 1f), new PointF(destWidth * .425f, destHeight * .425f), new PointF(destWidth * 1f, destHeight * .425f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collage7 = new CollageLayout(pointF7);
        collage7.useLine = false;
        // The second numbers here are not in polygon order: polygon 0 gets 74, polygon 1 gets 72,
        // polygon 2 gets 73 and polygon 3 gets 71.
        collage7.maskPairListSvg.add(new MaskPairSvg(0, 74));
        collage7.maskPairListSvg.add(new MaskPairSvg(1, 72));
        collage7.maskPairListSvg.add(new MaskPairSvg(2, 73));
        collage7.maskPairListSvg.add(new MaskPairSvg(3, 71));

        layouts_4.add(collage7);


        // Layout 4 is four hexagons that all meet at the centre (0.5, 0.5) along zigzag shared
        // edges. Not every vertex bends outward. In this first hexagon, (0.4, 0.26) sits left of
        // the line x = 0.5 through its neighbours (0.5, 0) and (0.5, 0.5), inside the hexagon's
        // own half, so the shape is not convex there.
        List<PointF[]> pointFS8 = new ArrayList<>();
        // Its other inner vertex, (0.26, 0.6), lies below y 0.5 and so pushes out into the fourth
        // hexagon, which lists the same point.
        pointFS8.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 0f), new PointF(destWidth * 0.5f, destHeight * 0f), new PointF(destWidth * 0.4f, destHeight * 0.26f), new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 0.26f, destHeight * 0.6f), new PointF(destWidth * 0.0f, destHeight * 0.5f)});
        // The second hexagon uses (0.4, 0.26) as the tip it pushes into the first, and adds (0.74,
        // 0.4) on its border with the third.
        pointFS8.add(new PointF[]{new PointF(destWidth * 0.5f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.5f), new PointF(destWidth * 0.74f, destHeight * 0.4f), new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 0.4f, destHeight * 0.26f)});
        pointFS8.add(new PointF[]{new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 0.74f, destHeight * 0.4f), new PointF(destWidth * 1f, destHeight * 0.5f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0.5f, destHeight * 1f), new PointF(destWidth * 0.6f, destHeight * 0.74f)});
        pointFS8.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 0.5f), new PointF(destWidth * 0.26f, destHeight * 0.6f), new PointF(destWidth * 0.5f, destHeight * 0.5f), new PointF(destWidth * 0.6f, destHeight * 0.74f), new PointF(destWidth * 0.5f, destHeight * 1f), new PointF(destWidth * 0.0f, destHeight * 1f)});

        // The hexagons get no mask pairs, unlike layouts 1 to 3 just before them.
        CollageLayout collage8 = new CollageLayout(pointFS8);
        collage8.useLine = false;
        // checkForConcavite is set on this layout only, out of all the layouts in this class.
        collage8.checkForConcavite = true;

        layouts_4.add(collage8);


        // Layout 5 has two small corner squares, bottom-left and top-right, plus two pentagons
        // that meet along the diagonal from (0.425, 0.575) to (0.575, 0.425). The pieces do not
        // touch everywhere: the bottom-left square starts at y 0.625 while the pentagon above it
        // ends at 0.575, which leaves a band 0.05 of the height between them.
        List<PointF[]> pointFS9 = new ArrayList<>();

        // The bottom-left square spans x 0..0.415, y 0.625..1. Its right edge stops 0.01 of the
        // width short of x 0.425, where the opposite pentagon's left edge runs.
        pointFS9.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * 0.0f, destHeight * .625f), new PointF(destWidth * .415f, destHeight * .625f), new PointF(destWidth * .415f, destHeight * 1f)});
        pointFS9.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .585f, destHeight * 0f), new PointF(destWidth * .585f, destHeight * .375f), new PointF(destWidth * 1f, destHeight * .375f)});
        // The top-left pentagon is a 0.575-sided square with its inner corner cut off by the
        // shared diagonal. The next array is the same shape turned around to sit bottom-right.
        pointFS9.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 0f), new PointF(destWidth * 0.0f, destHeight * .575f), new PointF(destWidth * .425f, destHeight * .575f), new PointF(destWidth * .575f, destHeight * .425f), new PointF(destWidth * .575f, destHeight * 0f)});
        pointFS9.add(new PointF[]{new PointF(destWidth * 1f, destHeight * .425f), new PointF(destWidth * .575f, destHeight * .425f), new PointF(destWidth * .425f, destHeight * .575f), new PointF(destWidth * .425f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collage9 = new CollageLayout(pointFS9);
        collage9.useLine = false;
        // Both squares (polygons 0 and 1) are paired with 0, and both pentagons (polygons 2 and 3)
        // with 1.
        collage9.maskPairListSvg.add(new MaskPairSvg(0, 0));
        collage9.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collage9.maskPairListSvg.add(new MaskPairSvg(2, 1));
        collage9.maskPairListSvg.add(new MaskPairSvg(3, 1));
        layouts_4.add(collage9);


        // Layout 6 is layout 5's idea mirrored top to bottom. Small squares sit top-left at x
        // 0..0.375, y 0..0.35 and bottom-right. The pentagons have slanted edges from (0.4, 0.45)
        // to (0.6, 0.6) and from (0.4, 0.4) to (0.6, 0.55), both with slope 0.75 and 0.05 of the
        // height apart.
        List<PointF[]> pointFS10 = new ArrayList<>();

        // The vertices start at (0, 0.35) on the left edge, then go up to the origin, right along
        // the top edge and back down.
        pointFS10.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * .35f), new PointF(destWidth * 0.0f, destHeight * 0f), new PointF(destWidth * .375f, destHeight * 0f), new PointF(destWidth * .375f, destHeight * .35f)});
        pointFS10.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * .625f, destHeight * 1f), new PointF(destWidth * .625f, destHeight * .65f), new PointF(destWidth * 1f, destHeight * .65f)});
        pointFS10.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * 0.0f, destHeight * .45f), new PointF(destWidth * .4f, destHeight * .45f), new PointF(destWidth * .6f, destHeight * .6f), new PointF(destWidth * .6f, destHeight * 1f)});
        pointFS10.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .55f), new PointF(destWidth * .6f, destHeight * .55f), new PointF(destWidth * .4f, destHeight * .4f), new PointF(destWidth * .4f, destHeight * 0f)});

        CollageLayout collage10 = new CollageLayout(pointFS10);
        collage10.useLine = false;
        // Every polygon gets the same second number, 0. Layout 8 repeats this geometry exactly,
        // with 1 instead.
        collage10.maskPairListSvg.add(new MaskPairSvg(0, 0));
        collage10.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collage10.maskPairListSvg.add(new MaskPairSvg(2, 0));
        collage10.maskPairListSvg.add(new MaskPairSvg(3, 0));

        layouts_4.add(collage10);


        // Layout 7 puts the squares bottom-left and top-right again. The pentagons have slanted
        // edges from (0.375, 0.541) to (0.625, 0.375) and from (0.375, 0.625) to (0.625, 0.459).
        // Those edges are parallel and 0.084 of the height apart.
        List<PointF[]> pointFS11 = new ArrayList<>();

        pointFS11.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * 0.0f, destHeight * .675f), new PointF(destWidth * .375f, destHeight * .675f), new PointF(destWidth * .375f, destHeight * 1f)});
        pointFS11.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .625f, destHeight * 0f), new PointF(destWidth * .625f, destHeight * .325f), new PointF(destWidth * 1f, destHeight * .325f)});
        // 0.541 and the next pentagon's 0.459 add up to 1. Mapping each point (x, y) to (1 - x, 1
        // - y) turns this pentagon into the next one, and turns the first square into the second.
        pointFS11.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 0f), new PointF(destWidth * 0.0f, destHeight * .541f), new PointF(destWidth * .375f, destHeight * .541f), new PointF(destWidth * .625f, destHeight * .375f), new PointF(destWidth * .625f, destHeight * 0f)});
        pointFS11.add(new PointF[]{new PointF(destWidth * 1f, destHeight * .459f), new PointF(destWidth * .625f, destHeight * .459f), new PointF(destWidth * .375f, destHeight * .625f), new PointF(destWidth * .375f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collage11 = new CollageLayout(pointFS11);
        collage11.useLine = false;
        // All four polygons share the second number 9, the same number layout 11 later gives its
        // plain grid.
        collage11.maskPairListSvg.add(new MaskPairSvg(0, 9));
        collage11.maskPairListSvg.add(new MaskPairSvg(1, 9));
        collage11.maskPairListSvg.add(new MaskPairSvg(2, 9));
        collage11.maskPairListSvg.add(new MaskPairSvg(3, 9));
        layouts_4.add(collage11);

        // Layout 8 copies layout 6's geometry point for point, from fresh PointF objects; only the
        // mask numbers differ.
        List<PointF[]> pointFS12 = new ArrayList<>();

        pointFS12.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * .35f), new PointF(destWidth * 0.0f, destHeight * 0f), new PointF(destWidth * .375f, destHeight * 0f), new PointF(destWidth * .375f, destHeight * .35f)});
        pointFS12.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * .625f, destHeight * 1f), new PointF(destWidth * .625f, destHeight * .65f), new PointF(destWidth * 1f, destHeight * .65f)});
        pointFS12.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 1f), new PointF(destWidth * 0.0f, destHeight * .45f), new PointF(destWidth * .4f, destHeight * .45f), new PointF(destWidth * .6f, destHeight * .6f), new PointF(destWidth * .6f, destHeight * 1f)});
        pointFS12.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .55f), new PointF(destWidth * .6f, destHeight * .55f), new PointF(destWidth * .4f, destHeight * .4f), new PointF(destWidth * .4f, destHeight * 0f)});

        CollageLayout collage12 = new CollageLayout(pointFS12);
        collage12.useLine = false;
        // Every polygon gets 1, as layout 10 does on the plain grid.
        collage12.maskPairListSvg.add(new MaskPairSvg(0, 1));
        collage12.maskPairListSvg.add(new MaskPairSvg(1, 1));
        collage12.maskPairListSvg.add(new MaskPairSvg(2, 1));
        collage12.maskPairListSvg.add(new MaskPairSvg(3, 1));

        layouts_4.add(collage12);


        // Layouts 9, 10 and 11 repeat the even two-by-two grid of layouts 0 and 2 with useLine set
        // to false. They differ only in the one second number every polygon gets: 0, 1 and 9 in
        // turn.
        List<PointF[]> pointFSGrid1 = new ArrayList<>();

        pointFSGrid1.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFSGrid1.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * .5f)});
        pointFSGrid1.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * 0f)});
        pointFSGrid1.add(new PointF[]{new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collageGrid1 = new CollageLayout(pointFSGrid1);
        collageGrid1.useLine = false;
        // Layout 9 pairs all four polygons with 0.
        collageGrid1.maskPairListSvg.add(new MaskPairSvg(0, 0));
        collageGrid1.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collageGrid1.maskPairListSvg.add(new MaskPairSvg(2, 0));
        collageGrid1.maskPairListSvg.add(new MaskPairSvg(3, 0));

        layouts_4.add(collageGrid1);


        List<PointF[]> pointFSGrid2 = new ArrayList<>();

        pointFSGrid2.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFSGrid2.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * .5f)});
        pointFSGrid2.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * 0f)});
        pointFSGrid2.add(new PointF[]{new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collageGrid2 = new CollageLayout(pointFSGrid2);
        collageGrid2.useLine = false;
        // Layout 10 pairs all four polygons with 1.
        collageGrid2.maskPairListSvg.add(new MaskPairSvg(0, 1));
        collageGrid2.maskPairListSvg.add(new MaskPairSvg(1, 1));
        collageGrid2.maskPairListSvg.add(new MaskPairSvg(2, 1));
        collageGrid2.maskPairListSvg.add(new MaskPairSvg(3, 1));

        layouts_4.add(collageGrid2);


        List<PointF[]> pointFSGrid3 = new ArrayList<>();

        pointFSGrid3.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFSGrid3.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * .5f)});
        pointFSGrid3.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * 0f)});
        pointFSGrid3.add(new PointF[]{new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collageGrid3 = new CollageLayout(pointFSGrid3);
        collageGrid3.useLine = false;
        // Layout 11 pairs all four polygons with 9.
        collageGrid3.maskPairListSvg.add(new MaskPairSvg(0, 9));
        collageGrid3.maskPairListSvg.add(new MaskPairSvg(1, 9));
        collageGrid3.maskPairListSvg.add(new MaskPairSvg(2, 9));
        collageGrid3.maskPairListSvg.add(new MaskPairSvg(3, 9));

        layouts_4.add(collageGrid3);


        // Layout 12 is four full-height columns, each a quarter of the width, listed left to
        // right. Neither useLine nor the mask list is touched.
        List<PointF[]> pointFS13 = new ArrayList<>();

        pointFS13.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0.25f, destHeight * 1f), new PointF(destWidth * 0.25f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFS13.add(new PointF[]{new PointF(destWidth * 0.25f, destHeight * 1f), new PointF(destWidth * 0.5f, destHeight * 1f), new PointF(destWidth * 0.5f, destHeight * 0f), new PointF(destWidth * 0.25f, destHeight * 0f)});
        pointFS13.add(new PointF[]{new PointF(destWidth * 0.5f, destHeight * 1f), new PointF(destWidth * 0.75f, destHeight * 1f), new PointF(destWidth * 0.75f, destHeight * 0f), new PointF(destWidth * 0.5f, destHeight * 0f)});
        pointFS13.add(new PointF[]{new PointF(destWidth * 0.75f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.75f, destHeight * 0f)});

        CollageLayout collage13 = new CollageLayout(pointFS13);
        layouts_4.add(collage13);


        // Layout 13 is a pinwheel of four quadrilaterals around the centre (0.5, 0.5). Each piece
        // meets the canvas edge one third of the way along a side. The first one, for example,
        // runs from the bottom-left corner up to (0, 0.3333333) and along the bottom to
        // (0.3333333, 1).
        List<PointF[]> pointFS14 = new ArrayList<>();

        // The first x is written as a bare 0f rather than destWidth * 0f; both give 0.
        pointFS14.add(new PointF[]{new PointF(0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 0.3333333f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0.3333333f, destHeight * 1f)});
        pointFS14.add(new PointF[]{new PointF(destWidth * 0.3333333f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * .5f, destHeight * .5f)});
        pointFS14.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0.3333333f)});
        pointFS14.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.66667f), new PointF(destWidth * .5f, destHeight * .5f)});

        CollageLayout collage14 = new CollageLayout(pointFS14);

        layouts_4.add(collage14);


        // Layout 14 is split by two staggered lines. The points (0.51110834, 0.53333336) and
        // (0.4888892, 0.46666667) both lie, to float precision, on the line from (0.33333334, 0)
        // to (0.6666667, 1). At y 0.46666667, which is 0.875 of the way down that line's first
        // stretch, x is 0.3333 + 0.875 × 0.1778 ≈ 0.4889. The cuts from the left edge at 0.6666667
        // and from the right edge at 0.33333334 meet that line at those two different points.
        List<PointF[]> pointFS15 = new ArrayList<>();

        pointFS15.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 0.6666667f), new PointF(destWidth * 0.51110834f, destHeight * 0.53333336f), new PointF(destWidth * 0.6666667f, destHeight * 1f)});
        pointFS15.add(new PointF[]{new PointF(destWidth * 0.51110834f, destHeight * 0.53333336f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0.6666667f)});
        pointFS15.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 0.4888892f, destHeight * 0.46666667f)});
        pointFS15.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0.4888892f, destHeight * 0.46666667f), new PointF(destWidth * 1f, destHeight * 0.33333334f)});

        CollageLayout collage15 = new CollageLayout(pointFS15);
        // Among the pinwheel-style layouts 13 to 15, only this one sets useLine to false.
        collage15.useLine = false;
        layouts_4.add(collage15);


        // Layout 15 uses a slanted line from (0.33333334, 0) to (0.6666667, 1) to separate a left
        // trapezoid from three right pieces cut at thirds of the height. That line has x = 1/3 +
        // y/3. At y 1/3 that gives ≈ 0.4444 and at y 2/3 ≈ 0.5556, which are the 0.44444168 and
        // 0.5555558 used below.
        List<PointF[]> pointFS16 = new ArrayList<>();

        pointFS16.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0.6666667f, destHeight * 1f)});
        pointFS16.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 0.5555558f, destHeight * 0.6666667f)});
        pointFS16.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 0.44444168f, destHeight * 0.33333334f), new PointF(destWidth * 0.5555558f, destHeight * 0.6666667f)});
        pointFS16.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0.44444168f, destHeight * 0.33333334f), new PointF(destWidth * 1f, destHeight * 0.33333334f)});

        CollageLayout collage16 = new CollageLayout(pointFS16);
        layouts_4.add(collage16);
        // Layout 16 has a top-left pentagon and a bottom-right pentagon sharing the edge from
        // (0.375, 0.625) to (0.625, 0.375). Squares with sides of 0.375 fill the other two
        // corners. Unlike layouts 5 and 7, the four pieces cover the canvas with no gaps.
        List<PointF[]> pointFS17 = new ArrayList<>();

        pointFS17.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * .625f), new PointF(destWidth * .375f, destHeight * .625f), new PointF(destWidth * .375f, destHeight * 1f)});
        pointFS17.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .625f, destHeight * 0f), new PointF(destWidth * .625f, destHeight * .375f), new PointF(destWidth * 1f, destHeight * .375f)});
        pointFS17.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * .625f), new PointF(destWidth * .375f, destHeight * .625f), new PointF(destWidth * .625f, destHeight * .375f), new PointF(destWidth * .625f, destHeight * 0f)});
        pointFS17.add(new PointF[]{new PointF(destWidth * 1f, destHeight * .375f), new PointF(destWidth * .625f, destHeight * .375f), new PointF(destWidth * .375f, destHeight * .625f), new PointF(destWidth * .375f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collage17 = new CollageLayout(pointFS17);
        collage17.useLine = false;

        layouts_4.add(collage17);


        // Layout 17 is layout 16 mirrored top to bottom. The squares sit top-left and
        // bottom-right, and the pentagons share the edge from (0.375, 0.375) to (0.625, 0.625),
        // again with no gaps.
        List<PointF[]> pointFS18 = new ArrayList<>();

        pointFS18.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .375f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * .375f, destHeight * 0f), new PointF(destWidth * .375f, destHeight * .375f)});
        pointFS18.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * .625f, destHeight * 1f), new PointF(destWidth * .625f, destHeight * .625f), new PointF(destWidth * 1f, destHeight * .625f)});
        pointFS18.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * .375f), new PointF(destWidth * .375f, destHeight * .375f), new PointF(destWidth * .625f, destHeight * .625f), new PointF(destWidth * .625f, destHeight * 1f)});
        pointFS18.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .625f), new PointF(destWidth * .625f, destHeight * .625f), new PointF(destWidth * .375f, destHeight * .375f), new PointF(destWidth * .375f, destHeight * 0f)});

        CollageLayout collage18 = new CollageLayout(pointFS18);
        collage18.useLine = false;

        layouts_4.add(collage18);


        // Layout 18 is two columns split at x 0.5. The left column is cut at one third of the
        // height and the right column at two thirds, so the horizontal dividers do not line up.
        List<PointF[]> pointFS19 = new ArrayList<>();

        pointFS19.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.33333334f), new PointF(destWidth * .5f, destHeight * 0.33333334f), new PointF(destWidth * .5f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFS19.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0.33333334f)});
        pointFS19.add(new PointF[]{new PointF(destWidth * .5f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * .5f, destHeight * 0.6666667f)});
        pointFS19.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * 0.6666667f)});

        CollageLayout collage19 = new CollageLayout(pointFS19);
        layouts_4.add(collage19);


        // Layout 19 is two rows split at y 0.45833334. The bottom row is divided at x 0.5416667
        // and the top row at 0.41666666, so the two vertical dividers are 0.125 of the width
        // apart.
        List<PointF[]> pointFS20 = new ArrayList<>();

        pointFS20.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0.5416667f, destHeight * 1f), new PointF(destWidth * 0.5416667f, destHeight * 0.45833334f), new PointF(destWidth * 0f, destHeight * 0.45833334f)});
        pointFS20.add(new PointF[]{new PointF(destWidth * 0.5416667f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.45833334f), new PointF(destWidth * 0.5416667f, destHeight * 0.45833334f)});
        pointFS20.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.45833334f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 0.45833334f)});
        pointFS20.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0.45833334f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 0.45833334f)});

        CollageLayout collage20 = new CollageLayout(pointFS20);
        layouts_4.add(collage20);


        // Layouts 20 to 23 each pair one large block with three equal cells. Here a top band runs
        // down to y 0.5833333, above three bottom cells split at thirds of the width.
        List<PointF[]> pointFS21 = new ArrayList<>();

        pointFS21.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.5833333f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.5833333f)});
        pointFS21.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 0.5833333f), new PointF(destWidth * 0.33333334f, destHeight * 0.5833333f), new PointF(destWidth * 0.33333334f, destHeight * 1f)});
        pointFS21.add(new PointF[]{new PointF(destWidth * 0.33333334f, destHeight * 1f), new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 0.6666667f, destHeight * 0.5833333f), new PointF(destWidth * 0.33333334f, destHeight * 0.5833333f)});
        pointFS21.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.5833333f), new PointF(destWidth * 0.6666667f, destHeight * 0.5833333f)});

        CollageLayout collage21 = new CollageLayout(pointFS21);
        layouts_4.add(collage21);


        // Layout 21 is the other way up: three cells across the top, down to y 0.41666666, and one
        // full-width band below them.
        List<PointF[]> pointFS22 = new ArrayList<>();

        pointFS22.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.41666666f), new PointF(destWidth * 0.33333334f, destHeight * 0.41666666f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFS22.add(new PointF[]{new PointF(destWidth * 0.33333334f, destHeight * 0.41666666f), new PointF(destWidth * 0.6666667f, destHeight * 0.41666666f), new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0f)});
        pointFS22.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0.41666666f), new PointF(destWidth * 1f, destHeight * 0.41666666f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.6666667f, destHeight * 0f)});
        pointFS22.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 0.41666666f), new PointF(destWidth * 1f, destHeight * 0.41666666f), new PointF(destWidth * 1f, destHeight * 1f)});

        CollageLayout collage22 = new CollageLayout(pointFS22);
        layouts_4.add(collage22);


        // Layout 22 has a left column up to x 0.5833333 at full height and a right column stacked
        // in thirds.
        List<PointF[]> pointFS23 = new ArrayList<>();

        pointFS23.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0.5833333f, destHeight * 1f), new PointF(destWidth * 0.5833333f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFS23.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.5833333f, destHeight * 0f), new PointF(destWidth * 0.5833333f, destHeight * 0.33333334f)});
        pointFS23.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 0.5833333f, destHeight * 0.33333334f), new PointF(destWidth * 0.5833333f, destHeight * 0.6666667f), new PointF(destWidth * 1f, destHeight * 0.6666667f)});
        pointFS23.add(new PointF[]{new PointF(destWidth * 0.5833333f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 0.5833333f, destHeight * 0.6666667f)});

        CollageLayout collage23 = new CollageLayout(pointFS23);
        layouts_4.add(collage23);


        // Layout 23 has a right column from x 0.41666666 at full height and a left column stacked
        // in thirds, listed bottom to top.
        List<PointF[]> pointFS24 = new ArrayList<>();

        pointFS24.add(new PointF[]{new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0f)});
        pointFS24.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0.41666666f, destHeight * 1f), new PointF(destWidth * 0.41666666f, destHeight * 0.6666667f), new PointF(destWidth * 0f, destHeight * 0.6666667f)});
        pointFS24.add(new PointF[]{new PointF(destWidth * 0.41666666f, destHeight * 0.6666667f), new PointF(destWidth * 0.41666666f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0.6666667f)});
        pointFS24.add(new PointF[]{new PointF(destWidth * 0.41666666f, destHeight * 0.33333334f), new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0.33333334f)});

        CollageLayout collage24 = new CollageLayout(pointFS24);
        layouts_4.add(collage24);


        // Layout 24 is an uneven two-by-two grid split at x 0.6666667 and y 0.33333334. The
        // bottom-left cell is the largest, 2/3 wide by 2/3 tall.
        List<PointF[]> pointFS25 = new ArrayList<>();

        pointFS25.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f), new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0.33333334f)});
        pointFS25.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0.33333334f)});
        pointFS25.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f)});
        pointFS25.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f)});

        CollageLayout collage25 = new CollageLayout(pointFS25);
        layouts_4.add(collage25);


        // Layout 25 is the same kind of grid split at x 0.33333334 and y 0.6666667, with the
        // top-right cell the largest.
        List<PointF[]> pointFS26 = new ArrayList<>();

        pointFS26.add(new PointF[]{new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0f, destHeight * 0.6666667f)});
        pointFS26.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0.33333334f, destHeight * 1f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f), new PointF(destWidth * 0f, destHeight * 0.6666667f)});
        pointFS26.add(new PointF[]{new PointF(destWidth * 0.33333334f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f)});
        pointFS26.add(new PointF[]{new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f)});

        CollageLayout collage26 = new CollageLayout(pointFS26);
        layouts_4.add(collage26);


        // Layout 26 has a full-width band across the top third. Below it, a block 2/3 wide sits at
        // bottom-left beside two stacked cells on the right.
        List<PointF[]> pointFS27 = new ArrayList<>();

        pointFS27.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.33333334f)});
        pointFS27.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0.33333334f)});
        pointFS27.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 0.6666667f, destHeight * 0.6666667f)});
        pointFS27.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0.6666667f), new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 1f, destHeight * 0.6666667f)});

        CollageLayout collage27 = new CollageLayout(pointFS27);
        layouts_4.add(collage27);


        // Layout 27 has a full-width band across the bottom third, a block 2/3 wide at top-right,
        // and two stacked cells in the left third.
        List<PointF[]> pointFS28 = new ArrayList<>();

        pointFS28.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 0.6666667f), new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 1f, destHeight * 1f)});
        pointFS28.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0.6666667f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f)});
        pointFS28.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.6666667f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f), new PointF(destWidth * 0.33333334f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0.33333334f)});
        pointFS28.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0.33333334f), new PointF(destWidth * 0f, destHeight * 0.33333334f)});

        CollageLayout collage28 = new CollageLayout(pointFS28);
        layouts_4.add(collage28);


        // Layout 28 has quarter-height bands at top and bottom around a middle strip split at x
        // 0.5; the bottom band is listed first.
        List<PointF[]> pointFS29 = new ArrayList<>();

        pointFS29.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * .75f), new PointF(destWidth * 1f, destHeight * .75f), new PointF(destWidth * 1f, destHeight * 1f)});
        pointFS29.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .25f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .25f)});
        pointFS29.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .75f), new PointF(destWidth * 0f, destHeight * .25f), new PointF(destWidth * .5f, destHeight * .25f), new PointF(destWidth * .5f, destHeight * .75f)});
        pointFS29.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .75f), new PointF(destWidth * .5f, destHeight * .25f), new PointF(destWidth * 1f, destHeight * .25f), new PointF(destWidth * 1f, destHeight * .75f)});

        CollageLayout collage29 = new CollageLayout(pointFS29);
        layouts_4.add(collage29);


        // Layout 29 is four triangles, one on each edge, meeting at the centre (0.5, 0.5). These
        // arrays hold three vertices each, so the number of vertices per polygon varies across
        // this class from three to six.
        List<PointF[]> pointFS30 = new ArrayList<>();

        pointFS30.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * 0f)});
        pointFS30.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f)});
        pointFS30.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f)});
        pointFS30.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * .5f)});

        CollageLayout collage30 = new CollageLayout(pointFS30);
        // Layouts 29 to 32 set useLine to false; layouts 33 to 36 after them leave it untouched.
        collage30.useLine = false;
        layouts_4.add(collage30);


        // Layout 30 is a set of bands parallel to the diagonal from (0, 0) to (1, 1). In order
        // they are a triangle in the bottom-left corner, two four-sided bands on either side of
        // that diagonal, and a triangle in the top-right corner.
        List<PointF[]> pointFS31 = new ArrayList<>();

        // The triangle's three vertices are the bottom-left corner and the midpoints of the left
        // and bottom edges.
        pointFS31.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * 1f)});
        pointFS31.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * 1f)});
        pointFS31.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 1f)});
        pointFS31.add(new PointF[]{new PointF(destWidth * .5f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .5f)});

        CollageLayout collage31 = new CollageLayout(pointFS31);
        collage31.useLine = false;
        layouts_4.add(collage31);


        // Layout 31 has two pentagons sharing a diagonal from (0.6666667, 0.33333334) to
        // (0.33333334, 0.6666667), with quadrilaterals filling the top-right and the bottom-left.
        // The pieces meet edge to edge and leave no gaps.
        List<PointF[]> pointFS32 = new ArrayList<>();

        // The top-left pentagon runs from the corner to the top edge at 0.41666666, then to both
        // ends of the shared diagonal, and ends on the left edge at 0.6666667.
        pointFS32.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f), new PointF(destWidth * 0f, destHeight * 0.6666667f)});
        pointFS32.add(new PointF[]{new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f)});
        pointFS32.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0.33333334f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0.5833333f, destHeight * 1f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f)});
        pointFS32.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.6666667f), new PointF(destWidth * 0.33333334f, destHeight * 0.6666667f), new PointF(destWidth * 0.5833333f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 1f)});

        CollageLayout collage32 = new CollageLayout(pointFS32);
        collage32.useLine = false;

        layouts_4.add(collage32);


        // Layout 32 puts (0.33333334, 0.33333334) and (0.6666667, 0.6666667) on the diagonal from
        // (0, 0) to (1, 1). The second piece's edge back to the first point and the fourth piece's
        // edge from the origin to the second point both run along that diagonal and share the
        // stretch between those points. Triangles fill the two remaining corners.
        List<PointF[]> pointFS33 = new ArrayList<>();

        // This triangle lies along the top edge between the origin and (0.6666667, 0), with its
        // tip on the diagonal at (0.33333334, 0.33333334).
        pointFS33.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * 0.33333334f)});
        pointFS33.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0.33333334f, destHeight * 0.33333334f)});
        pointFS33.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0.33333334f, destHeight * 1f), new PointF(destWidth * 0.6666667f, destHeight * 0.6666667f)});
        pointFS33.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.6666667f, destHeight * 0.6666667f), new PointF(destWidth * 0.33333334f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 1f)});

        CollageLayout collage33 = new CollageLayout(pointFS33);
        collage33.useLine = false;

        layouts_4.add(collage33);


        // Layout 33 has a horizontal divider at y 0.5 and a slanted one from (0.41666666, 0) to
        // (0.5833333, 1). The slanted one passes through the centre because (0.41666666 +
        // 0.5833333) / 2 = 0.5, so all four pieces meet at (0.5, 0.5).
        List<PointF[]> pointFS34 = new ArrayList<>();

        pointFS34.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * .5f)});
        pointFS34.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0.5833333f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * .5f)});
        pointFS34.add(new PointF[]{new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * .5f, destHeight * .5f)});
        pointFS34.add(new PointF[]{new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0.5833333f, destHeight * 1f)});

        CollageLayout collage34 = new CollageLayout(pointFS34);
        layouts_4.add(collage34);


        // Layout 34 is a pinwheel whose four spokes run from the centre (0.5, 0.5) to (0.41666666,
        // 0), (1, 0.33333334), (0.5833333, 1) and (0, 0.5833333), one on each edge.
        List<PointF[]> pointFS35 = new ArrayList<>();

        pointFS35.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * 0.5833333f)});
        pointFS35.add(new PointF[]{new PointF(destWidth * 0.41666666f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * .5f, destHeight * .5f)});
        pointFS35.add(new PointF[]{new PointF(destWidth * 1f, destHeight * 0.33333334f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0.5833333f, destHeight * 1f), new PointF(destWidth * .5f, destHeight * .5f)});
        pointFS35.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.5833333f), new PointF(destWidth * .5f, destHeight * .5f), new PointF(destWidth * 0.5833333f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 1f)});

        CollageLayout collage35 = new CollageLayout(pointFS35);
        layouts_4.add(collage35);


        // Layout 35 is four bands stacked top to bottom with dividers at different slopes. The
        // cuts on the left edge are at y 0.16666667, 0.5 and 0.6666667, and those on the right
        // edge at 0.25, 0.41666666 and 0.8333333. So the second band is 0.3333 tall at the left
        // but only about 0.1667 at the right.
        List<PointF[]> pointFS36 = new ArrayList<>();

        pointFS36.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .25f), new PointF(destWidth * 0f, destHeight * 0.16666667f)});
        pointFS36.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0.16666667f), new PointF(destWidth * 1f, destHeight * .25f), new PointF(destWidth * 1f, destHeight * 0.41666666f), new PointF(destWidth * 0f, destHeight * .5f)});
        pointFS36.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 0.41666666f), new PointF(destWidth * 1f, destHeight * 0.8333333f), new PointF(destWidth * 0.0f, destHeight * 0.6666667f)});
        pointFS36.add(new PointF[]{new PointF(destWidth * 0.0f, destHeight * 0.6666667f), new PointF(destWidth * 1f, destHeight * 0.8333333f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 1f)});

        CollageLayout collage36 = new CollageLayout(pointFS36);
        layouts_4.add(collage36);


        // Layout 36 is two rows split at y 0.5, each divided by a slanted line leaning the same
        // way. The top line runs from (0.6666667, 0) to (0.33333334, 0.5) and the bottom line from
        // (0.6666667, 0.5) to (0.33333334, 1).
        List<PointF[]> pointFS37 = new ArrayList<>();

        pointFS37.add(new PointF[]{new PointF(destWidth * 0f, destHeight * 0f), new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 0.33333334f, destHeight * .5f), new PointF(destWidth * 0f, destHeight * .5f)});
        pointFS37.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * 0f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 0.33333334f, destHeight * .5f)});
        pointFS37.add(new PointF[]{new PointF(destWidth * 0.6666667f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * .5f), new PointF(destWidth * 1f, destHeight * 1f), new PointF(destWidth * 0.33333334f, destHeight * 1f)});
        pointFS37.add(new PointF[]{new PointF(destWidth * 0f, destHeight * .5f), new PointF(destWidth * 0.6666667f, destHeight * .5f), new PointF(destWidth * 0.33333334f, destHeight * 1f), new PointF(destWidth * 0f, destHeight * 1f)});

        CollageLayout collage37 = new CollageLayout(pointFS37);
        layouts_4.add(collage37);


        // Appends all 37 layouts in build order to the list created at the top, so index i there
        // holds the i-th layout built. Inserting a layout in the middle changes the index of every
        // later one.
        collageLayoutList.addAll(layouts_4);

    }

}
