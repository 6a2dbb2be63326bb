/*
 * Base class for virtual-layout helpers in a constraint layout. It stores the helper's margins and
 * resolves start and end into left and right for the layout direction. It measures its child
 * widgets through the parent container's measurer. Before layout it flags every non-null child as
 * belonging to a virtual layout. One Measure object is reused for every child measurement, so
 * measurements must not overlap.
 */
package unnamed;

import java.util.HashSet;

public class ConstraintLayoutHelper extends ConstraintHelperBase {
    /**
     * Shared input and output record: the behaviours and sizes are written in, the measurer fills
     * the measured fields, and those are read back at once.
     */
    protected Measurer.Measure measureState = new Measurer.Measure();
    /**
     * Filled lazily from the parent container by measureChild; measureAllChildren neither reads
     * nor sets it.
     */
    Measurer.MeasureListener measurer = null;
    private int leftMargin = 0;
    private int topMargin = 0;
    private int rightMargin = 0;
    private int bottomMargin = 0;
    private int startMargin = 0;
    private int endMargin = 0;
    /**
     * These are the margins after left and right resolution. resolveRtl sets them, and so do the
     * start and right setters.
     */
    private int resolvedLeft = 0;
    private int resolvedRight = 0;
    /**
     * Only stored here; this class never reads it itself.
     */
    private boolean frozen = false;
    private int wrapWidth = 0;
    private int wrapHeight = 0;

    public int getTopMargin() {
        return this.topMargin;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getResolvedLeft() {
        return this.resolvedLeft;
    }

    public int getResolvedRight() {
        return this.resolvedRight;
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    protected void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public void setWrapSize(int width, int height) {
        this.wrapWidth = width;
        this.wrapHeight = height;
    }

    public int getWrapWidth() {
        return this.wrapWidth;
    }

    public int getWrapHeight() {
        return this.wrapHeight;
    }

    /**
     * Sets all six raw margins but leaves resolvedLeft and resolvedRight as they were, until
     * resolveRtl or a start or right setter runs.
     */
    public void setAllMargins(int margin) {
        this.topMargin = margin;
        this.leftMargin = margin;
        this.bottomMargin = margin;
        this.rightMargin = margin;
        this.startMargin = margin;
        this.endMargin = margin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setEndMargin(int endMargin) {
        this.endMargin = endMargin;
    }

    public void setRightMargin(int rightMargin) {
        // Also overwrites resolvedRight; a later resolveRtl replaces it again if the start or end
        // margin is positive.
        this.rightMargin = rightMargin;
        this.resolvedRight = this.rightMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setStartMargin(int startMargin) {
        this.startMargin = startMargin;
        // Writes the start value to both resolved sides, e.g. setStartMargin(8) gives resolvedLeft
        // 8 and resolvedRight 8 until resolveRtl runs.
        this.resolvedLeft = this.startMargin;
        this.resolvedRight = this.startMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    @Override
    public void updatePreLayout(ConstraintLayoutWidget container) {
        invalidateChildren();
    }

    public void applyInsets(int insetLeft, int insetTop, int insetRight, int insetBottom) {
    }

    /**
     * Maps start and end onto left and right. For example, start 4 and end 10 give left 4, right
     * 10 in LTR and left 10, right 4 in RTL. When both are zero or negative nothing changes, so
     * values written by setRightMargin or setStartMargin are kept.
     */
    public void resolveRtl(boolean isRtl) {
        int i = this.startMargin;
        if (i > 0 || this.endMargin > 0) {
            if (isRtl) {
                this.resolvedLeft = this.endMargin;
                this.resolvedRight = i;
                return;
            }
            this.resolvedLeft = i;
            this.resolvedRight = this.endMargin;
        }
    }

    /**
     * Only the first widgetCount slots of widgets are visited, and null slots are skipped.
     */
    public void invalidateChildren() {
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget[] children = this.widgets;
            if (children[i] != null) {
                children[i].setInVirtualLayout(true);
            }
        }
    }

    /**
     * Measures one child with the given behaviours and sizes, then copies the measured width,
     * height, baseline flag and baseline distance back onto the child.
     */
    protected void measureChild(ConstraintWidget child, ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
        // Takes the measurer from the parent the first time and caches it; with no parent the
        // field stays null.
        while (this.measurer == null && getParent() != null) {
            this.measurer = ((ConstraintLayoutWidget) getParent()).getMeasurer();
        }
        Measurer.Measure measure = this.measureState;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        this.measurer.measure(child, measure);
        child.setWidth(this.measureState.measuredWidth);
        child.setHeight(this.measureState.measuredHeight);
        child.setHasBaseline(this.measureState.measuredHasBaseline);
        child.setBaselineDistance(this.measureState.measuredBaseline);
    }

    /**
     * Measures every child except guidelines, using its current width and height and the parent's
     * measurer directly. Returns false, without measuring anything, when there is no parent or the
     * parent has no measurer; returns true otherwise.
     */
    protected boolean measureAllChildren() {
        Measurer.MeasureListener listener;
        ConstraintWidget parent = this.parent;
        if (parent != null) {
            listener = ((ConstraintLayoutWidget) parent).getMeasurer();
        } else {
            listener = null;
        }
        if (listener == null) {
            return false;
        }
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null && !(constraintWidget instanceof Guideline)) {
                ConstraintWidget.DimensionBehaviour horizontal = constraintWidget.getDimensionBehaviour(0);
                ConstraintWidget.DimensionBehaviour vertical = constraintWidget.getDimensionBehaviour(1);
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                boolean matchesBoth = false;
                // A child that is match-constraint on both axes, with neither default equal to 1,
                // is left unmeasured. For example, if only the width is match-constraint, that
                // axis is measured as wrap-content instead.
                if (horizontal == matchConstraint && constraintWidget.matchConstraintDefaultWidth != 1 && vertical == matchConstraint && constraintWidget.matchConstraintDefaultHeight != 1) {
                    matchesBoth = true;
                }
                if (!matchesBoth) {
                    if (horizontal == matchConstraint) {
                        horizontal = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    if (vertical == matchConstraint) {
                        vertical = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    Measurer.Measure measure = this.measureState;
                    measure.horizontalBehavior = horizontal;
                    measure.verticalBehavior = vertical;
                    measure.horizontalDimension = constraintWidget.getWidth();
                    this.measureState.verticalDimension = constraintWidget.getHeight();
                    listener.measure(constraintWidget, this.measureState);
                    constraintWidget.setWidth(this.measureState.measuredWidth);
                    constraintWidget.setHeight(this.measureState.measuredHeight);
                    constraintWidget.setBaselineDistance(this.measureState.measuredBaseline);
                }
            }
        }
        return true;
    }

    /**
     * Returns true at the first of the first widgetCount widgets found in the set; an empty set or
     * a count of zero gives false.
     */
    public boolean containsWidget(HashSet<ConstraintWidget> widgets) {
        for (int i = 0; i < this.widgetCount; i++) {
            if (widgets.contains(this.widgets[i])) {
                return true;
            }
        }
        return false;
    }
}
