package app.adload

/**
 * What a loaded ad holds: its platform, the placement id it was loaded for and the SDK object
 * (a banner view, a native ad, a placement).
 */
class AdConfig(val platform: String) {
    var placementId: String = ""
    var view: Any? = null
}
