// Stand-in for the PremiumHelper SDK's full-screen ad callback (com.telriro.ads), a private SDK
// that no registry serves. Its callers override nothing, so it has no members.
package com.telriro.ads

open class FullscreenAdRequestCallback
