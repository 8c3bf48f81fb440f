package report;

import androidx.annotation.Keep;

/**
 * JSON 解析异常上报的请求体
 */
@Keep
public class MalformedJsonReport {
    private String className;
    private String methodName;
    private String fieldName;
    private String jsonText;

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setJsonText(String jsonText) {
        this.jsonText = jsonText;
    }
}
