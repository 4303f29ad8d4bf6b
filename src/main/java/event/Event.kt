package event

/**
 * One-shot value for LiveData: observers take it once through getContentIfNotHandled, while
 * content always gives it again.
 */
open class Event<out T>(val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
