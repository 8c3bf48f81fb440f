package com.smart.system.infostream.network;

public class MakeUrlHelper {
}
