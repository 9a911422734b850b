/*
 * Renders a button from a map of properties. Each property is read through variableProperty, which
 * falls back to a default, replaces "{name}" references with values from the map's "variables"
 * entry and converts numbers to the requested type. The resulting strings are mapped to Compose
 * shapes, arrangements, alignments and theme colors, and all of them are passed to
 * com.composeunstyled.Button. A click sends the "onClick" string to the handler from
 * LocalClickHandler, and each "children" entry is drawn inside the button by DynamicComponent.
 */
package com.evritec.composeremote.component

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.evritec.composeremote.theme.resolveColor
import com.evritec.composeremote.utils.getVariable

/**
 * Reads [key] from the map, falling back to [default] when the key is absent.
 * A value written as "{name}" is looked up in the map's "variables" entry
 * ("#" in the name means a nested lookup) before it is converted to [T].
 */
private inline fun <reified T> Map<String, Any?>.variableProperty(key: String, default: T?): T? {
    // If reading the map throws, the error is printed and the value is treated as null rather than
    // ending composition.
    var value: Any? = runCatching { this[key] }
        .onFailure { println("Error: ${it.message} - $key") }
        .getOrNull()
    // The default replaces only a missing key; a key that is present with a null value stays null
    // here, but the return still falls back to the default when nothing resolves.
    if (value == null && !containsKey(key)) {
        value = default
    }
    // The braces are stripped before the lookup, so "{primary}" looks up the name "primary".
    val resolved: T? = if (value is String && value.startsWith("{") && value.endsWith("}")) {
        val name = value.substring(1, value.lastIndex)
        val variableValue = if (name.contains("#")) {
            resolveNestedVariable(this["variables"] as? Map<String, Any?> ?: emptyMap(), name)
        } else {
            getVariable(this["variables"] as? Map<String, Any?> ?: emptyMap(), name)
        }
        // The variable's value is converted just like a literal, so a variable holding 12 that is
        // read as Float gives 12f.
        convertValue<T>(variableValue)
    } else {
        convertValue<T>(value)
    }
    // A key starting with "gradient" is flagged to withVariables. The cast to T? is unchecked
    // because of erasure.
    return (resolved ?: default)?.let { withVariables(it, this, key.startsWith("gradient")) as T? }
}

/**
 * Numbers are converted to the requested numeric type: 8.0 read as Int gives 8, and 2.7 gives 2
 * because toInt truncates. Any other mismatch yields null, and the caller then uses its default.
 */
private inline fun <reified T> convertValue(value: Any?): T? = when (T::class) {
    Float::class -> if (value is Number) value.toFloat() as T else value as? T
    Double::class -> if (value is Number) value.toDouble() as T else value as? T
    Int::class -> if (value is Number) value.toInt() as T else value as? T
    Long::class -> if (value is Number) value.toLong() as T else value as? T
    else -> value as? T
}

@Composable
fun Button(
    componentMap: Map<String, Any?>,
    modifier: Modifier = Modifier
) {
    val onClick = componentMap.variableProperty<String>("onClick", null)
    // These non-null casts rely on the defaults being non-null.
    val enabled = componentMap.variableProperty<Boolean>("enabled", true) as Boolean
    val backgroundColor = componentMap.variableProperty<String>("backgroundColor", null)
    val contentColor = componentMap.variableProperty<String>("contentColor", null)
    val border = componentMap.variableProperty<String>("borderColor", null)
    val borderWidth = componentMap.variableProperty<Float>("borderWidth", 0f) as Float
    val shape = componentMap.variableProperty<String>("shape", "Rectangle") as String
    val cornerRadius = componentMap.variableProperty<Float>("cornerRadius", 8f) as Float
    val horizontalArrangement =
        componentMap.variableProperty<String>("horizontalArrangement", "Center") as String
    val verticalAlignment =
        componentMap.variableProperty<String>("verticalAlignment", "CenterVertically") as String
    // Each element is expected to be a component map that DynamicComponent can render.
    val children = componentMap.variableProperty<List<*>>("children", emptyList<Any?>())
        as List<Map<String, Any>>
    val contentPadding = componentMap.variableProperty<Map<*, *>>("contentPadding", null)
        as Map<String, Any?>?

    val paddingValues = contentPadding?.let {
        // Each side is read with its own default, so {"top": 4} gives start 16, top 4, end 16 and
        // bottom 12. Without a map, the same 16/12 padding is used.
        PaddingValues(
            start = (it.variableProperty<Float>("start", 16f) as Float).dp,
            top = (it.variableProperty<Float>("top", 12f) as Float).dp,
            end = (it.variableProperty<Float>("end", 16f) as Float).dp,
            bottom = (it.variableProperty<Float>("bottom", 12f) as Float).dp
        )
    } ?: PaddingValues(
        horizontal = 16.dp,
        vertical = 12.dp
    )
    
    // The theme flag is passed to every color lookup. A missing color, or a null result from
    // resolveColor, becomes Color.Unspecified.
    val isDark = isDarkTheme()
    
    val backgroundColorValue = backgroundColor?.resolveColor(isDark) ?: Color.Unspecified
    
    val contentColorValue = contentColor?.resolveColor(isDark) ?: Color.Unspecified
    
    val borderColorValue = border?.resolveColor(isDark) ?: Color.Unspecified

    // Unknown names fall back to RectangleShape. cornerRadius is used only for "RoundedCorner".
    val shapeValue = when (shape) {
        "Circle" -> CircleShape
        "RoundedCorner" -> RoundedCornerShape(cornerRadius.dp)
        else -> RectangleShape
    }

    // Unrecognised names fall back to Center, the same as the default.
    val horizontalArrangementValue = when (horizontalArrangement) {
        "Start" -> Arrangement.Start
        "End" -> Arrangement.End
        "Center" -> Arrangement.Center
        "SpaceBetween" -> Arrangement.SpaceBetween
        "SpaceAround" -> Arrangement.SpaceAround
        "SpaceEvenly" -> Arrangement.SpaceEvenly
        else -> Arrangement.Center
    }

    val verticalAlignmentValue = when (verticalAlignment) {
        "Top" -> Alignment.Top
        "CenterVertically" -> Alignment.CenterVertically
        "Bottom" -> Alignment.Bottom
        else -> Alignment.CenterVertically
    }

    // remember keeps one interaction source across recompositions, so press state is not lost.
    val interactionSource = remember { MutableInteractionSource() }
    val onClickHandler = LocalClickHandler.current
    // The lambda is rebuilt only when the action string or the handler changes. A null onClick
    // makes the click do nothing.
    val onClickAction: () -> Unit = remember(onClick, onClickHandler) {
        { onClick?.let { action -> onClickHandler(action) } }
    }
    val finalModifier = modifier.map(componentMap)
    val indication = LocalIndication.current

    com.composeunstyled.Button(
        onClick = onClickAction,
        enabled = enabled,
        shape = shapeValue,
        backgroundColor = backgroundColorValue,
        contentColor = contentColorValue,
        contentPadding = paddingValues,
        borderColor = borderColorValue,
        borderWidth = borderWidth.dp,
        modifier = finalModifier,
        role = Role.Button,
        indication = indication,
        interactionSource = interactionSource,
        horizontalArrangement = horizontalArrangementValue,
        verticalAlignment = verticalAlignmentValue
    ) {
        // Children are composed in list order.
        children.forEach { childMap ->
            DynamicComponent(childMap)
        }
    }

}
