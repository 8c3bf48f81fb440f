package com.smart.system.infostream.common.event;

public interface NetworkChangeListener {
}
