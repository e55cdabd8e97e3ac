package startscreen

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The start screen's views; kind tells which screen built it.
 */
class StartBinding(val kind: Int, val root: ConstraintLayout, val button: Button)
