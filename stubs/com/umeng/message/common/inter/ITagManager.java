// Stand-in for the Umeng push SDK (com.umeng.message): the tag service and its result.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public String status;
        public int remain;

        public Result(String status, int remain) {
            this.status = status;
            this.remain = remain;
        }

        @Override
        public String toString() {
            return "Result{status=" + status + ", remain=" + remain + "}";
        }
    }
}
