package com.telnenor.analytics.response;

/** The activation server's answer: {"statusCode": n, "message": "..."}. */
public class ActivationResponse {
    private Integer statusCode;
    private String message;

    public Integer getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
}
