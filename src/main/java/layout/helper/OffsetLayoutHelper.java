/*
 * Lays out one child per call along the layout orientation, like a linear list, with a fixed
 * offset between neighbours. layoutChild takes the view returned by P and adds start space for the
 * first position, end space for the last and a gap between neighbours. It measures the view
 * against the parent width less margins and padding, using an aspect ratio when one is set, and
 * places it next to the anchor coordinate anchorInfo.e(). The total length used goes into
 * result.consumedSpace. setOffset clamps the offset to zero or more, and e() adds edge space at
 * the first and last positions.
 */
package layout.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * 按线性方式逐个布局子View,支持设置子View之间的间距
 */
public class OffsetLayoutHelper extends LoadingDialogHelper {
    /**
     * Gap used between neighbours when layoutInCurrentLine is false; setOffset keeps it at zero or
     * above.
     */
    private int offset = 0;

    public OffsetLayoutHelper() {
        this(0);
    }

    /**
     * 表示布局的偏移值
     *
     * @param offset offset,default:0
     */
    public OffsetLayoutHelper(int offset) {
        this(offset, 0);
    }

    public OffsetLayoutHelper(int offset, int stickyStartOffset) {
        super();
        r(stickyStartOffset);
        setOffset(offset);
    }

    @Override
    public void layoutChild(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.f_2 anchorInfo,
                            ChildLayoutResult result, com.alibaba.android.vlayout.e_2 layoutState) {
        // When j reports true for the anchor position, nothing is laid out and result is left
        // untouched.
        if (j(anchorInfo.b())) {
            return;
        }

        // layout only one view
        final int position = anchorInfo.b();

        View view = P(recycler, anchorInfo,
                layoutState, result);

        // No view means nothing to place and no space consumed.
        if (view == null) {
            return;
        }

        // Picks how the gap is found below: the fixed offset when false, collapsed neighbour
        // margins when true.
        final boolean layoutInCurrentLine = layoutState.b();

        VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams) view.getLayoutParams();

        //是否垂直布局
        final boolean isLayoutVertical = layoutState.getOrientation() == 1;

        //是否从起始位置布局
        final boolean isLayoutStart = anchorInfo.d() == 1;

        //是否在第一排(根据当前布局的范围和布局方向判断)
        final boolean isLayoutFirstPos = isLayoutStart ? (position == h().d()) : (position == h().e()
        );

        //是否在末排(根据当前布局的范围和布局方向判断)
        final boolean isLayoutLastPos = isLayoutStart ? (position == h().e()) : (position == h().d()
        );

        // Only the first position in the layout direction gets start space, found by J.
        int startSpace = 0;
        if (isLayoutFirstPos) {
            startSpace = J(layoutState, isLayoutVertical, isLayoutStart, layoutInCurrentLine);
        }

        int endSpace = 0;
        if (isLayoutLastPos) {
            //若是末排,则获取末尾的空余空间
            endSpace = I(layoutState, isLayoutVertical, isLayoutStart, layoutInCurrentLine);
        }

        int betweenSpace = 0;
        // The first position gets no gap; every later one gets either the offset or a margin
        // merge.
        if (!isLayoutFirstPos) {
            //若是非首排,则获取排与排(或者列与列)之间的空余空间
            if (!layoutInCurrentLine) {
                betweenSpace = offset;
            } else {
                if (isLayoutStart) {
                    //合并当前view的顶部边距与前一个view的底部边距
                    int currentStartSpace = lp.topMargin;
                    int frontEndSpace = 0;
                    //先尝试获取在当前view在之前的一个view的实际底部边距
                    View frontView = layoutState.findViewByPosition(position - 1);
                    if (frontView != null) {
                        VirtualLayoutManager.LayoutParams frontLp =
                                (VirtualLayoutManager.LayoutParams) frontView.getLayoutParams();
                        //获取在当前view之前的view底部边距
                        frontEndSpace = frontLp.bottomMargin;
                    }

                    // Margins collapse like CSS: if both are non-negative the larger wins (8 and
                    // 12 give 12); if either is negative they add (-4 and 10 give 6). A previous
                    // view that is not found counts as margin 0.
                    if ((currentStartSpace < 0 || frontEndSpace < 0)) {
                        betweenSpace = currentStartSpace + frontEndSpace;
                    } else {
                        betweenSpace = Math.max(currentStartSpace, frontEndSpace);
                    }
                } else {
                    //合并当前view的底部边距与后一个view的顶部边距
                    int currentEndSpace = lp.bottomMargin;
                    int frontStartSpace = 0;
                    //先尝试获取在当前view之后的view的实际顶部边距
                    View behindView = layoutState.findViewByPosition(position + 1);
                    if (behindView != null) {
                        VirtualLayoutManager.LayoutParams behindLp =
                                (VirtualLayoutManager.LayoutParams) behindView.getLayoutParams();


                        //获取在当前view之后的view的顶部边距
                        frontStartSpace = behindLp.topMargin;
                    }

                    // Same collapse rule in the other direction, using this view's bottom margin
                    // and the next view's top margin.
                    if ((currentEndSpace < 0 || frontStartSpace < 0)) {
                        betweenSpace = currentEndSpace + frontStartSpace;
                    } else {
                        betweenSpace = Math.max(currentEndSpace, frontStartSpace);
                    }
                }
            }
        }

        // Width left for the child, e.g. content 1080, no layout padding, helper margins 16+16 and
        // padding 8+8 gives 1080-48 = 1032.
        int parentWidthUsed = horizontalMargin() + horizontalPadding();
        int parentWidth = layoutState.getContentWidth() - layoutState.getPaddingLeft() -
                layoutState
                        .getPaddingRight() - parentWidthUsed;
        int child1Spec = layoutState.i(parentWidth, lp.width, !(isLayoutVertical));

        final float aspectRatio = lp.b;
        // A ratio on the child's layout params takes precedence over the helper's own aspectRatio.
        // Height is width divided by ratio, rounded: 1032 / 2 = 516, and 1033 / 2 = 516.5 becomes
        // 517.
        if (!Float.isNaN(aspectRatio) && aspectRatio > 0) {
            final int height = (int) ((parentWidth) / aspectRatio + 0.5f);

            int parentHeight = height;
            final int childHeightSpec = View.MeasureSpec
                    .makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY);
            // Margins enter the measure only on this path; the in-line path has already read them
            // into betweenSpace.
            if (!layoutInCurrentLine) {
                layoutState.measureChildWithMargins(view, child1Spec, childHeightSpec);
            } else {
                layoutState.measureChild(view, child1Spec, childHeightSpec);
            }
        } else if (!Float.isNaN(this.aspectRatio) && this.aspectRatio > 0) {
            //得到高度
            int parentHeight = (int) ((parentWidth) / this.aspectRatio + 0.5);
            final int height = View.MeasureSpec
                    .makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY);
            if (!layoutInCurrentLine) {
                layoutState.measureChildWithMargins(view, child1Spec, height);
            } else {
                layoutState.measureChild(view, child1Spec, height);
            }
        } else {
            //没有宽高比,则根据布局参数计算高度
            int parentHeightUsed = verticalMargin() + verticalPadding();
            int parentHeight = layoutState.getContentHeight() - layoutState.getPaddingTop() -
                    layoutState
                            .getPaddingBottom() - parentHeightUsed;
            // With no ratio, the height spec comes from the content height less layout padding and
            // the helper's vertical margins and padding.
            int child2Spec = layoutState.i(parentHeight, lp.height, isLayoutVertical);
            if (!layoutInCurrentLine) {
                layoutState.measureChildWithMargins(view, child1Spec, child2Spec);

            } else {
                layoutState.measureChild(view, child1Spec, child2Spec);
            }
        }

        com.alibaba.android.vlayout.g_2 orientationHelper = layoutState.h();
        //获取当前view所占用的布局长度(包含边距,startSpace,endSpace)
        final int resultSpace = startSpace + endSpace + betweenSpace
                + orientationHelper.e(view);
        // Length consumed along the layout direction, e.g. startSpace 0, endSpace 0, betweenSpace
        // 12 and a 200-pixel view give 212.
        result.consumedSpace = resultSpace;

        //布局出child的锚点,left,top,right,bottom
        int left, top, right, bottom;

        // Orientation value 1 is treated as vertical, as in the tests above.
        if (layoutState.getOrientation() == 1) { //垂直布局
            // When layoutState.f() is true, the view is set against the right content edge instead
            // of the left.
            if (layoutState.f()) { //RTL布局,从右侧开始计算
                right = layoutState
                        .getContentWidth() - layoutState
                        .getPaddingRight() - marginRight - paddingRight;
                left = right - orientationHelper.f(view);
            } else { //从左侧开始计算
                left = layoutState.getPaddingLeft() +
                        marginLeft + paddingLeft;
                right = left + orientationHelper.f(view);
            }

            if (anchorInfo.d() == -1) { //锚点在下方,向上布局
                // Laying upward from the anchor: with anchor 1000, startSpace 0, gap 12 and a
                // 200-pixel view, bottom is 988 and top is 788.
                bottom = anchorInfo.e() - startSpace - (isLayoutFirstPos ?
                        0 : betweenSpace);
                top = bottom - orientationHelper.e(view);
            } else { //锚点在上方,向下布局
                top = anchorInfo.e()
                        + startSpace + (isLayoutFirstPos ? 0 : betweenSpace);
                bottom = top + orientationHelper.e(view);
            }
        } else { //水平布局
            // In horizontal orientation the cross-axis position is fixed at the top padding plus
            // the helper's top margin and padding.
            top = layoutState.getPaddingTop() + marginTop
                    + paddingTop;
            bottom = top + orientationHelper.f(view);

            if (anchorInfo.d() == -1) { //锚点在右侧,向左布局
                right = anchorInfo.e() - startSpace - (isLayoutFirstPos ?
                        0 : betweenSpace);
                left = right - orientationHelper.e(view);
            } else {
                left = anchorInfo.e() + startSpace + (isLayoutFirstPos ?
                        0 : betweenSpace);
                right = left + orientationHelper.e(view);
            }
        }

        M(view, left, top, right, bottom, layoutState);

        K(result, view);

    }

    /**
     * 表示布局的偏移值,小于0时按0处理
     *
     * @param offset offset,default:0
     */
    public void setOffset(int offset) {
        // Negative values clamp to zero, e.g. -5 is stored as 0.
        if (offset < 0) {
            offset = 0;
        }
        this.offset = offset;
    }

    /**
     * Adds edge space only at the ends: with startEdge at position g() - 1 it returns the bottom
     * (or right) margin plus padding; without startEdge at position 0 it returns the negated top
     * (or left) sum. For example, marginTop 10 and paddingTop 6 give -16. Every other case goes to
     * the superclass.
     */
    @Override
    public int e(int position, boolean startEdge, boolean
         endEdge, com.alibaba.android.vlayout.e_2 layoutState) {
        boolean isLayoutVertical = layoutState.getOrientation() == 1;
        if (startEdge) {
            if (position == g() - 1) {
                return isLayoutVertical ? marginBottom + paddingBottom : marginRight + paddingRight;
            }
        } else {
            if (position == 0) {
                return -(isLayoutVertical ? marginTop + paddingTop : marginLeft + paddingLeft);

            }
        }
        return super.e(position, startEdge, endEdge, layoutState);
    }
}
