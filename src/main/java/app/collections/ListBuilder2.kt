/*
 * Keeps a growable list of arbitrary values in a backing array. The first size slots are live and
 * the rest are kept null. Add and insert methods check free space, call ensureCapacity when short,
 * and read array only after growth. They then shift the tail right with System.arraycopy and fill
 * the gap. Remove methods shift the tail left and null the vacated slots so the array drops those
 * references. One list view is created on first request and reused afterwards.
 */
package app.collections

import java.util.Arrays
import java.util.RandomAccess

/**
 * The public array may be replaced by ensureCapacity, so a reference taken earlier goes stale
 * after growth.
 */
class ListBuilder2(var array: Array<Any?>) : RandomAccess {
    /**
     * Number of live elements; slots from size to array.size - 1 stay null.
     */
    var size = 0
    var listView: ListBuilderView? = null

    fun contains(element: Any?): Boolean {
        val arr = array
        val count = size
        var i = 0
        while (i < count) {
            if (arr[i] == element) return true
            i++
        }
        return false
    }

    fun indexOf(element: Any?): Int {
        val arr = array
        val count = size
        var i = 0
        while (i < count) {
            if (element == arr[i]) return i
            i++
        }
        return -1
    }

    fun remove(element: Any?): Boolean {
        val i = indexOf(element)
        if (i >= 0) {
            removeAt(i)
            return true
        }
        return false
    }

    /**
     * Precondition: index is in 0 until size. Shifting left duplicates the last element, so the
     * slot at the new size is cleared; e.g. size 4, removeAt(1) moves slots 2..3 to 1..2 and nulls
     * slot 3.
     */
    fun removeAt(index: Int): Any? {
        val arr = array
        val cur = arr[index]
        val end = size
        if (index != end - 1) {
            System.arraycopy(arr, index + 1, arr, index, end - index - 1)
        }
        size--
        arr[size] = null
        return cur
    }

    /**
     * Removes the half-open range [startIndex, endIndex); e.g. size 5, removeRange(1, 3) copies
     * slots 3..4 to 1..2, nulls 3..4 and leaves size 3. An empty or reversed range changes
     * nothing.
     */
    fun removeRange(startIndex: Int, endIndex: Int) {
        val delta = endIndex - startIndex
        if (delta > 0) {
            val size = size
            val arr = array
            if (endIndex < size) {
                System.arraycopy(arr, endIndex, arr, startIndex, size - endIndex)
            }
            val newSize = this.size
            val arr2 = array
            // The last delta live slots now hold moved or removed values, so they are cleared.
            var i = newSize - delta
            if (i <= newSize - 1) {
                do {
                    arr2[i] = null
                } while (i++ != newSize - 1)
            }
            this.size = newSize - delta
        }
    }

    fun getListView(): List<Any?> {
        var view = listView
        if (view == null) {
            view = ListBuilderView(this)
            listView = view
        }
        return view
    }

    fun add(element: Any?) {
        // Grows only when no slot is free, because ensureCapacity always allocates a new array.
        if (array.size - size < 1) {
            ensureCapacity(size + 1)
        }
        val arr = array
        val end = size
        arr[end] = element
        size = end + 1
    }

    fun insertAt(index: Int, element: Any?) {
        if (array.size - size < 1) {
            ensureCapacity(size + 1)
        }
        val arr = array
        val end = size
        // Inserting at the end needs no shift; otherwise the tail from index moves one slot right.
        if (index != end) {
            System.arraycopy(arr, index, arr, index + 1, end - index)
        }
        arr[index] = element
        size++
    }

    /**
     * Same as insertAt but opens a gap of list.size slots; an empty list leaves the builder
     * unchanged.
     */
    fun insertListAt(index: Int, list: List<Any?>) {
        if (list.isEmpty()) return
        val needed = list.size
        val end = size
        if (array.size - end < needed) {
            ensureCapacity(size + needed)
        }
        val arr = array
        val end2 = size
        if (index != end2) {
            System.arraycopy(arr, index, arr, index + needed, end2 - index)
        }
        for (i in 0 until list.size) {
            arr[index + i] = list[i]
        }
        size += needed
    }

    /**
     * Returns false only for an empty collection; elements land in the collection's iteration
     * order.
     */
    fun insertCollectionAt(index: Int, collection: Collection<Any?>): Boolean {
        if (collection.isEmpty()) return false
        val needed = collection.size
        val end = size
        if (array.size - end < needed) {
            ensureCapacity(size + needed)
        }
        val arr = array
        val end2 = size
        if (index != end2) {
            System.arraycopy(arr, index, arr, index + needed, end2 - index)
        }
        collection.forEachIndexed { offset, element ->
            arr[offset + index] = element
        }
        size += needed
        return true
    }

    /**
     * Fills the gap with the first builder.size slots of the other builder's array.
     */
    fun insertBuilderAt(index: Int, builder: ListBuilder2) {
        val needed = builder.size
        if (needed == 0) return
        val end = size
        if (array.size - end < needed) {
            ensureCapacity(size + needed)
        }
        val arr = array
        val end2 = size
        if (index != end2) {
            System.arraycopy(arr, index, arr, index + needed, end2 - index)
        }
        val source = builder.array
        System.arraycopy(source, 0, arr, index, needed)
        size += needed
    }

    /**
     * Nulls only the live slots and keeps the current capacity.
     */
    fun clear() {
        val arr = array
        val count = size
        for (i in 0 until count) {
            arr[i] = null
        }
        size = 0
    }

    /**
     * Doubles the array length unless minCapacity is larger: length 4 asked for 5 gives 8, length
     * 0 asked for 1 gives 1. New slots start as null.
     */
    fun ensureCapacity(minCapacity: Int) {
        val current = array
        val size = current.size
        val newCapacity = Math.max(minCapacity, size * 2)
        val next = arrayOfNulls<Any>(newCapacity)
        System.arraycopy(current, 0, next, 0, size)
        array = next
    }

    /**
     * Sorts only the live range, so trailing nulls never reach the comparator.
     */
    fun sort(comparator: Comparator<Any?>) {
        Arrays.sort(array, 0, size, comparator)
    }
}
