/*
 * Measures list items one index at a time. The item's key from jt0 and the ws0 array built for
 * that index under fixed constraints both go to fz0, which produces the yt0.
 */
package unnamed

internal class LazyItemMeasurer(
    viewport: Long, // 内容窗口约束
    isVertical: Boolean, // 是否为垂直方向
    private val itemProvider: jt0, // 表项数据提供者
    private val spanProvider: xs0, // 按下标和约束提供 ws0 数组
    private val measureProvider: fz0 // 由下标、key 和 ws0 数组生成 yt0
) {
    /**
     * Only the cross axis is bounded. A vertical list limits width by er.n(viewport) and leaves
     * height at Int.MAX_VALUE; a horizontal list does the reverse.
     */
    val constraints = gr
        .b(
            maxWidth = if (isVertical) er.n(viewport) else Int.MAX_VALUE,
            maxHeight = if (!isVertical) er.m(viewport) else Int.MAX_VALUE
        )

    // 根据表项数组下标返回对应的yt0对象
    fun measureItem(index: Int): yt0 {
        val key = itemProvider.a(index)
        val span = spanProvider.a(index, constraints)
        return measureProvider.a(index, key, span)
    }

    fun getKeyToIndexMap(): Map<Any, Int> = itemProvider.c()

}
