/*
 * Mutable holder that ties a text item node to its value, label, row and column. The empty
 * constructor lets one instance be refilled through initialize.
 */
package grid;

import table.TextItem;

public class Slot<T> {
    public int column;
    public T value;
    public String label;
    public TextItem<T> node;
    public int row;

    public Slot(){

    }

    public void initialize(TextItem<T> node, T value, String label, int column, int row) {
        this.node = node;
        this.label = label;
        this.value = value;
        this.row = row;
        this.column = column;
    }
}
