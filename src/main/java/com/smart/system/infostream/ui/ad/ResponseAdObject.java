package com.smart.system.infostream.ui.ad;

public class ResponseAdObject {
}
