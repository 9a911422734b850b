package com.elvalia.montagenscolagem

import com.elvalia.photoactivity.PhotoActivity

/**
 * The app's main screen: the home page, the gallery picker and the start of every editor, as
 * [PhotoActivity] gives them.
 */
class PicsaActivity : PhotoActivity()
