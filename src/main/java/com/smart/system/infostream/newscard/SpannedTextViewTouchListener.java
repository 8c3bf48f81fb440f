package com.smart.system.infostream.newscard;

public class SpannedTextViewTouchListener {
}
