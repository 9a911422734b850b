/*
 * Holds the container's optional background color resource for ContainerView to apply.
 */
package com.elvalia.homepagelib.template.internal.ui.container

data class ContainerState(
    val backgroundColor: Int?
)
