package com.elvalia.common_libs.pro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds, for the life of the process, whether the user is a reviewer.
 */
class UserReviewerController {

    private val userReviewerState = MutableStateFlow(false)

    var isUserReviewer: Boolean
        get() = userReviewerState.value
        set(value) {
            userReviewerState.value = value
        }

    val isUserReviewerFlow: Flow<Boolean>
        get() = userReviewerState.asStateFlow()
}
