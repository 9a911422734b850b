/*
 * Builds a background description map from user input, either a solid color or a linear gradient
 * with editable stops and start and end points, plus an optional corner radius. Each input lives
 * in local Compose state. A remembered map keyed on all of that state is rebuilt whenever any
 * input changes. A LaunchedEffect keyed on the map then passes it to onBackgroundUpdated. The
 * gradient takes priority when it is switched on and has stops; otherwise a non-blank color is
 * used.
 */
package com.evritec.composeremote.catalogue.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BackgroundEditor(
    modifier: Modifier = Modifier,
    onBackgroundUpdated: (Map<String, Any?>) -> Unit
) {
    var colorText by remember { mutableStateOf("") }
    var useGradient by remember { mutableStateOf(false) }
    // Nullable so IntControl can clear it; when null, no cornerRadius key is written.
    var cornerRadius by remember { mutableStateOf<Int?>(0) }

    // Starts with three stops at positions 0, 0.5 and 1. The state list makes stop edits,
    // additions and removals trigger recomposition of the rows.
    val colorStops = remember { mutableListOf(
        GradientStop("#FF0000", 0.0f),
        GradientStop("#00FF00", 0.5f),
        GradientStop("#0000FF", 1.0f)
    ).toMutableStateList() }
    var startX by remember { mutableStateOf<Float?>(0.0f) }
    var startY by remember { mutableStateOf<Float?>(50.0f) }
    var endX by remember { mutableStateOf<Float?>(0.0f) }
    var endY by remember { mutableStateOf<Float?>(100.0f) }
    // The text mirrors keep exactly what was typed, so input such as "1." or "abc" stays in the
    // field while the parsed Float turns null. The initial text comes from toString, for example
    // "50.0".
    var startXText by remember { mutableStateOf(startX.toString()) }
    var startYText by remember { mutableStateOf(startY.toString()) }
    var endXText by remember { mutableStateOf(endX.toString()) }
    var endYText by remember { mutableStateOf(endY.toString()) }

    // colorStops.toList() copies the stops into a plain list that compares by element, so editing
    // any stop changes the key and rebuilds the map.
    val currentBackground = remember(
        colorText,
        useGradient,
        colorStops.toList(),
        startX,
        startY,
        endX,
        endY,
        cornerRadius
    ) {
        buildMap<String, Any?> { // Specify Any? for the map values
            if (useGradient && colorStops.isNotEmpty()) {
                // Only non-null coordinates are written. If Start X holds "abc", start becomes
                // {"y": 50.0}.
                val startPoint = buildMap<String, Float?> {
                    startX?.let { put("x", it) }
                    startY?.let { put("y", it) }
                }
                val endPoint = buildMap<String, Float?> {
                    endX?.let { put("x", it) }
                    endY?.let { put("y", it) }
                }

                putAll(mapOf("linearGradient" to mapOf(
                    "colorStops" to colorStops.map { mapOf("position" to it.position, "color" to it.color) },
                    "start" to startPoint,
                    "end" to endPoint
                )))
            } else if (colorText.isNotBlank()) {
                putAll(mapOf("color" to colorText))
            }
            // Added in either branch, so with the initial state (gradient off, blank color) the
            // map is just {"cornerRadius": 0}.
            cornerRadius?.let { put("cornerRadius", it) }
        }
    }

    // Runs on first composition and again only when the rebuilt map differs by equality from the
    // previous one.
    LaunchedEffect(currentBackground) {
        onBackgroundUpdated(currentBackground)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BooleanControl(
            label = "Use Gradient",
            value = useGradient,
            onValueChange = { useGradient = it }
        )

        if (useGradient) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Each row captures its index and stop, and edits replace the element at that
                // index with a modified copy.
                colorStops.forEachIndexed { index, stop ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ColorControl(
                            label = "C${index + 1}",
                            value = stop.color,
                            onValueChange = { newColor ->
                                colorStops[index] = stop.copy(color = newColor)
                            },
                            modifier = Modifier.weight(1f)
                        )
                        FloatControl(
                            label = "S${index + 1}",
                            value = stop.position,
                            onValueChange = { newPos ->
                                colorStops[index] = stop.copy(position = newPos ?: 0f)
                            },
                            modifier = Modifier.weight(1f)
                        )
                        // Keeps at least two stops. The button is disabled at two, and the size
                        // check repeats the rule inside the handler.
                        Button(onClick = {
                            if (colorStops.size > 2) {
                                colorStops.removeAt(index)
                            }
                        }, enabled = colorStops.size > 2) {
                            Text("-")
                        }
                    }
                }
                // Places the new stop 0.1 past the highest position, capped at 1: a max of 0.5
                // gives 0.6, and a max of 1.0 gives 1.1, which becomes 1.0. An empty list falls
                // back to 0.5.
                Button(onClick = {
                    val newPosition = if (colorStops.isNotEmpty()) {
                        (colorStops.maxOfOrNull { it.position } ?: 0f) + 0.1f
                    } else 0.5f
                    colorStops.add(GradientStop("#FFFFFF", newPosition.coerceAtMost(1.0f)))
                }, modifier = Modifier.fillMaxWidth()) {
                    Text("+ Stop")
                }
            }

            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                TextControl(
                    label = "Start X",
                    value = startXText,
                    onValueChange = { startXText = it; startX = it.toFloatOrNull() }
                )
                TextControl(
                    label = "Start Y",
                    value = startYText,
                    onValueChange = { startYText = it; startY = it.toFloatOrNull() }
                )
            }
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                TextControl(
                    label = "End X",
                    value = endXText,
                    onValueChange = { endXText = it; endX = it.toFloatOrNull() }
                )
                TextControl(
                    label = "End Y",
                    value = endYText,
                    onValueChange = { endYText = it; endY = it.toFloatOrNull() }
                )
            }
        } else {
            // This color is emitted only while the gradient is off, and it is kept unchanged while
            // the gradient is on.
            ColorControl(
                label = "Color",
                value = colorText,
                onValueChange = { colorText = it }
            )
        }

        // Shown in both modes because cornerRadius is written independently of the fill.
        IntControl(
            label = "Corner Radius",
            value = cornerRadius,
            onValueChange = { cornerRadius = it }
        )
    }
}
