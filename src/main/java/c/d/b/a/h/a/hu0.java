/*
 * Supplies a du0 future by passing the gu0.a task to the executor's a().
 */
package c.d.b.a.h.a;

public final class hu0 implements jw0<du0> {
    public final d81 a;

    public hu0(d81 executor) {
        this.a = executor;
    }

    @Override
    public final e81<du0> a() {
        return this.a.a(gu0.a);
    }
}
