/*
 * Defines string keys shared by the model code: asset unit names, one survey ad key, and
 * identifiers for ad platforms and their ad formats.
 */
package com.symero.spi.model

const val AD_POllFish = "pollfish"

/**
 * These are unit names compared against an asset's unit field; MyInviterInfo.getLevel looks for
 * UNIT_LEVEL.
 */
const val UNIT_SPIN = "spin"
const val UNIT_CASH = "cash"
const val UNIT_TOKEN = "token"
const val UNIT_LEVEL = "level"

/**
 * Each key in these groups is distinct, and format variants of a platform are told apart by a
 * suffix, such as "_banner" on the banner keys.
 */
const val AD_PLATFORM_UNITYADS = "unityads"
const val AD_PLATFORM_GOOGLE = "google"
const val AD_PLATFORM_APPLOVIN = "applovin"
const val AD_PLATFORM_APPLOVIN_MAX = "max"
const val AD_PLATFORM_APPLOVIN_MAX_BANNER = "max_banner"
const val AD_PLATFORM_FACEBOOK = "facebook"
const val AD_PLATFORM_FYBER = "fyber"
const val AD_PLATFORM_VUNNGLE = "vungle"
const val AD_PLATFORM_TAPJOY = "tapjoy"
const val AD_PLATFORM_CHARTBOOST = "chartboost"
const val AD_PLATFORM_MINTEGRAL = "mintegral"
const val AD_PLATFORM_UNITYADS_BANNER = "unityads_banner"
const val AD_PLATFORM_ADCOLONY = "adcolony"
const val AD_PLATFORM_ADCOLONY_BANNER = "adcolony_banner"
const val AD_PLATFORM_VUNNGLE_BANNER = "vungle_banner"
const val AD_PLATFORM_APPLOVIN_BANNER = "applovin_banner"
const val AD_PLATFORM_FACEBOOK_BANNER = "facebook_banner"
const val AD_PLATFORM_FACEBOOK_NATIVE = "facebook_native"
const val AD_PLATFORM_MINTEGRAL_BANNER = "mintegral_banner"
const val AD_PLATFORM_MOPUB = "mopub"
const val AD_PLATFORM_INMOB = "inmobi"
const val AD_PLATFORM_IRON_SOURCE = "ironsource"
const val AD_PLATFORM_IRON_SOURCE_BANNER = "ironsource_banner"
const val AD_PLATFORM_FYBER_AD = "fyber_ad"
const val AD_PLATFORM_HYPR_MX = "hyprmx"

/**
 * Every key in this group ends in "_in", the suffix that separates interstitial variants from the
 * plain and banner keys above.
 */
const val AD_PLATFORM_IRON_SOURCE_INTERSTITIAL = "ironsource_in"
const val AD_PLATFORM_APPLOVIN_INTERSTITIAL = "applovin_in"
const val AD_PLATFORM_VUNNGLE_INTERSTITIAL = "vungle_in"
const val AD_PLATFORM_FACEBOOK_INTERSTITIAL = "facebook_in"
const val AD_PLATFORM_UNITYADS_INTERSTITIAL = "unityads_in"
const val AD_PLATFORM_INTERSTITIAL = "admob_in"
const val AD_PLATFORM_ADCOLONY_INTERSTITIAL = "adcolony_in"
const val AD_PLATFORM_MINTEGRAL_IN = "mintegral_in"
