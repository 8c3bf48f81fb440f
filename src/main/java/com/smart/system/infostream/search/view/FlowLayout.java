package com.smart.system.infostream.search.view;

public class FlowLayout {
}
