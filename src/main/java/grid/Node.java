/*
 * Start/end node. The range constructor makes a root that is its own parent; the other links to a
 * given parent with both bounds -1.
 */
package grid;

public class Node {
    public int end;
    public Node parent;
    public int start;
    public int weight;

    public Node(int start, int end) {
        this.start = start;
        this.end = end;
        this.parent = this;
    }

    public Node(Node parent) {
        this.start = -1;
        this.end = -1;
        this.parent = parent;
    }
}
