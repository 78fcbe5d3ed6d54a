/*
 * Holds one rectangular block of cells given by its first and last row and column. The four bounds
 * live in a single array.
 */
package grid;

import java.util.Arrays;

public class CellRange {
    /**
     * Slot order is first row, first column, last row, last column, so the getters read indexes 0,
     * 1, 2, 3 in that pairing.
     */
    private int[] cellRange = new int[4];

    public CellRange(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        this.cellRange[0] = firstRow;
        this.cellRange[1] = firstColumn;
        this.cellRange[2] = lastRow;
        this.cellRange[3] = lastColumn;
    }

    public int getLastRow() {
        return this.cellRange[2];
    }

    public int getFirstRow() {
        return this.cellRange[0];
    }

    public int getLastColumn() {
        return this.cellRange[3];
    }

    public int getFirstColumn() {
        return this.cellRange[1];
    }

    @Override
    public String toString() {
        // Prints the raw array, so the order shown is first row, first column, last row, last
        // column, not the getters' order.
        return "CellRange{cellRange=" + Arrays.toString(this.cellRange) + '}';
    }
}
