package com.smart.system.infostream.data.db;

public class DbExpNewsUtils {
}
