package c.e.b.a.a.r;

/** Google Mobile Ads stand-in (no ad network): listens for the ads SDK's initialisation. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
