package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery
