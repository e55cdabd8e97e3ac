// Stand-in for an immutable list (Guava-like ImmutableList at another package).
package collect

class ImmutableList private constructor(private val items: List<Any?>) : java.util.AbstractList<Any?>() {
    override val size get() = items.size

    override fun get(index: Int) = items[index]

    companion object {
        @JvmStatic
        fun copyOf(items: Collection<*>) = ImmutableList(ArrayList(items))
    }
}
