package com.elvalia.homepagelib.buttonconfig

/**
 * The main buttons of the old home page, laid out by the config's own layout (two, four or five
 * buttons).
 */
abstract class ButtonConfig
