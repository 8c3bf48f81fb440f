// Stand-in for the Bytedance AppLog SDK (com.bytedance.applog): the level of a request's common parameters.
package com.bytedance.applog;

public enum Level {
    L0, L1
}
