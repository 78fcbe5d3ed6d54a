/*
 * Set that stores elements as weak keys of a WeakHashMap, each mapped to one shared marker, and
 * delegates each overridden operation to that map. Elements not strongly reachable elsewhere may
 * vanish, so size and iteration can shrink without a remove call.
 */
package app.util2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public class WeakHashSet <E> extends AbstractSet<E> {
    private transient WeakHashMap<E,Object> backingMap;
    private static final Object PRESENT = new Object();

    public WeakHashSet() {
        this.backingMap = new WeakHashMap<E, Object>();
    }

    public WeakHashSet(int capacity) {
        this.backingMap = new WeakHashMap<E, Object>(capacity);
    }

    @Override
    public boolean add(E object) {
        return this.backingMap.put(object, PRESENT) == null;
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object object) {
        return this.backingMap.containsKey(object);
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.backingMap.keySet().iterator();
    }

    @Override
    public boolean remove(Object object) {
        // Every stored value is PRESENT, so this is true exactly when the element was in the set.
        return this.backingMap.remove(object) == PRESENT;
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }
}
