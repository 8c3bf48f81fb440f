package com.smart.system.infostream.search;

public class SearchResultAdapter {
}
