package com.elvalia.homepagelib.template.internal.json.datasource.common.model

/**
 * Color scheme of the home page; the template names it in its `theme` field.
 */
enum class TemplateTheme {
    LIGHT,
    DARK
}
