package com.elvalia.homepagelib

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.homepagelib.container.HomePageContainerFragmentResult
import com.elvalia.homepagelib.container.launchHomePageContainerFragment
import com.elvalia.homepagelib.container.restoreHomePageContainerFragmentInstanceState

/**
 * Hosts the home page in a container as PhotoActivity does, and keeps the results it gets.
 */
class HomePageHostActivity : AppCompatActivity() {

    val results = mutableListOf<HomePageContainerFragmentResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) {
            launchHomePageContainerFragment(supportFragmentManager, this, CONTAINER_ID) { results += it }
        } else {
            restoreHomePageContainerFragmentInstanceState(supportFragmentManager, this) { results += it }
        }
    }

    companion object {
        /** Kept for the process, so a recreated host has the container the home page was put in. */
        val CONTAINER_ID = View.generateViewId()
    }
}
