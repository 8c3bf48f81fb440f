package com.smart.system.commonlib.network;

public class RequestCallback {
}
