package com.elvalia.imageposterlib.model

import com.elvalia.imageposterlib.japper.BaseItem

/**
 * The asset items followed by the remote ones.
 */
data class MappedResponseData(val items: List<BaseItem>)
