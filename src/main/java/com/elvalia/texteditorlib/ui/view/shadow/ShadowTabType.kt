package com.elvalia.texteditorlib.ui.view.shadow

/**
 * Shadow operations tab.
 *
 * @param index Index of the tab
 */
enum class ShadowTabType(val index: Int) {
    /**
     * Shadow adjust tab
     */
    ADJUST(0),

    /**
     * Shadow position tab
     */
    POSITION(1),

    /**
     * Shadow color tab
     */
    COLOR(2);
}
