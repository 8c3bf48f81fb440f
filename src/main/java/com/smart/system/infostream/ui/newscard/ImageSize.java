package com.smart.system.infostream.ui.newscard;

public class ImageSize {
}
