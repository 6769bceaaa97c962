package c.a.l.x;

/** VPN SDK stand-in: the VPN's state, read by its ordinal. */
public enum t2 {
    UNKNOWN, CONNECTED, IDLE, PAUSED, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, CONNECTING_VPN
}
