package c.e.b.a.a.n;

/** Google Mobile Ads stand-in (no ad network): a publisher ad request, made from its builder a_2. */
public class c_2 {
    public c_2(a_2 builder, Object extras) {
    }

    public static class a_2 {
    }
}
