package com.smart.system.infostream.macroreplace;

public class HttpRequestParams {
}
