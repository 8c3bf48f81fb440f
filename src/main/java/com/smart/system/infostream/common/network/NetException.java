package com.smart.system.infostream.common.network;

public class NetException {
}
