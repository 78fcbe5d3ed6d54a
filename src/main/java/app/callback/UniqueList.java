/*
 * Abstract holder whose add rejects null, skips items already present by equals, and locks the
 * public items list during add and clear.
 */
package app.callback;

import java.util.ArrayList;

public abstract class UniqueList<T> {
  public final ArrayList<T> items = new ArrayList<T>();

  public void add(T item) {
    if (item == null) {
      throw new NullPointerException();
    }

    synchronized (items) {
      if (items.contains(item)) {
        return;
      }

      items.add(item);
    }
  }

  public void clear() {
    synchronized (items) {
      items.clear();
    }
  }
}
