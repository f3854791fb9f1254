/*
 * A fixed-capacity last-in-first-out pool: push writes at index size and grows it, and pop shrinks
 * size and returns that slot. The items field serves several roles, so push and pop need the array
 * from the capacity constructor, while a() casts items to v0_2 and suits only the (source, index)
 * constructor.
 */
package util;

import com.facebook.appevents.FlushResult;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.android.play.core.assetpacks.v0_2;

public class ObjectPool implements u0_2 {

    public int size;
    public Object items;

    @Override
    public Object a() {
        ((v0_2)this.items).c(this.size).c.c = 5;
        return null;
    }

    public ObjectPool() {
        super();
        this.size = 0;
        this.items = FlushResult.SUCCESS;
    }

    public ObjectPool(int maxPoolSize) {
        super();
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    public ObjectPool(v0_2 source, int index) {
        super();
        this.items = source;
        this.size = index;
    }

    public Object pop() {
        int currentSize = this.size;
        if(currentSize > 0) {
            Object[] items = (Object[]) this.items;
            // Pre-decrement reaches the top element; with size 3 it reads items[2] and leaves size
            // at 2.
            Object instance = items[--currentSize];
            items[currentSize] = null;
            this.size = currentSize;
            return instance;
        }
        return null;
    }

    public boolean push(Object object) {
        int currentSize = this.size;
       Object[] items = (Object[]) this.items;

        // When the array is full the object is not stored and false is returned.
        if(currentSize < items.length) {
            items[currentSize] = object;
            this.size = currentSize + 1;
            return true;
        }
        return false;
    }
}
