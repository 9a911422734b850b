// Stand-in for the PremiumHelper SDK's reward (com.telriro.ads.rewarded), a private SDK that no
// registry serves. Its callers read no member of it, and the stand-in SDK grants none.
package com.telriro.ads.rewarded

class RewardItem
