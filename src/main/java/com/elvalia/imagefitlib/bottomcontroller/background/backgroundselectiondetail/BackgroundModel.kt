package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail

/**
 * A background that the fit canvas shows behind the photo: colour, single colour, gradient, blur
 * or texture.
 */
interface BackgroundModel
