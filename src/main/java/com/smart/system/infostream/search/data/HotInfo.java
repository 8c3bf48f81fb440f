package com.smart.system.infostream.search.data;

public class HotInfo {
}
