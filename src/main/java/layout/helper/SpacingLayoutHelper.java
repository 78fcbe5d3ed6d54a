/*
 * Abstract base that stores a layout helper's four padding and four margin values and exposes
 * their horizontal and vertical sums, which layout subclasses subtract when sizing and placing
 * children. The setters assign values as given, with no range check, so negative numbers pass
 * through unchanged. e() returns 0 here, so no extra edge space is added unless a subclass
 * overrides it.
 */
package layout.helper;

/**
 * 提供代理布局内边距与外边距的helper
 */
public abstract class SpacingLayoutHelper extends com.alibaba.android.vlayout.c_2 {
    /**
     * 代理布局左侧间隔值
     */
    protected int paddingLeft;

    /**
     * 代理布局顶部间隔值
     */
    protected int paddingTop;

    /**
     * 代理布局右侧间隔值
     */
    protected int paddingRight;

    /**
     * 代理布局底部间隔值
     */
    protected int paddingBottom;

    /**
     * 代理布局上方空余空间
     */
    protected int marginTop;

    /**
     * 代理布局下方空余空间
     */
    protected int marginBottom;

    /**
     * 代理布局左侧空余空间
     */
    protected int marginLeft;

    /**
     * 代理布局右侧空余空间
     */
    protected int marginRight;

    /**
     * Always 0 at this level; subclasses override it to add space at the edges.
     */
    @Override
    public int e(int position,
                 boolean startEdge, boolean
                         endEdge, com.alibaba.android.vlayout.e_2 layoutState) {
        int space = 0;
        return space;
    }

    /**
     * 获取水平方向的间隔值
     */
    public int horizontalPadding() {
        // For example, paddingLeft 8 and paddingRight 8 give 16.
        return paddingLeft + paddingRight;
    }

    /**
     * 获取水平方向的空白边距
     */
    public int horizontalMargin() {
        return marginLeft + marginRight;
    }

    /**
     * 获取垂直方向的间隔值
     */
    public int verticalPadding() {
        return paddingTop + paddingBottom;
    }

    /**
     * 获取垂直方向的空白边距
     */
    public int verticalMargin() {
        // Sum of top and bottom margins, e.g. 10 + 10 gives 20.
        return marginTop + marginBottom;
    }

    /**
     * 设置代理布局的间隔值
     */
    public void setPadding(int padding, int padding1, int padding2, int padding3) {
        // Arguments are taken in the order left, top, right, bottom.
        paddingLeft = padding;
        paddingTop = padding1;
        paddingRight = padding2;
        paddingBottom = padding3;

    }

    /**
     * 设置代理布局的间隔值
     */
    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    /**
     * 设置代理布局的间隔值
     */
    public void setPaddingLeft(int padding) {
        this.paddingLeft = padding;
    }

    /**
     * 设置代理布局的间隔值
     */
    public void setPaddingRight(int padding) {
        this.paddingRight = padding;
    }

    /**
     * 设置代理布局上方的边距
     */
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * 设置代理布局上下左右方向的边距
     */
    public void setMargins(int padding, int padding1, int padding2, int padding3) {
        // Same order as setPadding: left, top, right, bottom, even though the right margin is
        // assigned before the top.
        marginLeft = padding;
        marginRight = padding2;
        marginTop = padding1;
        marginBottom = padding3;

    }

    /**
     * 设置代理布局下方的边距
     */
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * 设置代理布局左侧的边距
     */
    public void setMarginLeft(int margin) {
        this.marginLeft = margin;
    }

    /**
     * 设置代理布局右侧的边距
     */
    public void setMarginRight(int margin) {
        this.marginRight = margin;
    }

}
