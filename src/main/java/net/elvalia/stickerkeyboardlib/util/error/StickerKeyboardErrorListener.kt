/*
 * Declares the callback that receives errors as a Throwable for handling.
 */
package net.elvalia.stickerkeyboardlib.util.error

interface StickerKeyboardErrorListener {

    fun onError(throwable: Throwable)
}
