package unnamed

import androidx.transition.Fade
import androidx.transition.Slide

/** A screen sliding in or out at the given edge (a Gravity value). */
class SlideTransition(slideEdge: Int) : Slide(slideEdge)

/** A screen fading in or out. */
class FadeTransition : Fade()
