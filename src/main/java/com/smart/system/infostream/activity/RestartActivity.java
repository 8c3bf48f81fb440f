package com.smart.system.infostream.activity;

public class RestartActivity {
}
