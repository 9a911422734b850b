package com.elvalia.homepagelib.buttonconfig

/**
 * The bottom bar's buttons in order; a null button is hidden.
 */
data class BottomButtonConfig(
    val buttonOne: BottomButton? = null,
    val buttonTwo: BottomButton? = null,
    val buttonThree: BottomButton? = null,
    val buttonFour: BottomButton? = null,
    val buttonFive: BottomButton? = null
)
