package unnamed

sealed class DelayedDispatcher : BaseDispatcher(), TimerScheduler {

    /**
     * Subclasses return a DelayedDispatcher from normalize, so the result stays in this sealed
     * hierarchy.
     */
    abstract fun normalize(): DelayedDispatcher
}
