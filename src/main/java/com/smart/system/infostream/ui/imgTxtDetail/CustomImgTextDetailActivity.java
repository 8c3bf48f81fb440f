package com.smart.system.infostream.ui.imgTxtDetail;

public class CustomImgTextDetailActivity {
}
