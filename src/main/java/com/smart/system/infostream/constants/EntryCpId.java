package com.smart.system.infostream.constants;

public @interface EntryCpId {
}
