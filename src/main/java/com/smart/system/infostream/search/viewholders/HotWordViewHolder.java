package com.smart.system.infostream.search.viewholders;

public class HotWordViewHolder {
}
