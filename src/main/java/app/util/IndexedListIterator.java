/*
 * Provides a read-only ListIterator over an IndexedList, moving a cursor between 0 and the size
 * taken at construction. next returns the element at the cursor and then advances, while previous
 * steps back and then returns, so calling next and then previous returns the same element twice.
 * add and set always throw.
 */
package app.util;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends AbstractListBase implements ListIterator {
   public final IndexedList list;
   public int cursor;
   /**
    * The size is fixed at construction, so if the list grows later, hasNext still stops at this
    * count.
    */
   public final int size;

   public IndexedListIterator(IndexedList list, int index) {
      super();
      int listSize = list.size();
      // index may equal the size, which starts the cursor after the last element, so only previous
      // can move. On a 3-element list, for example, index 3 is allowed and 4 throws.
      if (index >= 0 && index <= listSize) {
         this.size = listSize;
         this.cursor = index;
         this.list = list;
      } else {
         throw new IndexOutOfBoundsException(Checks.outOfBoundsMessage(index, listSize, "index"));
      }
   }

   public final Object elementAt(int index) {
      return this.list.get(index);
   }

   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean hasNext() {
      boolean result;
      if (this.cursor < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if (this.cursor > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         return this.elementAt(this.cursor++);
      }
   }

   public final int nextIndex() {
      return this.cursor;
   }

   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         return this.elementAt(--this.cursor);
      }
   }

   public final int previousIndex() {
      return this.cursor - 1;
   }

   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
