/*
 * Throwable whose message is required and exposed as non-null.
 */
package com.elvalia.homepagelib.template.internal.json.repository

class TemplateJsonError(override val message: String) : Throwable(message)
