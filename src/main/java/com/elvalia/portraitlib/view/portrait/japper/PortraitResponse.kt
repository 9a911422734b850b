package com.elvalia.portraitlib.view.portrait.japper

/**
 * The portrait item catalogue as the asset and remote JSON give it; paths are relative to [urlPrefix].
 */
data class PortraitResponse(val urlPrefix: String?, val items: List<PortraitItemResponse>?)

data class PortraitItemResponse(val id: String, val iconUrl: String, val url: String)
