package com.smart.system.infostream.macroreplace.volce;

public class LogResponseBean {
}
