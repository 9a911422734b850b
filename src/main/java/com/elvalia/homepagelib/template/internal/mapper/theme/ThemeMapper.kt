package com.elvalia.homepagelib.template.internal.mapper.theme

import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

internal class ThemeMapper {

    /**
     * Matches the template's theme name ("light", "dark") case-insensitively; a missing or unknown
     * name gives [TemplateTheme.DARK], whose resources are the unsuffixed ones.
     */
    suspend fun createTheme(theme: String?): TemplateTheme {
        return TemplateTheme.values().firstOrNull { it.name.equals(theme, ignoreCase = true) }
            ?: TemplateTheme.DARK
    }
}
