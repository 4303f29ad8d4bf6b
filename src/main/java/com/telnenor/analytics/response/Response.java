package com.telnenor.analytics.response;

/** The ingress server's answer: {"CODE": n, "MESSAGE": {"RESULT": "..."}}. */
public class Response {
    private Integer CODE;
    private Message MESSAGE;

    public Integer getCODE() { return CODE; }
    public Message getMESSAGE() { return MESSAGE; }

    public static class Message {
        private String RESULT;

        public String getRESULT() { return RESULT; }
    }
}
