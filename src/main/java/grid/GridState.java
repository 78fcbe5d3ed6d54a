/*
 * Holds the sizing and zoom state for drawing a grid: counts, base sizes, scale, offset, bounds, a
 * node matrix and per-row size arrays. setRowCount must come before allocateCells and
 * updateRowSizes, since both size their arrays from rowCount. Setting a non-null span range drops
 * the node matrix. updateRowSizes then derives each row's size from the sheet's ChainIndex and
 * resizes cellSizes to the total. measure defers to the text item only while a range is set.
 */
package grid;

import android.graphics.Rect;

import java.lang.reflect.Array;

import table.Sheet;
import table.SpanConfig;
import table.TextItem;

public class GridState {
    private int baseHeight;
    private int baseWidth;
    private int[] cellSizes;
    private Node[][] cells;
    private int columnCount;
    private boolean dirty;
    private int frameCount;
    private int offsetX;
    private SpanConfig range;
    private int[] rowSizes;
    private float scale;
    private int size;
    private int tableColumns;
    private int zoom;
    private int rowCount;
    private Rect bounds;

    public GridState() {
        this.zoom = 1;
        this.scale = 1.0F;
    }

    public Node[][] getCells() {
        return this.cells;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getZoom() {
        return this.zoom;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        // Gives cellSizes one zeroed slot per row; updateRowSizes replaces it with one slot per
        // summed size unit when a range is set.
        this.cellSizes = new int[rowCount];
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setBaseHeight(int baseHeight) {
        this.baseHeight = baseHeight;
    }

    public void setBaseWidth(int baseWidth) {
        this.baseWidth = baseWidth;
    }

    public void setRange(SpanConfig cr) {
        this.range = cr;
        if (cr != null) {
            // A non-null range invalidates the node matrix so allocateCells must build it again;
            // passing null keeps the current cells.
            this.dirty = true;
            this.cells = null;
        }
    }

    public void reset() {
        // rowSizes and all numeric settings survive a reset.
        this.cells = null;
        this.cellSizes = null;
        this.bounds = null;
        this.range = null;
    }

    public void allocateCells(int tableColumns) {
        this.tableColumns = tableColumns;
        // Builds a rowCount by tableColumns matrix whose slots all start null.
        this.cells = (Node[][]) Array.newInstance(Node.class, new int[]{this.rowCount,tableColumns});
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public SpanConfig getRange() {
        return this.range;
    }

    public void updateRowSizes(Sheet inputData) {
        if (this.range != null) {
            this.rowSizes = new int[this.rowCount];
            int sum = 0;
            for (int row = 0; row < this.rowCount; row++) {
                // Passing -1 makes the lookup begin at chain row 0 with this row used as a segment
                // index there. Example: chain rows [1] and [0,2] give row 0 a size of 3.
                this.rowSizes[row] = inputData.getChainIndex().spanLength(-1, row);
                sum += this.rowSizes[row];
            }
            // One slot per summed unit, e.g. row sizes {3,1} give 4 slots; cells is dropped so it
            // must be allocated again.
            this.cellSizes = new int[sum];
            this.cells = null;
        }
    }

    public int measure(TextItem n,int index){
        if (this.range != null) {
            return n.getSpan(this, index);
        }
        return 1;
    }

    public int[] getRowSizes() {
        return this.rowSizes;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getScaledWidth(float z) {
        // Uses the factor passed in, not the stored scale; the cast truncates, e.g. 101 * 1.5 =
        // 151.5 gives 151.
        return (int) (((float) this.baseWidth) * z);
    }

    public int getScaledHeight() {
        return (int) (((float) this.baseHeight) * this.scale);
    }

    public int getFrameCount() {
        return this.frameCount;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public int getScaledSize() {
        return (int) (((float) this.size) * this.scale);
    }

    public int getBaseWidth() {
        return this.baseWidth;
    }

    public int[] getCellSizes() {
        return this.cellSizes;
    }
}
