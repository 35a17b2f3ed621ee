package architecture.flow

/**
 * The state of a one-off action (sign-in, reset, sign-out...) as the UI shows it, with the error
 * that ended it, if any.
 */
data class ActionStatus(val state: UiState, val error: Throwable? = null) {
    companion object {
        fun empty() = ActionStatus(UiState.IDLE)
        fun progress() = ActionStatus(UiState.IN_PROGRESS)
        fun success() = ActionStatus(UiState.SUCCESS)
        fun error(error: Throwable) = ActionStatus(UiState.ERROR, error)
    }
}
