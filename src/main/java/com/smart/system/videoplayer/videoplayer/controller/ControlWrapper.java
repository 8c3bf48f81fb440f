package com.smart.system.videoplayer.videoplayer.controller;

public class ControlWrapper {
}
