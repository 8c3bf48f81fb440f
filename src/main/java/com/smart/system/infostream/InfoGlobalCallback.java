package com.smart.system.infostream;

public interface InfoGlobalCallback {
}
