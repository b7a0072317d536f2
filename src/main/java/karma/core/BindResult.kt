package karma.core

/**
 * One result handed to observers through a LiveData.
 */
class BindResult<T>(val data: T)
