package com.anchorfree.sdk.exceptions;

/** VPN SDK stand-in: an error that the VPN backend answered, with its content code. */
public class PartnerApiException extends Exception {
    private final String content;

    public PartnerApiException(String content) {
        super(content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
