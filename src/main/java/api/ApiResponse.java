package api;

/**
 * Body of the weather SDK's server answers (network.WeatherApi): the result code (0 = success) and
 * the data, filled by Gson.
 */
public class ApiResponse<T> {

    public int code;
    public T data;

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", data=" + data + '}';
    }
}
