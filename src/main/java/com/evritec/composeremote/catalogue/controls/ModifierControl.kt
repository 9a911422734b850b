/*
 * Lets the user edit a set of layout modifier settings and reports them as a nested map. Each
 * value lives in its own piece of local Compose state, and the controls in the collapsible
 * sections write straight into that state. A remembered map is rebuilt whenever one of those
 * values changes. A LaunchedEffect keyed on the map then passes it to onModifierUpdated. The
 * section expanded flags affect display only and never reach the map.
 */
package com.evritec.composeremote.catalogue.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.composeunstyled.Text

/**
 * The caller gets the first map once this enters composition, even before any user input, so it
 * always receives the initial defaults.
 */
@Composable
fun ModifierControl(
    modifier: Modifier = Modifier,
    onModifierUpdated: (Map<String, Any>) -> Unit,
) {
    // Modifier States
    var width by remember { mutableStateOf<Int?>(null) }
    // Null means unset, and unset sizes are left out of the map entirely rather than sent as zero.
    var height by remember { mutableStateOf<Int?>(null) }
    var size by remember { mutableStateOf<Int?>(null) }

    // Only fillMaxWidth starts true, so the first map reports fillMaxWidth=true,
    // fillMaxHeight=false and fillMaxSize=false.
    var fillMaxWidth by remember { mutableStateOf(true) }
    var fillMaxHeight by remember { mutableStateOf(false) }
    var fillMaxSize by remember { mutableStateOf(false) }

    // Only null entries are dropped, so the zero defaults for top and bottom are kept. The first
    // padding map is therefore {all=8, top=0, bottom=0}.
    var paddingAll by remember { mutableStateOf<Int?>(8) }
    var paddingH by remember { mutableStateOf<Int?>(null) }
    var paddingV by remember { mutableStateOf<Int?>(null) }
    var paddingStart by remember { mutableStateOf<Int?>(null) }
    var paddingTop by remember { mutableStateOf<Int?>(0) }
    var paddingEnd by remember { mutableStateOf<Int?>(null) }
    var paddingBottom by remember { mutableStateOf<Int?>(0) }

    // Both scroll flags start true, so the first map reports both directions enabled.
    var verticalScroll by remember { mutableStateOf(true) }
    var horizontalScroll by remember { mutableStateOf(true) }

    // Expanded States
    var showSize by remember { mutableStateOf(true) }
    // These flags are not keys of the remember below, so expanding or collapsing a section never
    // rebuilds the map or calls onModifierUpdated.
    var showFill by remember { mutableStateOf(false) }
    var showPadding by remember { mutableStateOf(false) }
    var showScroll by remember { mutableStateOf(false) }
    var showBackground by remember { mutableStateOf(false) }

    // Background State
    var background by remember { mutableStateOf<Map<String, Any?>>(emptyMap()) }

    // Every value that feeds the map must appear in this key list. A value read inside the builder
    // but missing here would leave a stale map after it changes, and the callback would not fire.
    val modifierMap = remember(
        width, height, size,
        fillMaxWidth, fillMaxHeight, fillMaxSize,
        paddingAll, paddingH, paddingV, paddingStart, paddingTop, paddingEnd, paddingBottom,
        verticalScroll, horizontalScroll,
        background
    ) {
        // The five boolean entries are always written, so the map is never empty; only the sizes,
        // padding and background are optional.
        buildMap<String, Any> {
            // Size
            width?.let { put("width", it) }
            height?.let { put("height", it) }
            size?.let { put("size", it) }

            // Fill
            put("fillMaxWidth", fillMaxWidth)
            put("fillMaxHeight", fillMaxHeight)
            put("fillMaxSize", fillMaxSize)

            // Scroll
            put("verticalScroll", verticalScroll)
            put("horizontalScroll", horizontalScroll)

            // Padding
            val paddingMap = buildMap<String, Any> {
                // Keys use the full words all, horizontal, vertical, start, top, end and bottom.
                // The seven values are stored independently, so the all entry and per-side entries
                // can appear together.
                paddingAll?.let { put("all", it) }
                paddingH?.let { put("horizontal", it) }
                paddingV?.let { put("vertical", it) }
                paddingStart?.let { put("start", it) }
                paddingTop?.let { put("top", it) }
                paddingEnd?.let { put("end", it) }
                paddingBottom?.let { put("bottom", it) }
            }
            // If all seven padding values are null, the padding key is omitted rather than sent as
            // an empty map.
            if (paddingMap.isNotEmpty()) {
                put("padding", paddingMap)
            }

            // Background
            if (background.isNotEmpty()) {
                // The background map is passed on as the editor produced it, and its values may be
                // null.
                put("background", background)
            }
        }
    }

    // The effect restarts only when the remembered map instance changes, so the callback runs once
    // on first composition and once after each change to a keyed value.
    LaunchedEffect(modifierMap) {
        onModifierUpdated(modifierMap)
    }

    // The caller's modifier applies only to this outer column, not to the inner sections.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Modifier Controls",
            fontSize = 16.sp
        )

        // Size Section
        CollapsableControl(
            title = "Size",
            expanded = showSize,
            onToggle = { showSize = it }
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                IntControl("Width", width, { width = it })
                IntControl("Height", height, { height = it })
                IntControl("Size", size, { size = it })
            }
        }

        // Fill Section
        CollapsableControl(
            title = "Fill",
            expanded = showFill,
            onToggle = { showFill = it }
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Setting one fill flag does not clear the others, so all three can be true in the
                // same map.
                BooleanControl(
                    label = "Fill Max Width",
                    checked = fillMaxWidth,
                    onCheckedChange = { fillMaxWidth = it }
                )

                BooleanControl(
                    label = "Fill Max Height",
                    checked = fillMaxHeight,
                    onCheckedChange = { fillMaxHeight = it }
                )
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                BooleanControl(
                    label = "Fill Max Size",
                    checked = fillMaxSize,
                    onCheckedChange = { fillMaxSize = it }
                )
            }
        }

        // Padding Section
        CollapsableControl(
            title = "Padding",
            expanded = showPadding,
            onToggle = { showPadding = it }
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Editing one padding field leaves the others unchanged; clearing a field back to
                // null is the only way to drop its key.
                IntControl("All", paddingAll, { paddingAll = it })
                IntControl("Horizontal", paddingH, { paddingH = it })
                IntControl("Vertical", paddingV, { paddingV = it })
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                IntControl("Start", paddingStart, { paddingStart = it })
                IntControl("Top", paddingTop, { paddingTop = it })
                IntControl("End", paddingEnd, { paddingEnd = it })
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                IntControl("Bottom", paddingBottom, { paddingBottom = it })
            }
        }

        // Scroll Section
        CollapsableControl(
            title = "Scroll",
            expanded = showScroll,
            onToggle = { showScroll = it }
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                BooleanControl(
                    label = "Vertical Scroll",
                    checked = verticalScroll,
                    onCheckedChange = { verticalScroll = it }
                )
                BooleanControl(
                    label = "Horizontal Scroll",
                    checked = horizontalScroll,
                    onCheckedChange = { horizontalScroll = it }
                )
            }
        }

        // Background Section
        CollapsableControl(
            title = "Background",
            expanded = showBackground,
            onToggle = { showBackground = it },
        ) {
            // The editor receives no current value; background is only ever set through this
            // callback, so it stays empty and the background key stays absent until the editor
            // reports something.
            BackgroundEditor(
                onBackgroundUpdated = { background = it }
            )
        }
    }
}
