// Stand-in for AdColony's per-request ad options (com.adcolony.sdk.AdColonyAdOptions); the app passes none.
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
