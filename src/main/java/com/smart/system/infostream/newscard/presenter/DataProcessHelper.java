package com.smart.system.infostream.newscard.presenter;

public class DataProcessHelper {
}
