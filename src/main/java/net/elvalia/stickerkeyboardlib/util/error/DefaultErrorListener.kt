/*
 * Gives a StickerKeyboardErrorListener that drops every reported throwable without action.
 */
package net.elvalia.stickerkeyboardlib.util.error

class DefaultErrorListener : StickerKeyboardErrorListener {
    override fun onError(throwable: Throwable) {
        // no-op
    }
}
