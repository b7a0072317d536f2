/*
 * Sealed root for each redemption outcome posted to the detail screen.
 */
package app.reward

sealed class RedeemState
