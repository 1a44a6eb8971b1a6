/*
 * Interface that declares no methods.
 */
package c.d.b.a.h.a;

public interface gs1 {
}
