package c.e.b.a.a;

/** Google Mobile Ads stand-in (no ad network): an ad request, made by its builder a_2. */
public class d_2 {
    /** The form that the loaders take; here the request itself. */
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
