package com.torritor.flaaash.setting

import unnamed.ProgressOptions

/** Options applied to the progress shown on the settings screen. */
internal object ShowProgress : Function1<ProgressOptions, Unit> {
    /**
     * Applied by invoking the object on the options to be configured.
     */
    override fun invoke(progress: ProgressOptions) {
        progress.run {
            setMode(2)
            setColorRes(2131100279)
        }
    }
}
