/*
 * Contract for a component that is fed zp1 formats and a ru1 stream at microsecond positions, with
 * start and stop lifecycle calls. Several methods can throw pp1.
 */
package c.d.b.a.h.a;

public interface hq1 extends qp1 {
    boolean Z();

    void a(int index);

    void a(long positionUs) throws pp1;

    void a(long positionUs, long elapsedRealtimeUs) throws pp1;

    /**
     * Takes the configuration, joining flag and start position along with formats, stream and
     * offset; the three-argument overload takes only the last three.
     */
    void a(jq1 configuration, zp1[] formats,
           ru1 stream, long positionUs, boolean joining, long offsetUs)
            throws pp1;

    void a(zp1[] formats, ru1 stream, long offsetUs);

    boolean a();

    tw1 a0();

    int b();

    boolean b0();

    ru1 c0();

    void d0();

    void e0();

    boolean f0();

    op1 g0();

    int h0();

    void i0();

    void start();

    void stop();
}
