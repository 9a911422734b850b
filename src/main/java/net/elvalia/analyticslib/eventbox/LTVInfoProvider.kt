/*
 * Supplies a Double amount in USD, set on the sender through Builder.setLTVInfoProvider.
 */
package net.elvalia.analyticslib.eventbox

public interface LTVInfoProvider {
    public fun getLTVInUSD(): Double
}
