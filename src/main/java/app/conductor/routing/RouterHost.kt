package app.conductor.routing

/**
 * The navigation calls that screens make on the activity hosting them.
 */
interface RouterHost {
    /** Leaves every screen for the main (home) screen. */
    fun popAllToMainScreen(animated: Boolean = true)

    /** Goes back to the root screen of the router. */
    fun popToRoot(animated: Boolean = true)

    /** Starts over from the first screen, as after a fresh start. */
    fun navigateToStart()
}
