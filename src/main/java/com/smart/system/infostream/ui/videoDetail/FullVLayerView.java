package com.smart.system.infostream.ui.videoDetail;

public class FullVLayerView {
}
