/*
 * Holder that step 1 fills and step 2 receives unchanged.
 */
package app.stateful;

public class LoadResult {
    public int status = 0;
    public int total = 0;
    public int index = 0;
    public Object message = null;
}
