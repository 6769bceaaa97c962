package c.e.b.a.a.r;

/** Google Mobile Ads stand-in (no ad network): the ads SDK's initialisation status. */
public interface b_2 {
}
