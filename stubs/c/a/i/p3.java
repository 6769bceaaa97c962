package c.a.i;

/** VPN SDK stand-in: the type under which the SDK hands out its backend client, x3. */
public abstract class p3 {
}
