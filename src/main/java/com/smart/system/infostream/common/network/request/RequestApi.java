package com.smart.system.infostream.common.network.request;

public class RequestApi {
    public static class RequestResult {}
}
