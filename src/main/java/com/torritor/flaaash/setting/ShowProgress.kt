package com.torritor.flaaash.setting

import com.torritor.flaaash.R
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressParams

/** Options applied to the progress shown on the settings screen. */
internal object ShowProgress : Function1<ProgressParams, Unit> {
    /**
     * Applied by invoking the object on the options to be configured.
     */
    override fun invoke(progress: ProgressParams) {
        progress.run {
            gravity = DrawableButton.GRAVITY_CENTER
            progressColorRes = R.color.white
        }
    }
}
