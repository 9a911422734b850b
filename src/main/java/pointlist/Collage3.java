/*
 * Builds, for a width w and a height h, a list of three-shape collage layouts. The constructor
 * turns fixed fractions of the size into PointF corners and collects each layout's polygons in a
 * list. It wraps that list in a CollageLayout, sets useLine, maskPairListSvg and setClearIndex on
 * it where needed, and appends it to the inherited collageLayoutList. All the work happens in that
 * one constructor, and the order of the add calls fixes each layout's position, from 0 to 53. Some
 * layouts tile the area edge to edge, while in others one piece overlaps the other two.
 */
package pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds no methods and no field besides shapeCount; once constructed, the inherited
 * collageLayoutList holds 54 CollageLayout objects, one per add call.
 */
public class Collage3 extends Collage {
    /**
     * Static and not final, so one value is shared by every Collage3 and can be reassigned from
     * outside. Its value 3 equals the number of corner arrays in each layout below except the one
     * at position 4, which receives four.
     */
    public static int shapeCount = 3;
    /**
     * Every corner is a fixed fraction of w or h, so the layouts are tied to the size passed here,
     * and another size needs a new Collage3. For w = 1080 and h = 1920, x0_5 is 540 and y0_5 is
     * 960; with w or h equal to 0, every corner on that axis collapses onto 0.
     */
    public Collage3(int w,int h){
        // A new list is assigned on each construction, so it holds only the layouts added below,
        // in the order of the add calls: position 0 for collageLayout up to position 53 for
        // collageLayout53.
        collageLayoutList = new ArrayList<>();
        new ArrayList<>();
        // Working list for the layout being built. Each entry is one polygon, given as its corners
        // in order around its outline. The first arguments given to MaskPairSvg and the values
        // given to setClearIndex below stay within 0 to 2, the positions of these entries.
        List<PointF[]> pointFList =new ArrayList<>();

        // Converting once to float makes every product below a float multiplication; int sizes up
        // to 16,777,216 convert exactly.
        float screenWidth = w;
        float screenHeight = h;

        // x0 and y0 come out as 0, and x1 and y1 as the full width and height. Together with the
        // midpoints x0_5 and y0_5 these are the edges most layouts reuse, while other cut
        // positions are written inline as fractions.
        float x0 = screenWidth*0.0f;
        float y0 = 0.0f*screenHeight;
        float x0_5 = screenWidth*0.5f;
        float y0_5 = screenHeight*0.5f;
        float x1 = screenWidth*1.0f;
        float y1 = screenHeight*1.0f;
        //centered inner picture
        float xImg0 = screenWidth*0.2f;
        // With the 0.2 on the line above, these bound a rectangle spanning 60 percent of each axis
        // and 36 percent of the area: for 1080 by 1920 it runs from x 216 to 864 and y 384 to
        // 1536. Layouts 0, 6, 7 and 11 use it as their third shape.
        float yImg0 = screenHeight*0.2f;
        float xImg1 = screenWidth*0.8f;
        float yImg1 = screenHeight*0.8f;

        //1
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        // Layout 0: the bottom half meets the top half along y0_5, so the two tile the whole area,
        // and the third rectangle straddles that shared edge, covering 30 percent of the height on
        // each side.
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(xImg0,yImg0),new PointF(xImg0,yImg1),new PointF(xImg1,yImg1),new PointF(xImg1,yImg0)
        });
        // CollageLayout receives the list object itself; because pointFList is pointed at a new
        // ArrayList before each later layout, no two layouts are handed the same list.
        CollageLayout collageLayout = new CollageLayout(pointFList);
        collageLayout.useLine = false;
        // Layout 7 repeats this geometry exactly and differs only in the second MaskPairSvg value,
        // 0x1 instead of 0; both attach a pair only to shape 2.
        collageLayout.maskPairListSvg.add(new MaskPairSvg(2,0));
        // setClearIndex(2) appears only in layouts 0, 2, 3, 6, 7, 11, 14 and 17, and in each of
        // them shape 2 overlaps both other shapes.
        collageLayout.setClearIndex(2);
        // Appending at the end of each block is what sets the layout's position, so moving a block
        // shifts the position of every layout after it.
        collageLayoutList.add(collageLayout);

        //2
        pointFList =new ArrayList<>();
        // Layout 1 stacks three full-width bands that overlap where they meet. For h = 1000 the
        // first spans y 0 to about 416, the second 250 to 768 (y0_5*0.5f is a quarter of the
        // height), and the third 600 to 1000. That leaves overlaps of about 166 and 168 units.
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.41601562f),new PointF(x1,screenHeight*0.41601562f),new PointF(x1,y0),new PointF(x0,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.768f),new PointF(x0,y0_5*0.5f),new PointF(x1,y0_5*0.5f),new PointF(x1,screenHeight*0.768f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0,screenHeight*0.6f),new PointF(x1,screenHeight*0.6f),new PointF(x1,y1)
        });

        CollageLayout collageLayout1 = new CollageLayout(pointFList);
        collageLayout1.useLine = false;
        // Each shape receives its own pair, and the three second values are consecutive, in shape
        // order.
        collageLayout1.maskPairListSvg.add(new MaskPairSvg(0,105));
        collageLayout1.maskPairListSvg.add(new MaskPairSvg(1,106));
        collageLayout1.maskPairListSvg.add(new MaskPairSvg(2,107));
        collageLayoutList.add(collageLayout1);

        //3
        pointFList =new ArrayList<>();
        //左
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(screenWidth*0.6972656f,y0),new PointF(screenWidth*0.6972656f,y1),new PointF(x0,y1)
        });
        // Layout 2: the left piece reaches to about 0.697w and the right piece starts at about
        // 0.313w, so the two overlap in a central strip. For w = 1000 that strip runs from about
        // 313 to 697. The third rectangle, about 0.142w to 0.84w by 0.182h to 0.805h, covers most
        // of it.
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.31345314f,y0),new PointF(x1,y0),new PointF(x1,y1),new PointF(screenWidth*0.31345314f,y1)
        });

        //大图overlap
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.142f,screenHeight*0.182f),
                new PointF(screenWidth*0.84f,screenHeight*0.182f),
                new PointF(screenWidth*0.84f,screenHeight*0.805f),
                new PointF(screenWidth*0.142f,screenHeight*0.805f)
        });

        CollageLayout collageLayout2 = new CollageLayout(pointFList);
        collageLayout2.useLine = false;
        // The pairs here are 0 with 75, 1 with 77 and 2 with 76, so the second values do not rise
        // with the shape position.
        collageLayout2.maskPairListSvg.add(new MaskPairSvg(0,75));
        collageLayout2.maskPairListSvg.add(new MaskPairSvg(1,77));
        collageLayout2.maskPairListSvg.add(new MaskPairSvg(2,76));
        collageLayout2.setClearIndex(2);
        collageLayoutList.add(collageLayout2);

        pointFList =new ArrayList<>();
        //左
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0)
        });
        // Layout 3 uses two halves meeting at x0_5, as layouts 6, 11 and 17 also do.
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0)
        });
        //centered diamond
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.25f,y0_5),
                new PointF(x0_5,screenHeight*0.75f),
                new PointF(screenWidth*0.75f,y0_5),
                new PointF(x0_5,screenHeight*0.25f)
        });

        // The diamond's corners sit at the midpoints of the lines a quarter in from each edge, so
        // it covers an eighth of the area: 125,000 of 1,000,000 for a 1000 by 1000 size. Like
        // layouts 14 and 17, this layout calls setClearIndex(2) without adding any MaskPairSvg.
        CollageLayout collageLayout3 = new CollageLayout(pointFList);
        collageLayout3.useLine = false;
        collageLayout3.setClearIndex(2);
        collageLayoutList.add(collageLayout3);

        pointFList =new ArrayList<>();
        //左
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0)
        });
        // Layout 4: the left half first, then the top-right quarter; the bottom-right quarter
        // follows.
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x0_5,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        //the same quad is added twice
        PointF[] bottomRight = new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        };
        // Positions 2 and 3 refer to one array object, so changing a PointF inside it shows up at
        // both positions. The list therefore has four entries, while the MaskPairSvg calls below
        // name only positions 0, 1 and 2.
        pointFList.add(bottomRight);
        pointFList.add(bottomRight);

        CollageLayout collageLayout4 = new CollageLayout(pointFList);
        collageLayout4.useLine = false;
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(0,99));
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(1,100));
        collageLayout4.maskPairListSvg.add(new MaskPairSvg(2,101));
        collageLayoutList.add(collageLayout4);

        pointFList =new ArrayList<>();
        // Layout 5: a full-width top piece reaching down to 0.65h lies over the upper part of two
        // bottom quarters that start at y0_5. For h = 2000 the overlap band runs from y 1000 to
        // 1300.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,screenHeight*0.65f),new PointF(x1,screenHeight*0.65f),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0_5)
        });

        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        });

        CollageLayout collageLayout5 = new CollageLayout(pointFList);
        collageLayout5.useLine = false;
        // Again consecutive second values, one per shape, as in layouts 1 and 4.
        collageLayout5.maskPairListSvg.add(new MaskPairSvg(0,102));
        collageLayout5.maskPairListSvg.add(new MaskPairSvg(1,103));
        collageLayout5.maskPairListSvg.add(new MaskPairSvg(2,104));
        collageLayoutList.add(collageLayout5);

        pointFList =new ArrayList<>();
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0)
        });
        // Layout 6 puts the centered 0.2 to 0.8 rectangle over the left and right halves. Layout
        // 11 has exactly these three polygons and differs only in the MaskPairSvg value, 0x1 there
        // against 0x9 here.
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0)
        });
        //大图overlap
        pointFList.add(new PointF[]{
                new PointF(xImg0,yImg0),new PointF(xImg0,yImg1),new PointF(xImg1,yImg1),new PointF(xImg1,yImg0)
        });

        CollageLayout collageLayout6 = new CollageLayout(pointFList);
        collageLayout6.useLine = false;
        collageLayout6.maskPairListSvg.add(new MaskPairSvg(2,0x9));
        collageLayout6.setClearIndex(2);
        collageLayoutList.add(collageLayout6);

        pointFList =new ArrayList<>();
        // Layout 7 has the same top and bottom halves and inner rectangle as layout 0.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        });
        //大图overlap
        pointFList.add(new PointF[]{
                new PointF(xImg0,yImg0),new PointF(xImg0,yImg1),new PointF(xImg1,yImg1),new PointF(xImg1,yImg0)
        });

        CollageLayout collageLayout7 = new CollageLayout(pointFList);
        collageLayout7.useLine = false;
        collageLayout7.maskPairListSvg.add(new MaskPairSvg(2,0x1));
        collageLayout7.setClearIndex(2);
        collageLayoutList.add(collageLayout7);

        // Layout 8 has a left column 0.58 of the width wide, split at y0_5, and a right-hand piece
        // from 0.42w to the right edge and from 0.25h to 0.75h. For w = 1000 the column and that
        // piece overlap from x 420 to 580.
        pointFList =new ArrayList<>();
        //左上
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y0_5),new PointF(screenWidth*0.58f,y0_5),new PointF(screenWidth*0.58f,y0)
        });
        //左下
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y1),new PointF(screenWidth*0.58f,y1),new PointF(screenWidth*0.58f,y0_5)
        });
        //复盖
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.42f,screenHeight*0.25f),new PointF(screenWidth*0.42f,screenHeight*0.75f),new PointF(x1,screenHeight*0.75f),new PointF(x1,screenHeight*0.25f)
        });

        // All three shapes get the same second value, 0x9, unlike the per-shape values in layouts
        // 1, 4 and 5.
        CollageLayout collageLayout8 = new CollageLayout(pointFList);
        collageLayout8.useLine = false;
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(0,0x9));
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(1,0x9));
        collageLayout8.maskPairListSvg.add(new MaskPairSvg(2,0x9));
        collageLayoutList.add(collageLayout8);

        // Layout 9 mirrors layout 8 with a narrower overlap. The right column starts at 0.46w and
        // the left piece ends at 0.54w, so for w = 1000 they share x 460 to 540, a band half as
        // wide as layout 8's.
        pointFList =new ArrayList<>();
        //右上
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.46f,y0),new PointF(screenWidth*0.46f,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        //右下
        pointFList.add(new PointF[]{
                new PointF(x1,y0_5),new PointF(x1,y1),new PointF(screenWidth*0.46f,y1),new PointF(screenWidth*0.46f,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.25f),new PointF(x0,screenHeight*0.75f),new PointF(screenWidth*0.54f,screenHeight*0.75f),new PointF(screenWidth*0.54f,screenHeight*0.25f)
        });

        CollageLayout collageLayout9 = new CollageLayout(pointFList);
        collageLayout9.useLine = false;
        // Every shape gets 0x0 here, one value for all three, as layouts 8 and 10 also do with
        // their own values.
        collageLayout9.maskPairListSvg.add(new MaskPairSvg(0,0x0));
        collageLayout9.maskPairListSvg.add(new MaskPairSvg(1,0x0));
        collageLayout9.maskPairListSvg.add(new MaskPairSvg(2,0x0));
        collageLayoutList.add(collageLayout9);

        // Layout 10 keeps small margins. For a 1000 by 1000 size the top-left piece spans 20 to
        // 500 on both axes, and the top-right spans 520 to 1000 across and 20 to 500 down. The
        // bottom piece spans 0 to 1000 across and 480 to 980 down. The top two are 20 apart, the
        // bottom piece overlaps both by 20, and the strip below 980 belongs to no shape.
        pointFList =new ArrayList<>();
        //左上
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.02f,screenHeight*0.02f),new PointF(screenWidth*0.02f,y0_5),new PointF(x0_5,y0_5),new PointF(x0_5,screenHeight*0.02f)
        });
        //右上
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.52f,screenHeight*0.02f),new PointF(x1,screenHeight*0.02f),new PointF(x1,y0_5),new PointF(screenWidth*0.52f,y0_5)
        });
        //下
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.48f),new PointF(x1,screenHeight*0.48f),new PointF(x1,screenHeight*0.98f),new PointF(x0,screenHeight*0.98f)
        });

        CollageLayout collageLayout10 = new CollageLayout(pointFList);
        collageLayout10.useLine = false;
        collageLayout10.maskPairListSvg.add(new MaskPairSvg(0,1));
        collageLayout10.maskPairListSvg.add(new MaskPairSvg(1,1));
        collageLayout10.maskPairListSvg.add(new MaskPairSvg(2,1));
        collageLayoutList.add(collageLayout10);

        // Layout 11 has the same three polygons as layout 6.
        pointFList =new ArrayList<>();
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(xImg0,yImg0),new PointF(xImg0,yImg1),new PointF(xImg1,yImg1),new PointF(xImg1,yImg0)
        });

        CollageLayout collageLayout11 = new CollageLayout(pointFList);
        collageLayout11.useLine = false;
        collageLayout11.maskPairListSvg.add(new MaskPairSvg(2,0x1));
        collageLayout11.setClearIndex(2);
        collageLayoutList.add(collageLayout11);

        pointFList =new ArrayList<>();
        // Layout 12 has three vertical thirds, listed middle, left, right. 0.33333334f and
        // 0.6666667f are the floats nearest one third and two thirds, so w = 900 gives cuts at
        // about 300 and 600. Neighbouring pieces share these exact values, so the pieces neither
        // gap nor overlap.
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.33333334f,y1),new PointF(screenWidth*0.33333334f,y0),new PointF(screenWidth*0.6666667f,y0),new PointF(screenWidth*0.6666667f,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(screenWidth*0.33333334f,y1),new PointF(screenWidth*0.33333334f,y0),new PointF(x0,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.6666667f,y1),new PointF(x1,y1),new PointF(x1,y0),new PointF(screenWidth*0.6666667f,y0)
        });
        CollageLayout collageLayout12 = new CollageLayout(pointFList);
        // useLine is not assigned here, so it keeps the value CollageLayout starts with. The same
        // holds for layouts 13, 15, 16, 18 to 25, 47 to 51 and 53. Each of them splits the area
        // into pieces that share edges without overlapping, and none calls setClearIndex or adds a
        // MaskPairSvg.
        collageLayoutList.add(collageLayout12);

        pointFList =new ArrayList<>();
        // Layout 13: the right half first, then the left half cut at two thirds of the height,
        // with the bottom third listed before the top two thirds.
        pointFList.add(new PointF[]{
                new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0),new PointF(x0_5,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,screenHeight*0.6666667f),new PointF(x0,screenHeight*0.6666667f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.6666667f),new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,screenHeight*0.6666667f)
        });
        CollageLayout collageLayout13 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout13);

        pointFList =new ArrayList<>();
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        });
        // Layout 14 places a centered rectangle from 0.2 to 0.8 of the width but only 0.25 to 0.75
        // of the height over the top and bottom halves. It covers 30 percent of the area and
        // reaches a quarter of the height on each side of y0_5.
        pointFList.add(new PointF[]{
                new PointF(xImg0,screenHeight*0.25f),new PointF(xImg0,screenHeight*0.75f),new PointF(xImg1,screenHeight*0.75f),new PointF(xImg1,screenHeight*0.25f)
        });
        CollageLayout collageLayout14 = new CollageLayout(pointFList);
        collageLayout14.useLine = false;
        collageLayout14.setClearIndex(2);
        collageLayoutList.add(collageLayout14);

        pointFList =new ArrayList<>();
        // Layout 15: the right third, then the left two thirds split at y0_5, with the bottom
        // piece first.
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.6666667f,y1),new PointF(x1,y1),new PointF(x1,y0),new PointF(screenWidth*0.6666667f,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(screenWidth*0.6666667f,y1),new PointF(screenWidth*0.6666667f,y0_5),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y0),new PointF(screenWidth*0.6666667f,y0),new PointF(screenWidth*0.6666667f,y0_5)
        });
        CollageLayout collageLayout15 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout15);

        pointFList =new ArrayList<>();
        // Layout 16: the left half, listed from its bottom-left corner, then the right half split
        // at y0_5, with the top piece first. Layout 48 is its mirror image, with the left half
        // split instead.
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0),new PointF(x0,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x0_5,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        });
        CollageLayout collageLayout16 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout16);

        pointFList =new ArrayList<>();
        // Layout 17 puts the same inset rectangle as layout 14 over left and right halves.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(xImg0,screenHeight*0.25f),new PointF(xImg0,screenHeight*0.75f),new PointF(xImg1,screenHeight*0.75f),new PointF(xImg1,screenHeight*0.25f)
        });
        CollageLayout collageLayout17 = new CollageLayout(pointFList);
        collageLayout17.useLine = false;
        collageLayout17.setClearIndex(2);
        collageLayoutList.add(collageLayout17);

        pointFList =new ArrayList<>();
        // Layout 18: the left third, then the right two thirds split at y0_5.
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(screenWidth*0.33333334f,y1),new PointF(screenWidth*0.33333334f,y0),new PointF(x0,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.33333334f,y0),new PointF(screenWidth*0.33333334f,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.33333334f,y0_5),new PointF(screenWidth*0.33333334f,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        });
        CollageLayout collageLayout18 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout18);

        pointFList =new ArrayList<>();
        // Layout 19: the left two thirds, then the right third split at y0_5.
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(screenWidth*0.6666667f,y1),new PointF(screenWidth*0.6666667f,y0),new PointF(x0,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.6666667f,y0),new PointF(screenWidth*0.6666667f,y0_5),new PointF(x1,y0_5),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.6666667f,y0_5),new PointF(screenWidth*0.6666667f,y1),new PointF(x1,y1),new PointF(x1,y0_5)
        });
        CollageLayout collageLayout19 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout19);

        pointFList =new ArrayList<>();
        // Layout 20 has three horizontal bands at the third cuts. The first corner differs from
        // band to band, as it does across all the layouts, so code reading these arrays gets no
        // fixed starting corner.
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.33333334f),new PointF(x1,screenHeight*0.33333334f),new PointF(x1,y0),new PointF(x0,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.6666667f),new PointF(x0,screenHeight*0.33333334f),new PointF(x1,screenHeight*0.33333334f),new PointF(x1,screenHeight*0.6666667f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0,screenHeight*0.6666667f),new PointF(x1,screenHeight*0.6666667f),new PointF(x1,y1)
        });
        CollageLayout collageLayout20 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout20);

        pointFList =new ArrayList<>();
        //上
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.33333334f),new PointF(x1,screenHeight*0.33333334f),new PointF(x1,y0),new PointF(x0,y0)
        });
        //下左
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,screenHeight*0.33333334f),new PointF(x0,screenHeight*0.33333334f)
        });
        // Layout 21: the top third across the full width, then the lower two thirds split at x0_5.
        pointFList.add(new PointF[]{
                new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,screenHeight*0.33333334f),new PointF(x0_5,screenHeight*0.33333334f)
        });
        CollageLayout collageLayout21 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout21);

        pointFList =new ArrayList<>();
        // Layout 22: the bottom half first, then the top half split at x0_5.
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x1,y1),new PointF(x1,y0_5),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,y0_5),new PointF(x0_5,y0_5)
        });
        CollageLayout collageLayout22 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout22);

        pointFList =new ArrayList<>();
        // Layout 23 has a quarter, a half and a quarter band; for h = 1200 the cuts fall at 300
        // and 900.
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.25f),new PointF(x1,screenHeight*0.25f),new PointF(x1,y0),new PointF(x0,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.75f),new PointF(x0,screenHeight*0.25f),new PointF(x1,screenHeight*0.25f),new PointF(x1,screenHeight*0.75f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0,screenHeight*0.75f),new PointF(x1,screenHeight*0.75f),new PointF(x1,y1)
        });
        CollageLayout collageLayout23 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout23);

        pointFList =new ArrayList<>();
        // Layout 24: the bottom third first, then the top two thirds split at x0_5.
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x1,y1),new PointF(x1,screenHeight*0.6666667f),new PointF(x0,screenHeight*0.6666667f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.6666667f),new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,screenHeight*0.6666667f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,screenHeight*0.6666667f),new PointF(x0_5,screenHeight*0.6666667f)
        });
        CollageLayout collageLayout24 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout24);

        pointFList =new ArrayList<>();
        // Layout 25: the bottom two thirds, then the top third split at x0_5.
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x1,y1),new PointF(x1,screenHeight*0.33333334f),new PointF(x0,screenHeight*0.33333334f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.33333334f),new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,screenHeight*0.33333334f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,screenHeight*0.33333334f),new PointF(x0_5,screenHeight*0.33333334f)
        });
        CollageLayout collageLayout25 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout25);

        //非矩形(斜切)
        pointFList =new ArrayList<>();
        // Layout 26: from here on, shapes may have slanted edges and three, five or six corners,
        // so the corner arrays vary in length. Here the centre point joins a left piece, a bottom
        // triangle and a right piece, which together tile the area.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,y0_5),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,y1),new PointF(x0_5,y0_5)
        });
        CollageLayout collageLayout26 = new CollageLayout(pointFList);
        // useLine is set to false for every layout from 26 to 46 and for 52, all of which have at
        // least one slanted edge. Layouts 47, 49, 50 and 51 also have slanted edges but leave
        // useLine unset.
        collageLayout26.useLine = false;
        collageLayoutList.add(collageLayout26);

        pointFList =new ArrayList<>();
        // Layout 27: a top triangle with its apex at the centre, and two quads below it that meet
        // along the vertical from the centre to (x0_5, y1).
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,y0),new PointF(x1,y1),new PointF(x0_5,y1),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0_5),new PointF(x0_5,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout27 = new CollageLayout(pointFList);
        collageLayout27.useLine = false;
        collageLayoutList.add(collageLayout27);

        pointFList =new ArrayList<>();
        // Layout 28: a triangle on the right with its apex at the centre, plus a top-left quad and
        // a bottom quad that meet along y0_5 on the left half.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x0_5,y0_5),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,y0),new PointF(x1,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0_5,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout28 = new CollageLayout(pointFList);
        collageLayout28.useLine = false;
        collageLayoutList.add(collageLayout28);

        pointFList =new ArrayList<>();
        // Layout 29: a left triangle with its apex at the centre, plus top and bottom quads that
        // meet along y0_5 on the right half.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0_5),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x1,y0_5),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0_5,y0_5),new PointF(x1,y0_5),new PointF(x1,y1)
        });
        CollageLayout collageLayout29 = new CollageLayout(pointFList);
        collageLayout29.useLine = false;
        collageLayoutList.add(collageLayout29);

        pointFList =new ArrayList<>();
        // Layouts 30 to 33 cut along a full diagonal. One half stays a single triangle, and the
        // other is split into two triangles meeting at the centre. Here the lower-right half is
        // whole and listed last, while the upper-left half is split into top and left triangles.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0_5),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,y0),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout30 = new CollageLayout(pointFList);
        collageLayout30.useLine = false;
        collageLayoutList.add(collageLayout30);

        pointFList =new ArrayList<>();
        // Layout 31: top and right triangles split the upper-right half, and the lower-left half,
        // bounded by the diagonal from (x0, y0) to (x1, y1), is the third shape.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,y0),new PointF(x1,y1),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout31 = new CollageLayout(pointFList);
        collageLayout31.useLine = false;
        collageLayoutList.add(collageLayout31);

        pointFList =new ArrayList<>();
        // Layout 32: bottom and right triangles split the lower-right half, and the upper-left
        // half is the third shape.
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,y0),new PointF(x1,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0,y0),new PointF(x1,y0)
        });
        CollageLayout collageLayout32 = new CollageLayout(pointFList);
        collageLayout32.useLine = false;
        collageLayoutList.add(collageLayout32);

        pointFList =new ArrayList<>();
        // Layout 33: the upper-right half comes first, then left and bottom triangles split the
        // lower-left half.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x1,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout33 = new CollageLayout(pointFList);
        collageLayout33.useLine = false;
        collageLayoutList.add(collageLayout33);

        pointFList =new ArrayList<>();
        // Layouts 34 to 37 each keep one quarter square and split the rest by a slant from the
        // centre to a corner. Here the top-right quarter is kept and listed last, and the slant
        // runs from the centre to (x0, y1).
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,y0_5),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,y0_5),new PointF(x0_5,y0_5)
        });
        CollageLayout collageLayout34 = new CollageLayout(pointFList);
        collageLayout34.useLine = false;
        collageLayoutList.add(collageLayout34);

        pointFList =new ArrayList<>();
        // Layout 35 keeps the top-left quarter, with the slant from the centre to (x1, y1).
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,y1),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0_5,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout35 = new CollageLayout(pointFList);
        collageLayout35.useLine = false;
        collageLayoutList.add(collageLayout35);

        pointFList =new ArrayList<>();
        // Layout 36 keeps the bottom-left quarter, with the slant from the centre to (x1, y0).
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0,y0_5),new PointF(x0_5,y0_5),new PointF(x0_5,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y0),new PointF(x1,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,y0),new PointF(x1,y1),new PointF(x0_5,y1)
        });
        CollageLayout collageLayout36 = new CollageLayout(pointFList);
        collageLayout36.useLine = false;
        collageLayoutList.add(collageLayout36);

        pointFList =new ArrayList<>();
        // Layout 37 keeps the bottom-right quarter, with the slant from the centre to (x0, y0).
        pointFList.add(new PointF[]{
                new PointF(x1,y1),new PointF(x0_5,y1),new PointF(x0_5,y0_5),new PointF(x1,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,y0_5),new PointF(x0_5,y0_5),new PointF(x0,y0),new PointF(x1,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0_5),new PointF(x0_5,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout37 = new CollageLayout(pointFList);
        collageLayout37.useLine = false;
        collageLayoutList.add(collageLayout37);

        pointFList =new ArrayList<>();
        // Layouts 38 and 39 use two parallel slants across the full width. In layout 38 they run
        // from (x1, y0) to (x0, y0_5) and from (x1, y0_5) to (x0, y1), leaving corner triangles
        // above and below a parallelogram.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x1,y0),new PointF(x1,y0_5),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout38 = new CollageLayout(pointFList);
        collageLayout38.useLine = false;
        collageLayoutList.add(collageLayout38);

        pointFList =new ArrayList<>();
        // Layout 39 slants the other way, from (x0, y0) to (x1, y0_5) and from (x0, y0_5) to (x1,
        // y1).
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x1,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0_5),new PointF(x1,y1),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout39 = new CollageLayout(pointFList);
        collageLayout39.useLine = false;
        collageLayoutList.add(collageLayout39);

        pointFList =new ArrayList<>();
        // Layouts 40 and 41 do the same vertically. Here the cuts run from (x0_5, y0) to (x0, y1)
        // and from (x1, y0) to (x0_5, y1), so the middle piece is a parallelogram half the width
        // wide.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x0_5,y1),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,y0),new PointF(x1,y1),new PointF(x0_5,y1)
        });
        CollageLayout collageLayout40 = new CollageLayout(pointFList);
        collageLayout40.useLine = false;
        collageLayoutList.add(collageLayout40);

        pointFList =new ArrayList<>();
        // Layout 41 mirrors layout 40, with cuts from (x0, y0) to (x0_5, y1) and from (x0_5, y0)
        // to (x1, y1).
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y1),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x1,y1),new PointF(x0_5,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,y1)
        });
        CollageLayout collageLayout41 = new CollageLayout(pointFList);
        collageLayout41.useLine = false;
        collageLayoutList.add(collageLayout41);

        pointFList =new ArrayList<>();
        // Layout 42: a downward-pointing triangle spanning the top edge with its tip at (x0_5,
        // y1), plus the two side triangles; layout 43 turns this upside down.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x0_5,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,y0),new PointF(x1,y1),new PointF(x0_5,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout42 = new CollageLayout(pointFList);
        collageLayout42.useLine = false;
        collageLayoutList.add(collageLayout42);

        pointFList =new ArrayList<>();
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0_5,y0),new PointF(x1,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0,y1)
        });
        CollageLayout collageLayout43 = new CollageLayout(pointFList);
        collageLayout43.useLine = false;
        collageLayoutList.add(collageLayout43);

        pointFList =new ArrayList<>();
        // Layout 44 has two corner triangles and the six-corner piece between them. For a 1200 by
        // 1200 size the top-left triangle has legs of 600, and the bottom-right one runs from
        // (1200, 700) to (600, 1200). The hexagon keeps 1,110,000 of the 1,440,000 square units.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,screenHeight*0.5833333f),new PointF(x1,y1),new PointF(x0_5,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0),new PointF(x1,y0),new PointF(x1,screenHeight*0.5833333f),new PointF(x0_5,y1),new PointF(x0,y1),new PointF(x0,y0_5)
        });
        CollageLayout collageLayout44 = new CollageLayout(pointFList);
        collageLayout44.useLine = false;
        collageLayoutList.add(collageLayout44);

        pointFList =new ArrayList<>();
        // Layout 45: the top piece is cut off by a slant from (x0, 2h/3) to (x1, h/3), which
        // passes through the centre. For a 1200 square that line runs from y 800 to y 400 and
        // crosses x 600 at y 600. A second slant, from the centre to (800, 1200), splits the area
        // below it.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x1,screenHeight*0.33333334f),new PointF(x0,screenHeight*0.6666667f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0,screenHeight*0.6666667f),new PointF(x0_5,y0_5),new PointF(screenWidth*0.6666667f,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(x0_5,y0_5),new PointF(x1,screenHeight*0.33333334f),new PointF(x1,y1),new PointF(screenWidth*0.6666667f,y1)
        });
        CollageLayout collageLayout45 = new CollageLayout(pointFList);
        collageLayout45.useLine = false;
        collageLayoutList.add(collageLayout45);

        pointFList =new ArrayList<>();
        // Layout 46: three pieces meet at (7w/12, 7h/12), since 0.5833333 is about seven twelfths.
        // For a 1200 square that point is (700, 700), the top edge is cut at x 500, and the left
        // and right edges at y 900 and 800. The third piece has five corners because the junction
        // point is one of them.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(screenWidth*0.41666666f,y0),new PointF(screenWidth*0.5833333f,screenHeight*0.5833333f),new PointF(x0,screenHeight*0.75f)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.41666666f,y0),new PointF(x1,y0),new PointF(x1,screenHeight*0.6666667f),new PointF(screenWidth*0.5833333f,screenHeight*0.5833333f)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,screenHeight*0.6666667f),new PointF(x1,y1),new PointF(x0,y1),new PointF(x0,screenHeight*0.75f),new PointF(screenWidth*0.5833333f,screenHeight*0.5833333f)
        });
        CollageLayout collageLayout46 = new CollageLayout(pointFList);
        collageLayout46.useLine = false;
        collageLayoutList.add(collageLayout46);

        pointFList =new ArrayList<>();
        // Layout 47 has two parallel slanted cuts. For h = 1200 they fall from y 500 on the left
        // to 300 on the right and from 900 to 700, so the middle band is 400 tall at both edges.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(x1,y0),new PointF(x1,screenHeight*0.25f),new PointF(x0,screenHeight*0.41666666f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.41666666f),new PointF(x1,screenHeight*0.25f),new PointF(x1,screenHeight*0.5833333f),new PointF(x0,screenHeight*0.75f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.75f),new PointF(x1,screenHeight*0.5833333f),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout47 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout47);

        pointFList =new ArrayList<>();
        // Layout 48: the right half first, then the left half split at y0_5, with the bottom piece
        // first; it is the mirror image of layout 16.
        pointFList.add(new PointF[]{
                new PointF(x0_5,y1),new PointF(x1,y1),new PointF(x1,y0),new PointF(x0_5,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(x0_5,y1),new PointF(x0_5,y0_5),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y0),new PointF(x0_5,y0),new PointF(x0_5,y0_5)
        });
        CollageLayout collageLayout48 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout48);

        pointFList =new ArrayList<>();
        // Layout 49 has cuts that are not parallel. For h = 1200 the first runs from y 300 at the
        // left to 500 at the right and the second from 900 to 800, so the middle band is 600 tall
        // on the left and 300 on the right.
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.25f),new PointF(x0,y0),new PointF(x1,y0),new PointF(x1,screenHeight*0.41666666f)
        });
        pointFList.add(new PointF[]{
                new PointF(x1,screenHeight*0.41666666f),new PointF(x1,screenHeight*0.6666667f),new PointF(x0,screenHeight*0.75f),new PointF(x0,screenHeight*0.25f)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,screenHeight*0.75f),new PointF(x1,screenHeight*0.6666667f),new PointF(x1,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout49 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout49);

        pointFList =new ArrayList<>();
        // Layout 50 has slanted vertical strips. For w = 1200 the cuts run from x 300 at the top
        // to 500 at the bottom and from 700 to 900, giving a middle parallelogram 400 wide.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(screenWidth*0.25f,y0),new PointF(screenWidth*0.41666666f,y1),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.25f,y0),new PointF(screenWidth*0.5833333f,y0),new PointF(screenWidth*0.75f,y1),new PointF(screenWidth*0.41666666f,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.5833333f,y0),new PointF(x1,y0),new PointF(x1,y1),new PointF(screenWidth*0.75f,y1)
        });
        CollageLayout collageLayout50 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout50);

        pointFList =new ArrayList<>();
        // Layout 51: for w = 1200 the cuts run from x 300 to 500 and from 900 to 800, so the
        // middle piece is 600 wide at the top and 300 at the bottom.
        pointFList.add(new PointF[]{
                new PointF(x0,y0),new PointF(screenWidth*0.25f,y0),new PointF(screenWidth*0.41666666f,y1),new PointF(x0,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.25f,y0),new PointF(screenWidth*0.75f,y0),new PointF(screenWidth*0.6666667f,y1),new PointF(screenWidth*0.41666666f,y1)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.75f,y0),new PointF(x1,y0),new PointF(x1,y1),new PointF(screenWidth*0.6666667f,y1)
        });
        CollageLayout collageLayout51 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout51);

        pointFList =new ArrayList<>();
        // Layout 52: three pieces meet at the centre. For a 1200 square the cuts run from (0, 600)
        // to the centre, from (1000, 0) to the centre and from the centre to (1000, 1200). The
        // right piece has five corners because the centre is one of them.
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y0),new PointF(screenWidth*0.8333333f,y0),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.8333333f,y0),new PointF(x1,y0),new PointF(x1,y1),new PointF(screenWidth*0.8333333f,y1),new PointF(x0_5,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0_5,y0_5),new PointF(screenWidth*0.8333333f,y1),new PointF(x0,y1)
        });
        CollageLayout collageLayout52 = new CollageLayout(pointFList);
        collageLayout52.useLine = false;
        collageLayoutList.add(collageLayout52);

        pointFList =new ArrayList<>();
        // Layout 53: the right two thirds first, then the left third split at y0_5, with the
        // bottom piece first; it is the mirror image of layout 19.
        pointFList.add(new PointF[]{
                new PointF(screenWidth*0.33333334f,y1),new PointF(x1,y1),new PointF(x1,y0),new PointF(screenWidth*0.33333334f,y0)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y1),new PointF(screenWidth*0.33333334f,y1),new PointF(screenWidth*0.33333334f,y0_5),new PointF(x0,y0_5)
        });
        pointFList.add(new PointF[]{
                new PointF(x0,y0_5),new PointF(x0,y0),new PointF(screenWidth*0.33333334f,y0),new PointF(screenWidth*0.33333334f,y0_5)
        });
        // This last add leaves the list with 54 layouts at positions 0 to 53.
        CollageLayout collageLayout53 = new CollageLayout(pointFList);
        collageLayoutList.add(collageLayout53);
    }
}
