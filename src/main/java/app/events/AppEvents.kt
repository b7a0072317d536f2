package app.events

/*
 * The events the app posts on the default EventBus.
 */

/** The home data was reloaded: the game tab refreshes its lists, schedules and balances. */
class HomeRefreshEvent

/** The token or cash balance changed. */
class RewardEvent

/**
 * A store purchase of an animal of [level], paid with tokens when [useToken] is true; [from]
 * names the screen that bought it. No square is chosen: [squareIdx] stays -1 and the animal takes
 * a free square.
 */
class StoreEvent(val level: Int, val useToken: Boolean, val from: String) {
    val squareIdx: Int = -1
}

/** Every animal price changed. */
class UpdateAllPriceEvent

/** The price at the one-based [index] changed. */
class UpdateSinglePriceEvent(val index: Int)

/** The list of animals on sale changed. */
class UpdateStoreEvent

/** The unlocked level changed. */
class UpdateUnlockEvent

/** The user's profile was saved: screens showing the login info reload it. */
class UserInfoUpdatedEvent

/** Carries the home tab index [tabIndex]. */
class MessageEvent(val tabIndex: Int)

/** A notification was opened while the home screen is shown. */
class NotificationEvent

/** A native ad finished loading. */
class AdLoadedEvent
