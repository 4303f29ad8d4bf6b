package event

/** Loading overlay state: shown with message while isLoading, hidden otherwise. */
data class LoadingState(val isLoading: Boolean, val message: String? = null)
