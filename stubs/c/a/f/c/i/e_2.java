package c.a.f.c.i;

/** VPN SDK stand-in: the backend's answer on the remaining traffic; with no backend it holds nothing. */
public class e_2 {
}
