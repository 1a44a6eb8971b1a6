/*
 * Single-method interface that supplies a pl value.
 */
package c.d.b.a.h.a;

public interface hr {
    pl a();
}
