package c.e.b.a.a;

/** Google Mobile Ads stand-in (no ad network): listens for an ad that closes; none ever shows. */
public abstract class b_2 {
    public abstract void a();
}
