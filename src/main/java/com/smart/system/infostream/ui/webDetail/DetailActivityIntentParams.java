package com.smart.system.infostream.ui.webDetail;

public class DetailActivityIntentParams {
}
