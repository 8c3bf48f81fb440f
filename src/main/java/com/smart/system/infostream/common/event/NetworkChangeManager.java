package com.smart.system.infostream.common.event;

public class NetworkChangeManager {
}
