package com.smart.system.infostream.databinding;

public class SmartInfoCollectSnackBarBinding {
}
