/*
 * Empty public class that declares no fields or methods.
 */
package c.d.b.a.h.a;

public class gr0 {
}
