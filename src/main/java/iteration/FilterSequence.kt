package iteration

/** The source's values without the nulls. */
class FilterSequence(source: Sequence<Any?>, arity: Int) : Sequence<Any?> by source.filterNotNull()
