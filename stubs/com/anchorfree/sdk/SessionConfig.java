package com.anchorfree.sdk;

import c.a.i.e7.a_2.c_2;

import java.util.ArrayList;
import java.util.List;

/** VPN SDK stand-in: the settings of one VPN session, made by its builder b_2. */
public class SessionConfig {
    public final List<c_2> rules;
    public final String reason;
    public final String location;
    public final String transport;
    public final List<String> transports;

    SessionConfig(b_2 builder) {
        rules = new ArrayList<>(builder.b);
        reason = builder.d;
        location = builder.e;
        transport = builder.h;
        transports = new ArrayList<>(builder.n);
    }

    public static class b_2 {
        public final List<c_2> b = new ArrayList<>();
        public String d = "";
        public String e = "";
        public String h = "";
        public final List<String> n = new ArrayList<>();

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
