/*
 * Defers a single dispatcher call: applying it to its unused Void input passes the stored config,
 * session info and listener to b() on the dispatcher's own field b, and returns that result.
 */
package c.d.b.a.h.a;

public final class hp0 implements q31 {

    public final fp0 a;
    public final n11 b;
    public final f11 c;
    public final sk0 d;

    public hp0(fp0 dispatcher, n11 config, f11 sessionInfo, sk0 listener) {
        this.a = dispatcher;
        this.b = config;
        this.c = sessionInfo;
        this.d = listener;
    }

    @Override
    public final Object a(Object input) throws v11, wn0 {
        fp0 dispatcher = this.a;
        n11 config = this.b;
        f11 sessionInfo = this.c;
        sk0 listener = this.d;
        // The input is only cast and never read, so any non-null argument that is not a Void makes
        // this cast throw ClassCastException.
        Void unused = (Void) input;
        return dispatcher.b.b(config, sessionInfo, listener);
    }
}
