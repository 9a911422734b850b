/*
 * Maps drawable resources or file paths to a FileType by substring matching on the path. Only PNG,
 * GIF and WEBP are recognised. Anything else, including JPG and MP4, throws
 * IllegalArgumentException.
 */
package com.elvalia.stickerlibdata.util.file

import android.content.Context
import android.util.TypedValue

import androidx.annotation.DrawableRes

class FileTypeDetector(
    context: Context
) {

    private val appContext = context.applicationContext

    fun getResourceFileType(@DrawableRes drawableRes: Int): FileType {
        val value = TypedValue()
        // With resolveRefs true, value.string holds the resource's file path, for example
        // "res/drawable/icon.png".
        appContext.resources.getValue(drawableRes, value, true)
        return when {
            // The checks run in order and look anywhere in the string, so "a.png.gif" yields PNG.
            value.string.toString().contains(".png") -> {
                FileType.PNG
            }
            value.string.toString().contains(".gif") -> {
                FileType.GIF
            }
            value.string.toString().contains(".webp") -> {
                FileType.WEBP
            }
            else -> {
                throw IllegalArgumentException("Unsupported file type: ${value.string}")
            }
        }
    }

    fun getPathFileType(filePath: String): FileType {
        return when {
            // contains is used rather than endsWith, so ".gif" in a directory name also counts as
            // a match.
            filePath.contains(".png") -> {
                FileType.PNG
            }
            filePath.contains(".gif") -> {
                FileType.GIF
            }
            filePath.contains(".webp") -> {
                FileType.WEBP
            }
            else -> {
                throw IllegalArgumentException("Unsupported file type: ${filePath}")
            }
        }
    }
}
