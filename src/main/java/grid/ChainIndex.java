/*
 * Keeps, per row, a list of cumulative end indexes, where segment k of a row spans from the
 * previous end plus one to its own end. addValue and fillRange grow these lists only while
 * enabled. spanLength starts at a segment in one row and widens it row by row: each row maps a
 * range of segment indexes to a wider range of positions. It stops at the first row without data
 * and returns the resulting width. The values list is stored separately and is not touched by
 * clear.
 */
package grid;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class ChainIndex {
    private boolean enabled;
    private int length;
    private List<Integer> values;
    private SparseArray<List<Integer>> rows = new SparseArray();

    // Returns {first index, last index} of the given segment in a row, or null if absent.
    private int[] findRange(int row, int column) {
        int last;
        int first;
        // Example: list [2,4] gives segment 0 as [0,2] and segment 1 as [3,4]; a column at or past
        // the list size yields null.
        List<Integer> values = this.rows.get(row);
        if (values == null || values.size() <= column) {
            return null;
        }
        last = values.get(column).intValue();
        first = 0;
        if (column > 0) {
            first = values.get(column - 1).intValue() + 1;
        }
        return new int[]{first, last};
    }

    private int[] expandRange(int row, int start, int end) {
        List l = this.rows.get(row);
        if (l == null) {
            return new int[]{start, end};
        }
        int[] startRange = findRange(row, start);
        int[] endRange = findRange(row, end);
        if (startRange == null || endRange == null) {
            return new int[]{start, end};
        }
        // Each step maps segments start..end to the positions they cover, which become the segment
        // indexes for the next row. Example: row 0 [1] and row 1 [0,2], starting at segment 0,
        // give [0,1] then [0,2], so spanLength returns 3.
        return expandRange(row + 1, startRange[0], endRange[1]);
    }

    private void shiftValues(List<Integer> values, int amount) {
        int n = values.size();
        for (int i = 0; i < n; i++) {
            values.set(i, Integer.valueOf(values.get(i).intValue() + amount));
        }
    }

    private void appendValue(List<Integer> values, int length, boolean extend) {
        int i;
        int n = values.size();
        // The first segment covers 0..length-1. Extending adds a segment after the last, e.g.
        // [2,4] with length 3 becomes [2,4,7]. Otherwise a segment is put in front and the old
        // ones shift, e.g. [2,4] with length 2 becomes [1,4,6].
        if (n == 0) {
            values.add(Integer.valueOf(length - 1));
        } else if (extend) {
            i = values.get(n - 1).intValue() + length;
            values.add(Integer.valueOf(i));
        } else {
            shiftValues(values, length);
            values.add(0, Integer.valueOf(length - 1));
        }
    }

    public void addValue(int row, int length, boolean extend) {
        if (this.enabled) {
            List<Integer> values = this.rows.get(row);
            if (values == null) {
                values = new ArrayList();
                this.rows.put(row, values);
            }
            appendValue(values, length, extend);
        }
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return this.length;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValues(List<Integer> values) {
        this.values = values;
    }

    public int spanLength(int row, int column) {
        // Any row at or past length counts as width 1, as does a missing segment.
        if (this.length <= row) {
            return 1;
        }
        int[] r = findRange(row + 1, column);
        if (r != null) {
            r = expandRange(row + 2, r[0], r[1]);
            return (r[1] - r[0]) + 1;
        }
        return 1;
    }

    public List<Integer> getValues() {
        return this.values;
    }

    public void clear() {
        this.rows.clear();
    }

    public void fillRange(int start, boolean extend) {
        // Adds a width-one segment to every row from start through length inclusive.
        if (this.enabled && start <= this.length) {
            for (int i = start; i <= this.length; i++) {
                addValue(i, 1, extend);
            }
        }
    }
}
