package com.anchorfree.sdk;

/** VPN SDK stand-in: the client's settings for the VPN backend. */
public class ClientInfo {
    private final String carrierId;

    public ClientInfo(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierId() {
        return carrierId;
    }
}
