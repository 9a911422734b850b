/*
 * Holds static lookup tables (drawable ids indexed by style number, color tables and fixed
 * reference point sets) together with static routines that paint blush, eye shadow, lipstick and
 * tinted irises from face landmarks. Each drawing routine builds a Path from landmarks through
 * DrawUtils and asks DrawUtils for bounds against the target bitmap. It then shifts the path so
 * those bounds start at the origin, renders into an offscreen bitmap of that size, and either
 * draws the result at bounds.left/top on the caller's canvas or hands it to a MaquiagemView. The
 * palette enums pair a color or drawable id with a label, and the drawing code picks a constant
 * with values()[colorIndex], so constant order is the index a caller selects. Slot 0 of most
 * tables holds -1 or 0, and drawEyes treats a zero eye color as "do not tint".
 */
package com.elvalia.maquiagem;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elvalia.maquiagem.layout.MaquiagemView;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.Landmark;
import com.elvalia.maquiagem.model.MaquiagemItem;

import makeup.editor.core.DrawUtils;
import lib.shared.beauty.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class is used without instances. The nested enums are the
 * palettes the UI indexes by position.
 */
public class MaqHelper {

    /**
     * Drawable ids for eyelash styles. Slot 0 is -1, so style numbers 1 to 17 index their drawable
     * directly: eyelashResources[3] is ic_eyeslashes3. The array has 18 entries, the same count as
     * PatternPaletteEyelash.
     */
    public static int[] eyelashResources = new int[]{-1, R.drawable.ic_eyeslashes1, R.drawable.ic_eyeslashes2, R.drawable.ic_eyeslashes3, R.drawable.ic_eyeslashes4, R.drawable.ic_eyeslashes5, R.drawable.ic_eyeslashes6, R.drawable.ic_eyeslashes7, R.drawable.ic_eyeslashes8, R.drawable.ic_eyeslashes9, R.drawable.ic_eyeslashes10, R.drawable.ic_eyeslashes11, R.drawable.ic_eyeslashes12, R.drawable.ic_eyeslashes13, R.drawable.ic_eyeslashes14, R.drawable.ic_eyeslashes15, R.drawable.ic_eyeslashes16, R.drawable.ic_eyeslashes17};
    /**
     * Eyeliner drawable ids, with -1 at slot 0 and ic_eyeline1 to ic_eyeline13 at slots 1 to 13,
     * giving 14 entries to match PatternPaletteEyeline.
     */
    public static int[] eyelinerResources = new int[]{-1, R.drawable.ic_eyeline1, R.drawable.ic_eyeline2, R.drawable.ic_eyeline3, R.drawable.ic_eyeline4, R.drawable.ic_eyeline5, R.drawable.ic_eyeline6, R.drawable.ic_eyeline7, R.drawable.ic_eyeline8, R.drawable.ic_eyeline9, R.drawable.ic_eyeline10, R.drawable.ic_eyeline11, R.drawable.ic_eyeline12, R.drawable.ic_eyeline13};
    /**
     * Contour drawable ids, with -1 at slot 0 and nine drawables after it, giving 10 entries. That
     * is the same length as contourColors, so one index can address both arrays.
     */
    public static int[] contourResources = new int[]{-1, R.drawable.ic_contour1, R.drawable.ic_contour2, R.drawable.ic_contour3, R.drawable.ic_contour4, R.drawable.ic_contour5, R.drawable.ic_contour6, R.drawable.ic_contour7, R.drawable.ic_contour8, R.drawable.ic_contour9};
    /**
     * Ten rows of two ints, parallel to contourResources, with row 0 all zeros.
     * ColorPaletteColorContour stores these row arrays themselves, so changing an element here
     * also changes what the enum returns.
     */
    public static int[][] contourColors = new int[][]{new int[]{0, 0}, new int[]{16775160, 13872277}, new int[]{16772062, 13804401}, new int[]{16772062, 10576704}, new int[]{15187344, 10515036}, new int[]{14854031, 11367520}, new int[]{14391671, 9197890}, new int[]{13213040, 9131314}, new int[]{13075553, 8475192}, new int[]{10181167, 5649451}};
    /**
     * Eyebrow drawable ids, with -1 at slot 0 and eleven drawables after it. The 12 entries line
     * up with eyebrowRects and PatternPaletteEyebrow.
     */
    public static int[] eyebrowResources = new int[]{-1, R.drawable.ic_eyebrow_01, R.drawable.ic_eyebrow_02, R.drawable.ic_eyebrow_03, R.drawable.ic_eyebrow_04, R.drawable.ic_eyebrow_05, R.drawable.ic_eyebrow_06, R.drawable.ic_eyebrow_07, R.drawable.ic_eyebrow_08, R.drawable.ic_eyebrow_09, R.drawable.ic_eyebrow_10, R.drawable.ic_eyebrow_11};
    /**
     * Four ints per eyebrow style, with row i belonging to eyebrowResources[i]. Row 0 is all -1,
     * matching the -1 placeholder in eyebrowResources.
     */
    public static int[][] eyebrowRects = new int[][]{new int[]{-1, -1, -1, -1}, new int[]{18, 80, 196, 80}, new int[]{18, 74, 222, 74}, new int[]{20, 82, 208, 82}, new int[]{20, 82, 204, 82}, new int[]{24, 70, 228, 78}, new int[]{20, 76, 208, 76}, new int[]{22, 84, 216, 84}, new int[]{18, 86, 228, 86}, new int[]{20, 80, 210, 80}, new int[]{18, 84, 222, 84}, new int[]{24, 84, 224, 84}};
    /**
     * Eye-shadow drawable ids, with -1 at slot 0 and ic_shadow1 to ic_shadow15 after it, giving 16
     * entries to match the rows of eyelidColors.
     */
    public static int[] shadowResources = new int[]{-1, R.drawable.ic_shadow1, R.drawable.ic_shadow2, R.drawable.ic_shadow3, R.drawable.ic_shadow4, R.drawable.ic_shadow5, R.drawable.ic_shadow6, R.drawable.ic_shadow7, R.drawable.ic_shadow8, R.drawable.ic_shadow9, R.drawable.ic_shadow10, R.drawable.ic_shadow11, R.drawable.ic_shadow12, R.drawable.ic_shadow13, R.drawable.ic_shadow14, R.drawable.ic_shadow15};
    /**
     * Sixteen rows of four color ints, parallel to shadowResources, with row 0 all zeros.
     * ColorPaletteEyelid keeps references to these same rows.
     */
    public static int[][] eyelidColors = new int[][]{new int[]{0, 0, 0, 0}, new int[]{-1906442, -4148008, -7703675, -9803875}, new int[]{-2050915, -5340049, -9350066, -6520470}, new int[]{-923931, -2120799, -8951647, -10802331}, new int[]{-2641754, -10899534, -15963774, -11838364}, new int[]{-923931, -6467248, -4101457, -11458513}, new int[]{-5664371, -10273226, -7383214, -15790572}, new int[]{-1572866, -9528616, -7381913, -11454146}, new int[]{-1647672, -5466765, -10860219, -10068656}, new int[]{-4353887, -10269614, -12902626, -14609378}, new int[]{-3757689, -3950691, -10923923, -12832198}, new int[]{-3757689, -3950691, -10923884, -12767930}, new int[]{-3563366, -536210, -10938083, -9294750}, new int[]{-1250068, -8232653, -6473646, -12116190}, new int[]{-3954535, -4697297, -13557494, -16777216}, new int[]{-1912895, -513, -12444883, -38480}};
    /**
     * Sixteen fixed reference coordinates in the same pixel space as the other point tables, split
     * into a group with x below 600 and a group with x above 600.
     */
    public static PointF[] lipOuterPoints = new PointF[]{new PointF(340.0f, 520.0f), new PointF(385.0f, 475.0f), new PointF(450.0f, 475.0f), new PointF(505.0f, 485.0f), new PointF(555.0f, 505.0f), new PointF(505.0f, 520.0f), new PointF(450.0f, 510.0f), new PointF(385.0f, 500.0f), new PointF(675.0f, 515.0f), new PointF(725.0f, 495.0f), new PointF(775.0f, 480.0f), new PointF(830.0f, 485.0f), new PointF(870.0f, 520.0f), new PointF(825.0f, 510.0f), new PointF(780.0f, 515.0f), new PointF(725.0f, 520.0f)};
    /**
     * Eighteen fixed coordinates. Several reappear in other tables: entry 0 (389.08243, 601.6667)
     * is also in faceOutlinePoints and jawPoints, and entry 4 equals nosePoints[4].
     */
    public static PointF[] lipInnerPoints = new PointF[]{new PointF(389.08243f, 601.6667f), new PointF(427.8482f, 572.8693f), new PointF(453.7182f, 567.4807f), new PointF(478.49142f, 574.2431f), new PointF(518.66833f, 614.5232f), new PointF(473.07022f, 625.0705f), new PointF(449.577f, 624.9007f), new PointF(426.47253f, 620.3573f), new PointF(448.65625f, 593.54254f), new PointF(688.5553f, 615.363f), new PointF(727.6076f, 575.2352f), new PointF(752.72235f, 568.1091f), new PointF(778.9541f, 573.8688f), new PointF(817.2579f, 603.28235f), new PointF(779.3606f, 623.1073f), new PointF(756.20496f, 627.70795f), new PointF(732.6241f, 627.44476f), new PointF(753.34106f, 591.6548f)};
    /**
     * Twenty fixed coordinates. The first twelve are repeated, in the same order, as the last
     * twelve entries of faceOutlinePoints.
     */
    public static PointF[] lowerLipPoints = new PointF[]{new PointF(456.7441f, 888.5406f), new PointF(515.92505f, 875.88464f), new PointF(570.63654f, 873.4864f), new PointF(613.05566f, 877.6039f), new PointF(655.32294f, 872.2639f), new PointF(707.5749f, 874.8107f), new PointF(756.5289f, 886.65857f), new PointF(719.05994f, 948.4831f), new PointF(666.61456f, 979.0856f), new PointF(618.2852f, 985.9522f), new PointF(566.21173f, 978.1029f), new PointF(507.90442f, 948.7335f), new PointF(511.49625f, 895.39813f), new PointF(566.2599f, 898.4487f), new PointF(614.0646f, 902.11597f), new PointF(660.3552f, 896.86993f), new PointF(708.51294f, 893.7606f), new PointF(666.52795f, 938.7735f), new PointF(617.5001f, 944.73975f), new PointF(563.57117f, 939.33044f)};
    /**
     * Eight fixed coordinates, several shared with other tables: entry 4 equals lipInnerPoints[4]
     * and entry 7 equals lipInnerPoints[9].
     */
    public static PointF[] nosePoints = new PointF[]{new PointF(546.48975f, 504.89896f), new PointF(608.89856f, 591.70386f), new PointF(615.2157f, 826.4048f), new PointF(528.43964f, 798.8937f), new PointF(518.66833f, 614.5232f), new PointF(672.85126f, 512.66376f), new PointF(706.36523f, 796.363f), new PointF(688.5553f, 615.363f)};
    /**
     * The first 33 points are identical to the first 33 of jawPoints. They are followed by 11
     * points that jawPoints lists in reverse at its end, then two runs of 8 points taken from
     * lipInnerPoints, then the first 12 of lowerLipPoints.
     */
    public static PointF[] faceOutlinePoints = new PointF[]{new PointF(278.3765f, 620.96497f), new PointF(280.40326f, 663.9337f), new PointF(284.49805f, 706.4193f), new PointF(290.72748f, 748.8076f), new PointF(299.06308f, 790.704f), new PointF(309.7615f, 833.0265f), new PointF(322.66058f, 874.83484f), new PointF(336.93176f, 914.02246f), new PointF(353.18344f, 952.74744f), new PointF(377.62842f, 985.65875f), new PointF(401.91306f, 1016.8737f), new PointF(432.2871f, 1047.5731f), new PointF(465.86304f, 1073.5488f), new PointF(501.71954f, 1094.347f), new PointF(540.6223f, 1110.6482f), new PointF(572.5642f, 1120.115f), new PointF(609.6303f, 1126.1439f), new PointF(644.8825f, 1119.6726f), new PointF(677.7578f, 1109.9446f), new PointF(710.38477f, 1095.8777f), new PointF(740.2735f, 1078.0514f), new PointF(770.9445f, 1053.2031f), new PointF(798.07275f, 1023.49567f), new PointF(821.0559f, 989.95337f), new PointF(840.6925f, 951.82f), new PointF(856.5475f, 916.59283f), new PointF(868.3414f, 879.1138f), new PointF(879.4461f, 834.3815f), new PointF(887.478f, 789.1845f), new PointF(892.1041f, 747.81396f), new PointF(894.2061f, 706.0619f), new PointF(893.85864f, 665.86f), new PointF(891.67065f, 625.3797f), new PointF(889.93585f, 427.27637f), new PointF(870.54724f, 335.7876f), new PointF(834.2749f, 285.97952f), new PointF(770.6658f, 243.41002f), new PointF(709.4418f, 222.7366f), new PointF(614.14154f, 231.13972f), new PointF(495.6923f, 217.10956f), new PointF(408.53098f, 246.87885f), new PointF(345.90436f, 304.9961f), new PointF(312.21393f, 384.77966f), new PointF(297.00912f, 467.22345f), new PointF(389.08243f, 601.6667f), new PointF(427.8482f, 572.8693f), new PointF(453.7182f, 567.4807f), new PointF(478.49142f, 574.2431f), new PointF(518.66833f, 614.5232f), new PointF(473.07022f, 625.0705f), new PointF(449.577f, 624.9007f), new PointF(426.47253f, 620.3573f), new PointF(688.5553f, 615.363f), new PointF(727.6076f, 575.2352f), new PointF(752.72235f, 568.1091f), new PointF(778.9541f, 573.8688f), new PointF(817.2579f, 603.28235f), new PointF(779.3606f, 623.1073f), new PointF(756.20496f, 627.70795f), new PointF(732.6241f, 627.44476f), new PointF(456.7441f, 888.5406f), new PointF(515.92505f, 875.88464f), new PointF(570.63654f, 873.4864f), new PointF(613.05566f, 877.6039f), new PointF(655.32294f, 872.2639f), new PointF(707.5749f, 874.8107f), new PointF(756.5289f, 886.65857f), new PointF(719.05994f, 948.4831f), new PointF(666.61456f, 979.0856f), new PointF(618.2852f, 985.9522f), new PointF(566.21173f, 978.1029f), new PointF(507.90442f, 948.7335f)};
    /**
     * Three fixed coordinates. The first two equal faceOutlinePoints[2] and faceOutlinePoints[30],
     * and the third equals jawPoints[44].
     */
    public static PointF[] faceAnchorPoints = new PointF[]{new PointF(284.49805f, 706.4193f), new PointF(894.2061f, 706.0619f), new PointF(614.27606f, 652.48627f)};
    /**
     * Twelve coordinates in two groups of six, the first group left of x=600 and the second right
     * of it. Each point is copied from another table; for example, entry 0 equals jawPoints[13].
     */
    public static PointF[] cheekPoints = new PointF[]{new PointF(501.71954f, 1094.347f), new PointF(353.18344f, 952.74744f), new PointF(284.49805f, 706.4193f), new PointF(426.47253f, 620.3573f), new PointF(528.43964f, 798.8937f), new PointF(456.7441f, 888.5406f), new PointF(710.38477f, 1095.8777f), new PointF(840.6925f, 951.82f), new PointF(894.2061f, 706.0619f), new PointF(779.3606f, 623.1073f), new PointF(706.36523f, 796.363f), new PointF(756.5289f, 886.65857f)};
    /**
     * The largest point table. It starts with the same 33 points as faceOutlinePoints and ends
     * with the 11 points faceOutlinePoints lists after those, in reverse order: it ends at
     * (889.93585, 427.27637), which is where that run begins in faceOutlinePoints.
     */
    public static PointF[] jawPoints = new PointF[]{new PointF(278.3765f, 620.96497f), new PointF(280.40326f, 663.9337f), new PointF(284.49805f, 706.4193f), new PointF(290.72748f, 748.8076f), new PointF(299.06308f, 790.704f), new PointF(309.7615f, 833.0265f), new PointF(322.66058f, 874.83484f), new PointF(336.93176f, 914.02246f), new PointF(353.18344f, 952.74744f), new PointF(377.62842f, 985.65875f), new PointF(401.91306f, 1016.8737f), new PointF(432.2871f, 1047.5731f), new PointF(465.86304f, 1073.5488f), new PointF(501.71954f, 1094.347f), new PointF(540.6223f, 1110.6482f), new PointF(572.5642f, 1120.115f), new PointF(609.6303f, 1126.1439f), new PointF(644.8825f, 1119.6726f), new PointF(677.7578f, 1109.9446f), new PointF(710.38477f, 1095.8777f), new PointF(740.2735f, 1078.0514f), new PointF(770.9445f, 1053.2031f), new PointF(798.07275f, 1023.49567f), new PointF(821.0559f, 989.95337f), new PointF(840.6925f, 951.82f), new PointF(856.5475f, 916.59283f), new PointF(868.3414f, 879.1138f), new PointF(879.4461f, 834.3815f), new PointF(887.478f, 789.1845f), new PointF(892.1041f, 747.81396f), new PointF(894.2061f, 706.0619f), new PointF(893.85864f, 665.86f), new PointF(891.67065f, 625.3797f), new PointF(320.34482f, 528.21857f), new PointF(365.3567f, 493.61685f), new PointF(425.71094f, 472.9674f), new PointF(486.55145f, 478.0061f), new PointF(546.48975f, 504.89896f), new PointF(672.85126f, 512.66376f), new PointF(723.1875f, 487.36087f), new PointF(777.8771f, 479.11835f), new PointF(831.3559f, 494.3292f), new PointF(871.3569f, 524.933f), new PointF(608.89856f, 591.70386f), new PointF(614.27606f, 652.48627f), new PointF(617.7578f, 710.82245f), new PointF(618.5758f, 769.57837f), new PointF(552.42053f, 811.6033f), new PointF(582.47644f, 818.4251f), new PointF(615.2157f, 826.4048f), new PointF(645.0692f, 819.9215f), new PointF(673.9117f, 812.66724f), new PointF(389.08243f, 601.6667f), new PointF(427.8482f, 572.8693f), new PointF(478.49142f, 574.2431f), new PointF(518.66833f, 614.5232f), new PointF(473.07022f, 625.0705f), new PointF(426.47253f, 620.3573f), new PointF(688.5553f, 615.363f), new PointF(727.6076f, 575.2352f), new PointF(778.9541f, 573.8688f), new PointF(817.2579f, 603.28235f), new PointF(779.3606f, 623.1073f), new PointF(732.6241f, 627.44476f), new PointF(371.32877f, 524.2718f), new PointF(426.2604f, 518.1472f), new PointF(484.4604f, 520.4374f), new PointF(726.6908f, 524.7094f), new PointF(778.2361f, 519.2504f), new PointF(824.0222f, 523.6968f), new PointF(453.7182f, 567.4807f), new PointF(449.577f, 624.9007f), new PointF(448.65625f, 593.54254f), new PointF(752.72235f, 568.1091f), new PointF(756.20496f, 627.70795f), new PointF(753.34106f, 591.6548f), new PointF(563.78345f, 603.1135f), new PointF(648.7269f, 603.53345f), new PointF(555.2593f, 729.83044f), new PointF(673.87634f, 728.1433f), new PointF(528.43964f, 798.8937f), new PointF(706.36523f, 796.363f), new PointF(456.7441f, 888.5406f), new PointF(515.92505f, 875.88464f), new PointF(570.63654f, 873.4864f), new PointF(613.05566f, 877.6039f), new PointF(655.32294f, 872.2639f), new PointF(707.5749f, 874.8107f), new PointF(756.5289f, 886.65857f), new PointF(719.05994f, 948.4831f), new PointF(666.61456f, 979.0856f), new PointF(618.2852f, 985.9522f), new PointF(566.21173f, 978.1029f), new PointF(507.90442f, 948.7335f), new PointF(511.49625f, 895.39813f), new PointF(566.2599f, 898.4487f), new PointF(614.0646f, 902.11597f), new PointF(660.3552f, 896.86993f), new PointF(708.51294f, 893.7606f), new PointF(666.52795f, 938.7735f), new PointF(617.5001f, 944.73975f), new PointF(563.57117f, 939.33044f), new PointF(297.00912f, 467.22345f), new PointF(312.21393f, 384.77966f), new PointF(345.90436f, 304.9961f), new PointF(408.53098f, 246.87885f), new PointF(495.6923f, 217.10956f), new PointF(614.14154f, 231.13972f), new PointF(709.4418f, 222.7366f), new PointF(770.6658f, 243.41002f), new PointF(834.2749f, 285.97952f), new PointF(870.54724f, 335.7876f), new PointF(889.93585f, 427.27637f)};

    static {
        // These point sets are built but never referenced.
        PointF[] chinAnchorPoints = {new PointF(280.40326F, 663.9337F), new PointF(353.18344F, 952.74744F),
                new PointF(540.6223F, 1110.6482F), new PointF(609.6303F, 1126.1439F), new PointF(893.85864F, 665.86F),
                new PointF(840.6925F, 951.82F), new PointF(677.7578F, 1109.9446F), new PointF(609.6303F, 1126.1439F)};
        PointF[] referenceLandmarks = {new PointF(312.01135F, 572.35535F), new PointF(315.4124F, 659.6604F),
                new PointF(327.19333F, 718.07404F), new PointF(346.33728F, 802.99475F),
                new PointF(383.1526F, 892.3331F), new PointF(426.34924F, 954.18286F), new PointF(481.81763F, 996.8887F),
                new PointF(538.75867F, 1036.1583F), new PointF(605.4883F, 1046.341F), new PointF(677.1842F, 1040.0853F),
                new PointF(745.4153F, 996.77936F), new PointF(795.4841F, 938.3658F), new PointF(846.53467F, 876.51605F),
                new PointF(874.0234F, 802.8852F), new PointF(891.6947F, 726.8002F), new PointF(909.85693F, 651.2063F),
                new PointF(918.2017F, 572.17615F), new PointF(348.97253F, 499.97626F),
                new PointF(386.34338F, 472.51782F), new PointF(435.67773F, 466.73944F),
                new PointF(484.75995F, 473.92633F), new PointF(533.18506F, 491.6124F),
                new PointF(688.4967F, 489.86127F), new PointF(737.59174F, 472.95856F),
                new PointF(787.7213F, 465.54022F), new PointF(837.26514F, 473.9277F), new PointF(873.67194F, 504.3003F),
                new PointF(610.23505F, 565.4019F), new PointF(610.7151F, 616.26434F), new PointF(611.4498F, 666.5372F),
                new PointF(613.0748F, 714.7013F), new PointF(560.06055F, 759.37476F), new PointF(585.52F, 766.6233F),
                new PointF(611.95935F, 770.0812F), new PointF(638.25146F, 766.02454F),
                new PointF(663.91693F, 758.6013F), new PointF(412.61072F, 574.1399F), new PointF(454.8256F, 550.0873F),
                new PointF(488.69568F, 550.0873F), new PointF(532.3832F, 583.95734F), new PointF(490.16827F, 597.7017F),
                new PointF(446.97168F, 598.1926F), new PointF(692.4071F, 579.04865F), new PointF(732.1676F, 549.1055F),
                new PointF(772.9099F, 550.5781F), new PointF(811.0348F, 570.49646F), new PointF(771.9281F, 598.6835F),
                new PointF(734.1311F, 599.6652F), new PointF(497.41782F, 847.5549F), new PointF(536.63635F, 833.10583F),
                new PointF(571.65283F, 825.18896F), new PointF(611.12195F, 828.7257F), new PointF(653.1374F, 825.4655F),
                new PointF(684.9596F, 836.85535F), new PointF(725.18994F, 850.49927F),
                new PointF(692.3257F, 889.78107F), new PointF(651.62683F, 911.7416F),
                new PointF(610.54834F, 917.22455F), new PointF(569.64404F, 910.9861F),
                new PointF(529.00433F, 887.3527F), new PointF(570.14465F, 852.2058F), new PointF(611.6128F, 854.51715F),
                new PointF(653.9579F, 854.6939F), new PointF(654.2923F, 867.8229F), new PointF(611.0395F, 868.7977F),
                new PointF(568.3524F, 864.91077F), new PointF(331.64618F, 430.00284F),
                new PointF(350.29926F, 376.00705F), new PointF(380.24237F, 325.44736F),
                new PointF(439.14688F, 276.85114F), new PointF(520.11145F, 238.04163F), new PointF(610.77F, 222.49963F),
                new PointF(690.782F, 234.7714F), new PointF(774.7208F, 259.31494F), new PointF(841.47925F, 311.8381F),
                new PointF(875.8402F, 371.23346F), new PointF(897.4386F, 429.6471F), new PointF(312.5022F, 496.2704F),
                new PointF(912.8022F, 491.18246F), new PointF(471.32803F, 567.66174F),
                new PointF(750.70245F, 568.77856F)};
    }

    /**
     * Paints a blurred blush patch over the cheek outline given by cheekLandmarks, in the
     * ColorPaletteBlush color chosen by maquiagemItem's color index. The patch is blended with the
     * pixels under it in bitmap and then drawn onto canvas. The patternType decides which
     * landmarks form the outline and where the shape is shrunk toward.
     */
    public static void drawBlush(Face face, Bitmap bitmap, List<Landmark> cheekLandmarks, MaquiagemItem maquiagemItem, Canvas canvas) {
        Rect bounds;
        // The blur radius is computed before the empty-list check. A face 400 px wide gives 400 /
        // 8 = 50. Integer division means a face under 8 px wide gives 0, which skips the mask
        // filter below. A null face falls back to 50.
        int blurRadius = face != null ? face.getBounds().width() / 8 : 50;
        // A null or empty landmark list draws nothing and leaves canvas untouched.
        if (cheekLandmarks == null || cheekLandmarks.size() == 0) {
            return;
        }
        // Working on a copy keeps the remove calls below from shrinking the caller's list.
        List<Landmark> blushLandmarks = new ArrayList<>();
        blushLandmarks.addAll(cheekLandmarks);
        if (blushLandmarks.size() == 0 && cheekLandmarks.size() != 0) {
            blushLandmarks.addAll(cheekLandmarks);
        }
        Path path = new Path();
        // Pattern 3 and 4 keep every landmark, 2 drops the first, and 1 drops the first and the
        // last. For example, six landmarks under pattern 1 leave the original entries 1 to 4. Any
        // other pattern value leaves path as the empty Path made above.
        int patternType = maquiagemItem.getPatternType();
        if (blushLandmarks.size() != 0) {
            if (patternType == 3 || patternType == 4) {
                path = DrawUtils.createBlushPath(blushLandmarks);
            } else if (patternType == 2) {
                // Pattern 2 later reads trimmed index 3, so the caller must pass at least five
                // landmarks.
                blushLandmarks.remove(0);
                path = DrawUtils.createBlushPath(blushLandmarks);
            } else if (patternType == 1) {
                // Pattern 1 removes from both ends and later reads trimmed index 2, so the caller
                // must pass at least five landmarks.
                blushLandmarks.remove(0);
                blushLandmarks.remove(blushLandmarks.size() - 1);
                path = DrawUtils.createBlushPath(blushLandmarks);
            }
        }
        // Bounds are taken from the path in bitmap coordinates with blurRadius passed along. The
        // offset then moves the path so bounds.left/top becomes the blush bitmap's origin.
        bounds = DrawUtils.getClippedBounds(path, bitmap, blurRadius);
        path.offset(-bounds.left, -bounds.top);
        // Bitmap.createBitmap throws for a zero width or height, so an empty or fully clipped
        // region returns here. This is also where an unhandled patternType, whose path is empty,
        // ends.
        if (bounds.width() < 1 || bounds.height() < 1) {
            return;
        }
        // ARGB_8888 stores one int per pixel, which matches the int arrays read and written with
        // getPixels and setPixels below.
        Bitmap blushBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        if (blushBitmap == null || blushBitmap.isRecycled()) {
            return;
        }
        Canvas blushCanvas = new Canvas(blushBitmap);
        Paint blushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a zero radius the path is filled with hard edges and no blur.
        if (blurRadius > 0) {
            blushPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        // Shrink the blush shape around a pivot that depends on the pattern type.
        Matrix matrix = new Matrix();
        // The pivots are built from landmarks in bitmap space, so each subtracts bounds.left/top
        // to match the already-offset path. The indices refer to the trimmed list.
        if (blushLandmarks.size() != 0) {
            // Pattern 4: scale 0.45 by 0.65. Pivot x lies an eighth of the way from landmark 1
            // toward landmark 3; with x = 300 and 380 it is 310, or 60 once bounds.left = 250 is
            // taken off. Pivot y lies a quarter of the way from landmark 3 toward landmark 1.
            if (patternType == 4) {
                matrix.setScale(0.45f, 0.65f, (blushLandmarks.get(1).getPosition().x + ((blushLandmarks.get(3).getPosition().x - blushLandmarks.get(1).getPosition().x) / 8.0f)) - bounds.left, (blushLandmarks.get(3).getPosition().y + ((blushLandmarks.get(1).getPosition().y - blushLandmarks.get(3).getPosition().y) / 4.0f)) - bounds.top);
            } else if (patternType == 2) {
                matrix.setScale(0.45f, 0.55f, (blushLandmarks.get(1).getPosition().x + ((blushLandmarks.get(3).getPosition().x - blushLandmarks.get(1).getPosition().x) / 4.0f)) - bounds.left, (blushLandmarks.get(3).getPosition().y + ((blushLandmarks.get(1).getPosition().y - blushLandmarks.get(3).getPosition().y) / 2.0f)) - bounds.top);
            } else if (patternType == 1) {
                matrix.setScale(0.65f, 0.5f, (blushLandmarks.get(0).getPosition().x + ((blushLandmarks.get(2).getPosition().x - blushLandmarks.get(0).getPosition().x) / 2.0f)) - bounds.left, blushLandmarks.get(0).getPosition().y - bounds.top);
            } else if (patternType == 3) {
                matrix.setScale(0.45f, 0.55f, (blushLandmarks.get(1).getPosition().x + ((blushLandmarks.get(4).getPosition().x - blushLandmarks.get(1).getPosition().x) / 3.0f)) - bounds.left, blushLandmarks.get(1).getPosition().y - bounds.top);
            }
        }
        // Bounds and the blush bitmap were sized from the unscaled path. The shrunk shape is drawn
        // into a canvas measured for the larger outline.
        path.transform(matrix);
        Paint alphaPaint = new Paint();
        // Opacity is boosted by a quarter for the final draw; an opacity of 80 gives an alpha of
        // 100.
        alphaPaint.setAlpha((int) (maquiagemItem.getOpacity() * 1.25f));
        // Both arrays cover the same bounds-sized region with a row stride of bounds.width(), so
        // index i refers to the same pixel in each.
        int[] blushPixels = new int[(bounds.width() * bounds.height())];
        int[] sourcePixels = new int[(bounds.width() * bounds.height())];
        // values()[colorIndex] throws ArrayIndexOutOfBoundsException for an index outside 0 to 18,
        // the ordinals of ColorPaletteBlush.
        blushPaint.setColor(MaqHelper.ColorPaletteBlush.values()[maquiagemItem.getColorIndex()].getColorCode());
        blushCanvas.drawPath(path, blushPaint);
        // These are the source pixels under the patch. getPixels throws if the region extends past
        // bitmap, so the code relies on getClippedBounds keeping bounds inside it.
        bitmap.getPixels(sourcePixels, 0, bounds.width(), bounds.left, bounds.top, bounds.width(), bounds.height());
        blushBitmap.getPixels(blushPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        // The blended result is read back out of blushPixels in the next step, so blendPixels is
        // expected to write into its second argument.
        DrawUtils.blendPixels(sourcePixels, blushPixels);
        blushBitmap.setPixels(blushPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        if (blushBitmap != null && !blushBitmap.isRecycled()) {
            // Drawing at bounds.left/top undoes the earlier offset, putting the patch back over
            // the cheek.
            canvas.drawBitmap(blushBitmap, bounds.left, bounds.top, alphaPaint);
            // After drawing, the spare source array is zeroed and written into blushBitmap,
            // leaving that bitmap fully transparent. The bitmap is not recycled here.
            for (int i = 0; i < sourcePixels.length; i++) {
                sourcePixels[i] = 0;
            }
            blushBitmap.setPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        }
    }

    /**
     * Draws a blurred shadow over one eye, chosen by leftEye, using a color sampled from bitmap
     * inside the eye's bounds, and composites it onto canvas. A null face, or missing landmarks
     * for that eye, draws nothing.
     */
    public static void drawEyeShadow(Bitmap bitmap, Face face, int opacity, Canvas canvas, boolean leftEye) {
        List<Landmark> landmarks;
        // SRC_IN keeps only the parts of the source that fall on non-transparent destination
        // pixels. This paint is handed to createMaskedBitmap to confine the shadow to the mask.
        Paint srcInPaint = new Paint();
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (face == null) {
            return;
        }
        if (leftEye) {
            landmarks = face.getLeftEyeLandmarks();
        } else {
            landmarks = face.getRightEyeLandmarks();
        }
        // Reading landmarks 0 and 4 below means a non-empty list must still hold at least five
        // landmarks.
        if (landmarks != null && landmarks.size() != 0) {
            Path path = DrawUtils.createSmoothPath(DrawUtils.getPoints(landmarks));
            // Unlike drawBlush, no margin is passed here.
            Rect bounds = DrawUtils.getClippedBounds(path, bitmap, 0);
            if (bounds.width() < 1 || bounds.height() < 1) {
                return;
            }
            Paint shadowPaint = new Paint();
            // The shadow color is taken from the photo itself within the clipped eye bounds, and
            // the eye side is forwarded to the sampler.
            shadowPaint.setColor(DrawUtils.sampleColor(bitmap, bounds, leftEye));
            Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            // This canvas is created without a backing bitmap; maskBitmap is passed next to it
            // into both DrawUtils calls.
            Canvas maskCanvas = new Canvas();
            // Blur radius is a quarter of the distance between eye landmarks 0 and 4.
            DrawUtils.drawBlurredMask(maskCanvas, path, bounds, maskBitmap, shadowPaint, (int) (Math.sqrt(Math.pow(landmarks.get(0).getPosition().x - landmarks.get(4).getPosition().x, 2.0) + Math.pow(landmarks.get(0).getPosition().y - landmarks.get(4).getPosition().y, 2.0)) / 4.0));
            // The order matters: drawBlurredMask received the path in bitmap coordinates, and only
            // afterwards is it shifted so createMaskedBitmap sees it relative to the bounds
            // origin.
            path.offset(-bounds.left, -bounds.top);
            Bitmap shadowBitmap = DrawUtils.createMaskedBitmap(maskCanvas, maskBitmap, path, shadowPaint, srcInPaint, opacity);
            if (shadowBitmap != null && !shadowBitmap.isRecycled()) {
                // The masked bitmap is drawn back at the bounds origin, then recycled because this
                // method is its only user.
                canvas.drawBitmap(shadowBitmap, bounds.left, bounds.top, null);
                shadowBitmap.recycle();
            }
        }
    }

    /**
     * Tints the lip region outlined by lipLandmarks, at half of maquiagemItem's opacity. A null or empty
     * list draws nothing.
     */
    public static void drawLipstick(List<Landmark> lipLandmarks, Bitmap bitmap, MaquiagemItem maquiagemItem, Canvas canvas) {
        // Everything below runs only for a non-empty list; bitmap supplies the bounds and the
        // pixels that drawMaskedRegion composites.
        if (lipLandmarks != null && lipLandmarks.size() != 0) {
            Path path = DrawUtils.createOutlinePath(lipLandmarks);
            // Bounds are clipped against bitmap with no margin, and the path is later shifted so
            // these bounds become its origin.
            Rect bounds = DrawUtils.getClippedBounds(path, bitmap, 0);
            Paint srcInPaint = new Paint();
            // SRC_IN is passed to drawMaskedRegion alongside the white mask paint, so what is
            // drawn with it is kept only where the mask has alpha.
            srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Paint maskPaint = new Paint();
            // The outline is filled and stroked with anti-aliasing.
            maskPaint.setColor(Color.WHITE);
            maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            maskPaint.setAntiAlias(true);
            if (lipLandmarks != null && lipLandmarks.size() != 0) {
                // Shifting makes the outline relative to the bounds origin, which is the
                // coordinate space drawMaskedRegion receives together with bounds.
                path.offset(-bounds.left, -bounds.top);
                Paint bitmapPaint = new Paint();
                // Filtering smooths the bitmap if drawMaskedRegion scales or shifts it by
                // fractional amounts.
                bitmapPaint.setFilterBitmap(true);
                // Integer division rounds down: an opacity of 75 passes 37.
                DrawUtils.drawMaskedRegion(canvas, bitmap, path, bounds, maskPaint, srcInPaint, bitmapPaint, maquiagemItem.getOpacity() / 2);
            }
        }
    }

    /**
     * Builds one overlay bitmap per eye: the iris image bitmap is enlarged into the eye's outline,
     * and everything outside that outline is cleared. If the palette color is non-zero, the
     * bitmap, a placement matrix and a tint paint are stored on view. Returns the mean iris size
     * of the two eyes, or -1 when either eye cannot be built. The left eye's results stay on view
     * even if the right eye later fails. faceBitmap serves only to clip outline bounds.
     */
    public static float drawEyes(Bitmap bitmap, List<Landmark> leftEyeLandmarks, PointF leftEyeCenter, List<Landmark> rightEyeLandmarks, PointF rightEyeCenter, Bitmap faceBitmap, MaquiagemItem maquiagemItem, MaquiagemView view) {
        // The left eye is handled first; without its landmarks the method returns before touching
        // view.
        if (leftEyeLandmarks == null || leftEyeLandmarks.size() == 0) {
            return -1.0f;
        }
        Path path = DrawUtils.createOutlinePath(leftEyeLandmarks);
        // These unscaled outline bounds serve twice: as the scale pivot and as the translation
        // stored in the view matrix.
        Rect bounds = DrawUtils.getClippedBounds(path, faceBitmap, 0);
        // Iris size: half the eye width, scaled by the item size.
        float[] eyeSizes = new float[2];
        // Landmarks 0 and 4 must exist. Example: points 60 px apart with size 50 give 60 / 2 ×
        // (0.5 + 0.5) = 30. Size 0 gives a factor of 0.5 and size 100 a factor of 1.5.
        eyeSizes[0] = (float) (Math.sqrt(Math.pow(leftEyeLandmarks.get(0).getPosition().x - leftEyeLandmarks.get(4).getPosition().x, 2.0) + Math.pow(leftEyeLandmarks.get(0).getPosition().y - leftEyeLandmarks.get(4).getPosition().y, 2.0)) / 2.0 * (maquiagemItem.getSize() / 100.0f + 0.5f));
        // This scale maps the eye's iris size up to the iris bitmap's width, so the iris image is
        // drawn at its native resolution. A 200 px bitmap over an iris size of 30 gives about
        // 6.67.
        float scale = bitmap.getWidth() / eyeSizes[0];
        Matrix matrix = new Matrix();
        // Scaling about the outline's own centre keeps the enlarged outline in place instead of
        // sliding toward the origin.
        matrix.setScale(scale, scale, bounds.centerX(), bounds.centerY());
        path.transform(matrix);
        PointF leftCenter = new PointF();
        float[] leftCenterCoords = new float[]{leftEyeCenter.x, leftEyeCenter.y};
        // The eye centre goes through the same matrix so it stays aligned with the enlarged
        // outline.
        matrix.mapPoints(leftCenterCoords);
        leftCenter.x = leftCenterCoords[0];
        leftCenter.y = leftCenterCoords[1];
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        RectF leftRect = new RectF();
        // The overlay rect is the union of the scaled outline's bounds and a square of side
        // eyeSizes[0] centred on the mapped centre. With the centre at x = 500 and size 30 the
        // square spans 485 to 515, so an outline left edge of 420 keeps 420.
        if (pathBounds.left > leftCenter.x - (eyeSizes[0] / 2.0f)) {
            leftRect.left = leftCenter.x - (eyeSizes[0] / 2.0f);
        } else {
            leftRect.left = pathBounds.left;
        }
        if (pathBounds.top > leftCenter.y - (eyeSizes[0] / 2.0f)) {
            leftRect.top = leftCenter.y - (eyeSizes[0] / 2.0f);
        } else {
            leftRect.top = pathBounds.top;
        }
        if (pathBounds.right > leftCenter.x + (eyeSizes[0] / 2.0f)) {
            leftRect.right = pathBounds.right;
        } else {
            leftRect.right = leftCenter.x + (eyeSizes[0] / 2.0f);
        }
        if (pathBounds.bottom > leftCenter.y + (eyeSizes[0] / 2.0f)) {
            leftRect.bottom = pathBounds.bottom;
        } else {
            leftRect.bottom = leftCenter.y + (eyeSizes[0] / 2.0f);
        }
        // A rect under 1 px would truncate to 0 in createBitmap, which throws.
        if (leftRect.width() < 1.0f || leftRect.height() < 1.0f) {
            return -1.0f;
        }
        // The int casts truncate, so a rect 120.7 px wide produces a 120 px bitmap.
        Bitmap leftEyeBitmap = Bitmap.createBitmap((int) leftRect.width(), (int) leftRect.height(), Bitmap.Config.ARGB_8888);
        if (bitmap == null || bitmap.isRecycled() || leftEyeBitmap == null) {
            return -1.0f;
        }
        if (leftEyeBitmap.isRecycled()) {
            return -1.0f;
        }
        Canvas leftEyeCanvas = new Canvas(leftEyeBitmap);
        // The outline is moved into the overlay bitmap's own coordinates, matching the iris draw
        // offsets below.
        path.offset(-leftRect.left, -leftRect.top);
        // The inverse fill covers everything outside the outline, so drawing it with the CLEAR
        // paint erases all but the eye interior.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        Paint leftClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Paint irisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (bitmap == null || bitmap.isRecycled()) {
            return -1.0f;
        }
        // Draw the iris centred on the eye, then clear everything outside the eye outline.
        leftEyeCanvas.drawBitmap(bitmap, leftCenter.x - bitmap.getWidth() / 2 - leftRect.left, leftCenter.y - bitmap.getHeight() / 2 - leftRect.top, irisPaint);
        // Because this clears rather than clips, it has to come after the iris draw.
        leftEyeCanvas.drawPath(path, leftClearPaint);
        // Both eyes read the same colorIndex, which must be 0 to 10. A color code of 0, as in C0,
        // skips storing the left eye on view.
        if (MaqHelper.ColorPaletteEyeColor.values()[maquiagemItem.getColorIndex()].getColorCode() != 0) {
            Paint leftTintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // An opacity of 100 gives an alpha of 150 for the left eye.
            leftTintPaint.setAlpha((int) (maquiagemItem.getOpacity() * 1.5f));
            // LightingColorFilter with an add of 0 multiplies each RGB channel of the iris by the
            // matching channel of the palette color divided by 255.
            leftTintPaint.setColorFilter(new LightingColorFilter(MaqHelper.ColorPaletteEyeColor.values()[maquiagemItem.getColorIndex()].getColorCode(), 0));
            if (leftEyeBitmap == null || leftEyeBitmap.isRecycled()) {
                return -1.0f;
            }
            Matrix leftEyeMatrix = new Matrix();
            // This scale reverses the enlargement (30 / 200 = 0.15), so the view draws the overlay
            // back at face size. preScale followed by postTranslate means the scale applies first
            // and the move to bounds.left/top second.
            scale = eyeSizes[0] / bitmap.getWidth();
            leftEyeMatrix.preScale(scale, scale);
            leftEyeMatrix.postTranslate(bounds.left, bounds.top);
            // The overlay bitmap and its matrix are handed to view by assigning its fields
            // directly, and view then holds the only reference to leftEyeBitmap.
            view.leftEyeMatrix = leftEyeMatrix;
            view.isEyeEnabled = true;
            view.leftEyeBitmap = leftEyeBitmap;
            view.eyePaint = leftTintPaint;
        }
        // Missing right-eye landmarks return -1 even though the left eye may already be stored on
        // view.
        if (rightEyeLandmarks == null || rightEyeLandmarks.size() == 0) {
            return -1.0f;
        }
        Path rightPath = DrawUtils.createOutlinePath(rightEyeLandmarks);
        // As for the left eye, these unscaled bounds are both the pivot and the final translation.
        Rect rightBounds = DrawUtils.getClippedBounds(rightPath, faceBitmap, 0);
        // Same formula as for the left eye, applied to the right eye's landmarks 0 and 4.
        eyeSizes[1] = (float) (Math.sqrt(Math.pow(rightEyeLandmarks.get(0).getPosition().x - rightEyeLandmarks.get(4).getPosition().x, 2.0) + Math.pow(rightEyeLandmarks.get(0).getPosition().y - rightEyeLandmarks.get(4).getPosition().y, 2.0)) / 2.0 * (maquiagemItem.getSize() / 100.0f + 0.5f));
        scale = bitmap.getWidth() / eyeSizes[1];
        matrix = new Matrix();
        matrix.setScale(scale, scale, rightBounds.centerX(), rightBounds.centerY());
        rightPath.transform(matrix);
        PointF rightCenter = new PointF();
        float[] rightCenterCoords = new float[]{rightEyeCenter.x, rightEyeCenter.y};
        matrix.mapPoints(rightCenterCoords);
        rightCenter.x = rightCenterCoords[0];
        rightCenter.y = rightCenterCoords[1];
        // Here the scaled outline's extent comes from getClippedBounds on faceBitmap, giving
        // whole-pixel bounds limited to that bitmap. The left eye used the path's exact float
        // bounds instead.
        Rect scaledBounds = DrawUtils.getClippedBounds(rightPath, faceBitmap, 0);
        RectF rightRect = new RectF();
        // Same union rule as the left eye: the scaled outline's bounds grown to cover a square of
        // side eyeSizes[1] around the mapped centre.
        if (scaledBounds.left > rightCenter.x - (eyeSizes[1] / 2.0f)) {
            rightRect.left = rightCenter.x - (eyeSizes[1] / 2.0f);
        } else {
            rightRect.left = scaledBounds.left;
        }
        if (scaledBounds.top > rightCenter.y - (eyeSizes[1] / 2.0f)) {
            rightRect.top = rightCenter.y - (eyeSizes[1] / 2.0f);
        } else {
            rightRect.top = scaledBounds.top;
        }
        if (scaledBounds.right > rightCenter.x + (eyeSizes[1] / 2.0f)) {
            rightRect.right = scaledBounds.right;
        } else {
            rightRect.right = rightCenter.x + (eyeSizes[1] / 2.0f);
        }
        if (scaledBounds.bottom > rightCenter.y + (eyeSizes[1] / 2.0f)) {
            rightRect.bottom = scaledBounds.bottom;
        } else {
            rightRect.bottom = rightCenter.y + (eyeSizes[1] / 2.0f);
        }
        if (rightRect.width() < 1.0f || rightRect.height() < 1.0f) {
            return -1.0f;
        }
        Bitmap rightEyeBitmap = Bitmap.createBitmap((int) rightRect.width(), (int) rightRect.height(), Bitmap.Config.ARGB_8888);
        if (bitmap == null || bitmap.isRecycled() || rightEyeBitmap == null) {
            return -1.0f;
        }
        if (rightEyeBitmap.isRecycled()) {
            return -1.0f;
        }
        Canvas rightEyeCanvas = new Canvas(rightEyeBitmap);
        // The outline is moved into the right overlay's coordinates, and the inverse fill lets the
        // CLEAR paint below erase everything outside the eye.
        rightPath.offset(-rightRect.left, -rightRect.top);
        rightPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (bitmap == null || bitmap.isRecycled()) {
            return -1.0f;
        }
        // irisPaint from the left eye is reused for the right eye's iris draw.
        rightEyeCanvas.drawBitmap(bitmap, rightCenter.x - bitmap.getWidth() / 2 - rightRect.left, rightCenter.y - bitmap.getHeight() / 2 - rightRect.top, irisPaint);
        rightEyeCanvas.drawPath(rightPath, rightPaint);
        // With no tint, neither eye was stored on view, but the mean size is still returned: 30
        // and 34 give 32.
        if (MaqHelper.ColorPaletteEyeColor.values()[maquiagemItem.getColorIndex()].getColorCode() == 0) {
            return (eyeSizes[0] + eyeSizes[1]) / 2.0f;
        }
        if (rightEyeBitmap == null || rightEyeBitmap.isRecycled()) {
            return -1.0f;
        }
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The right eye's alpha is twice the opacity, so 100 gives 200, compared with 150 for the
        // left.
        rightPaint.setAlpha((int) (maquiagemItem.getOpacity() * 2.0f));
        rightPaint.setColorFilter(new LightingColorFilter(MaqHelper.ColorPaletteEyeColor.values()[maquiagemItem.getColorIndex()].getColorCode(), 0));
        Matrix rightEyeMatrix = new Matrix();
        scale = eyeSizes[1] / bitmap.getWidth();
        rightEyeMatrix.preScale(scale, scale);
        rightEyeMatrix.postTranslate(rightBounds.left, rightBounds.top);
        // view has a single eyePaint, so when both eyes are tinted, this right-eye paint replaces
        // the left-eye paint stored earlier.
        view.rightEyeMatrix = rightEyeMatrix;
        view.isEyeEnabled = true;
        view.rightEyeBitmap = rightEyeBitmap;
        view.eyePaint = rightPaint;
        // The return value is only reached when both overlays were built and tinted.
        return (eyeSizes[0] + eyeSizes[1]) / 2.0f;
    }

    /**
     * Eleven iris tint colors, C0 to C10, chosen by ordinal in drawEyes. C0's code of 0 is the
     * value drawEyes checks to skip tinting.
     */
    public enum ColorPaletteEyeColor {
        C0(0, "C0"),
        C1(-16736513, "C1"),
        C2(-16726273, "C2"),
        C3(-8804330, "C3"),
        C4(-4349163, "C4"),
        C5(-1340927, "C5"),
        C6(-10937663, "C6"),
        C7(-3815995, "C7"),
        C8(-15066598, "C8"),
        C9(-8570600, "C9"),
        C10(-13421815, "C10");
        
        public int colorCode;
        /**
         * getName returns this label, which equals the constant's identifier. The enum's built-in
         * name() method is separate from this field.
         */
        public String name;

        ColorPaletteEyeColor(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Nineteen blush colors, C0 to C18, selected in drawBlush by values()[colorIndex]. Adding or
     * reordering constants changes which color a stored index picks.
     */
    public enum ColorPaletteBlush {
        C0(0, "C0"),
        C1(-251761, "C1"),
        C2(-307566, "C2"),
        C3(-39519, "C3"),
        C4(-1142822, "C4"),
        C5(-6553596, "C5"),
        C6(-65536, "C6"),
        C7(-46080, "C7"),
        C8(-373699, "C8"),
        C9(-35000, "C9"),
        C10(-2543280, "C10"),
        C11(-1624490, "C11"),
        C12(-4177570, "C12"),
        C13(-1352083, "C13"),
        C14(-1082488, "C14"),
        C15(-2924936, "C15"),
        C16(-2526840, "C16"),
        C17(-1930340, "C17"),
        C18(-6083036, "C18");
        
        public int colorCode;
        public String name;

        ColorPaletteBlush(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }
    
    /**
     * Ten contour entries that take their two-int rows from contourColors by position, so Cn
     * always uses contourColors[n].
     */
    public enum ColorPaletteColorContour {
        C0(MaqHelper.contourColors[0], "C0"), 
        C1(MaqHelper.contourColors[1], "C1"), 
        C2(MaqHelper.contourColors[2], "C2"), 
        C3(MaqHelper.contourColors[3], "C3"), 
        C4(MaqHelper.contourColors[4], "C4"), 
        C5(MaqHelper.contourColors[5], "C5"), 
        C6(MaqHelper.contourColors[6], "C6"), 
        C7(MaqHelper.contourColors[7], "C7"), 
        C8(MaqHelper.contourColors[8], "C8"), 
        C9(MaqHelper.contourColors[9], "C9");

        /**
         * This is the same array object as the contourColors row, not a copy; writes through
         * either one are seen by both.
         */
        public int[] arrColorCode;
        public String name;

        ColorPaletteColorContour(int[] arrColorCode, String name) {
            this.arrColorCode = arrColorCode;
            this.name = name;
        }

        public int[] getArrColorCode() {
            return this.arrColorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Twenty-two eyebrow colors, C0 to C21, addressed by ordinal. This count is independent of the
     * 12 eyebrow styles.
     */
    public enum ColorPaletteEyebrow {
        C0(0, "C0"),
        C1(-15266036, "C1"),
        C2(-13290187, "C2"),
        C3(-11382190, "C3"),
        C4(-8158333, "C4"),
        C5(-11586527, "C5"),
        C6(-7713228, "C6"),
        C7(-4957141, "C7"),
        C8(-12312544, "C8"),
        C9(-11200230, "C9"),
        C10(-9633790, "C10"),
        C11(-5543679, "C11"),
        C12(-7060991, "C12"),
        C13(-1275121, "C13"),
        C14(-12172027, "C14"),
        C15(-13824705, "C15"),
        C16(-11393452, "C16"),
        C17(-5404588, "C17"),
        C18(-4225204, "C18"),
        C19(-7509431, "C19"),
        C20(-2331709, "C20"),
        C21(-16711423, "C21");
        
        public int colorCode;
        public String name;

        ColorPaletteEyebrow(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Twenty-nine eyelash colors, C0 to C28, addressed by ordinal and independent of the 18
     * eyelash styles.
     */
    public enum ColorPaletteEyelash {
        C0(0, "C0"),
        C1(-16777216, "C1"),
        C2(-14277082, "C2"),
        C3(-12968156, "C3"),
        C4(-11718354, "C4"),
        C5(-16573056, "C5"),
        C6(-11640099, "C6"),
        C7(-14140329, "C7"),
        C8(-7877147, "C8"),
        C9(-11856041, "C9"),
        C10(-8712937, "C10"),
        C11(-2901504, "C11"),
        C12(-963252, "C12"),
        C13(-3790336, "C13"),
        C14(-10311894, "C14"),
        C15(-16352252, "C15"),
        C16(-491733, "C16"),
        C17(-14919016, "C17"),
        C18(-15988660, "C18"),
        C19(-10270782, "C19"),
        C20(-6147203, "C20"),
        C21(-4689608, "C21"),
        C22(-8765156, "C22"),
        C23(-1, "C23"),
        C24(-11711155, "C24"),
        C25(-6316129, "C25"),
        C26(-6316099, "C26"),
        C27(-5995188, "C27"),
        C28(-4151185, "C28");
        
        public int colorCode;
        public String name;

        ColorPaletteEyelash(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Sixteen eyelid entries, each holding the eyelidColors row at its own ordinal. This count
     * matches shadowResources.
     */
    public enum ColorPaletteEyelid {
        C0(MaqHelper.eyelidColors[0], "C0"),
        C1(MaqHelper.eyelidColors[1], "C1"),
        C2(MaqHelper.eyelidColors[2], "C2"),
        C3(MaqHelper.eyelidColors[3], "C3"),
        C4(MaqHelper.eyelidColors[4], "C4"),
        C5(MaqHelper.eyelidColors[5], "C5"),
        C6(MaqHelper.eyelidColors[6], "C6"),
        C7(MaqHelper.eyelidColors[7], "C7"),
        C8(MaqHelper.eyelidColors[8], "C8"),
        C9(MaqHelper.eyelidColors[9], "C9"),
        C10(MaqHelper.eyelidColors[10], "C10"),
        C11(MaqHelper.eyelidColors[11], "C11"),
        C12(MaqHelper.eyelidColors[12], "C12"),
        C13(MaqHelper.eyelidColors[13], "C13"),
        C14(MaqHelper.eyelidColors[14], "C14"),
        C15(MaqHelper.eyelidColors[15], "C15");
        
        /**
         * Like the contour enum, this field shares the eyelidColors row rather than copying it.
         */
        public int[] arrColorCode;
        public String name;

        ColorPaletteEyelid(int[] arrColorCode, String name) {
            this.arrColorCode = arrColorCode;
            this.name = name;
        }

        public int[] getArrColorCode() {
            return this.arrColorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Sixteen foundation colors, C0 to C15, addressed by ordinal.
     */
    public enum ColorPaletteFoundation {
        C0(0, "C0"),
        C1(-3082, "C1"),
        C2(-274484, "C2"),
        C3(-1261154, "C3"),
        C4(-2177866, "C4"),
        C5(-3103333, "C5"),
        C6(-1988751, "C6"),
        C7(-1144447, "C7"),
        C8(-2384766, "C8"),
        C9(-6791885, "C9"),
        C10(-4491697, "C10"),
        C11(-8169654, "C11"),
        C12(-10211050, "C12"),
        C13(-10535896, "C13"),
        C14(-12838650, "C14"),
        C15(-1988737, "C15");
        
        public int colorCode;
        public String name;

        ColorPaletteFoundation(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Forty-six lip colors, C0 to C45. Since callers store only an index, adding constants
     * anywhere but the end would shift existing selections.
     */
    public enum ColorPaletteLip {
        C0(0, "C0"),
        C1(-2079108, "C1"),
        C2(-492098, "C2"),
        C3(-1016670, "C3"),
        C4(-5826257, "C4"),
        C5(-3800785, "C5"),
        C6(-500667, "C6"),
        C7(-1703893, "C7"),
        C8(-2866599, "C8"),
        C9(-1071694, "C9"),
        C10(-2226104, "C10"),
        C11(-2024616, "C11"),
        C12(-1893255, "C12"),
        C13(-51814, "C13"),
        C14(-8841899, "C14"),
        C15(-7466410, "C15"),
        C16(-5240204, "C16"),
        C17(-5027445, "C17"),
        C18(-5483914, "C18"),
        C19(-4246940, "C19"),
        C20(-2279839, "C20"),
        C21(-1424566, "C21"),
        C22(-2414307, "C22"),
        C23(-44719, "C23"),
        C24(-174040, "C24"),
        C25(-1409187, "C25"),
        C26(-2653841, "C26"),
        C27(-2714742, "C27"),
        C28(-4496545, "C28"),
        C29(-4818593, "C29"),
        C30(-5546921, "C30"),
        C31(-5552813, "C31"),
        C32(-6539208, "C32"),
        C33(-7077376, "C33"),
        C34(-5308404, "C34"),
        C35(-10018014, "C35"),
        C36(-9754313, "C36"),
        C37(-11204045, "C37"),
        C38(-12310990, "C38"),
        C39(-16777216, "C39"),
        C40(-16164064, "C40"),
        C41(-12511508, "C41"),
        C42(-15015915, "C42"),
        C43(-14946595, "C43"),
        C44(-14848, "C44"),
        C45(-5131086, "C45");
        
        public int colorCode;
        public String name;

        ColorPaletteLip(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
        
    }
    
    /**
     * Six contour icons: P0 holds -1, and P1 to P5 hold cont_1 to cont_5.
     */
    public enum IconPaletteContour {
        P0(-1, "P0"), 
        P1(R.drawable.cont_1, "P1"), 
        P2(R.drawable.cont_2, "P2"), 
        P3(R.drawable.cont_3, "P3"), 
        P4(R.drawable.cont_4, "P4"), 
        P5(R.drawable.cont_5, "P5");

        public int iconCode;
        public String name;

        IconPaletteContour(int iconCode, String name) {
            this.iconCode = iconCode;
            this.name = name;
        }

        public int getIconCode() {
            return this.iconCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Nine preset thumbnails: P0 holds -1, and P1 to P8 hold ic_auto1 to ic_auto8.
     */
    public enum PatternPaletteAuto {
        P0(-1, "P0"),
        P1(R.drawable.ic_auto1, "P1"),
        P2(R.drawable.ic_auto2, "P2"),
        P3(R.drawable.ic_auto3, "P3"),
        P4(R.drawable.ic_auto4, "P4"),
        P5(R.drawable.ic_auto5, "P5"),
        P6(R.drawable.ic_auto6, "P6"),
        P7(R.drawable.ic_auto7, "P7"),
        P8(R.drawable.ic_auto8, "P8");
        
        public int patternCode;
        public String name;

        PatternPaletteAuto(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }
    }

    /**
     * Five blush style thumbnails: P0 holds -1, and P1 to P4 hold blush_style_1 to blush_style_4.
     */
    public enum PatternPaletteBlush {
        P0(-1, "P0"),
        P1(R.drawable.blush_style_1, "P1"),
        P2(R.drawable.blush_style_2, "P2"),
        P3(R.drawable.blush_style_3, "P3"),
        P4(R.drawable.blush_style_4, "P4");
        
        public int patternCode;
        public String name;

        PatternPaletteBlush(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }
    }

    /**
     * Twelve eyebrow style drawables, P0 with -1 then eyebrow_01 to eyebrow_11. The count matches
     * eyebrowResources and eyebrowRects.
     */
    public enum PatternPaletteEyebrow {
        P0(-1, "P0"),
        P1(R.drawable.eyebrow_01, "P1"),
        P2(R.drawable.eyebrow_02, "P2"),
        P3(R.drawable.eyebrow_03, "P3"),
        P4(R.drawable.eyebrow_04, "P4"),
        P5(R.drawable.eyebrow_05, "P5"),
        P6(R.drawable.eyebrow_06, "P6"),
        P7(R.drawable.eyebrow_07, "P7"),
        P8(R.drawable.eyebrow_08, "P8"),
        P9(R.drawable.eyebrow_09, "P9"),
        P10(R.drawable.eyebrow_10, "P10"),
        P11(R.drawable.eyebrow_11, "P11");
        
        public int patternCode;
        public String name;

        PatternPaletteEyebrow(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }
    }

    /**
     * Eighteen eyelash style drawables, P0 with -1 then eyeslashes1 to eyeslashes17, the same
     * count as eyelashResources.
     */
    public enum PatternPaletteEyelash {
        P0(-1, "P0"),
        P1(R.drawable.eyeslashes1, "P1"),
        P2(R.drawable.eyeslashes2, "P2"),
        P3(R.drawable.eyeslashes3, "P3"),
        P4(R.drawable.eyeslashes4, "P4"),
        P5(R.drawable.eyeslashes5, "P5"),
        P6(R.drawable.eyeslashes6, "P6"),
        P7(R.drawable.eyeslashes7, "P7"),
        P8(R.drawable.eyeslashes8, "P8"),
        P9(R.drawable.eyeslashes9, "P9"),
        P10(R.drawable.eyeslashes10, "P10"),
        P11(R.drawable.eyeslashes11, "P11"),
        P12(R.drawable.eyeslashes12, "P12"),
        P13(R.drawable.eyeslashes13, "P13"),
        P14(R.drawable.eyeslashes14, "P14"),
        P15(R.drawable.eyeslashes15, "P15"),
        P16(R.drawable.eyeslashes16, "P16"),
        P17(R.drawable.eyeslashes17, "P17");
        
        public int patternCode;
        public String name;

        PatternPaletteEyelash(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }
    }

    /**
     * Nine eyelid pattern drawables, P0 with -1 then ic_shadow_pattern1 to ic_shadow_pattern8.
     */
    public enum PatternPaletteEyelid {
        P0(-1, "P0"),
        P1(R.drawable.ic_shadow_pattern1, "P1"),
        P2(R.drawable.ic_shadow_pattern2, "P2"),
        P3(R.drawable.ic_shadow_pattern3, "P3"),
        P4(R.drawable.ic_shadow_pattern4, "P4"),
        P5(R.drawable.ic_shadow_pattern5, "P5"),
        P6(R.drawable.ic_shadow_pattern6, "P6"),
        P7(R.drawable.ic_shadow_pattern7, "P7"),
        P8(R.drawable.ic_shadow_pattern8, "P8");
        
        public int patternCode;
        public String name;

        PatternPaletteEyelid(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }
    }

    /**
     * Fourteen eyeliner style drawables, P0 with -1 then eyeline1 to eyeline13, the same count as
     * eyelinerResources.
     */
    public enum PatternPaletteEyeline {
        P0(-1, "P0"),
        P1(R.drawable.eyeline1, "P1"),
        P2(R.drawable.eyeline2, "P2"),
        P3(R.drawable.eyeline3, "P3"),
        P4(R.drawable.eyeline4, "P4"),
        P5(R.drawable.eyeline5, "P5"),
        P6(R.drawable.eyeline6, "P6"),
        P7(R.drawable.eyeline7, "P7"),
        P8(R.drawable.eyeline8, "P8"),
        P9(R.drawable.eyeline9, "P9"),
        P10(R.drawable.eyeline10, "P10"),
        P11(R.drawable.eyeline11, "P11"),
        P12(R.drawable.eyeline12, "P12"),
        P13(R.drawable.eyeline13, "P13");
        
        public int patternCode;
        public String name;

        PatternPaletteEyeline(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }
    }
}
