/*
 * Function that casts its input to Boolean and wraps it in a new bt0; any other input type throws
 * ClassCastException.
 */
package c.d.b.a.h.a;

public final class gt0 implements q51 {

    @Override
    public final Object a(Object value) {
        Boolean flag = (Boolean) value;
        return new bt0(flag);
    }

    public gt0(dt0 mapper) {
    }

}
