/*
 * Interface with a no-argument a() that returns a long and an overload a that takes a previous
 * time and returns a boolean.
 */
package c.d.b.a.h.a;

public interface gv1 {
    long a();

    boolean a(long previousTime);
}
