package unnamed

/** The settings screen's host activity, told when a new account was signed up. */
interface HostCallbacks {
    fun onAccountChanged()
}
