package model

/** One cell under LuckScratchView's mask: a picture or a text. */
interface ScratchItem

/** A cell showing the drawable resId. */
class ImageScratchItem(val resId: Int) : ScratchItem

/** A cell showing text, centred. */
class UiStateLoading(val text: String) : ScratchItem
