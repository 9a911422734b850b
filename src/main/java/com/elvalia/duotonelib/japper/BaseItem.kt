package com.elvalia.duotonelib.japper

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.duotonelib.model.Origin

data class BaseItem(
    val id: String,
    val iconUrl: String,
    val backgroundData: BackgroundData,
    val duoColorData: DuoColorData,
    val layerData: LayerData
) {
    fun mapTo(origin: Origin): ItemDataModel {
        // Color.parseColor throws on an unparseable string, so one bad color makes mapTo fail for
        // this item.
        val color = duotoneColorFilter(Color.parseColor(duoColorData.darkColor), Color.parseColor(duoColorData.lightColor))
        return ItemDataModel(id, iconUrl, backgroundData, color, layerData, origin)
    }

    private fun duotoneColorFilter(colorBlack: Int, colorWhite: Int, contrast: Float = 0f): ColorFilter {

        // Color balckner ve whiteni dark light olarak ayiriyor
        // Contrastin default degerini ayarliyor
        // Girdi renk = gri gölge (karaya dönüstürme matrisi ile)

        val cm = ColorMatrix()

        // karaya dönüstürme matrisi
        val grey = ColorMatrix()
        // Luminance weights sum to 1.0 (.2125 + .7154 + .0721), so white stays 255 and all three
        // channels get the same grey.
        grey.set(
            floatArrayOf(
                .2125f, .7154f, .0721f, 0f, 0f,
                .2125f, .7154f, .0721f, 0f, 0f,
                .2125f, .7154f, .0721f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f))

        // contrast ayari matrisi
        val contrasts = contrast + 1f
        // This gives contrasts * (x - 127.5) + 127.5. With the default contrast 0, contrasts is 1
        // and t is 0, so the matrix does nothing.
        val t = (-.5f * contrasts + .5f) * 255f
        val contrastMatrix = ColorMatrix()
        contrastMatrix.set(
            floatArrayOf(
                contrasts, 0f, 0f, 0f, t,
                0f, contrasts, 0f, 0f, t,
                0f, 0f, contrasts, 0f, t,
                0f, 0f, 0f, 1f, 0f))

        // Duo tone 2 rengi donusturmek icin dark ve light yaparak
        // girdi renk yoğunluğunu degistiriyor iki degere

        // RGB renk matrisi
        val mix = ColorMatrix()

        // RGB kanalından whiteniyor
        val rw = Color.red(colorWhite).toFloat()
        val gw = Color.green(colorWhite).toFloat()
        val bw = Color.blue(colorWhite).toFloat()

        // RGB kanaldan balckniyor
        val rb = Color.red(colorBlack).toFloat()
        val gb = Color.green(colorBlack).toFloat()
        val bb = Color.blue(colorBlack).toFloat()

        // Reads only red, which is valid because the channels are equal after grey. Grey 0 maps to
        // colorBlack, 255 maps to colorWhite, and 127.5 maps halfway between.
        mix.set(
            floatArrayOf(
                (rw - rb) / 0xff, 0f, 0f, 0f, rb,
                (gw - gb) / 0xff, 0f, 0f, 0f, gb,
                (bw - bb) / 0xff, 0f, 0f, 0f, bb,
                0f, 0f, 0f, 1f, 0f
            )
        )

        // matris karistiriliyor
        cm.postConcat(grey)
        // Matrices apply in concat order: grey, then contrast, then mix. Mix needs equal channels,
        // so grey must stay first. Alpha passes through unchanged.
        cm.postConcat(contrastMatrix)
        cm.postConcat(mix)


        return ColorMatrixColorFilter(cm)
    }
}
