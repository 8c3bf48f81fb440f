/*
 * A mutable pair of a method name and its argument array, whose toString prints the arguments
 * element by element.
 */
package app.rpc.model;

import java.util.Arrays;

public class MethodResult {
    private String methodName;
    private Object[] args;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getArgs and toString.
     */
    public void setArgs(Object[] args) {
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
