package sequences

import android.view.View

/** The view, then each value that next gives for the one before, up to the first null. */
class ViewParentSequence(seed: View, next: (Any?) -> Any?) : Sequence<Any?> by generateSequence(seed as Any?, next)

/** Each value of the source through transform. */
class MappedSequence(source: Sequence<Any?>, transform: (Any?) -> Any?, arity: Int) : Sequence<Any?> by source.map(transform)

/** Walks a sequence. */
class FilterIterator(source: Sequence<Any?>) : Iterator<Any?> by source.iterator()

object ViewSequences {
    @JvmStatic
    fun generate(seed: View, next: (Any?) -> Any?) = ViewParentSequence(seed, next)
}
