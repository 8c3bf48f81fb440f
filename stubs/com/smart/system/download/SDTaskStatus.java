// Stand-in for the maker's download library (com.smart.system.download): the state of one download task.
package com.smart.system.download;

/** The task's options and the id the system download manager gave it (-1 while none). */
public class SDTaskStatus {
    final SDTaskOption option;
    long requestId = -1;

    SDTaskStatus(SDTaskOption option) {
        this.option = option;
    }
}
