package com.elvalia.homepagelib.template.internal.ui.common

import com.elvalia.montagenscolagem.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextStateResolverTest {

    private val resolver = TextStateResolver(RuntimeEnvironment.getApplication())

    @Test
    fun resourceUriNamesAStringAndOtherTextIsShownAsItIs() {
        assertEquals(TextState.Resource(R.string.hpt_gallery_widget_title), resolver.resolve("res://hpt_gallery_widget_title"))
        assertNull(resolver.resolve("res://hpt_no_such_string"))
        assertEquals(TextState.Text("Hello"), resolver.resolve("Hello"))
        assertNull(resolver.resolve(""))
    }
}
