package app.ui.transition

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// The view itself first, then every view below it.
fun View.ChildViewSequence() = sequence {
    // Lazy, so views are visited only as far as the caller iterates.
    yield(this@ChildViewSequence)
    if (this@ChildViewSequence is ViewGroup)
        yieldAll(this@ChildViewSequence.descendants)
}
