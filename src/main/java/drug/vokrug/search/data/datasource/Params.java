/*
 * Collects values in insertion order into one list of Objects, which getParams exposes directly.
 * Every addParam overload returns the same instance, so calls can be chained. Integer values and
 * Integer arrays are widened to Long and Long[] before storage, and null entries in String arrays
 * become empty strings. Other types are stored as given, and removeParams empties the list so an
 * instance can be reused.
 */
package drug.vokrug.search.data.datasource;

import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.List;

public class Params {

    private final List<Object> params = new ArrayList<>();

    public List<Object> getParams() {
        // Returns the live backing list rather than a copy, so changes made through it are seen by
        // later additions and reads.
        return params;
    }

    public Params addParam(final Integer[] paramValue) {
        // Example: {1, 2} is stored as a new Long[] {1L, 2L}; a null element throws
        // NullPointerException when it is unboxed.
        Long[] longArray = new Long[paramValue.length];
        for (int i = 0; i < longArray.length; i++) {
            longArray[i] = paramValue[i].longValue();
        }
        params.add(longArray);
        return this;
    }

    protected Params addParam(String[] paramValue) {
        // The replacement writes into the caller's own array, so the caller also sees its nulls
        // turned into empty strings.
        for (int i = 0; i < paramValue.length; i++) {
            if (paramValue[i] == null) {
                paramValue[i] = "";
            }
        }
        params.add(paramValue);
        return this;
    }

    public Params addParam(Object[] paramValue) {
        return addSimpleParam(paramValue);
    }

    public Params addParam(long[] paramValue) {
        return addSimpleParam(paramValue);
    }

    protected Params addParam(Long[] paramValue) {
        return addSimpleParam(paramValue);
    }

    protected Params addParam(byte[] paramValue) {
        return addSimpleParam(paramValue);
    }

    public Params addParam(ICollection paramValue) {
        return addSimpleParam(paramValue);
    }

    protected Params addParam(Integer paramValue) {
        // A null Integer throws here, whereas a null Long variable passed to addParam(Long) is
        // stored as a null element.
        return addSimpleParam(paramValue.longValue());
    }

    public Params addParam(Long paramValue) {
        return addSimpleParam(paramValue);
    }

    public Params addParam(String paramValue) {
        return addSimpleParam(paramValue);
    }

    protected Params addParam(boolean b) {
        return  addSimpleParam(b);
    }

    private Params addSimpleParam(Object object) {
        params.add(object);
        return this;
    }

    protected Params removeParams() {
        params.clear();
        return this;
    }
}
