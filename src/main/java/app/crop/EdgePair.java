/*
 * Pairs two Edge values, a start and an end, in public mutable fields.
 */
package app.crop;

import com.edmodo.cropper.cropwindow.edge.Edge;

public class EdgePair {

    public Edge start;
    public Edge end;

    public EdgePair(Edge start, Edge end) {
        super();
        this.start = start;
        this.end = end;
    }
}
