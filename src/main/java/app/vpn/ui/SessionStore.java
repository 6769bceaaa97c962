/*
 * Static and shared by the whole process, so it is null until assigned; tests reset it themselves.
 */
package app.vpn.ui;

/**
 * The session token that the splash fetched after signing in.
 */
public class SessionStore {
    public static String token;
}
