/*
 * A List of ResourceItem that hands every operation to a CopyOnWriteArrayList, so iterators walk a
 * snapshot while other threads add or remove. remove(Object), contains, indexOf and lastIndexOf
 * also accept a String and match it against each item's bundle id, skipping items whose id is
 * empty. contains also treats a ResourceItem argument as a match by bundle id rather than by
 * equals. Each method brackets its call with AppMethodBeat.i and AppMethodBeat.o under one number
 * per method.
 */
package app.bundle.manager;

import android.text.TextUtils;

import app.cache.model.ResourceItem;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BundleList implements List<ResourceItem> {
    /**
     * Public backing list; code that uses it directly bypasses the bundle-id matching and the
     * AppMethodBeat calls of this class.
     */
    public final List<ResourceItem> bundles;

    public BundleList() {
        AppMethodBeat.i(53527);
        // Each mutation copies the array, and iterators see the contents as of their creation
        // without throwing ConcurrentModificationException.
        this.bundles = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(53527);
    }

    @Override
    public final ResourceItem remove(int index) {
        AppMethodBeat.i(53605);
        // Throws IndexOutOfBoundsException for an index outside 0 to size minus one.
        ResourceItem remove = this.bundles.remove(index);
        AppMethodBeat.o(53605);
        return remove;
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed;
        AppMethodBeat.i(53546);
        // A String removes only the first item with that bundle id; with ids [a, b, a],
        // remove("a") leaves [b, a].
        if (obj instanceof String) {
            Iterator<ResourceItem> it = this.bundles.iterator();
            while (true) {
                if (!it.hasNext()) {
                    removed = false;
                    break;
                }
                ResourceItem next = it.next();
                // The emptiness check keeps equals off a null id and means an empty string never
                // matches any item.
                if (!TextUtils.isEmpty(next.getBundleId()) && next.getBundleId().equals(obj)) {
                    removed = this.bundles.remove(next);
                    break;
                }
            }
        } else {
            // Any non-String argument is removed by the backing list's equals comparison.
            removed = this.bundles.remove(obj);
        }
        AppMethodBeat.o(53546);
        return removed;
    }

    @Override
    public final boolean contains(Object obj) {
        AppMethodBeat.i(53532);
        // An empty list answers false without inspecting the argument.
        if (isEmpty()) {
            AppMethodBeat.o(53532);
            return false;
        } else if (obj instanceof ResourceItem) {
            String bundleId = ((ResourceItem) obj).getBundleId();
            // A ResourceItem with an empty id is never reported as contained, even if that same
            // instance is in the list.
            if (TextUtils.isEmpty(bundleId)) {
                AppMethodBeat.o(53532);
                return false;
            }
            for (ResourceItem resourceItem : this.bundles) {
                // A different ResourceItem object with the same bundle id counts as contained.
                if (!TextUtils.isEmpty(resourceItem.getBundleId()) && resourceItem.getBundleId().equals(bundleId)) {
                    AppMethodBeat.o(53532);
                    return true;
                }
            }
            AppMethodBeat.o(53532);
            return false;
        } else if (obj instanceof String) {
            for (ResourceItem resourceItem : this.bundles) {
                if (!TextUtils.isEmpty(resourceItem.getBundleId()) && resourceItem.getBundleId().equals(obj)) {
                    AppMethodBeat.o(53532);
                    return true;
                }
            }
            AppMethodBeat.o(53532);
            return false;
        } else {
            // Any other type, including null, is reported as absent.
            AppMethodBeat.o(53532);
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        AppMethodBeat.i(53555);
        // Uses the backing list's equals comparison, so String elements in the collection remove
        // nothing by bundle id.
        boolean removeAll = this.bundles.removeAll(collection);
        AppMethodBeat.o(53555);
        return removeAll;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        AppMethodBeat.i(53548);
        // Goes to the backing list's own containsAll, which compares with equals rather than by
        // bundle id as contains does.
        boolean containsAll = this.bundles.containsAll(collection);
        AppMethodBeat.o(53548);
        return containsAll;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        AppMethodBeat.i(53556);
        // Keeps only elements equal to some member of the collection; bundle-id matching does not
        // apply.
        boolean retainAll = this.bundles.retainAll(collection);
        AppMethodBeat.o(53556);
        return retainAll;
    }

    @Override
    public final int size() {
        AppMethodBeat.i(53528);
        int size = this.bundles.size();
        AppMethodBeat.o(53528);
        return size;
    }

    @Override
    public final boolean addAll(Collection<? extends ResourceItem> collection) {
        AppMethodBeat.i(53550);
        boolean addAll = this.bundles.addAll(collection);
        AppMethodBeat.o(53550);
        return addAll;
    }

    @Override
    public final boolean addAll(int index, Collection<? extends ResourceItem> collection) {
        AppMethodBeat.i(53552);
        boolean addAll = this.bundles.addAll(index, collection);
        AppMethodBeat.o(53552);
        return addAll;
    }

    @Override
    public final void clear() {
        AppMethodBeat.i(53557);
        this.bundles.clear();
        AppMethodBeat.o(53557);
    }

    @Override
    public final boolean isEmpty() {
        AppMethodBeat.i(53529);
        boolean isEmpty = this.bundles.isEmpty();
        AppMethodBeat.o(53529);
        return isEmpty;
    }

    @Override
    public final Iterator<ResourceItem> iterator() {
        AppMethodBeat.i(53533);
        // The returned iterator is a snapshot, and its remove throws
        // UnsupportedOperationException.
        Iterator<ResourceItem> it = this.bundles.iterator();
        AppMethodBeat.o(53533);
        return it;
    }

    @Override
    public final Object[] toArray() {
        AppMethodBeat.i(53535);
        Object[] array = this.bundles.toArray();
        AppMethodBeat.o(53535);
        return array;
    }

    @Override
    public final <T> T[] toArray(T[] tArr) {
        AppMethodBeat.i(53538);
        T[] tArr2 = (T[]) this.bundles.toArray(tArr);
        AppMethodBeat.o(53538);
        return tArr2;
    }

    @Override
    public final boolean add(ResourceItem resourceItem) {
        AppMethodBeat.i(53630);
        boolean add = this.bundles.add(resourceItem);
        AppMethodBeat.o(53630);
        return add;
    }

    @Override
    public final ResourceItem get(int index) {
        AppMethodBeat.i(53627);
        ResourceItem resourceItem = this.bundles.get(index);
        AppMethodBeat.o(53627);
        return resourceItem;
    }

    @Override
    public final int indexOf(Object obj) {
        AppMethodBeat.i(53561);
        // Returns the first position whose bundle id equals the String; with ids [a, b, a],
        // indexOf("a") is 0.
        if (obj instanceof String) {
            for (int i = 0; i < this.bundles.size(); i++) {
                ResourceItem resourceItem = this.bundles.get(i);
                if (!TextUtils.isEmpty(resourceItem.getBundleId()) && resourceItem.getBundleId().equals(obj)) {
                    AppMethodBeat.o(53561);
                    return i;
                }
            }
        }
        // Reached for non-String arguments and for a String with no id match; the backing list
        // then compares with equals.
        int indexOf = this.bundles.indexOf(obj);
        AppMethodBeat.o(53561);
        return indexOf;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        AppMethodBeat.i(53568);
        if (obj instanceof String) {
            // Scans from the end; with ids [a, b, a], lastIndexOf("a") is 2.
            for (int size = this.bundles.size() - 1; size >= 0; size--) {
                ResourceItem resourceItem = this.bundles.get(size);
                if (!TextUtils.isEmpty(resourceItem.getBundleId()) && resourceItem.getBundleId().equals(obj)) {
                    AppMethodBeat.o(53568);
                    return size;
                }
            }
        }
        int lastIndexOf = this.bundles.lastIndexOf(obj);
        AppMethodBeat.o(53568);
        return lastIndexOf;
    }

    @Override
    public final ListIterator<ResourceItem> listIterator() {
        AppMethodBeat.i(53579);
        ListIterator<ResourceItem> listIterator = this.bundles.listIterator();
        AppMethodBeat.o(53579);
        return listIterator;
    }

    @Override
    public final ListIterator<ResourceItem> listIterator(int index) {
        AppMethodBeat.i(53583);
        // Snapshot iterator starting at index; its set, add and remove throw
        // UnsupportedOperationException.
        ListIterator<ResourceItem> listIterator = this.bundles.listIterator(index);
        AppMethodBeat.o(53583);
        return listIterator;
    }

    @Override
    public final List<ResourceItem> subList(int fromIndex, int toIndex) {
        AppMethodBeat.i(53586);
        // A view of the copy-on-write list; after the backing list is changed by other means,
        // using this view throws ConcurrentModificationException.
        List<ResourceItem> subList = this.bundles.subList(fromIndex, toIndex);
        AppMethodBeat.o(53586);
        return subList;
    }

    @Override
    public final ResourceItem set(int index, ResourceItem resourceItem) {
        AppMethodBeat.i(53624);
        ResourceItem previous = this.bundles.set(index, resourceItem);
        AppMethodBeat.o(53624);
        return previous;
    }

    @Override
    public final void add(int index, ResourceItem resourceItem) {
        AppMethodBeat.i(53620);
        this.bundles.add(index, resourceItem);
        AppMethodBeat.o(53620);
    }
}
