package com.elvalia.homepagelib

/**
 * The kinds of home page: the template home page and the old one with main and bottom buttons.
 */
enum class HomePageType {
    NEW,
    OLD
}
